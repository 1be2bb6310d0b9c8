/*
 * Presents a bottom sheet of topic labels in two wrapping lists, followed and unfollowed, with an
 * edit toggle, a close button and an optional loading overlay. Taps do not edit the lists
 * directly. They are reported to OnClickListener, and the caller applies the outcome through
 * removeOrAddCallbackSucc, which moves the label between the two adapters. The editState field is
 * shared by the confirm button, the followed list's click handler and the adapter's convert
 * method, so toggling it redraws followed items with or without a remove icon. Callers use
 * newInstance, then setTopicData and setOnClickListener, then showDialog.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.ToastHelper;

public class ForumTopicSelectDialog {

    private Context context;
    private Dialog dialog;
    private View contentView;
    // 1 编辑状态
    private int editState = 0;
    private List<TopicLabelBean> mAllTopicData;

    TopicSelectAdapt mineAdapt, unAttentAdapt;
    TextView confirmView;
    NoNestedRecyclerView mineAttentionTopicRecyclerView, allTopicRecyclerView;


    private OnClickListener onClickListener;

    private View progressView;

    /**
     * A contentViewHeight of zero or less makes the sheet match the parent height; a positive
     * value is used as its height in pixels.
     */
    public static ForumTopicSelectDialog newInstance(Context context, int contentViewHeight) {
        return new ForumTopicSelectDialog(context, contentViewHeight);
    }

    private ForumTopicSelectDialog(Context context, int contentViewHeight) {
        this.context = context;
        initBottomDialog(contentViewHeight);
    }

    private void initBottomDialog(int contentViewHeight) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_topic_select, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Every dismissal, whether by the close icon, an outside touch or the back key, reaches
        // onDismiss through this listener.
        dialog.setOnDismissListener(di -> dialogDismiss(di));

        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, 800 gives an 800-pixel sheet, while 0 gives MATCH_PARENT.
            lp.height = contentViewHeight <= 0 ?
                    WindowManager.LayoutParams.MATCH_PARENT : contentViewHeight;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }

        //view
        confirmView = contentView.findViewById(R.id.confirmView);
        mineAttentionTopicRecyclerView = contentView.findViewById(R.id.mineAttentionTopicRecyclerView);
        allTopicRecyclerView = contentView.findViewById(R.id.allTopicRecyclerView);

        contentView.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(view -> {
            // Only mineAdapt is redrawn, because only its items change their icon with editState.
            if (editState == 0) {
                // editState only holds 0 or 1: this branch moves 0 to 1 and the else branch resets
                // it to 0.
                editState++;
                confirmView.setText(context.getResources().getString(R.string.label_done));
                mineAdapt.notifyDataSetChanged();
            } else {
                editState = 0;
                confirmView.setText(context.getString(R.string.label_edit));
                mineAdapt.notifyDataSetChanged();
            }
        });

        mineAttentionTopicRecyclerView.setLayoutManager(newFlexboxLayoutManager(context));
        allTopicRecyclerView.setLayoutManager(newFlexboxLayoutManager(context));

        mineAdapt = new TopicSelectAdapt(new ArrayList<>());
        mineAdapt.setType(TopicSelectAdapt.TYPE_MINE);
        mineAdapt.bindToRecyclerView(mineAttentionTopicRecyclerView);
        mineAdapt.setOnItemClickListener((adapter, view, position) -> {
            // Taps on followed topics act only in edit mode, and removal is never requested while
            // one or no topic remains.
            if (editState == 1) {
                if (mineAdapt.getData().size() <= 1) {
                    ToastHelper.normal(context.getString(R.string.forum_main_topic_edit_least_one));
                } else {
                    // The bounds check keeps getItem from being called with a stale position.
                    if (onClickListener != null && position >= 0 && position < mineAdapt.getData().size()) {
                        onClickListener.onRemoveTopicClick(position, mineAdapt.getItem(position));
                    }
                }
            }
        });

        unAttentAdapt = new TopicSelectAdapt(new ArrayList<>());
        unAttentAdapt.setType(TopicSelectAdapt.TYPE_UN_ATTENTION);
        unAttentAdapt.bindToRecyclerView(allTopicRecyclerView);
        // Adding works in either edit state; the reported position lets removeOrAddCallbackSucc
        // later remove that same index from this list.
        unAttentAdapt.setOnItemClickListener((adapter, view, position) -> {
            if (position >= 0 && position < unAttentAdapt.getData().size() && unAttentAdapt.getItem(position) != null) {
                if (onClickListener != null) {
                    onClickListener.onAddTopicClick(position, unAttentAdapt.getItem(position));
                }
            }
        });
    }

    private void dialogDismiss(DialogInterface di) {
        if (onClickListener != null) {
            onClickListener.onDismiss();
        }
    }

    private void initProgressView() {
        // The overlay is added as the last child of ll_content's parent, so it draws above the
        // lists; this parent must be a FrameLayout or the cast throws.
        FrameLayout rootView = (FrameLayout) contentView.findViewById(R.id.ll_content).getParent();
        progressView = LayoutInflater.from(context).inflate(R.layout.include_progress, null);
        progressView.setVisibility(View.GONE);
        // Being clickable, the visible overlay consumes touches and blocks taps on the lists
        // beneath it.
        progressView.setClickable(true);
        rootView.addView(progressView);
        rootView.requestLayout();
    }

    /**
     * The overlay is created on the first call and reused afterwards.
     */
    public void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            initProgressView();

            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideLoading() {
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
    }


    /**
     * Items run left to right and wrap onto new rows, so labels of different widths pack into
     * lines.
     */
    private com.google.android.flexbox.FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        com.google.android.flexbox.FlexboxLayoutManager flexboxLayoutManager = new com.google.android.flexbox.FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(com.google.android.flexbox.FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(com.google.android.flexbox.JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    // 数据转换
    private List<TopicLabelBean> transformData(List<ForumTopicBean.DataBean> sourceList) {

        // Observable.fromIterable with no scheduler runs the whole chain synchronously, so
        // onSuccess fills temp before the return below; because toList emits only on success, an
        // error leaves temp empty.
        List<TopicLabelBean> temp = new ArrayList<TopicLabelBean>();

        Observable.fromIterable(sourceList).filter(bean -> {
            // Drops null beans and any bean whose name or id CommonUtils.strIsEmptyOrNullCharacter
            // reports as empty; for example, three beans where one lacks an id give two labels.
            if (null != bean) {
                if (!CommonUtils.strIsEmptyOrNullCharacter(bean.getTpName())
                        && !CommonUtils.strIsEmptyOrNullCharacter(bean.getId())) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }).map(bean -> new TopicLabelBean(bean.getTpName(), bean.getId())).toList().subscribe(new SingleObserver<List<TopicLabelBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<TopicLabelBean> topicLabelBeans) {
                temp.addAll(topicLabelBeans);
            }

            @Override
            public void onError(Throwable e) {

            }
        });


        return temp;
    }

    /**
     * Each list is converted separately; the followed and unfollowed lists replace the adapters'
     * data, and editState returns to 0 so the next redraw hides the remove icons.
     */
    public ForumTopicSelectDialog setTopicData(List<ForumTopicBean.DataBean> mineAttentionTopic, List<ForumTopicBean.DataBean> allTopic, List<ForumTopicBean.DataBean> unAttentTopic) {
        mAllTopicData = transformData(allTopic);

        mineAdapt.setNewData(transformData(mineAttentionTopic));
        unAttentAdapt.setNewData(transformData(unAttentTopic));

        editState = 0;
        return this;
    }

    /**
     * 打开Dialog
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * With bAdd true the bean moves from the unfollowed list to the end of the followed list,
     * otherwise the other way; position must be the bean's index in the list it leaves, as
     * reported by the click callback.
     */
    public void removeOrAddCallbackSucc(boolean bAdd, TopicLabelBean bean, int position) {
        if (bAdd) {
            mineAdapt.addData(bean);
            unAttentAdapt.remove(position);
        } else {
            unAttentAdapt.addData(bean);
            mineAdapt.remove(position);
        }
    }

    public interface OnClickListener {

        void onAddTopicClick(int position, TopicLabelBean bean);

        void onRemoveTopicClick(int position, TopicLabelBean bean);

        void onConfirmClick(List<TopicLabelBean> selectTopic);

        void onDismiss();
    }

    public ForumTopicSelectDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Plain holder for a topic's display name and id, built by transformData from beans that
     * passed its filter.
     */
    public static class TopicLabelBean {

        private String topicName;

        private String topicId;

        public TopicLabelBean() {

        }

        public TopicLabelBean(String topicName, String topicId) {
            this.topicName = topicName;
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

    }

    /**
     * Inner rather than static so that convert can read editState.
     */
    class TopicSelectAdapt extends BaseQuickAdapter<TopicLabelBean, BaseViewHolder> {

        /**
         * Selects which icon rule convert applies, set through setType right after construction.
         */
        private static final int TYPE_MINE = 0;

        private static final int TYPE_UN_ATTENTION = 1;

        // 0 我关注的， 1 未关注
        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public TopicSelectAdapt(List<TopicLabelBean> list) {
            super(R.layout.recycler_item_topic_label_select, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicLabelBean item) {
            helper.setText(R.id.topicNameView, item.getTopicName());
            // Followed items show the remove icon only in edit mode, while unfollowed items always
            // show the add icon; in this adapter setGone with true makes the view visible and
            // false hides it.
            if (type == TYPE_MINE) {
                if (editState == 0) {
                    helper.setGone(R.id.changeImageView, false);
                } else {
                    helper.setGone(R.id.changeImageView, true);
                    helper.setImageResource(R.id.changeImageView, R.mipmap.ic_close_topic);
                }
            } else {
                helper.setGone(R.id.changeImageView, true);
                helper.setImageResource(R.id.changeImageView, R.mipmap.ic_forum_topic_dialog_add);
            }
        }
    }

}
