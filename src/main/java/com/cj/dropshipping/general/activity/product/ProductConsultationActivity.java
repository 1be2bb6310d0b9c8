/*
 * Shows a paged list of consultations for one product, passed in through the start intent, and
 * lets the user post a consultation, reply to a reply, or delete either. Loading, inserting and
 * deleting are sent to the presenter, which reports back through the show-success and show-failed
 * methods here. Those callbacks update the adapter in place or reload the list. They also post a
 * ProductConsultationEvent after a top-level comment is added or removed. Touch handling hides the
 * soft keyboard when the user taps outside the focused input.
 */
package com.cj.dropshipping.general.activity.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ProductConsultationListAdapter;
import com.cj.dropshipping.dataCore.bean.events.ProductConsultationEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.general.dialog.ProductConsultationReplyDialog;
import com.cj.dropshipping.general.mvp.contract.product.ProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductConsultationAppPresenter;
import com.cj.dropshipping.utils.AdjustResizeInvalidAssitant;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

public class ProductConsultationActivity extends BaseRefreshActivity<ProductConsultationAppPresenter>
        implements ProductConsultationListAdapter.ReplyItemClickListener, ProductDetailContract.ConsultationView {

    @BindView(R.id.edit_input)
    EditText inputEdit; // 输入框

    private ProductConsultationListAdapter mAdapter; // 咨询列表适配器
    private ProductConsultationReplyDialog mReplyDialog; // 输入评论的对话框
    private NormalRemindDialog delNormalRemindDialog; // 删除提示框
    /**
     * Read from the start intent; while it is null, loading and sending do nothing.
     */
    private ProductDetailBean.ResultBean mProductBean;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_product_consultation;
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
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(this, 0, R.drawable.list_divider_white_1);
        decoration.setDrawFirst(false);
        decoration.setDrawLast(false);
        mRecyclerView.addItemDecoration(decoration);

        setNormalTitle(getString(R.string.label_title_product_consultation));
        inputEdit.setFilters(WordUtils.setEmojiFilterToTextView(inputEdit));

        // 处理传递过来的产品
        mProductBean = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);

        // Placed after mProductBean is read, because getReFreshData and getLoadMoreData skip
        // loading while it is null.
        autoRefresh();
        setEmptyImageView(R.mipmap.bg_forum_notification_no_notify);
        setEmptyTextView(R.string.label_product_consultation_empty);
        // Returning true consumes the touch, so the input gets no focus whenever the login check
        // returns false.
        inputEdit.setOnTouchListener((view, motionEvent) -> !UserDataManager.instance().bUserLoginThenToLoginActivity(ProductConsultationActivity.this));
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Starts with an empty list; child view clicks go to onItemChildClick, and reply clicks go
        // to this activity's ReplyItemClickListener methods.
        mAdapter = new ProductConsultationListAdapter(new ArrayList<>(0), this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mAdapter.setReplyItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void getReFreshData() {
        if (mProductBean != null)
            mPresenter.getRefreshData(mProductBean.getID());
    }

    @Override
    public void getLoadMoreData() {
        if (mProductBean != null)
            mPresenter.getLoadMore(mProductBean.getID());
    }

    /**
     * 列表子项点击处理
     *
     * @param adapter
     * @param view
     * @param position
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The action view is only treated as delete when its text is the delete label. A null
        // reply and child position -1 mark the whole consultation for deletion.
        switch (view.getId()) {
            case R.id.tv_action: // 删除
                if (view instanceof TextView && ((TextView) view).getText().equals(getString(R.string.label_delete))) {
                    showDelteDialog(null, position, -1);
                }
                break;
        }
    }

    /**
     * 删除回复
     *
     * @param bean
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void onReplyDeleteItemListener(ProductConsultationResponse.ReplyBean bean, int groupPosition, int childPosition) {
        showDelteDialog(bean, groupPosition, childPosition);
    }

    /**
     * 子评论回复
     *
     * @param bean
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void onReplyToReplyListener(ProductConsultationResponse.ReplyBean bean, int groupPosition, int childPosition) {
        // A new dialog is built for each reply. On submit, the tapped reply is passed as the
        // parent, and the progress view stays up until the result callback dismisses the dialog or
        // hides the progress.
        mReplyDialog = ProductConsultationReplyDialog.newInstance(ProductConsultationActivity.this, new ProductConsultationReplyDialog.DialogListener() {
            @Override
            public void onSubmit(String replyText) {
                mReplyDialog.showProgressView();
                mPresenter.insertConsultation(replyText,mProductBean,bean);
            }
        });
        mReplyDialog.showDialog();
        CommonUtils.hideInput(inputEdit);
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on every call, so
     * confirming always uses the latest reply and positions. A negative groupPosition makes
     * confirm do nothing.
     */
    private void showDelteDialog(ProductConsultationResponse.ReplyBean bean, int groupPosition, int childPosition) {
        if (delNormalRemindDialog == null)
            delNormalRemindDialog = NormalRemindDialog.getInstance(ProductConsultationActivity.this)
                    .initDialog(getString(R.string.suggestion_product_consultation_delete));
        delNormalRemindDialog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                ProductConsultationResponse.ListBean listBean = null;
                if (groupPosition >= 0) {
                    listBean = mAdapter.getItem(groupPosition);
                    mPresenter.delConsultation(listBean, bean, groupPosition, childPosition);
                }

            }
        });
        delNormalRemindDialog.show();
    }

    @Override
    public void showSuccDelConsultation(int groupPosition, int childPosition) {
        // A childPosition of 0 or more removes one reply from the group and redraws that row. For
        // example, group 2 with child 1 drops reply index 1 of item 2. A negative childPosition
        // removes the whole group and posts the event with false.
        if (groupPosition >= 0) {
            if (childPosition >= 0) {
                ProductConsultationResponse.ListBean listBean = mAdapter.getItem(groupPosition);
                // The size check skips the removal when the reply list no longer has that index,
                // for example after a refresh.
                if (listBean != null && listBean.getReply().size() > childPosition) {
                    listBean.getReply().remove(childPosition);
                    mAdapter.notifyItemChanged(groupPosition);
                }
            } else {
                mAdapter.remove(groupPosition);
                EventBus.getDefault().post(new ProductConsultationEvent(false));
            }

        }
        // Checked after either removal path, so deleting the last item switches to the empty view.
        if (CommonUtils.listIsEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    @Override
    public void showFailedDelConsultation(int groupPosition, int childPosition) {
        ToastHelper.normal(getString(R.string.suggestion_product_consultation_delete_failed));
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:      //  发送内容
                if (mProductBean == null)
                    return;

                // Whitespace-only input trims to empty and gets the not-empty toast instead of
                // being sent.
                if (!CommonUtils.strIsEmpty(inputEdit.getText().toString().trim())) {
                    mPresenter.insertConsultation(inputEdit.getText().toString().trim(), mProductBean, null);
                } else {
                    ToastHelper.normal(getString(R.string.consultation_suggest_input_content_not_empty));
                }
                break;
        }
    }

    public static void startInstanceActivity(Context context, ProductDetailBean.ResultBean item) {
        // Only starts the screen when the item has a usable ID; otherwise the call does nothing.
        if (item != null && !CommonUtils.strIsEmptyOrNullCharacter(item.getID()))
            context.startActivity(new Intent(context, ProductConsultationActivity.class).putExtra(START_ACTIVITY_INTENT, item));
    }

    /*
    * 插入数据
    *
    * */
    @Override
    public void showSuccInsertConsultation(boolean isReply) {
        // Replies close their dialog. A top-level comment clears and hides the input and posts the
        // event with true. Either way, the list is then reloaded through getReFreshData.
        if (isReply) {
            if (mReplyDialog != null)
                mReplyDialog.dismiss();
            ToastHelper.normal(getString(R.string.forum_suggest_succ_add_reply));
        } else {
            ToastHelper.normal(getString(R.string.consultation_suggest_succ_add_comment));
            inputEdit.setText("");
            CommonUtils.hideInput(inputEdit);
            // 通知产品详情更新咨询数量
            EventBus.getDefault().post(new ProductConsultationEvent(true));
        }
        showLoading();
        getReFreshData();
    }

    @Override
    public void showFailedInsertConsultation(boolean isReply) {
        if (isReply) {
            ToastHelper.normal(getString(R.string.forum_suggest_failed_add_reply));
            // The dialog stays open on failure so the user can resend; only its progress view is
            // hidden.
            if (mReplyDialog != null) {
                mReplyDialog.hideProgressView();
            }
        } else {
            ToastHelper.normal(getString(R.string.consultation_suggest_failed_add_comment));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN. The event is always passed on to super afterwards, so views
        // still receive the tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
                // After the keyboard hides, the refresh layout becomes clickable and focusable in
                // touch mode, which lets it take focus away from the input.
                getmRefreshLayout().setClickable(true);
                getmRefreshLayout().setFocusable(true);
                getmRefreshLayout().setFocusableInTouchMode(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText triggers hiding. A null focus or any other view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Returns true when the touch is outside the input's bounds in window coordinates.
            // With left 0, top 1000, width 1080 and height 120, a tap at y 500 is outside and
            // returns true. The comparisons are strict, so a tap exactly on an edge also counts as
            // outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, such as from a detached view, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
