/*
 * Lists the comments on one product, using the base class's refresh and load-more flow. Both flows
 * pass the product id from the intent to the presenter. The add icon and the empty-state button
 * share one handler. That handler sends a logged-out user to login, shows a toast if the user has
 * already commented, and otherwise opens AddProductCommentActivity. A sticky event from that
 * screen triggers a refresh and marks the user as having commented. The activity registers with
 * EventBus in initEventAndData and unregisters in onDestroy.
 */
package com.cj.dropshipping.general.activity.product.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.ProductCommentListAdapter;
import com.cj.dropshipping.general.mvp.contract.product.comment.ProductCommentListContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.comment.ProductCommentListPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCommentListActivity extends BaseRefreshActivity<ProductCommentListPresenter> implements ProductCommentListContract.View {

    private String  productId;
    /**
     * Becomes true when the presenter reports an existing comment or when the add-comment event
     * arrives. While it is true, the add screen is not opened.
     */
    private boolean isAlreadyComment;

    @BindView(R.id.rightImageView)
    ImageView       rightImageView;
    @BindView(R.id.emptyCommentLayout)
    View            emptyCommentLayout;
    @BindView(R.id.addFirstCommentView)
    TextView        addFirstCommentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_comment_list;
    }

    @Override
    protected void initEventAndData() {
        // The base class setup runs first, so the refresh machinery exists before autoRefresh is
        // called below.
        super.initEventAndData();
        productId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Finishes before the EventBus register, so a screen without a product id never
        // subscribes.
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        setTitle(getString(R.string.title_comments));
        setTitleRightIcon(R.mipmap.ic_add_white);
        // 刷新
        autoRefresh();
        // A sticky add-comment event that is still pending is delivered as soon as this
        // registration happens.
        EventBus.getDefault().register(this);
        addFirstCommentView.setOnClickListener(view -> onRightIconClicked());
    }

    @Override
    protected void onRightIconClicked() {
        // Login is checked before the comment flag, so a logged-out user always goes to login.
        if (UserDataManager.instance().bUserLogin()) {
            if (isAlreadyComment) {
                ToastHelper.normal(getString(R.string.hint_you_have_commented_it_before));
            } else {
                AddProductCommentActivity.startActivityInstance(this, productId);
            }
        } else {
            UserDataManager.instance().startLoginActivity(this);
        }
    }

    @Override
    public ProductCommentListAdapter getAdapt() {
        // The adapter starts with an empty list. The refresh fills it.
        return new ProductCommentListAdapter(new ArrayList<>());
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData(productId);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(productId);
    }

    public static void startActivityInstance(Activity activity, String productId) {
        activity.startActivity(new Intent(activity, ProductCommentListActivity.class).putExtra(START_ACTIVITY_INTENT, productId));
    }

    @Override
    public void showUserHaveComment(boolean commonRate) {
        // false means the user has not commented, so the add icon is shown. true only sets the
        // flag and does not change the icon's visibility.
        if (!commonRate) {
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            isAlreadyComment = true;
        }
    }

    @Override
    public void showAddComment() {
        // The empty-state layout stays visible until showRefreshData hides it again.
        emptyCommentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshData(List pComment) {
        super.showRefreshData(pComment);
        emptyCommentLayout.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NormalSingleEvent singleEvent) {
        // The name must match the one posted by AddProductCommentActivity. The sticky event is
        // removed so that later registrations do not receive it again.
        if ("SINGLE_EVENT_TARGET_ADD_COMMENT".equals(singleEvent.getEventName())) {
            EventBus.getDefault().removeStickyEvent(singleEvent);
            autoRefresh();
            isAlreadyComment = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
