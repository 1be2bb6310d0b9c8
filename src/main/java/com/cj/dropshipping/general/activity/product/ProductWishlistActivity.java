/*
 * Wish list screen showing the user's saved products in a refreshable list loaded by
 * ProductWishlistAppPresenter. Each load is filtered by a category chosen on
 * CategoryFilterActivity and by the search box text. Loading starts only for a logged-in user;
 * otherwise the empty view is shown. A manage mode adds checkboxes, select-all and batch delete,
 * and single rows can be deleted or shared to Facebook or Twitter. Presenter results come back
 * through showDelWishProductSucc, showBatchDelWishProductSucc and showSharedUrlSucc, which update
 * the adapter.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.ProductWishlistAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductWishlistResponse;
import com.cj.dropshipping.general.dialog.WishlistProductDialog;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductWishlistConstract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductWishlistAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class ProductWishlistActivity extends BaseRefreshActivity<ProductWishlistAppPresenter>
        implements ProductWishlistConstract.ProductWishlistView {
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.tv_selsectAll)
    TextView tvSelsectAll;

    @BindView(R.id.llay_bottom)
    LinearLayout llayBottom;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    private ProductWishlistAdapter mAdapter;

    private ClearEditTextHelper clearEditTextHelper;
    private NormalRemindDialog deleteDialog;

    /**
     * Null until a category is picked on the filter screen. getReFreshData sends it as "" while it
     * is still null.
     */
    private String categoryId;

    /*** 是否进入批量编辑状态 */
    private boolean isCheckMode;

    /**
     * An item whose flag equals this value opens SourcingProductDetailActivity. Any other flag,
     * including null, opens ProductDetailActivity.
     */
    public static final String SOURCING_PRODUCT_TAG = "2";

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_product_wishlist;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNoneTextLabel(emptyLabelView, getString(R.string.label_empty_wish_list));
        // The manage toggle stays hidden until getDataFinish sees a non-empty list.
        enterView.setVisibility(View.GONE);

        clearEditTextHelper = ClearEditTextHelper.getInstance(searchInputView, clearTextImageView).init();
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search from the keyboard reloads the list with the current box text and then
                // hides the soft keyboard.
                if(searchInputView != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    autoEnforceRefresh();
                    CommonUtils.hideInput(searchInputView);
                }
                return false;
            }
        });
        // Guests never ask the presenter for data; they get the empty view right away.
        if(UserDataManager.instance().bUserLogin()) {
            autoRefresh();
        }else showEmptyView();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new ProductWishlistAdapter(new ArrayList<ProductWishlistResponse.ResultBean.ListBean>()) {
            @Override
            public void onCheckViewClicked(int position) {
                // Select-all is marked only when no item is left unchecked, and delete is enabled
                // only when at least one item is selected. getDataFinish calls this with -1 just
                // to resync both controls.
                tvSelsectAll.setSelected(!mAdapter.hasUnCheckItem());
                btnDelete.setEnabled(!CommonUtils.listIsEmpty(mAdapter.getSelWishList()));
            }

            @Override
            protected void onSharedViewClicked(final int position) {
                WishlistProductDialog.newInstance(mContext, new WishlistProductDialog.OnSharedCallback() {
                    @Override
                    public void onFackbookClick() {
                        // Share type 0 means Facebook and 1 means Twitter. The same codes travel
                        // through the presenter back to showSharedUrlSucc.
                        getSharedUrl(0, position);
                    }

                    @Override
                    public void onTwitterClick() {
                        getSharedUrl(1, position);
                    }
                }).showDialog();
            }

            @Override
            protected void onDeleteViewClicked(int position) {
                delItem(position);
            }

            @Override
            protected void onContentLayoutClicked(int position, ProductWishlistAdapter adapter) {
                if(adapter.getItem(position)!=null){
                    // The item is read again at each use. A null item, for example a stale
                    // position, opens nothing.
                    if (SOURCING_PRODUCT_TAG.equals(adapter.getItem(position).getFlag())){
                        SourcingProductDetailActivity.startActivityInstance(ProductWishlistActivity.this,adapter.getItem(position).getID(),null,true);
                    }else{
                        ProductDetailActivity.startInstanceActivity(ProductWishlistActivity.this, adapter.getItem(position).getID(), null);
                    }
                }
            }
        };
        return mAdapter;
    }

    /*** 删除选择的心愿单商品
     * @param position 商品位置
     */
    private void delItem(final int position) {
        if(deleteDialog == null) {
            // The dialog is built once and reused. Each call resets its labels, text and listener,
            // so the listener always holds the latest position.
            deleteDialog = new NormalRemindDialog(this).initDialog("");
        }
        deleteDialog.setClickButtonLabel(getString(R.string.label_confirm), getString(R.string.label_cancel))
                .setContent(getString(R.string.suggest_delete_selected_wish_product))
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onCancelClick() {
                        // A non-negative position deletes that single row by its ID. The position
                        // is passed along so showDelWishProductSucc can remove the right row. The
                        // value -1 comes from the delete button and sends the adapter's whole data
                        // list to the batch request.
                        if(position >= 0) {
                            ProductWishlistResponse.ResultBean.ListBean data = mAdapter.getItem(position);
                            if(data != null) {
                                mPresenter.delWishProductById(data.getID(), position);
                            }
                        }else {
                            mPresenter.batchDelWishProduct(mAdapter.getData());
                        }
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                }).show();
    }

    @Override
    protected void getReFreshData() {
        // A refresh that runs before getAdapt has built the adapter is ignored.
        if(mAdapter == null) return;

        mPresenter.getRefreshData(categoryId == null ? "" : categoryId, clearEditTextHelper.getStringLabel());
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();

        // The manage toggle appears once data exists. A later empty result does not hide it here.
        if (!CommonUtils.listIsEmpty(mAdapter.getData())) {
            enterView.setVisibility(View.VISIBLE);
        }

        // 编辑状态下，刷新列表后同步全选和删除按钮的状态
        if(isCheckMode) {
            // After a reload in manage mode, the select-all and delete controls are resynced to
            // the new items. Manage mode ends if nothing is left.
            mAdapter.onCheckViewClicked(-1);
            if(CommonUtils.listIsEmpty(mAdapter.getData())) {
                resetManage();
            }
        }
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMore();
    }

    @OnClick(R.id.tv_filter)
    public void goFilter() {
        // Request code 4486 must match the check in onActivityResult. The current categoryId is
        // passed so the filter screen starts from it.
        CategoryFilterActivity.startActivityInstance(this, 4486,
                categoryId, null, null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(requestCode == 4486) {
            // 从类型选择界面返回刷新商品列表
            if(resultCode == Activity.RESULT_OK && data != null) {
                String currentCategoryId = data.getStringExtra("START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY");
                // TextUtils.equals handles nulls, so picking the same category again, null
                // included, does not reload the list.
                if(!TextUtils.equals(currentCategoryId, this.categoryId)) {
                    this.categoryId = currentCategoryId;
                    autoEnforceRefresh();
                }
            }
        }else super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.backView, R.id.tv_selsectAll, R.id.enterView, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
        case R.id.enterView:
            // Manage mode cannot be entered while the list is empty.
            if(CommonUtils.listIsEmpty(mAdapter.getData())) return;
            if(!isCheckMode) {
                isCheckMode = true;
                enterView.setText(getString(R.string.label_done));
                llayBottom.setVisibility(View.VISIBLE);
                mAdapter.setOpenCheck(isCheckMode, true);
            }else {
                resetManage();
                // Leaving manage mode turns off check mode and also unchecks every item, so a
                // later entry starts with nothing selected.
                mAdapter.toggleSelAllItem(false);
            }
            break;
            case R.id.tv_selsectAll:
                tvSelsectAll.setSelected(!tvSelsectAll.isSelected());
                // The select-all state is flipped first, and the new state is then applied to
                // every item.
                mAdapter.toggleSelAllItem(tvSelsectAll.isSelected());
                btnDelete.setEnabled(!CommonUtils.listIsEmpty(mAdapter.getSelWishList()));
                break;

            case R.id.btn_delete:
                if (!CommonUtils.listIsEmpty(mAdapter.getSelWishList())){
                    // -1 tells delItem that this is a batch delete of the selected items, not a
                    // delete of one row.
                    delItem(-1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restores the normal list: the bottom bar is hidden, select-all is cleared, delete is
     * disabled and the checkboxes are closed.
     */
    private void resetManage() {
        isCheckMode = false;
        enterView.setText(getString(R.string.label_manage));
        llayBottom.setVisibility(View.GONE);
        tvSelsectAll.setSelected(false);
        btnDelete.setEnabled(false);
        mAdapter.setOpenCheck(isCheckMode, false);
    }

    @Override
    public void showDelWishProductSucc(int position) {
        // Removal is skipped if the index is no longer inside the list, for example after the list
        // has shrunk.
        if(position < mAdapter.getItemCount()) {
            mAdapter.remove(position);
        }
        resetRecycler();
    }

    private void resetRecycler() {
        // When deletion empties the list, a fresh load is requested so the next page or the empty
        // state can appear.
        if(CommonUtils.listIsEmpty(mAdapter.getData())) {
            autoRefresh();
        }
    }

    @Override
    public void showBatchDelWishProductSucc() {
        mAdapter.batchDelSelectedItem();
        resetRecycler();
    }

    @Override
    public void showSharedUrlSucc(int shareType, int position, String shareUrl) {
        ProductWishlistResponse.ResultBean.ListBean data = mAdapter.getItem(position);
        if(data != null) {
            // A fetched URL is cached in the item's tag only if the tag is still empty, so later
            // shares of the same item skip the presenter call.
            if(!CommonUtils.strIsEmpty(shareUrl) && CommonUtils.strIsEmpty(data.getTag())) {
                data.setTag(shareUrl);
            }
            // Any share type other than 0 or 1 is ignored.
            if(shareType == 0) sharedFackbook(shareUrl, data.getBIGIMG());
            else if(shareType == 1) sharedTwitter(shareUrl, data.getBIGIMG());
        }
    }


    /*** 获取商品分享地址 */
    private void getSharedUrl(int shareType, int position) {
        ProductWishlistResponse.ResultBean.ListBean data = mAdapter.getItem(position);
        if(data != null) {
            // A cached URL is shared at once. Otherwise the presenter fetches one and calls
            // showSharedUrlSucc with the same type and position.
            if(!CommonUtils.strIsEmpty(data.getTag())) {
                showSharedUrlSucc(shareType, position, data.getTag());
            }else mPresenter.getProductShareUrl(shareType, position, data.getID());
        }
    }

    /** 保存分享状态监听，用于关闭分享状态的显示Loading */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            hideLoading();
            ToastHelper.successWithicon(getString(R.string.result_share_succeed));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            hideLoading();
            ToastHelper.warningWithicon(getString(R.string.result_share_fauled));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            hideLoading();
        }
    };

    /*** 第三方集成：FB分享
     * @param shareUrl 分享地址
     */
    private void sharedFackbook(String shareUrl, String BIGIMG) {
        // An empty URL gives a "try later" warning, and no loading indicator is shown.
        if(TextUtils.isEmpty(shareUrl)) {
            ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
            return;
        }else showLoading(getString(R.string.label_sharing));
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(shareUrl);
        sp.setUrl(shareUrl);
        // BIGIMG is a comma-separated list, and its first entry is used; for "a.jpg,b.jpg" that is
        // "a.jpg". For Facebook it is set as the share's hashtag.
        List<String> bigImgList = Arrays.asList(BIGIMG.split(","));
        if(bigImgList!=null&&bigImgList.size()>0){
            sp.setHashtag(bigImgList.get(0));
        }
        Platform platform = cn.sharesdk.framework.ShareSDK.getPlatform(Facebook.NAME);
        platform.setPlatformActionListener(platformActionListener);
        // The share result arrives later in platformActionListener, which removes the loading
        // indicator.
        platform.share(sp);
    }

    /*** 第三方集成：Twitter分享
     * @param shareUrl 分享地址
     */
    private void sharedTwitter(String shareUrl, String BIGIMG) {
        if(TextUtils.isEmpty(shareUrl)) {
            ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
            return;
        }else showLoading(getString(R.string.label_sharing));
        Twitter.ShareParams sp = new Twitter.ShareParams();
        sp.setText(shareUrl);
        sp.setUrl(shareUrl);
        List<String> bigImgList = Arrays.asList(BIGIMG.split(","));
        if(bigImgList!=null&&bigImgList.size()>0){
            // For Twitter the first image entry is used as the share image URL.
            sp.setImageUrl(bigImgList.get(0));
        }
        Platform platform = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.twitter.Twitter.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
    }

    /*** 进入心愿单商品列表界面 */
    public static void startInstanceActivity(Context context) {
        // The wish list screen is started with no extras. Category and search text always begin
        // empty.
        Intent startIntent = new Intent(context, ProductWishlistActivity.class);
        context.startActivity(startIntent);
    }

}
