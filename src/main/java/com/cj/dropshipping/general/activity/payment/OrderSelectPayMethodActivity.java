/*
 * Lists the available payment methods and returns the one the user taps through EventBus.
 * initEventAndData sets the title and calls getReFreshData, which asks the presenter for the
 * payment list; showRefreshData passes the data to the base class. getAdapt builds an ItemAdapter
 * that shows each method as an image, with a footer layout below the list. A tap on a row posts a
 * SelectPaymentMethodEvent carrying that PayMethodEnum and closes the screen. Load-more does
 * nothing.
 */
package com.cj.dropshipping.general.activity.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.SelectPaymentMethodEvent;
import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.general.mvp.presenter.payment.OrderSelectPayMethodAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.DpPxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderSelectPayMethodActivity extends BaseRefreshActivity<OrderSelectPayMethodAppPresenter> implements OrderPayConstract.View {

    private ItemAdapter itemAdapter;

    @Override
    protected void initRecyclerView() {
        // The refresh layout id may be absent from the layout, so the background is set only when
        // the view is found.
        if (findViewById(R.id.baseRefreshLayout) != null) {
            findViewById(R.id.baseRefreshLayout).setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        // With clipToPadding off, the 15dp top padding leaves a gap above the first row while
        // still letting rows scroll through that gap.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(0, DpPxUtils.dip2px(this, 15.0F), 0, 0);
        super.initRecyclerView();
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_payment_method;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setNormalTitle(getString(R.string.label_payment_method));

        getReFreshData();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // The adapter starts with null data, which BaseQuickAdapter treats as an empty list until
        // the presenter's results arrive.
        itemAdapter = new ItemAdapter(null);
        // Passing false, false hides the header and footer while the empty view is showing.
        itemAdapter.setHeaderFooterEmpty(false, false);
        itemAdapter.setFooterView(getFooterView());
        return itemAdapter;
    }

    private View getFooterView() {
        return View.inflate(this, R.layout.footer_payment_list_method, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getItem returns null for a position outside the data, such as the footer, so those taps
        // post nothing and keep the screen open.
        LocalDataUtils.PayMethodEnum item = itemAdapter.getItem(position);
        if (item != null) {
            // Posts before finish so the screen that opened this one receives the chosen method.
            EventBus.getDefault().post(new SelectPaymentMethodEvent(item));
            finish();
        }
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getPaymentListMethod();
    }

    @Override
    public void showRefreshData(List data) {
        super.showRefreshData(data);
    }

    @Override
    public void getLoadMoreData() {
    }

    public static void startInstanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderSelectPayMethodActivity.class));
    }

    private static class ItemAdapter extends BaseQuickAdapter<LocalDataUtils.PayMethodEnum, BaseViewHolder> {

        ItemAdapter(@Nullable List<LocalDataUtils.PayMethodEnum> data) {
            super(R.layout.item_select_payment_method_activity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalDataUtils.PayMethodEnum item) {
            if (item != null) {
                helper.setImageResource(R.id.iv_card, item.getImgRes());
            }
        }
    }

    private static class FooterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public FooterAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_payment_method_accept_organization, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            if (item != null) {
                helper.setImageResource(R.id.icon_organization, item);
            }
        }
    }
}
