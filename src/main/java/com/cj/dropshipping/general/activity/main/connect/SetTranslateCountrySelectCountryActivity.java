/*
 * Edits the country list of one shipping-method row handed over in the intent. The list adapter
 * shows the row's countries, and any child click on a row removes it. Add asks the presenter for
 * the countries that method supports by its name, and showLogicCountryListView offers the ones not
 * yet chosen in a picker. A pick appends a LogiCounBean with that country's code and full name.
 * Save writes the adapter's data back into the row and posts it as a sticky
 * SetTranslateCountrySelectModifyEvent, which SetTranslateActivity matches by method name.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ConnectSetTranslateCountryAdapter;
import com.cj.dropshipping.dataCore.bean.events.SetTranslateCountrySelectModifyEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectSetTranslateCountryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.SetTranslateSelectCountryContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.SetTranslateSelectCountryAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike SetTranslateActivity, this screen neither registers with EventBus nor calls the base
 * initEventAndData; it only posts.
 */
public class SetTranslateCountrySelectCountryActivity extends BaseActivity<SetTranslateSelectCountryAppPresenter> implements SetTranslateSelectCountryContract.View {
    private ConnectSetTranslateCountryAdapter connectSetTraslateCountryAdapter;
    private ConnectTranslateSetBean connectTranslateInfo;
    private OptionsPickerView countryListView;
    private List<String> countryStringList;
    // Current lists, read by the reused picker listener
    private List<String> selectCountryList;
    private List<ConnectSetTranslateCountryBean> countryBeanList;
    @BindView(R.id.selectCountryRecyclerView)
    RecyclerView selectCountryRecyclerView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.enterView)
    TextView enterView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_set_translate_select_country;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_country));
        connectTranslateInfo = (ConnectTranslateSetBean) getIntent().getSerializableExtra(BaseActivity.START_ACTIVITY_INTENT);
        // The method name is required, because onAdd queries by it and the receiving screen finds
        // the row by it.
        if (connectTranslateInfo == null || TextUtils.isEmpty(connectTranslateInfo.getLogiName())) {
            finish();
            return;
        }
        selectCountryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list shows the row's own country list as passed in.
        connectSetTraslateCountryAdapter = new ConnectSetTranslateCountryAdapter(connectTranslateInfo.getLogiCoun());
        connectSetTraslateCountryAdapter.bindToRecyclerView(selectCountryRecyclerView);
        connectSetTraslateCountryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips clicks on positions that no longer exist after a removal.
                if (connectSetTraslateCountryAdapter == null || position >= connectSetTraslateCountryAdapter.getData().size()) {
                    return;
                }
                // Any child view click on a row removes it; the listener does not check which view
                // was tapped.
                connectSetTraslateCountryAdapter.remove(position);
            }
        });
        enterView.setText(getString(R.string.label_save));
        enterView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.enterView)
    public void onSave() {
        // Hands the edited list to the row before posting, so the event carries the final country
        // choices.
        connectTranslateInfo.setLogiCoun(connectSetTraslateCountryAdapter.getData());
        EventBus.getDefault().postSticky(new SetTranslateCountrySelectModifyEvent(connectTranslateInfo));
        finish();
    }

    @OnClick(R.id.addView)
    public void onAdd() {
        // The answer comes back through showLogicCountryListView.
        mPresenter.getLogisticCountry(connectTranslateInfo.getLogiName());
    }

    @Override
    public void showLogicCountryListView(List<ConnectSetTranslateCountryBean> connectSetTranslateCountryBeanList) {
        countryStringList = new ArrayList<>();
        selectCountryList = new ArrayList<>();
        // Holding the full bean list lets a picked name be mapped back to its country code. If
        // France is chosen and the server returns France and Spain, only Spain is offered, and
        // picking it adds Spain's code and name.
        countryBeanList = connectSetTranslateCountryBeanList;

        for (ConnectTranslateSetBean.LogiCounBean connectTranslateSetBean : connectSetTraslateCountryAdapter.getData()) {
            selectCountryList.add(connectTranslateSetBean.getCounName());
        }
        for (ConnectSetTranslateCountryBean connectSetTranslateCountryBean : connectSetTranslateCountryBeanList) {
            if (!selectCountryList.contains(connectSetTranslateCountryBean.getCountryfull())) {
                countryStringList.add(connectSetTranslateCountryBean.getCountryfull());
            }
        }
        // Built once; later calls only replace the options through setPicker below.
        if (countryListView == null) {
            countryListView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 >= countryStringList.size()) {
                        return;
                    }
                    // If several beans share the picked full name, only the first adds a row,
                    // since the name is then already in the chosen list, and its code is the one
                    // used.
                    for (ConnectSetTranslateCountryBean connectSetTranslateCountryBean : countryBeanList) {
                        if (TextUtils.equals(connectSetTranslateCountryBean.getCountryfull(), countryStringList.get(options1))) {
                            if (!selectCountryList.contains(countryStringList.get(options1))) {
                                selectCountryList.add(countryStringList.get(options1));
                                //封装数据
                                String counCode = connectSetTranslateCountryBean.getCountry();
                                ConnectTranslateSetBean.LogiCounBean logiCounBean = new ConnectTranslateSetBean.LogiCounBean();
                                logiCounBean.setCounCode(counCode);
                                logiCounBean.setCounName(countryStringList.get(options1));
                                connectSetTraslateCountryAdapter.addData(logiCounBean);
                            }
                        }
                    }
                }
            });
        }
        countryListView.setPicker(countryStringList);
        countryListView.show();
    }

    /**
     * Passes the row under the extra key that initViews reads.
     */
    public static void startActivityInstance(Activity activity, ConnectTranslateSetBean connectTranslateInfo) {
        activity.startActivity(new Intent(activity, SetTranslateCountrySelectCountryActivity.class).putExtra(START_ACTIVITY_INTENT, connectTranslateInfo));
    }
}
