/*
 * Binds video entries, each a check flag plus a player info bean, into swipeable rows whose look
 * depends on one shared mode number. Modes 0 and 1 show a play count, mode 2 shows drafts whose
 * cover is fetched through the callback, and 3 or any other value shows an audit label. The
 * setters change shared state and redraw every row, so the next convert pass reads the new values.
 * Row clicks go to three empty hooks that subclasses override, and draft cover loads are tracked
 * per image view so a recycled row drops its earlier load first.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.general.dialog.VideoReviewFailedDialog;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.RecordVideoUtils;
import com.cj.dropshipping.view.NewLeftSlideView;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;

public abstract class VideoManagementAdapt extends BaseQuickAdapter<VideoManagementAdapt.DataBean, BaseViewHolder> {
    /**
     * When true, convert shows each row's checkbox and binds it to that item's flag; when false,
     * the box is GONE and has no listener.
     */
    private boolean checkable = false;
    /**
     * Values other than 0, 1 and 2 fall into the same layout as 3, but the status text and the
     * failure-reason click are only set when the value is exactly 3.
     */
    private int type = 0;
    private boolean deletable = true;
    private GetDraftImageCallback getDraftImageCallback;
    /**
     * Keyed by the reused image view, not by position, so a recycled holder finds the subscription
     * left by the row it showed before. Entries are overwritten on the next draft bind of that
     * view, never removed.
     */
    private Map<View, Disposable> disposableMap = new HashMap<>();

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * Convert clears the listener before calling setChecked, so this redraw does not write back
     * into the items.
     */
    public void setAllChecked(boolean checked) {
        for (DataBean dataBean : getData()) {
            dataBean.checked = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the flagged items in list order, or an empty list when none are flagged.
     */
    public List<DataBean> getCheckedList() {
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).checked) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public VideoManagementAdapt(List<DataBean> list, GetDraftImageCallback getDraftImageCallback) {
        super(R.layout.recycler_item_video_management, list);
        // The callback is only called in mode 2, for rows with a non-empty videoId.
        this.getDraftImageCallback = getDraftImageCallback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataBean item) {
        if (checkable) {
            helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
            ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.checked);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.checked = b;
                }
            });
        } else {
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        }
        // With false, setGone makes the shopping car view GONE on every row.
        helper.setGone(R.id.iv_shoppingcar, false);
        switch (type) {
            case 0:
            case 1:
                helper.getView(R.id.layout_play_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_play_small).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_audit).setVisibility(View.GONE);
                break;
            case 2://待上传
                helper.getView(R.id.layout_play_count).setVisibility(View.GONE);
                helper.getView(R.id.iv_play_small).setVisibility(View.GONE);
                helper.getView(R.id.tv_audit).setVisibility(View.GONE);
                break;
            case 3://审核
            default:
                helper.getView(R.id.layout_play_count).setVisibility(View.GONE);
                helper.getView(R.id.iv_play_small).setVisibility(View.GONE);
                helper.getView(R.id.tv_audit).setVisibility(View.VISIBLE);
                break;
        }
        ((NewLeftSlideView) helper.itemView).enableSlide(deletable);
        helper.getView(R.id.goodsImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it follows moves made
                // since binding; RecyclerView gives -1 while the row is being removed.
                onVideoClicked(helper.getAdapterPosition(), VideoManagementAdapt.this);
            }
        });
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentLayoutClicked(helper.getAdapterPosition(), VideoManagementAdapt.this);
            }
        });
        helper.getView(R.id.deleteView).setOnClickListener(v -> {
            // The hook runs first, then the slid-open menu is closed on the same row.
            onDeleteViewClicked(helper.getAdapterPosition());
            ((NewLeftSlideView) helper.itemView).closeMenu();
        });
        helper.setText(R.id.productNameInputView, item.infoBean.getProductName());
        helper.setText(R.id.tv_origin, item.infoBean.getSourceSupply());
        if (this.type == 3) {//审核状态
            // "1", "2" and "3" each get their own text and colour; "0" or any other value clears
            // the text.
            switch (item.infoBean.getStatus()) {
                case "1"://审核通过
                    helper.setText(R.id.tv_audit, R.string.video_management_status_audit_approval);
                    helper.setTextColor(R.id.tv_audit, mContext.getResources().getColor(R.color.text_label_blue));
                    break;
                case "2"://未审核
                    helper.setText(R.id.tv_audit, R.string.video_management_status_unaudit);
                    helper.setTextColor(R.id.tv_audit, mContext.getResources().getColor(R.color.text_label_green));
                    break;
                case "3"://审核失败
                    helper.setText(R.id.tv_audit, R.string.video_management_status_audit_fail);
                    helper.setTextColor(R.id.tv_audit, mContext.getResources().getColor(R.color.text_label_red3));
                    break;
                case "0":
                default:
                    helper.setText(R.id.tv_audit, "");
                    break;
            }
            ((ViewGroup) helper.getView(R.id.tv_audit).getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("3".equals(item.infoBean.getStatus())) {
                        if (TextUtils.isEmpty(item.infoBean.getCauseFailure())) {
                            ToastHelper.normal(mContext.getString(R.string.label_no_reason_can_show));
                        } else {
                            VideoReviewFailedDialog videoReviewFailedDialog = new VideoReviewFailedDialog(mContext, item.infoBean.getCauseFailure());
                            videoReviewFailedDialog.initDialog();
                            videoReviewFailedDialog.show();
                        }
                    } else {
                        ((ViewGroup) helper.getView(R.id.tv_audit).getParent()).setOnClickListener(null);
                    }
                }
            });
        } else {
            ((ViewGroup) helper.getView(R.id.tv_audit).getParent()).setOnClickListener(null);
        }
        helper.setText(R.id.tv_play_count, String.format("%s views", CommonUtils.formatNumToThousand(item.infoBean.getPlayCount())));
        if (this.type == 2) {//待上传，需要通过草稿对象加载封面
            if ((!TextUtils.isEmpty(item.infoBean.getVideoId()))) {//有videoId时才加载封面
                // Dispose the load still running for this view before starting another, so an old
                // cover cannot land on the row now bound here.
                Disposable disposable = disposableMap.get(helper.getView(R.id.goodsImageView));
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = getDraftImageCallback.onGetDraftImage(item.infoBean)
                        .flatMap((Function<VideoManagementBean, ObservableSource<File>>) videoManagementBean -> {
                            // A stored thumbnail path is used as is. Without one, a temporary
                            // frame image is made from the video path, and the stream emits it
                            // once and completes.
                            if (!TextUtils.isEmpty(videoManagementBean.getVideoThumbnail())) {
                                return Observable.just(new File(videoManagementBean.getVideoThumbnail()));
                            }
                            return Observable.create(e -> {
                                RecordVideoUtils.getTmpImageForVideo(videoManagementBean.getPath(), file -> {
                                    e.onNext(file);
                                    e.onComplete();
                                });
                            });
                        })
                        .subscribe(file -> {
                            Glide.with(mContext).load(file).into((ImageView) helper.getView(R.id.goodsImageView));
                        }, throwable -> {
                            helper.setImageResource(R.id.goodsImageView, R.drawable.bg_rectangle_black_corner_x4);
                        });
                disposableMap.put(helper.getView(R.id.goodsImageView), disposable);
            } else {
                helper.setImageResource(R.id.goodsImageView, R.drawable.bg_rectangle_black_corner_x4);
            }
        } else {
            // Outside mode 2 the cover comes from the remote URL, or from the placeholder when the
            // URL is empty.
            if (!TextUtils.isEmpty(item.infoBean.getCoverURL())) {
                ImageLoader.loadOssImage(mContext, item.infoBean.getCoverURL(), (ImageView) helper.getView(R.id.goodsImageView));
            } else {
                helper.setImageResource(R.id.goodsImageView, R.drawable.bg_rectangle_black_corner_x4);
            }
        }
    }

    /**
     * Empty by default. The position is taken at click time, and the adapter is passed along so an
     * override can reach its data.
     */
    protected void onVideoClicked(int adapterPosition, VideoManagementAdapt videoManagementAdapt) {

    }

    protected void onContentLayoutClicked(int adapterPosition, VideoManagementAdapt videoManagementAdapt) {

    }

    protected void onDeleteViewClicked(int adapterPosition) {

    }

    /**
     * The adapter subscribes to the result once for each draft row bind, and disposes that
     * subscription if the same view is bound again.
     */
    public interface GetDraftImageCallback {
        /**
         * 根据VideoPlayerInfoBean获取对应的草稿对象VideoManagementBean
         */
        Observable<VideoManagementBean> onGetDraftImage(VideoPlayerInfoBean videoPlayerInfoBean);
    }

    /**
     * The checkbox listener and setAllChecked write checked. Convert reads infoBean with no null
     * check, so it must be set before binding.
     */
    public static class DataBean {
        public boolean checked;
        public VideoPlayerInfoBean infoBean;

    }
}
