/*
 * Shows the tracking route of one order. A caller hands in a result bean with setResultBean before
 * the views are set up. initEventAndData then fills a list with the bean's route entries, marks
 * the list complete when the status is "DELIVERED", and shows the order id. The close button pops
 * this fragment off the back stack.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderTranslateRouteAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;

import java.util.ArrayList;

import moudle.cj.common.base.fragment.BaseCenterFragment;

public class OrderTranslateDetailFragment extends BaseCenterFragment {

    /**
     * Set only through setResultBean; while it is null, initEventAndData renders nothing.
     */
    OrderTranslateResultBean.ResultBean resultBean;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.order_translate_detail_recyclerview)
    RecyclerView order_translate_detail_recyclerview;

    private OrderTranslateRouteAdapter orderTranslateRouteAdapter;

    public OrderTranslateDetailFragment() {
        // The adapter exists from construction with an empty list, so it is ready before any view
        // is bound; real data arrives in initEventAndData.
        orderTranslateRouteAdapter = new OrderTranslateRouteAdapter(new ArrayList<>());
    }

    @Override
    protected void initEventAndData() {
        // Returning here leaves the list without a layout manager and the order number text unset.
        if (resultBean == null) return;
        order_translate_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // TextUtils.equals treats null safely, so a missing status just leaves the complete flag
        // untouched; nothing here ever sets it back to false.
        if (TextUtils.equals(this.resultBean.getStatus(), "DELIVERED")) {
            orderTranslateRouteAdapter.setbComplete(true);
        }
        orderTranslateRouteAdapter.setNewData(this.resultBean.getRoute());
        orderTranslateRouteAdapter.bindToRecyclerView(order_translate_detail_recyclerview);
        tv_order_number.setText(this.resultBean.getCjorder_id());
    }

    /**
     * Must be called before initEventAndData runs; a later call does not refresh views already
     * filled.
     */
    public void setResultBean(OrderTranslateResultBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // getFragmentManager is null once detached. Popping removes this fragment because the
        // search list adds it with addToBackStack.
        if (getFragmentManager() != null) getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_translate_detail;
    }
}
