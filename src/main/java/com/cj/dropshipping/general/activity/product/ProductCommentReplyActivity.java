/*
 * Shows the comments on the product passed in the start intent, with their replies, loading them
 * page by page through the presenter by product ID. A logged-in user can delete a comment or a
 * reply, or answer a reply. Tapping reply stores the target reply in replyBeanData and reveals the
 * bottom input bar, and the send button then posts the trimmed text against that stored reply. The
 * presenter's success callbacks patch the adapter's list in place and collapse every item, while
 * the failure callbacks only show a toast. The input bar is hidden again on refresh, on resume and
 * after a successful send, and a touch outside the focused EditText closes the keyboard.
 */
package com.cj.dropshipping.general.activity.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ProductCommentReplyAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.general.mvp.contract.product.ProductCommentReplyContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductCommentReplyPresenter;
import com.cj.dropshipping.utils.AdjustResizeInvalidAssitant;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

/**
 * @Description 商品留言回复页面
 */
public class ProductCommentReplyActivity extends BaseRefreshActivity<ProductCommentReplyPresenter>
        implements ProductCommentReplyContract.ConsultationView, ProductCommentReplyAdapter.ReplyItemClickListener {
    /**
     * input
     */
    @BindView(R.id.edit_input)
    EditText inputEdit;
    /**
     * input count
     */
    @BindView(R.id.inputCountView)
    TextView inputCountView;
    /**
     * right image view
     */
    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    /**
     * empty add now view
     */
    @BindView(R.id.emptyAddNowView)
    TextView emptyAddNowView;
    /**
     * 超过100字提示文言
     */
    @BindView(R.id.messageCountView)
    LinearLayout messageCountView;
    /**
     * 底部input布局
     */
    @BindView(R.id.layout_input)
    LinearLayout layout_input;
    /**
     * adapter
     */
    private ProductCommentReplyAdapter mAdapter;
    /**
     * 大于500字，数字标红
     */
    private boolean isRed;
    /**
     * 回复自己或他人留言内容的实体类
     */
    private ProductConsultationResponse.ReplyBean replyBeanData;
    /**
     * Product detail bean
     */
    private ProductDetailBean.ResultBean mProductBean;
    /**
     * dialog
     */
    private NormalRemindDialog delNormalRemindDialog;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent as a side effect of returning the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_product_comment_reply;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        AdjustResizeInvalidAssitant.assistActivity(findViewById(android.R.id.content));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_comments));

        // setFilters replaces the input's whole filter array with the array the emoji helper
        // returns for this view.
        inputEdit.setFilters(WordUtils.setEmojiFilterToTextView(inputEdit));
        //bean
        mProductBean = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        //编辑按钮
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.ic_goods_comments_edit);
        // The cast requires the edit button's parent to be a RelativeLayout; any other parent
        // layout throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightImageView.getLayoutParams();
        params.rightMargin = DpPxUtils.dip2px(4);
        rightImageView.setLayoutParams(params);
        // The edit button and the empty-state add button (147) both open ProductAddReasonActivity
        // with the same product bean.
        rightImageView.setOnClickListener(v -> {
            ProductAddReasonActivity.startInstanceActivity(this, mProductBean);
        });
        // onResume also calls autoRefresh, so the list reloads each time the page returns to the
        // front, for example after coming back from ProductAddReasonActivity.
        autoRefresh();//进页面自动刷新
        setEmptyImageView(R.mipmap.common_ic_no_comment);
        setEmptyTextView(R.string.label_no_comments_yet);
        // The empty label is looked up by id rather than bound, and its LayoutParams cast below
        // requires a LinearLayout parent.
        TextView mTextView = findViewById(R.id.emptyLabelView);
        mTextView.setTextSize(16f);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        linearParams.setMargins(0, DpPxUtils.dip2px(24), 0, DpPxUtils.dip2px(16));
        mTextView.setLayoutParams(linearParams);

        emptyAddNowView.setVisibility(View.VISIBLE);
        emptyAddNowView.setText(getString(R.string.label_add));

        ViewGroup.LayoutParams layoutParams = emptyAddNowView.getLayoutParams();
        layoutParams.width = DpPxUtils.dip2px(102f);
        layoutParams.height = DpPxUtils.dip2px(40f);
        emptyAddNowView.setLayoutParams(layoutParams);
        emptyAddNowView.setOnClickListener(v -> {
            ProductAddReasonActivity.startInstanceActivity(this, mProductBean);
        });
        // Returning true consumes the touch, so when bUserLoginThenToLoginActivity returns false
        // the EditText never receives the touch and never gains focus.
        inputEdit.setOnTouchListener((v, event) -> {
            //登录判断，未登录时拦截触摸
            return !UserDataManager.instance().bUserLoginThenToLoginActivity(this);
        });
        //监听Input位数显示
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed text, so leading and trailing spaces are not counted;
                // for example, "  hi " shows 2.
                String msg = inputEdit.getText().toString().trim();
                inputCountView.setText(String.valueOf(msg.length()));
                // More than 100 trimmed characters shows the length notice, and 100 or fewer hides
                // it.
                if (msg.length() > 100) {
                    messageCountView.setVisibility(View.VISIBLE);
                } else {
                    messageCountView.setVisibility(View.GONE);
                }
                // isRed records the current colour so that gray is restored only once, on the
                // first edit that returns to 500 or fewer. For example, at 501 the count turns
                // red; deleting one character leaves 500, which turns it gray and clears isRed.
                if (msg.length() > 500) {
                    inputCountView.setTextColor(getResources().getColor(R.color.text_label_red3));
                    isRed = true;
                }
                if (msg.length() <= 500 && isRed) {
                    inputCountView.setTextColor(getResources().getColor(R.color.text_label_gray));
                    isRed = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoRefresh();
        // Only the bar is hidden. The typed text and replyBeanData are kept, so a later send still
        // targets the last reply tapped.
        layout_input.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // With no comments the edit button is hidden as well.
        rightImageView.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshData(List data) {
        super.showRefreshData(data);
        // The edit button shows only while the loaded page has items.
        if (CommonUtils.listIsEmpty(data)) {
            rightImageView.setVisibility(View.GONE);
        } else {
            rightImageView.setVisibility(View.VISIBLE);
        }
        // A page of exactly one item gets the singular title and any other size gets the plural
        // one; showSuccDelConsultation applies the same rule after deletes.
        if (data != null && data.size() == 1) {
            setNormalTitle(getString(R.string.video_label_comment));
        } else {
            setNormalTitle(getString(R.string.label_comments));
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // mAdapter is assigned only here, so every other use of it depends on getAdapt having run
        // first. The list starts empty and is filled by refreshes.
        mAdapter = new ProductCommentReplyAdapter(new ArrayList<>(0));
        // Child clicks handle deleting a whole comment, and the ReplyItemClickListener below
        // handles replying to a reply and deleting one.
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);//删除点击
        mAdapter.setReplyItemClickListener(this);//回复点击、已回复删除点击
        return mAdapter;
    }

    @Override
    protected void getReFreshData() {
        // Each refresh hides the input bar, so a reply in progress is closed when the list
        // reloads.
        layout_input.setVisibility(View.GONE);
        // Without a product bean no request is made.
        if (mProductBean != null) {
            mPresenter.getRefreshData(mProductBean.getID());
        }
    }

    @Override
    public void getLoadMoreData() {
        if (mProductBean != null) {
            mPresenter.getLoadMore(mProductBean.getID());
        }
    }

    /**
     * item点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //先做登录判断，再处理删除
        if (UserDataManager.instance().bUserLoginThenToLoginActivity(this) && view.getId() == R.id.deleteView) {
            // A null reply and a childPosition of -1 mark this as deleting the whole comment,
            // which selects the comment wording in the dialog.
            showDelteDialog(null, position, -1);
        }
    }

    /**
     * 回复删除
     *
     * @param replyBean
     * @param parentPosition
     * @param childPosition
     */
    @Override
    public void onReplyDeleteItemListener(ProductConsultationResponse.ReplyBean replyBean, int parentPosition, int childPosition) {
        // Deleting a reply needs the same login check as deleting a comment.
        if (UserDataManager.instance().bUserLoginThenToLoginActivity(this)) {
            showDelteDialog(replyBean, parentPosition, childPosition);
        }
    }

    /**
     * 回复
     */
    @Override
    public void onReplyToReplyListener(ProductConsultationResponse.ReplyBean bean, int parentPosition, int childPosition) {
        layout_input.setVisibility(View.VISIBLE);
        // Focus and the keyboard are requested 200 ms after the bar is made visible. The null
        // check covers unbind having cleared inputEdit before the delayed run.
        layout_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputEdit != null) {
                    inputEdit.setEnabled(true);
                    inputEdit.setFocusable(true);
                    inputEdit.requestFocus();
                    CommonUtils.showInput(inputEdit);
                }
            }
        }, 200);
        // Only the reply bean is kept for onViewClicked; the positions passed in are not stored.
        replyBeanData = bean;
    }

    /**
     * 删除弹窗
     */
    private void showDelteDialog(ProductConsultationResponse.ReplyBean replyBean, int parentPosition, int childPosition) {
        // One dialog is created and then reused. Its content and click listener are reset on every
        // call, so confirming acts on the positions from the latest call.
        if (delNormalRemindDialog == null) {
            delNormalRemindDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.suggestion_product_consultation_delete_new));
        }
        // Any childPosition other than -1 uses the reply-deletion wording, and -1 uses the
        // comment-deletion wording.
        delNormalRemindDialog.setContent(getString(childPosition != -1 ? R.string.suggestion_are_u_sure_to_delete_the_reply : R.string.suggestion_product_consultation_delete_new));
        delNormalRemindDialog.setClickListener(() -> {
            // A negative parent position makes confirm do nothing. The comment is read from the
            // adapter when the user confirms, not when the dialog opens.
            if (parentPosition >= 0) {
                mPresenter.delConsultation(mAdapter.getItem(parentPosition), replyBean, parentPosition, childPosition);
            }
        });
        delNormalRemindDialog.show();
    }

    /**
     * 加留言回复
     *
     * @param view
     */
    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (mProductBean != null) {
                    String inputStr = inputEdit.getText().toString().trim();
                    // This checks the trimmed text. Input over 500 trimmed characters is
                    // silently not sent.
                    if (TextUtils.isEmpty(inputStr)) {
                        return;
                    } else if (inputStr.length() > 500) {
                        return;
                    }
                    // With no reply tapped yet, replyBeanData is null and nothing is sent.
                    if (replyBeanData != null) {
                        mPresenter.insertConsultation(inputStr, mProductBean, replyBeanData);
                    }
                }
                break;
        }
    }

    @Override
    public void showSuccDelConsultation(int parentPosition, int childPosition, List<ProductConsultationResponse.ReplyBean> bean) {
        if (parentPosition >= 0) {
            // For a reply deletion, the reply list returned by the presenter replaces that
            // comment's replies, and every item is collapsed. For example, parentPosition 2 sets
            // data[2]'s replies and collapses items 0 to n-1. A null list leaves the adapter
            // unchanged.
            if (childPosition >= 0) {//删除回复
                if (bean != null) {
                    List<ProductConsultationResponse.ListBean> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (parentPosition == i && data.get(i) != null) {
                            data.get(i).setReply(bean);
                            data.get(i).setExpand(false);
                        } else if (parentPosition != i && data.get(i) != null) {
                            data.get(i).setExpand(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {//删除商品留言
                // For a comment deletion, the item is removed at parentPosition and the remaining
                // items are all collapsed before a full redraw.
                mAdapter.remove(parentPosition);
                List<ProductConsultationResponse.ListBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null) {//清空
                        data.get(i).setExpand(false);
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        }
        // When the last comment is deleted, the empty view appears with the plural title. When
        // exactly one remains (for example, after going from 2 to 1), the title switches to
        // singular. Any other count keeps the current title.
        if (CommonUtils.listIsEmpty(mAdapter.getData())) {
            showEmptyView();
            setNormalTitle(getString(R.string.label_comments));
        }
        if (mAdapter.getData().size() == 1) {
            setNormalTitle(getString(R.string.video_label_comment));
        }
    }

    @Override
    public void showFailedDelConsultation(int parentPosition, int childPosition) {
        ToastHelper.normal(getString(R.string.suggestion_product_consultation_delete_failed));
    }

    @Override
    public void showSuccInsertConsultation(String adviceId, List<ProductConsultationResponse.ReplyBean> result) {
        // On success the input is cleared and the keyboard and bar are hidden, but replyBeanData
        // still holds the reply just answered.
        inputEdit.setText("");
        CommonUtils.hideInput(inputEdit);
        layout_input.setVisibility(View.GONE);
        if (result != null) {
            List<ProductConsultationResponse.ListBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // Every item whose consulting id equals adviceId gets the returned reply list, and
                // all items are collapsed. TextUtils.equals treats two nulls as equal.
                if (data.get(i) != null && TextUtils.equals(adviceId, data.get(i).getConsulting_id())) {
                    data.get(i).setReply(result);
                    data.get(i).setExpand(false);
                } else if (data.get(i) != null && !TextUtils.equals(adviceId, data.get(i).getConsulting_id())) {
                    data.get(i).setExpand(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedInsertConsultation() {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_add_reply));
    }

    /**
     * 开启商品留言回复activity
     */
    public static void startInstanceActivity(Context mContext, ProductDetailBean.ResultBean bean) {
        // The page is not opened when the bean is null or its ID fails strIsEmptyOrNullCharacter,
        // since refresh and load-more query by that ID.
        if (bean == null || CommonUtils.strIsEmptyOrNullCharacter(bean.getID())) {
            return;
        }
        mContext.startActivity(new Intent(mContext, ProductCommentReplyActivity.class)
                .putExtra(START_ACTIVITY_INTENT, bean));
    }

    /**
     * 分发事件，主要是做点击EditText之外的地方输入窗口消失的处理
     *
     * @param ev getAction
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is always passed on at 421,
        // so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // getCurrentFocus may be null, which fails the EditText test and so keeps the keyboard
            // open.
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
                getmRefreshLayout().setClickable(true);
                getmRefreshLayout().setFocusable(true);
                getmRefreshLayout().setFocusableInTouchMode(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Judging whether the input method box needs to be closed
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        // Only a focused EditText can cause the keyboard to close; any other focused view returns
        // false.
        if (view instanceof EditText) {
            int[] position = {0, 0};
            // Get position's x and y in the window
            view.getLocationInWindow(position);
            int left = position[0];
            int top = position[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();

            // Hide when the touch is outside the EditText
            return !(motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top
                    && motionEvent.getY() < bottom);
        }
        return false;
    }

    /**
     * hide keyboard
     */
    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
