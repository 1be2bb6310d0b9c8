/*
 * Lets the user pick one shipping method for a given shop and station, then returns the choice
 * through a sticky EventBus post and closes. startActivityInstance packs the station as JSON, the
 * shop id and an optional preselected method into the intent. initViews unpacks them and finishes
 * at once if the shop id, the station or the station's code is missing. If no method was passed
 * in, the presenter is asked for the method list right away, and tapping the method row asks
 * again. showMethodListView, the contract callback that receives the list, fills and shows a
 * picker whose choice updates selectMethod and the label.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListExtraInfoAppContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductListExtraInfoAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ProductListExtraInfoActivity extends BaseActivity<ProductListExtraInfoAppPresenter> implements ProductListExtraInfoAppContract.View {

    /**
     * Intent key for the preselected method, which is carried as a Serializable and may be absent.
     */
    public static final String START_ACTIVITY_INTENT_SELECT_EXTRA_METHOD = "START_ACTIVITY_INTENT_SELECT_EXTRA_METHOD";

    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.eabyShippingMethodLabelView)
    TextView eabyShippingMethodLabelView;

    /**
     * Null until it is passed in through the intent or picked from the list; onEnter will not
     * close the screen while it is null.
     */
    private ProductListEbayMethodsPojo.DataBean selectMethod;
    /**
     * Created on the first showMethodListView call and reused after that, with only its data
     * replaced.
     */
    private OptionsPickerView methodPickView;
    /**
     * Holds the list from the latest showMethodListView call; the picker callback reads this field
     * when the user picks, so the index it gets refers to the list that was shown last.
     */
    private List<ProductListEbayMethodsPojo.DataBean> methodList;
    private String shopId;
    private ProductReceiverCountryListBean.DataBean station;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list_extra_info;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_shipping_limits));

        enterView.setVisibility(View.VISIBLE);

        // These keys match the ones startActivityInstance writes: the station JSON and the shop
        // id.
        String oriData = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        shopId = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);

        // Without both values no method list can be requested, so the screen closes; the return is
        // needed because finish does not stop the rest of this method.
        if (oriData == null || TextUtils.isEmpty(shopId)) {
            finish();
            return;
        }

        // Gson gives null for a JSON null, and the next check handles that case.
        station = new Gson().fromJson(oriData, ProductReceiverCountryListBean.DataBean.class);

        if (station == null || TextUtils.isEmpty(station.getCode())) {
            finish();
            return;
        }

        // With a preselected method the label is filled without loading anything; without one the
        // list is fetched at once, passing false.
        selectMethod = (ProductListEbayMethodsPojo.DataBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT_SELECT_EXTRA_METHOD);
        if (selectMethod == null) {
            mPresenter.getEbayMethods(shopId, station.getCode(), false);
        } else {
            setMethodViews();
        }
    }

    @OnClick(R.id.eabyShippingMethodLayout)
    public void onSelectMethod() {
        // Each tap requests the list again, this time passing true; the picker opens when
        // showMethodListView receives the result.
        mPresenter.getEbayMethods(shopId, station.getCode(), true);
    }

    /**
     * setNoneTextLabel is inherited; the null check leaves the label as it is until a method
     * exists.
     */
    private void setMethodViews() {
        if (selectMethod != null) {
            setNoneTextLabel(eabyShippingMethodLabelView, selectMethod.getShippingService());
        }
    }

    @OnClick(R.id.enterView)
    public void onEnter() {
        if (selectMethod == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_fill_in_shipping_limits));
            return;
        }
        // A sticky post is kept by EventBus, so a subscriber that registers after this screen
        // finishes still receives the method.
        EventBus.getDefault().postSticky(selectMethod);
        finish();
    }

    /**
     * selectMethod may be null, in which case the new screen loads the list as soon as it starts.
     */
    public static void startActivityInstance(Activity context, ProductReceiverCountryListBean.DataBean bean, String shopId, ProductListEbayMethodsPojo.DataBean selectMethod) {
        String beanStr = new Gson().toJson(bean);
        context.startActivity(new Intent(context, ProductListExtraInfoActivity.class)
                .putExtra(START_ACTIVITY_INTENT, beanStr)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, shopId)
                .putExtra(START_ACTIVITY_INTENT_SELECT_EXTRA_METHOD, selectMethod));
    }


    @Override
    public void showMethodListView(List<ProductListEbayMethodsPojo.DataBean> list) {
        // The field is set before the picker is built, so the callback below always sees the
        // newest list.
        methodList = list;
        // The lambda reads fields rather than the list argument, which keeps the single reused
        // picker in step with each new list.
        if (methodPickView == null) {
            methodPickView = ViewUtils.getCustomPickerView(
                    this, normalContentView,
                    (options1, options2, options3, v) -> {
                        // Ignores an index outside the list the picker currently shows.
                        if (options1 >= methodList.size() || options1 < 0) return;
                        selectMethod = methodList.get(options1);
                        setMethodViews();
                    });
        }
        // Finds the row whose shipping service equals the current choice, or uses 0 if there is
        // none. The loop does not break, so the last match wins: for the list [A, B, A] with A
        // chosen, selectPos becomes 2.
        int selectPos = 0;
        if (selectMethod != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getShippingService(), selectMethod.getShippingService())) {
                    selectPos = i;
                }
            }
        }
        // The new data is set before the selection, so selectPos indexes the list just given.
        methodPickView.setPicker(list);
        methodPickView.setSelectOptions(selectPos);
        methodPickView.show();
    }
}
