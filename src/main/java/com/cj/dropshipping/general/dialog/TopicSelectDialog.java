/*
 * Shows a full-screen topic picker where the user searches a topic list, adds topics as removable
 * chips up to a limit, and returns the selection. The constructor first builds the pool of
 * unselected topics (mAllTopicList) and its filtered copy (resultList), then inflates and binds
 * the views. Adding a topic moves it from both lists into mSelTopicList and the chip row. Deleting
 * a chip puts the topic back and re-runs the search. Search text is throttled, filtered and sorted
 * off the main thread and applied on the main thread. The completion button and dismissal release
 * the bindings and subscriptions.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.TopicInfo;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.utils.ImageLoader;

public class TopicSelectDialog {

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_label_remain_topic)
    TextView tvLabelRemainTopic;
    @BindView(R.id.flex_topic)
    FlexboxLayout flexTopic;
    @BindView(R.id.rv_topic_list)
    RecyclerView rvTopicList;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;

    private Context mCtx;
    private Dialog mDialog;
    private View mContentView;

    /**
     * Pool of topics still available to pick, in the order shown after a refresh; selected topics
     * are removed from it by id and deleted chips are put back at the front.
     */
    private List<TopicInfo> mAllTopicList;
    /**
     * Filtered and sorted view of mAllTopicList for the current search text; the adapter is built
     * on this same list, so it must be refilled in place rather than replaced.
     */
    private List<TopicInfo> resultList;
    private TopicSelectDialog.TopicRVAdapter mAdapter;

    private int maxSelCount;
    /**
     * Current selection; when the caller passes a non-null list, this is that same list, so adding
     * and removing here changes the caller's list too.
     */
    private List<TopicInfo> mSelTopicList;
    private TopicSelectDialog.OnCompleteListener onCompleteListener;
    private Disposable mAllTopicDisposable;
    private Unbinder mUnbinder;
    private Disposable mSearchEditDisposable;
    private Disposable mSearchDisposable;


    public static TopicSelectDialog newInstance(Context context, List<TopicInfo> allTopicList, List<TopicInfo> selectedTopicList, int maxSelCount, TopicSelectDialog.OnCompleteListener onCompleteListener) {
        return new TopicSelectDialog(context, allTopicList, selectedTopicList, maxSelCount, onCompleteListener);
    }


    /**
     * initData must run before initDialog, because initTopicRV hands resultList to the adapter and
     * doSearch reads mAllTopicList.
     */
    private TopicSelectDialog(Context mCtx, List<TopicInfo> allTopicList, List<TopicInfo> selectedTopicList, int maxSelCount, TopicSelectDialog.OnCompleteListener onCompleteListener) {
        this.mCtx = mCtx;
        this.maxSelCount = maxSelCount;
        this.onCompleteListener = onCompleteListener;
        this.mSelTopicList = selectedTopicList;
        if (mSelTopicList == null) {
            mSelTopicList = new ArrayList<>();
        }

        initData(allTopicList);
        initDialog();
    }

    private void initData(List<TopicInfo> allTopicList) {
        // No schedulers are set here, so the chain runs and its subscriber fills the lists
        // synchronously, before this call returns.
        mAllTopicDisposable = Observable.fromIterable(allTopicList).filter(topicInfo -> {
            //过滤 已选中的话题
            if (!CommonUtils.listIsEmpty(mSelTopicList)) {
                // A topic is dropped from the pool when any already-selected topic has the same
                // id, so preselected topics never appear in the list.
                for (TopicInfo selTopic : mSelTopicList) {
                    if (selTopic.getId() == topicInfo.getId()) {
                        return false;
                    }
                }
            }
            return true;
        }).toList().subscribe(topics -> {
            // mAllTopicList is still unset on the first call, so this fills both lists once; a
            // later call would leave them unchanged.
            if (CommonUtils.listIsEmpty(mAllTopicList)) {
                mAllTopicList = new ArrayList<>();
                mAllTopicList.addAll(topics);
                resultList = new ArrayList<>();
                resultList.addAll(topics);
            }
        });
    }


    private void initDialog() {
        mDialog = new Dialog(mCtx, R.style.ActionSheetDialogStyle);
        mContentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_forum_topic_selected, null);
        // The annotated view fields stay null until this bind, so any view access must come after
        // it.
        mUnbinder = ButterKnife.bind(this, mContentView);
        mDialog.setContentView(mContentView);
        // Back press can close the dialog but an outside touch cannot; either way the dismiss
        // listener below releases the resources.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(this::dialogDismiss);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            // The window fills the screen and is anchored at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
            // Panning keeps the focused search field visible when the keyboard opens instead of
            // resizing the full-screen window.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // The chip row and label are built from mSelTopicList before the list, and the list starts
        // with the full unfiltered resultList.
        initSearchEdit();

        //根据传入的选中话题 创建布局容器
        changeRemainTopicLabel();
        initSelectedTopicFlexboxlayout();
        initTopicRV();

    }

    private void initSearchEdit() {
        // skipInitialValue avoids a search on binding; throttleLast emits only the latest text at
        // the end of each 500 ms window, so typing "shoe" quickly triggers one search, not four.
        mSearchEditDisposable = RxTextView.textChanges(searchInputView)
                .skipInitialValue()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doSearch, throwable -> Logger.e(throwable, "topic select dialog error"));
        // Hidden until doSearch sees non-empty text.
        clearTextImageView.setVisibility(View.GONE);
        clearTextImageView.setOnClickListener(this::onClearSearchEditListener);
    }

    private void doSearch(CharSequence text) {
        if (text != null && text.length() > 0) {
            clearTextImageView.setVisibility(View.VISIBLE);
        } else {
            clearTextImageView.setVisibility(View.GONE);
        }
        // A copy is filtered because the work runs on a new thread while clicks on the main thread
        // may change mAllTopicList.
        Observable.fromIterable(new ArrayList<>(mAllTopicList))
                .filter(topicInfo -> {
                    // Empty text keeps every topic; otherwise a topic passes only if its non-empty
                    // name contains the text ignoring case, so "bag" matches "Handbag".
                    return (topicInfo != null && !CommonUtils.strIsEmpty(topicInfo.getName())
                            && !CommonUtils.strIsEmpty(text) && topicInfo.getName().toUpperCase().contains(text.toString().toUpperCase()))
                            || CommonUtils.strIsEmpty(text);
                })
                .toSortedList((topicInfo, topicInfo2) -> {
                    // Sorts by the upper-cased first character code, e.g. "apple" (65) before
                    // "Bag" (66); nameless topics get 0 and sort first. Char codes fit in 0 to
                    // 65535, so the subtraction cannot overflow.
                    return firstLetter(topicInfo) - firstLetter(topicInfo2);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TopicInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous search means only the latest query can replace
                        // the results.
                        if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                            mSearchDisposable.dispose();
                        }
                        mSearchDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<TopicInfo> topicInfos) {
                        resultList.clear();
                        resultList.addAll(topicInfos);
                        // Drops results whose topics left the pool while the search ran, for
                        // example one added by a click during filtering.
                        resultList.retainAll(mAllTopicList);
                        mAdapter.notifyDataSetChanged();
                        Logger.d("do search : " + topicInfos.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "TopicSelectDialog doSearch error");
                    }
                });
    }

    /**
     * Returns the character code of the upper-cased first letter, or 0 for a null topic or empty
     * name.
     */
    private static int firstLetter(TopicInfo topicInfo) {
        if (topicInfo == null || CommonUtils.strIsEmpty(topicInfo.getName())) {
            return 0;
        }
        return topicInfo.getName().toUpperCase().charAt(0);
    }

    private void onClearSearchEditListener(View v) {
        // 清空搜索输入框
        searchInputView.setText("");
        clearTextImageView.setVisibility(View.GONE);
    }

    private void initTopicRV() {
        rvTopicList.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false));
        mAdapter = new TopicRVAdapter(resultList);
        mAdapter.bindToRecyclerView(rvTopicList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks are ignored once the limit is reached; the label already shows the limit
            // message.
            if (mSelTopicList.size() >= maxSelCount) {
                return;
            }
            // The position refers to resultList because the adapter displays that list.
            TopicInfo topicInfo = resultList.get(position);
            mSelTopicList.add(topicInfo);
            flexTopic.addView(instanceTopicView(topicInfo));
            changeRemainTopicLabel();
            // Removing through the adapter drops the row from resultList and animates it out, so
            // the next click's position still matches.
            mAdapter.remove(position);
            // 删除总表数据
            Iterator<TopicInfo> iterator = mAllTopicList.iterator();
            while (iterator.hasNext()){
                TopicInfo topic = iterator.next();
                if (topic.getId() == topicInfo.getId()){
                    iterator.remove();
                }
            }
        });
    }

    /**
     * Builds one chip showing the topic name with its id as the tag; its delete button undoes a
     * selection.
     */
    private View instanceTopicView(TopicInfo topicInfo) {
        View flexLayout = View.inflate(mCtx, R.layout.custom_item_already_selected_topic, null);
        TextView tvContent = flexLayout.findViewById(R.id.tv_topic_selected);
        ImageView iv_delete = flexLayout.findViewById(R.id.tv_topic_delete);
        tvContent.setText(topicInfo.getName());
        tvContent.setTag(topicInfo.getId());
        iv_delete.setOnClickListener(v -> {
            // The delete handler reverses an add: it drops the topic from the selection and chip
            // row, returns it to the front of the pool, and refreshes the list with the current
            // search text.
            mSelTopicList.remove(topicInfo);
            flexTopic.removeView(flexLayout);
            flexTopic.invalidate();
            changeRemainTopicLabel();
            // 重新添加回原 表数据
            mAllTopicList.add(0, topicInfo);
            // 由于重新添加回数据，需要重新触发一次数据刷新
            doSearch(searchInputView.getText().toString());
        });
        return flexLayout;
    }


    /**
     * Adds a chip for each preselected topic, skipping null entries.
     */
    private void initSelectedTopicFlexboxlayout() {
        for (TopicInfo topic : mSelTopicList) {
            if (topic != null) {
                flexTopic.addView(instanceTopicView(topic));
            }
        }
    }

    /**
     * The limit check comes first, so with maxSelCount 3 and 3 selected it shows the red limit
     * text; with 1 selected it shows 3 - 1 = 2 remaining; with none, the at-least-one prompt.
     */
    private void changeRemainTopicLabel() {
        if (mSelTopicList.size() >= maxSelCount) {
            tvLabelRemainTopic.setTextColor(mCtx.getResources().getColor(R.color.text_label_red3));
            tvLabelRemainTopic.setText(R.string.forum_label_select_topic_reach_limit);
        } else if (mSelTopicList.size() == 0) {
            tvLabelRemainTopic.setTextColor(mCtx.getResources().getColor(R.color.text_label_gray));
            tvLabelRemainTopic.setText(mCtx.getString(R.string.forum_label_send_article_topic_least_one2));
        } else {
            tvLabelRemainTopic.setTextColor(mCtx.getResources().getColor(R.color.text_label_gray));
            tvLabelRemainTopic.setText(mCtx.getString(R.string.forum_label_topic_remain, maxSelCount - mSelTopicList.size()));
        }
    }

    @OnClick(R.id.tv_complete)
    public void onClick(View view) {
        // Hides the keyboard before closing so it does not stay open over the screen below.
        CommonUtils.hideInput(searchInputView);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (onCompleteListener != null) {
            // Hands back the live selection list, not a copy.
            onCompleteListener.getResult(mSelTopicList);
        }
    }

    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Runs on every dismissal, by back press or the completion button: it nulls the bound views
     * and stops the setup and text-watch subscriptions.
     */
    private void dialogDismiss(DialogInterface dialog) {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mAllTopicDisposable != null && !mAllTopicDisposable.isDisposed()) {
            mAllTopicDisposable.dispose();
        }
        if (mSearchEditDisposable != null && !mSearchEditDisposable.isDisposed()) {
            mSearchEditDisposable.dispose();
        }
        if (onCompleteListener != null) {
            onCompleteListener = null;
        }
    }


    public interface OnCompleteListener {
        void getResult(List<TopicInfo> topicInfos);
    }


    /**
     * Inner class so each row can use the dialog's layout resources; only the tv_add button is a
     * click target, which fires the item-child listener in initTopicRV.
     */
    public class TopicRVAdapter extends BaseQuickAdapter<TopicInfo, BaseViewHolder> {

        public TopicRVAdapter(@Nullable List<TopicInfo> data) {
            super(R.layout.adapter_item_selected_topic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicInfo item) {
            if (item != null) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_topic_desc, mContext.getString(R.string.forum_label_topic_attention_answer_counts, item.getAttentionCount(), item.getAnswerCoount()))
                        .addOnClickListener(R.id.tv_add);
                // Loads the topic icon as a rounded image.
                ImageLoader.loadOssRoundImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
            }
        }
    }
}
