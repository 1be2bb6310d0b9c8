/*
 * Shows the cart as a refreshable list where the user checks rows and changes counts. Each change
 * is sent to the presenter through editCart, and then updateAmountAndChecked recomputes the
 * checked total and the check-all box. Manage mode swaps the checkout bar for delete and
 * move-to-wishlist actions, and each of these asks for confirmation first. The two checkout
 * buttons pass a logistics type to the presenter, whose onCheckout callback opens the confirm
 * screen for result; a RESULT_OK from that screen closes this one too. Each finish returns the
 * current cart rows as JSON to the caller.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderZFCartAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartCheckoutResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFCartContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFCartAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * description: 购物车页面
 */
public class OrderZFCartActivity extends BaseRefreshActivity<OrderZFCartAppPresenter> implements OrderZFCartContract.View {
    /**
     * Created in getAdapt. Its data list is the local cart copy that totals, deletes and the
     * returned JSON are all taken from.
     */
    private OrderZFCartAdapt mAdapter;

    @BindView(R.id.act_manage)
    TextView act_manage;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.layout_manage)
    View layout_manage;
    @BindView(R.id.layout_checkout)
    View layout_checkout;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.img_note_close)
    ImageView img_note_close;
    @BindView(R.id.btn_inventory)
    Button btn_inventory;
    @BindView(R.id.btn_purcharse)
    Button btn_purcharse;
    @BindView(R.id.cst_lay_note)
    ConstraintLayout cst_lay_note;
    @BindView(R.id.cst_lay_zf_inventory)
    ConstraintLayout cst_lay_zf_inventory;

    /**
     * Kept so initEventAndData subscribes the throttled checkout buttons only once and
     * onDetachedFromWindow can dispose them.
     */
    private Disposable inventoryDisposable;
    private Disposable purchaseDisposable;

    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new OrderZFCartAdapt(new ArrayList()) {
            @Override
            protected void onDeleteViewClicked(int position) {
                // Sends a copy of the data minus every checked row, with true as the flag the
                // delete paths use. The copy leaves the adapter list untouched until the presenter
                // answers.
                List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> checkedList = mAdapter.getCheckedList();
                List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list = new ArrayList<>(mAdapter.getData());
                list.removeAll(checkedList);
                mPresenter.editCart(list, true);
            }

            @Override
            protected void onCheckChanged(int position, OrderZFCartAdapt adapt) {
                // super runs first, so the adapter's row state is updated before the full data
                // list goes to the presenter and the total is recomputed.
                super.onCheckChanged(position, adapt);
                mPresenter.editCart(mAdapter.getData(), false);
                updateAmountAndChecked();
            }

            @Override
            protected void onCountChanged(int position, OrderZFCartAdapt adapt) {
                super.onCountChanged(position, adapt);
                mPresenter.editCart(mAdapter.getData(), false);
                updateAmountAndChecked();
            }

        };
        mAdapter.setDeletable(false);
        mAdapter.setCheckable(true);
        return mAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4486 is the request code onCheckout uses to start the confirm screen. A RESULT_OK from
        // it closes the cart as well, and the finish override still hands the cart JSON back.
        // Other results go to the base class.
        if (requestCode == 4486 && resultCode == RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Any call to finish passes through here, so the caller gets RESULT_OK with the current
        // adapter rows as JSON under RESULT_ACTIVITY_INTENT.
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_ACTIVITY_INTENT, new Gson().toJson(mAdapter.getData())));
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the cart is fetched again after coming back from the confirm
        // screen.
        reload();
    }

    @Override
    public void updateData(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list) {
        // showRefreshData already recomputes the total; an empty result then switches to the empty
        // view.
        showRefreshData(list);
        updateAmountAndChecked();
        if (list.size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void moveToWishList(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list){
        // removeAll matches by equals, so rows are dropped locally only if the presenter's list
        // holds objects equal to the adapter's rows; no reload happens.
        mAdapter.getData().removeAll(list);
        mAdapter.notifyDataSetChanged();
        updateAmountAndChecked();
    }

    @Override
    public void getLoadMoreData() {

    }

    @Override
    public void getReFreshData() {
        // The whole cart comes from this one call, since initEventAndData switches load-more off.
        mPresenter.getData();
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
        updateAmountAndChecked();
    }


    @Override
    protected int getLayoutId() {
        // initEventAndData later sizes spaceView to the status bar height, so content starts below
        // the now transparent bar.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_zf_cart;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);
        setTitle(R.string.title_cart);
        getmRefreshLayout().setEnableLoadMore(false);
        autoRefresh();
        //防抖动
        if (inventoryDisposable == null){
            inventoryDisposable = RxView.clicks(btn_inventory)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o ->  onCheckoutClick(1));
        }
        if (purchaseDisposable == null){
            purchaseDisposable = RxView.clicks(btn_purcharse)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onCheckoutClick(0));
        }
        // The banner stays hidden once onNoteCloseClick has stored false.
        boolean cartTipsVisiable = UserDataManager.instance().getCartTipsVisiable();
        cst_lay_note.setVisibility(cartTipsVisiable?View.VISIBLE : View.GONE);

    }

    //管理按钮
    @OnClick(R.id.act_manage)
    public void onManagementClick() {
        // Manage mode hides the checkout bar and inventory panel behind the manage bar, and the
        // button label changes to done. Leaving manage mode unchecks only the check-all box, while
        // the rows keep their checked state.
        if (layout_manage.getVisibility() != View.VISIBLE) {
            act_manage.setText(mMLHelper.getMultiStringLabelSafeLy(getString(R.string.works_action_management_done),
                    LanguageCodeConstants.works_action_management_done));
            layout_manage.setVisibility(View.VISIBLE);
            layout_checkout.setVisibility(View.GONE);
            cst_lay_zf_inventory.setVisibility(View.GONE);
        } else {
            act_manage.setText(mMLHelper.getMultiStringLabelSafeLy(getString(R.string.works_action_management),
                    LanguageCodeConstants.works_action_management));
            cb_check_all.setChecked(false);
            layout_manage.setVisibility(View.GONE);
            layout_checkout.setVisibility(View.VISIBLE);
            cst_lay_zf_inventory.setVisibility(View.VISIBLE);
        }
    }

    //勾选全部
    @OnClick(R.id.cb_check_all)
    public void onCheckAllCheckChanged() {
        // The CheckBox has already toggled itself when this handler runs, so isChecked is the new
        // state applied to every row before the list goes to the presenter.
        boolean isChecked = cb_check_all.isChecked();
        cb_check_all.setChecked(isChecked);
        mAdapter.setAllChecked(isChecked);
        mPresenter.editCart(mAdapter.getData(), false);
        updateAmountAndChecked();
    }

    private void updateAmountAndChecked() {
        // Sums price times count over the checked rows, and a price that canParseDouble rejects
        // adds nothing. Example: "2.50" x 3 plus "1.20" x 2 gives 7.5 + 2.4 = 9.9, which MathUtils
        // formats for the label.
        double money = 0f;
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list = mAdapter.getCheckedList();
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean bean : list) {
            if (CommonUtils.canParseDouble(bean.getTrueSellPrice())) {
                money = MathUtils.add(money, MathUtils.multiply(Double.parseDouble(bean.getTrueSellPrice()), bean.getItemcount()));
            }
        }
        tv_amount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(money)));
        // Checked only when at least one row is checked and all rows are; an empty cart leaves it
        // unchecked.
        if (mAdapter.getCheckedList().size() > 0 && mAdapter.getCheckedList().size() == mAdapter.getData().size()) {
            cb_check_all.setChecked(true);
        } else {
            cb_check_all.setChecked(false);
        }
    }


    //去结算
    //logisticsType : 0 批量采购
    //logisticsType : 1 预订库存
    public void onCheckoutClick(int logisticsType) {
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> checkedList = mAdapter.getCheckedList();
        // With nothing checked, the user sees a hint and no request is sent.
        if (checkedList.size() == 0) {
            ToastHelper.normalRectBg(getResources().getString(R.string.hint_delete_no_item));
        } else {
            mPresenter.checkout(checkedList, logisticsType);
        }
    }

    //移入收藏夹
    @OnClick(R.id.btn_manage_move_to_wishlist)
    public void onMoveToWishListClick() {
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> checkedList = mAdapter.getCheckedList();
        if (checkedList.size() == 0) {
            ToastHelper.normalRectBg(getResources().getString(R.string.hint_delete_no_item));
        } else {
            // The dialog acts on the rows checked at tap time; moveToWishList later drops them
            // from the adapter.
            NormalRemindDialog normalRemindDialog = new NormalRemindDialog(this).setClickListener(() -> {
                mPresenter.moveToWishlist(checkedList);
            });
            normalRemindDialog.initDialog(getString(R.string.label_zf_order_move_to_wish_list_hint));
            normalRemindDialog.show();
        }
    }

    //管理删除
    @OnClick(R.id.btn_manage_delete)
    public void onManagementDeleteClick() {
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> checkedList = mAdapter.getCheckedList();
        // The rows to keep are computed before the dialog, so confirming sends what was checked at
        // tap time.
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> list = new ArrayList<>(mAdapter.getData());
        list.removeAll(checkedList);

        if (checkedList.size() == 0) {
            ToastHelper.normalRectBg(getResources().getString(R.string.hint_delete_no_item));
        } else {
            NormalRemindDialog normalRemindDialog = new NormalRemindDialog(this).setClickListener(() -> {
                mPresenter.editCart(list, true);
            });
            normalRemindDialog.initDialog(getString(R.string.label_zf_order_delete_hint));
            normalRemindDialog.show();
        }
    }

    //不再提示
    @OnClick(R.id.img_note_close)
    public void onNoteCloseClick(View view){
        if (view.getId() == R.id.img_note_close){
            cst_lay_note.setVisibility(View.GONE);
            // Persisted, so later visits start with the banner hidden.
            UserDataManager.instance().saveMineCartTipsVisiable(false);
        }
    }


    @Override
    public void onCheckout(OrderZFShoppingCartCheckoutResponse response,int logisticsType) {
        // Passes on the logistics type from the tapped button, and uses 4486 so onActivityResult
        // recognises the reply.
        OrderZFConfirmActivity.startInstance(this,4486,logisticsType);
    }

    public static void startInstance(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OrderZFCartActivity.class), requestCode);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the click streams from holding the buttons after the window is gone.
        if (inventoryDisposable != null && !inventoryDisposable.isDisposed()){
            inventoryDisposable.dispose();
        }
        if (purchaseDisposable != null && !purchaseDisposable.isDisposed()){
            purchaseDisposable.dispose();
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Each entry pairs a view id with a local string and a language key, which mMLHelper uses
        // to set that view's text.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.btn_manage_move_to_wishlist,R.string.label_move_to_the_wishlist,LanguageCodeConstants.label_move_to_the_wishlist),
                mMLHelper.getMLP(R.id.btn_manage_delete,R.string.label_delete,LanguageCodeConstants.label_delete),
                mMLHelper.getMLP(R.id.titleView,R.string.title_cart,LanguageCodeConstants.title_cart),
                mMLHelper.getMLP(R.id.btn_inventory,R.string.label_preorder_inventory,LanguageCodeConstants.label_preorder_inventory),
                mMLHelper.getMLP(R.id.btn_purcharse,R.string.label_bulk_purchase,LanguageCodeConstants.label_bulk_purchase),
                mMLHelper.getMLP(R.id.tv_tips,R.string.label_order_zf_cart_note,LanguageCodeConstants.label_order_zf_cart_note),
                mMLHelper.getMLP(R.id.cb_check_all,R.string.label_all,LanguageCodeConstants.label_all),
                mMLHelper.getMLP(R.id.amountLabelView,R.string.label_amount_colon,LanguageCodeConstants.label_amount_colon),
                mMLHelper.getMLP(R.id.act_manage,R.string.works_action_management,LanguageCodeConstants.works_action_management)
        );
    }
}
