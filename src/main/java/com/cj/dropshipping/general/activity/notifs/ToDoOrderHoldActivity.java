/*
 * Paged list of held orders. BaseRefreshActivity drives loading: refresh and load-more are passed
 * to the presenter, which fills the adapter created in getAdapt. Each order row shows id, quantity
 * text, hold time, amount and a status label chosen by status code. A nested RecyclerView in each
 * row shows up to four images.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.OrderShelvingInfoListResponse;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoOrderHoldContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.ToDoOrderHoldPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class ToDoOrderHoldActivity extends BaseRefreshActivity<ToDoOrderHoldPresenter> implements ToDoOrderHoldContract.ToDoOrderHoldView {
    private ItemAdapter mAdapter;

    protected int getLayoutId() {
        // The status bar is made transparent here because the base class calls getLayoutId while
        // it sets up the window.
        StatusBarUtils.modifyStatusBarTransparent(this.getWindow());
        return R.layout.activity_to_do_order_hold;
    }

    protected void initEventAndData() {
        super.initEventAndData();
        this.setNormalTitle(this.getString(R.string.title_hold_orders));
        this.setEmptyImageView(R.mipmap.bg_no_orders);
        this.setEmptyTextView(R.string.label_no_orders_yet);
        // Starts the first load without a user pull.
        this.autoEnforceRefresh();
    }

    protected void initRecyclerView() {
        // Transparent 12dp gaps are drawn between cards, above the first one and below the last
        // one.
        DividerDecoration dividerDecoration = DividerDecoration.newVerticalDividerWithMargin(this, 0, R.drawable.divider_transparent_x12dp);
        dividerDecoration.setDrawLast(true);
        dividerDecoration.setDrawFirst(true);
        this.mRecyclerView.addItemDecoration(dividerDecoration);
        this.mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Side padding of 12dp on both edges, so the cards do not touch the screen edges.
        this.mRecyclerView.setPadding(DpPxUtils.dip2px(12.0F), 0, DpPxUtils.dip2px(12.0F), 0);
        // The base setup runs after the decoration and padding, so the first layout already uses
        // them.
        super.initRecyclerView();
    }

    public BaseQuickAdapter getAdapt() {
        // A new empty adapter is built on every call and stored in mAdapter; the presenter's pages
        // are added to whichever one the base class holds.
        this.mAdapter = new ItemAdapter(new ArrayList());
        return this.mAdapter;
    }

    protected void getReFreshData() {
        this.mPresenter.getRefreshData();
    }

    public void getLoadMoreData() {
        this.mPresenter.getLoadMore();
    }

    public static void startInstanceActivity(Context context) {
        context.startActivity((new Intent(context, ToDoOrderHoldActivity.class)));
    }

    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    public static class ItemAdapter extends BaseQuickAdapter<OrderShelvingInfoListResponse.DataBean, BaseViewHolder> {
        public ItemAdapter(@Nullable List<OrderShelvingInfoListResponse.DataBean> data) {
            super(R.layout.recycler_item_to_do_order_hold, data);
        }

        protected void convert(BaseViewHolder helper, OrderShelvingInfoListResponse.DataBean item) {
            if (item != null) {
                // A null date shows as an empty string. The amount is passed to the label_price_
                // format string as its only argument.
                helper.setText(R.id.tv_order_no, item.getId()).setText(R.id.tv_quantity, this.getQuantityString(item.getTypeNum(), item.getQuantity())).setText(R.id.tv_time_hold, item.getDate() != null ? DateUtils.getDateToStringEnMonthHHmmSS(item.getDate()) : "").setText(R.id.tv_amount, this.mContext.getString(R.string.label_price_, new Object[]{item.getAmount()}));
                this.setOrderStatus(helper.getView(R.id.tv_status), item.getStatus(), item.getStatusStr());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // Row views are reused, so the nested list's spacing decoration is added only on
                // the first bind; adding it every time would stack the gaps.
                if (recyclerView.getItemDecorationCount() <= 0) {
                    GridDividerDecoration gridDividerDecoration = (new GridDividerDecoration.Builder(this.mContext)).setColor(ContextCompat.getColor(this.mContext, R.color.transparent)).setHorizontalSpan(R.dimen.dimen0dp).setVerticalSpan(R.dimen.dimen12dp).setShowLastLine(false).build();
                    recyclerView.addItemDecoration(gridDividerDecoration);
                }

                // Show at most the first four images
                List<String> showImgList = new ArrayList();
                if (!CommonUtils.listIsEmpty(item.getImgs())) {
                    // Takes a copy of at most the first four URLs. Six images give indices 0 to 3,
                    // two images give both, and a null or empty list gives none.
                    showImgList = new ArrayList(item.getImgs().subList(0, Math.min(4, item.getImgs().size())));
                }

                (new ChildRvAdapter(showImgList)).bindToRecyclerView(recyclerView);
            }
        }

        /**
         * Singular or plural words follow each count. typeNum 1 with quantity 3 gives "1 <variant>
         * 3 <pieces>", and 2 with 1 gives "2 <variants> 1 <piece>".
         */
        private String getQuantityString(int typeNum, int quantity) {
            StringBuilder stringBuilder = (new StringBuilder()).append(typeNum).append(" ").append(typeNum > 1 ? this.mContext.getString(R.string.label_variants2) : this.mContext.getString(R.string.label_variant2)).append(" ").append(quantity).append(" ").append(quantity > 1 ? this.mContext.getString(R.string.label_pieces2) : this.mContext.getString(R.string.label_piece2));
            return stringBuilder.toString();
        }

        private void setOrderStatus(TextView status, String statusCode, String orderStatus) {
            // A switch on a String throws NullPointerException for null, so statusCode must be
            // non-null. Codes not listed fall to default and show an empty label.
            switch(statusCode) {
                case "6":
                case "60":
                case "61":
                case "62":
                case "64":
                case "65":
                case "67":
                case "68":
                case "70":
                case "111":
                    status.setText(R.string.label_on_processing);
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_orange));
                    break;
                case "5":
                case "7":
                    status.setText(R.string.label_completed);
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_blue4));
                    break;
                case "10":
                case "69":
                    status.setText(R.string.label_pending);
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_orange));
                    break;
                case "12":
                    status.setText(R.string.label_dispatched);
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_green6));
                    break;
                case "13":
                    status.setText(R.string.label_closed);
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_orange14));
                    break;
                default:
                    status.setText("");
                    status.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_label_orange14));
            }

        }

        /**
         * Loads each image URL into the row's image view with rounded corners, through the shared
         * image loader.
         */
        public static class ChildRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            public ChildRvAdapter(@Nullable List<String> data) {
                super(R.layout.recycler_item_child_todo_order_hold, data);
            }

            protected void convert(BaseViewHolder helper, String item) {
                ImageLoader.loadOssRoundImage(this.mContext, item, helper.getView(R.id.img));
            }
        }
    }
}
