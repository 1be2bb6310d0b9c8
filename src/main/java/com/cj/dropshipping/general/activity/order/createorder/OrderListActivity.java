/*
 * Shows the purchase list, where each product row has variants, and lets the user pick variants,
 * see the total price and unit count, delete products and go on to the ship-to-address screen with
 * the chosen variants. The adapter's data list is the single shared state: the checkbox toggle,
 * row deletion and three sticky EventBus handlers all change it in place. After each change the
 * whole list is passed to the presenter's addToCart, and updateCount works out the totals and the
 * select-all icon again. Events are received only between onStart and onStop, when the activity is
 * registered.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderListCarAdapt;
import com.cj.dropshipping.dataCore.bean.events.CarListModifyEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.mvp.contract.order.createorder.OrderListContract;
import com.cj.dropshipping.general.mvp.presenter.order.createorder.OrderListPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseRefreshActivity<OrderListPresenter> implements OrderListContract.View {
    /**
     * Created in getAdapt and holding the product rows; every handler below reads and changes its
     * data list directly.
     */
    private OrderListCarAdapt mAdapter;
    /**
     * Built on the first delete click and reused after that, so its confirm listener cannot
     * capture a position and reads pendingDeletePosition instead.
     */
    private NormalRemindDialog disconnectDialog;
    /**
     * Set before each dialog show so the reused dialog removes the row that was tapped last.
     */
    private int pendingDeletePosition;
    private TextView amountView;
    private View cardView;
    private TextView countView;
    private ImageView checkBox;
    /**
     * Picks which branch the checkbox click runs; updateCount also sets it from the current
     * selections.
     */
    private boolean isAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setTitle(getString(R.string.label_purchase_list));
        setEmptyTextView(R.string.label_you_have_not_added_product_please_add_a_product_first);
        setEmptyImageView(R.mipmap.order_create_empty);
        TextView emptyADdView = findViewById(R.id.emptyAddNowView);
        emptyADdView.setText(getString(R.string.label_add_product));
        emptyADdView.setVisibility(View.VISIBLE);
        emptyADdView.setOnClickListener(v -> {
            CreateOrderSearchActivity.startInstance(OrderListActivity.this);
        });
        // The row count and totals are filled in later, when the refresh results come back through
        // the view callbacks below.
        autoRefresh();
        setUpBlockView();
        findViewById(R.id.backView).setOnClickListener(v -> {
            onBackPressed();
        });
        findViewById(R.id.ib_action_sync).setOnClickListener(v -> {
            CreateOrderSearchActivity.startInstance(OrderListActivity.this);
        });
        checkBox = findViewById(R.id.checkbox);
        countView = findViewById(R.id.countView);
        amountView = findViewById(R.id.amountView);
        cardView = findViewById(R.id.cardView);
        findViewById(R.id.all).setOnClickListener(v -> {
            // Sends the label's click to the checkbox handler, so both run the same toggle.
            checkBox.callOnClick();
        });
        checkBox.setOnClickListener(v -> {
            // With no rows there is nothing to select or clear, so the icon and isAll stay as they
            // are.
            if (mAdapter == null || mAdapter.getData().size() == 0) {
                return;
            }
            if (!isAll) {
                for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
                    // Products with no variants are skipped and keep their current selection flag.
                    if (CommonUtils.listIsEmpty(resultBean.getVariants())) {
                        continue;
                    }
                    // Only products with shown variants are marked; a product with an empty show
                    // list keeps its old flag.
                    if (resultBean.getShowList().size() > 0) {
                        resultBean.setIsSelected("1");
                        for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getShowList()) {
                            // A shown variant with zero quantity stays unselected and marks its
                            // product as not fully selected, e.g. quantities 2, 0, 3 give variant
                            // flags 1, 0, 1 and product flag 0.
                            if (bean.getNum() > 0) {
                                bean.setIsSelected("1");
                            } else {
                                resultBean.setIsSelected("0");
                                bean.setIsSelected("0");
                            }
                        }
                    }
                }
                checkBox.setImageResource(R.mipmap.ic_check_box_select);
                isAll = Boolean.TRUE;
                mAdapter.notifyDataSetChanged();
                // Sends the new selection state to the presenter before the totals are worked out.
                mPresenter.addToCart(OrderListActivity.this.mAdapter.getData());
                BigDecimal bigDecimal = new BigDecimal("0.00");
                int count = 0;
                // Sums every shown variant whether or not it is selected, using nowPrice and
                // falling back to price when nowPrice is 0, e.g. price 2.5, nowPrice 0, num 3 adds
                // 7.5.
                for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
                    if (resultBean.getVariants() != null && resultBean.getVariants().size() > 0) {
                        for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getVariants()) {
                            if ("1".equals(bean.getIsShow())) {
                                if (bean.getNowPrice() == 0) {
                                    bigDecimal = bigDecimal.add(BigDecimal.valueOf(bean.getPrice()).multiply(BigDecimal.valueOf(bean.getNum())));
                                } else {
                                    bigDecimal = bigDecimal.add(BigDecimal.valueOf(bean.getNowPrice()).multiply(BigDecimal.valueOf(bean.getNum())));
                                }
                                count = count + bean.getNum();
                            }
                        }
                    }
                }
                // FLOOR drops extra decimals instead of rounding them, so 7.499 is shown as 7.49.
                amountView.setText(getString(R.string.money_how, bigDecimal.setScale(2, RoundingMode.FLOOR).toString()));
                countView.setText(count + getString(R.string.label_units));
                // With no units, only the icon, the select-all state and a toast change. The
                // selections set above have already been sent through addToCart and are kept.
                if (count == 0) {
                    checkBox.setImageResource(R.mipmap.ic_check_box_un_select);
                    isAll = Boolean.FALSE;
                    ToastHelper.errorWithicon(getString(R.string.label_please_select_specifications_first));
                    return;
                }
                // Shows one toast for each product that still has no shown variants.
                for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
                    if (resultBean.getShowList().size() == 0) {
                        ToastHelper.errorWithicon(getString(R.string.label_there_exists_product_you_have_not_selected_specifications));
                    }
                }
                // Only the icon goes back to unselected; isAll stays true, so the next click runs
                // the clearing branch.
                for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
                    if ("0".equals(resultBean.getIsSelected())) {
                        checkBox.setImageResource(R.mipmap.ic_check_box_un_select);
                        break;
                    }
                }
            } else {
                // Clearing unselects every product and all of its variants, shown or hidden.
                for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
                    resultBean.setIsSelected("0");
                    if (CommonUtils.listIsEmpty(resultBean.getVariants())) {
                        continue;
                    }
                    for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getVariants()) {
                        bean.setIsSelected("0");
                    }
                }
                checkBox.setImageResource(R.mipmap.ic_check_box_un_select);
                isAll = Boolean.FALSE;
                mAdapter.notifyDataSetChanged();
                mPresenter.addToCart(OrderListActivity.this.mAdapter.getData());
                // Writes zero totals directly instead of adding them up, since nothing is selected
                // any more.
                amountView.setText(getString(R.string.label_dollar) +"0.00");
                countView.setText("0" + getString(R.string.label_units));
            }
        });

        findViewById(R.id.btn_manage_cart_confirm).setOnClickListener(v -> {
            // Collects every variant, shown or not, that is selected and has a quantity above
            // zero.
            List<ProductSkuListBean.ResultBean.VariantsBean> skuListBeans = new ArrayList<>();
            for (ProductSkuListBean.ResultBean resultBeans : mAdapter.getData()) {
                if (CommonUtils.listIsEmpty(resultBeans.getVariants()))
                    continue;
                for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBeans.getVariants()) {
                    if ("1".equals(bean.getIsSelected()) && bean.getNum() > 0) {
                        skuListBeans.add(bean);
                    }
                }
            }
            if (skuListBeans.size() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_you_have_not_selected_any_products));
                return;
            }
            // The cast works because skuListBeans was built as an ArrayList; the variants reach
            // the address screen under the sourcing detail key.
            startActivity(new Intent(OrderListActivity.this, CreateOrderShipToAddressActivity.class).putParcelableArrayListExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, (ArrayList<? extends Parcelable>) skuListBeans));
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means sticky events posted while the screen is stopped arrive at the
        // next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setNormalTitle(String title) {
        // Writes to this layout's own titleView and skips the call when the view or the title is
        // missing.
        TextView textView = findViewById(R.id.titleView);
        if (textView != null && title != null) {
            textView.setText(title);
        }
    }

    //region Show

    @Override
    public void setEmptyTextView(int resId) {
        super.setEmptyTextView(resId);

    }

    /**
     * Hides the summary card when the list is empty, and for products whose isFirst is 0 it marks
     * selected variants as shown. It then adds up price and units for variants that are both
     * selected and shown, and works out the select-all state.
     */
    private void updateCount() {
        BigDecimal bigDecimal = new BigDecimal("0.00");
        if (mAdapter.getData().size() == 0) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
        }
        for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
            // Only products with isFirst equal to 0 have their selected variants made visible.
            if (resultBean.getIsFirst() == 0) {
                if (resultBean.getVariants() != null && resultBean.getVariants().size() > 0) {
                    for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getVariants()) {
                        if ("1".equals(bean.getIsSelected())) {
                            bean.setIsShow("1");
                        }
                    }
                }
            }
        }
        int count = 0;
        for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
            if (resultBean.getVariants() != null && resultBean.getVariants().size() > 0) {
                for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getVariants()) {
                    if ("1".equals(bean.getIsSelected())) {
                        if ("1".equals(bean.getIsShow())) {
                            if (bean.getNowPrice() == 0) {
                                bigDecimal = bigDecimal.add(BigDecimal.valueOf(bean.getPrice()).multiply(BigDecimal.valueOf(bean.getNum())));
                            } else {
                                bigDecimal = bigDecimal.add(BigDecimal.valueOf(bean.getNowPrice()).multiply(BigDecimal.valueOf(bean.getNum())));
                            }
                            count = count + bean.getNum();
                        }
                    }
                }
            }
        }
        amountView.setText(getString(R.string.money_how, bigDecimal.setScale(2, RoundingMode.FLOOR).toString()));
        countView.setText(count + getString(R.string.label_units));
        // Assumes everything is selected, then clears the icon and isAll on the first product that
        // has no shown variants or that has a shown variant with zero quantity or not selected.
        checkBox.setImageResource(R.mipmap.ic_check_box_select);
        isAll = Boolean.TRUE;
        for (ProductSkuListBean.ResultBean resultBean : mAdapter.getData()) {
            if (CommonUtils.listIsEmpty(resultBean.getShowList())) {
                checkBox.setImageResource(R.mipmap.ic_check_box_un_select);
                isAll = Boolean.FALSE;
                // Returns at the first failure, since one unselected item is enough to clear the
                // select-all state.
                return;
            }
            for (ProductSkuListBean.ResultBean.VariantsBean bean : resultBean.getShowList()) {
                if (bean.getNum() == 0 || "0".equals(bean.getIsSelected())) {
                    checkBox.setImageResource(R.mipmap.ic_check_box_un_select);
                    isAll = Boolean.FALSE;
                    return;
                }
            }
        }
    }

    //endregion

    //region Override Life

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //endregion

    //region Recycler

    @Override
    public BaseQuickAdapter getAdapt() {

        // The anonymous subclass only replaces the delete click; the rows and their layout come
        // from OrderListCarAdapt.
        mAdapter = new OrderListCarAdapt(new ArrayList<>()) {

            @Override
            protected void onDeleteViewClicked(int adapterPosition) {
                if (disconnectDialog == null) {
                    disconnectDialog = NormalRemindDialog.getInstance(OrderListActivity.this).initDialog(getString(R.string.dialog_are_you_sure_to_delete_this_product)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // Removes the row, sends the shorter list to the presenter, works out
                            // the totals again, then shows the empty view if no rows are left.
                            mAdapter.remove(pendingDeletePosition);
                            mPresenter.addToCart(mAdapter.getData());
                            updateCount();
                            if (mAdapter.getData().size() == 0) {
                                showEmptyView();
                            }
                        }
                    });
                }
                pendingDeletePosition = adapterPosition;
                disconnectDialog.show();
            }
        };
        return mAdapter;
    }

    //endregion

    //region Load Data

    @Override
    protected void getReFreshData() {
        // The presenter loads the list; its results come back through showRefreshData and
        // getDataFinish.
        mPresenter.getRefreshData();
    }

    @Override
    public void getLoadMoreData() {
        // The list has no paging, so loading more reports at once that there is no more data.
        showNoMoreData();
    }

    @Override
    public void showRefreshData(List list) {
        // Shows the card before the base class draws the list; updateCount may hide it again later
        // if the list is empty.
        cardView.setVisibility(View.VISIBLE);
        super.showRefreshData(list);
    }

    @Override
    public void showLoadMoreData(List list) {
        updateCount();
        super.showLoadMoreData(list);
    }

    @Override
    public void getDataFinish() {
        // Works out the totals and the select-all icon again once loading ends.
        updateCount();
        super.getDataFinish();
    }

    //endregion


    //region BlockView

    View blockView;

    /**
     * Adds the block_view layout beside normalContentView inside its parent and hides it; it
     * throws if the content view is missing or its parent is not a ViewGroup.
     */
    private void setUpBlockView() {
        ViewGroup content = findViewById(R.id.normalContentView);
        if (content == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(content.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        ViewGroup rootView = (ViewGroup) content.getParent();
        View.inflate(this, R.layout.block_view, rootView);
        blockView = rootView.findViewById(R.id.block_group);
        TextView tv_block = mErrorView.findViewById(R.id.tv_block);
        blockView.setVisibility(View.GONE);
    }

    @Override
    public void showBlockView(Boolean isBlock) {


    }
    //endregion

    //region Interactive

    @Override
    public void refresh() {}

    @Override
    public void showData(OrderImportQueryOrderResponse.ResultBean bean) {
        // The response bean is not read; the call only brings the totals up to date.
        updateCount();
    }

    @Override
    public void onAddToCartOk() {

    }

    //endregion



    public static void startInstance(Activity activity) {
        // Opens this screen with no extras; the list is loaded on start.
        activity.startActivity(new Intent(activity, OrderListActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(List<ProductSkuListBean.ResultBean.VariantsBean> variantsBeans) {
        if (variantsBeans == null || variantsBeans.size() == 0) {
            return;
        }
        List<ProductSkuListBean.ResultBean> datas = mAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            // Both names are checked for null, so an unnamed variant list or a product with no
            // pSku never matches.
            if (variantsBeans.get(0).getName() != null && datas.get(i).getpSku() != null && variantsBeans.get(0).getName().equals(datas.get(i).getpSku())) {
                datas.get(i).setVariants(variantsBeans);
                mAdapter.notifyItemChanged(i, "change");
                mPresenter.addToCart(mAdapter.getData());
                updateCount();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProductSkuListBean pBean) {
        if (pBean == null || pBean.getResult() == null || pBean.getResult().size() == 0) {
            return;
        }
        List<ProductSkuListBean.ResultBean> resultBeans = mAdapter.getData();
        if (resultBeans.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (ProductSkuListBean.ResultBean resultBean : resultBeans) {
                strings.add(resultBean.getpSku());
            }
            for (ProductSkuListBean.ResultBean resultBean : pBean.getResult()) {
                if (!strings.contains(resultBean.getpSku())) {
                    mAdapter.addData(0, resultBean);
                }
            }

        } else {
            showRefreshData(pBean.getResult());
        }
        mPresenter.addToCart(mAdapter.getData());
        updateCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CarListModifyEvent event) {
        if (event != null) {
            if (event.getEvent() == 2) {
                EventBus.getDefault().removeStickyEvent(event);
                // A position of -1 skips the row redraw and the focus move, but the list is still
                // synced and the totals recounted.
                if (event.getPositon() != -1) {
                    mAdapter.notifyItemChanged(event.getPositon(), "change");
                    cardView.setFocusable(true);
                    cardView.setFocusableInTouchMode(true);
                    cardView.requestFocus();
                }
                mPresenter.addToCart(mAdapter.getData());
                updateCount();
            }
        }
    }
}
