/*
 * Shows one order's tracking data as a table, with a left column of row names and a right grid of
 * six quantities per row, plus a totals row. The order id comes from the start intent, reload asks
 * the presenter, and the presenter calls back showOrderTrackListView with the rows. That method
 * fills both lists from the same data in the same order so their rows line up, sizes a spacer
 * view, sums each column and starts a pulsing arrow. On API 23 and above, one shared listener
 * keeps the three horizontal scroll views at the same x offset.
 */
package com.cj.dropshipping.general.activity.order;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTrackPojo;
import com.cj.dropshipping.general.mvp.contract.order.OrderTrackContract;
import com.cj.dropshipping.general.mvp.presenter.order.OrderTrackAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

/**
 * 订单跟踪
 */

public class OrderTrackActivity extends BaseWithErrorViewActivity<OrderTrackAppPresenter> implements OrderTrackContract.View {

    @BindView(R.id.trackRightRecyclerView)
    RecyclerView trackRightRecyclerView;
    @BindView(R.id.trackLeftRecyclerView)
    RecyclerView trackLeftRecyclerView;

    @BindView(R.id.pScrollView)
    HorizontalScrollView pScrollView;
    @BindView(R.id.totalScrollView)
    HorizontalScrollView totalScrollView;
    @BindView(R.id.headScrollView)
    HorizontalScrollView headScrollView;
    @BindView(R.id.benchView)
    View benchView;
    @BindView(R.id.totalLayout)
    RelativeLayout totalLayout;
    @BindView(R.id.arrowImageView)
    View arrowImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_track;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }
    private String orderId;
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // An empty or missing id closes the screen at once, and no request is made.
        orderId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(orderId)) finish();
        else {
            setTitle(getString(R.string.title_product_status));
            // The request is sent before the scroll listeners are attached, and the result arrives
            // later through showOrderTrackListView.
            reload();
            initViews();
        }
    }

    /**
     * It is kept in a field so that scrollWithoutListener can attach it again after muting a view.
     */
    private View.OnScrollChangeListener onScrollChangeListener;

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Before API 23 no listener is set, so the three scroll views move on their own.
            onScrollChangeListener = new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The binding's unbind sets these fields to null, so callbacks that arrive
                    // after that do nothing.
                    if (v != null && pScrollView != null && totalScrollView != null && headScrollView != null) {
                        // Whichever view scrolled, the other two are moved to the same x.
                        if (v.getId() == R.id.pScrollView) {
                            scrollWithoutListener(totalScrollView, scrollX);
                            scrollWithoutListener(headScrollView, scrollX);
                        }
                        if (v.getId() == R.id.totalScrollView) {
                            scrollWithoutListener(pScrollView, scrollX);
                            scrollWithoutListener(headScrollView, scrollX);
                        }
                        if (v.getId() == R.id.headScrollView) {
                            scrollWithoutListener(pScrollView, scrollX);
                            scrollWithoutListener(totalScrollView, scrollX);
                        }

                        if (arrowImageView != null) {
                            // The hint arrow hides once scrolled past 10 px and comes back near
                            // the left edge, so x 11 hides it and x 10 shows it.
                            if (scrollX > 10) {
                                arrowImageView.setVisibility(View.GONE);
                            } else {
                                arrowImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            pScrollView.setOnScrollChangeListener(onScrollChangeListener);
            totalScrollView.setOnScrollChangeListener(onScrollChangeListener);
            headScrollView.setOnScrollChangeListener(onScrollChangeListener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void scrollWithoutListener(HorizontalScrollView horizontalScrollView, int scrollX) {
        // Without removing the listener first, scrollTo would fire the shared listener on this
        // view and push the offset back to the others again.
        horizontalScrollView.setOnScrollChangeListener(null);
        horizontalScrollView.scrollTo(scrollX, 0);
        horizontalScrollView.setOnScrollChangeListener(onScrollChangeListener);
    }

    @Override
    public void reload() {
        mPresenter.getOrderTrackInfo(orderId);
    }

    @Override
    public void showOrderTrackListView(List<OrderTrackPojo> list) {
        // Copying the list keeps the adapter's data apart from the list the presenter passed in.
        List<OrderTrackPojo> rightList = new ArrayList<>();
        rightList.addAll(list);
        trackRightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        new OrderRightTrackAdapt(rightList).bindToRecyclerView(trackRightRecyclerView);
        // Names are taken from the same rows in the same order, so row i on the left matches row i
        // on the right.
        List<String> leftList = new ArrayList<>();
        for (OrderTrackPojo trackPojo : rightList) {
            leftList.add(trackPojo.getEnname());
        }
        trackLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        new OrderLeftTrackAdapt(leftList).bindToRecyclerView(trackLeftRecyclerView);
        totalLayout.setVisibility(View.VISIBLE);
        // Height is 40dp of header plus 83dp per row, so 3 rows give 40 + 249 = 289dp, converted
        // to pixels.
        int benchHeight = getResources().getDimensionPixelOffset(R.dimen.dimen40dp)
                + getResources().getDimensionPixelOffset(R.dimen.dimen83dp) * rightList.size();
        // It is capped at the screen height minus the status bar and 96dp, so a long list cannot
        // make the spacer taller than the usable screen.
        benchHeight = benchHeight > DpPxUtils.getHeith(this) - StatusBarUtils.getStatusHeight(this)
                - getResources().getDimensionPixelOffset(R.dimen.dimen96dp)
                ? DpPxUtils.getHeith(this) - StatusBarUtils.getStatusHeight(this)
                - getResources().getDimensionPixelOffset(R.dimen.dimen96dp)
                : benchHeight;
        // The height is written into the existing layout params, and no requestLayout is called
        // here.
        benchView.getLayoutParams().height = benchHeight;
        // Each column is summed into a long over every row, and an empty list leaves every total
        // at 0.
        long totalP = 0;
        long totalS = 0;
        long totalO = 0;
        long totalPic = 0;
        long totalIns = 0;
        long totalShip = 0;
        for (int i = 0; i < rightList.size(); i++) {
            totalP = totalP + rightList.get(i).getQuantity();
            totalS = totalS + rightList.get(i).getStockoutQuantity();
            totalO = totalO + rightList.get(i).getMatchNeatQuantity();
            totalPic = totalPic + rightList.get(i).getPickingQuantity();
            totalIns = totalIns + rightList.get(i).getInspectionQuantity();
            totalShip = totalShip + rightList.get(i).getShipmentsQuantity();
        }
        // Totals are set as strings; the empty-string prefix turns each long into text.
        setNoneTextLabel(R.id.totalPurchasedView, "" + totalP);
        setNoneTextLabel(R.id.totalStockedView, "" + totalS);
        setNoneTextLabel(R.id.totalOssView, "" + totalO);
        setNoneTextLabel(R.id.totalPickedView, "" + totalPic);
        setNoneTextLabel(R.id.totalInspectedView, "" + totalIns);
        setNoneTextLabel(R.id.totalShippedView, "" + totalShip);

        // The arrow's alpha goes 1 to 0 and back to 1 in each 3-second cycle.
        ObjectAnimator oa=ObjectAnimator.ofFloat(arrowImageView,"alpha",1,.75f,.5f,.0f,.5f,.75f,1);//设置属性变化，图片透明度
        oa.setDuration(3000);//设置动画持续的时间
        // The animation repeats until it is cancelled.
        oa.setRepeatCount(ValueAnimator.INFINITE);
        oa.setInterpolator(new DecelerateInterpolator());//对变化设置装饰器
        oa.start();//开始动画
    }

    /**
     * The id is stored under START_ACTIVITY_INTENT, the same key initEventAndData reads.
     */
    public static void startActivityInstance(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, OrderTrackActivity.class).putExtra(START_ACTIVITY_INTENT, orderId));
    }

    /**
     * Fills the right grid, one row per OrderTrackPojo, with six quantity cells.
     */
    public static class OrderRightTrackAdapt extends BaseQuickAdapter<OrderTrackPojo, BaseViewHolder> {

        public OrderRightTrackAdapt(@Nullable List<OrderTrackPojo> data) {
            super(R.layout.recycler_item_order_track_right, data);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void convert(BaseViewHolder helper, OrderTrackPojo item) {
            // Even positions get an orange background and odd ones white, the same striping as the
            // left adapter, so paired rows match.
            helper.setBackgroundColor(R.id.baseLayout, helper.getAdapterPosition() % 2 == 0 ?
                    ContextCompat.getColor(mContext, R.color.text_label_orange25) : ContextCompat.getColor(mContext, R.color.color_white));
            LinearLayout baseLayout = helper.getView(R.id.baseLayout);
            helper.setText(R.id.purchasedView, "" + item.getQuantity())
                    .setText(R.id.stockedView, "" + item.getStockoutQuantity())
                    .setText(R.id.ossView, "" + item.getMatchNeatQuantity())
                    .setText(R.id.pickedView, "" + item.getPickingQuantity())
                    .setText(R.id.inspectedView, "" + item.getInspectionQuantity())
                    .setText(R.id.shippedView, "" + item.getShipmentsQuantity());
        }
    }

    /**
     * Fills the left column with one name per row.
     */
    public static class OrderLeftTrackAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

        public OrderLeftTrackAdapt(@Nullable List<String> data) {
            super(R.layout.recycler_item_order_track_left, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setBackgroundColor(R.id.baseLayout, helper.getAdapterPosition() % 2 == 0 ?
                    ContextCompat.getColor(mContext, R.color.text_label_orange25) : ContextCompat.getColor(mContext, R.color.color_white));
            // The shadow image follows the same even/odd rule as the background.
            helper.setImageResource(R.id.titleShadowView, helper.getAdapterPosition() % 2 == 0 ?
                    R.mipmap.bg_shadow_vertical_orange : R.mipmap.bg_shadow_vertical_gray);
            // The empty-string prefix turns a null name into the text "null" rather than passing
            // null.
            helper.setText(R.id.titleView, "" + item);
        }
    }
}
