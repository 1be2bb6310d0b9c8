/*
 * To-do summary screen. A JSON result object is read from the launching Intent, parsed with Gson
 * and shown as five counters, each capped at "99+". Each row opens its own list screen. The
 * undelivered-orders row also passes a flag computed from the parsed counts.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoResponse;
import com.cj.dropshipping.general.activity.order.deliver.UndeliverOrderProductActivity;
import com.google.gson.Gson;

import moudle.cj.common.base.activity.BaseCenterActivity;

public class ToDoListActivity extends BaseCenterActivity {
    @BindView(R.id.tv_orverdue_num)
    TextView tv_orverdue_num;
    @BindView(R.id.tv_unsynced_num)
    TextView tv_unsynced_num;
    @BindView(R.id.tv_wait_to_response_num)
    TextView tv_wait_to_response_num;
    @BindView(R.id.undeliverOrderCountView)
    TextView undeliverOrderCountView;
    @BindView(R.id.holdOrderCountView)
    TextView holdOrderCountView;
    /**
     * Null when the Intent had no JSON; every use below checks for that.
     */
    private ToDoResponse.ResultBean todoResultBean;

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_do_list;
    }

    @Override
    protected void initEventAndData() {
        String startInstanceString = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);
        Gson gson = new Gson();
        todoResultBean = gson.fromJson(startInstanceString, ToDoResponse.ResultBean.class);
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.todo_title));
        if (todoResultBean != null) {
            // Only the order-shelving part is null-checked; fulfillFail, observer, dispose and
            // orderResend are assumed present whenever the bean is.
            tv_unsynced_num.setText(getSimNumber(todoResultBean.getFulfillFail().getCount()));
            tv_orverdue_num.setText(getSimNumber(todoResultBean.getObserver().getCount()));
            tv_wait_to_response_num.setText(getSimNumber(todoResultBean.getDispose().getCount()));
            undeliverOrderCountView.setText(getSimNumber(todoResultBean.getOrderResend().getCount()));
            holdOrderCountView.setText(getSimNumber(todoResultBean.getOrderShelving() != null ? todoResultBean.getOrderShelving().getCount() : 0));
        }
    }

    private String getSimNumber(int number) {
        // Caps the displayed count: 100 gives "99+", 99 gives "99", 0 gives "0".
        return number > 99 ? "99+" : number + "";
    }

    @OnClick(R.id.layout_wait_to_response)
    public void onWaitToRsponseClick() {
        startActivity(new Intent(this, ToDoWaitToResponseActivity.class));
    }

    @OnClick(R.id.layout_unsynced)
    public void onuUnsyncedClick() {
        startActivity(new Intent(this, ToDoUnsyncedActivity.class));
    }

    @OnClick(R.id.layout_overdue)
    public void onuOverdueClick() {
        startActivity(new Intent(this, ToDoOrverdueActivity.class));
    }

    @OnClick(R.id.undeliverOrderLayout)
    public void onUndeliverOrderLayoutClicked() {
        // The flag is true only when there is a bean, its DaiChongPai count is 0 and its
        // DaiTongZhiCount is above 0. For example, 0 and 3 give true, and 1 and 3 give false.
        UndeliverOrderProductActivity.startActivityInstance(this, todoResultBean != null && todoResultBean.getOrderResend().getDaiChongPai() == 0 && todoResultBean.getOrderResend().getDaiTongZhiCount() > 0);
    }

    @OnClick(R.id.holdOrderLayout)
    public void onHoldOrdersClick() {
        ToDoOrderHoldActivity.startInstanceActivity(this);
    }
}
