/*
 * Pager adapter that shows one video page per entry in the bean list. instantiateItem takes a
 * pooled view or inflates a new one and binds the entry. It also queues a preload of that entry's
 * video URL. destroyItem detaches the view, drops its preload task and returns the view to the
 * pool for the next page. Button taps are forwarded to an OnItemClickListener with the page
 * position held in the view's holder.
 */
package com.cj.videoplayer.dataCore.adapter.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.videoplayer.R;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.dataCore.preload.PreloadManager;
import com.cj.videoplayer.view.TikTokView;
import com.cj.videoplayer.view.VideoView;
import com.cj.videoplayer.view.collect.CollectAnimalView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.CommonUtils;

public class Tiktok2Adapter extends PagerAdapter {
    private Disposable disposable;
    /**
     * May be null. Each click handler checks for null before calling it.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Views detached by destroyItem, reused first-in first-out by instantiateItem. Each carries
     * its ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Stored as given, not copied, so getCount and the binding methods see the caller's later
     * changes to this list.
     */
    private List<VideoPlayerInfoBean> mVideoBeans;

    public Tiktok2Adapter(List<VideoPlayerInfoBean> videoBeans) {
        this.mVideoBeans = videoBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Context context = container.getContext();
        View view = null;
        // Reuses the oldest detached view when one exists, instead of inflating a new one.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(view);
        } else {
            // Pooled views got their holder tag in the ViewHolder constructor, so no lookups
            // repeat here.
            holder = (ViewHolder) view.getTag();
        }
        // The position indexes straight into the list, so it must be below its current size.
        final VideoPlayerInfoBean videoBean = mVideoBeans.get(position);
        // Preload the video of this page
        if (!TextUtils.isEmpty(videoBean.getVideoUrl()))
            PreloadManager.getInstance(context).addPreloadTask(videoBean.getVideoUrl(), position);

        // Click handlers read mPosition when tapped, so a recycled view reports its new page
        // rather than the one it showed before.
        holder.mPosition = position;
        initViews(context, holder, videoBean);
        // The view is both added and returned. isViewFromObject then matches the pager's key to
        // this same view.
        container.addView(view);
        return view;

    }

    /**
     * Rebinds one page's views in place without going through the pager, for example after a count
     * or collect state changes.
     */
    public void notifyItemChanged(Context context, ViewHolder holder, VideoPlayerInfoBean videoBean) {
        initViews(context, holder, videoBean);
    }

    /**
     * Returns "" when both parts are empty. Otherwise it joins them with one space and does not
     * trim, so "Ann" and "" gives "Ann ".
     */
    private String getFirstAndLastName(String firstName, String lastName) {
        String bufferName = (TextUtils.isEmpty(firstName) ? "" : firstName) + (TextUtils.isEmpty(lastName) ? "" : lastName);
        return TextUtils.isEmpty(bufferName) ? "" : (TextUtils.isEmpty(firstName) ? "" : firstName) + " " + (TextUtils.isEmpty(lastName) ? "" : lastName);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(Context context, final ViewHolder holder, VideoPlayerInfoBean videoBean) {
        // Each call resets every text and replaces every click listener, so rebinding the same
        // holder leaves no stale handlers.
        holder.descriptionLayout.setVisibility(View.VISIBLE);
        holder.productNameView.setText("@" + videoBean.getProductName());
        holder.productDescribeView.setText(Html.fromHtml(videoBean.getProductDescription()));
        holder.productCountryView.setText(videoBean.getSourceSupply());
        holder.watchedProductView.setText(CommonUtils.formatNumToThousand(videoBean.getPlayCount() + 1));
        // For videoType "2", an empty createUserName shows a fixed label string. Otherwise the
        // joined first and last name is shown, which may be empty. A missing avatar URL uses the
        // default creator image.
        if (TextUtils.equals("2", videoBean.getVideoType())) {
            holder.userNameView.setText(TextUtils.isEmpty(videoBean.getCreateUserName()) ? context.getString(R.string.label_cjdropshhipping) : getFirstAndLastName(videoBean.getFirstName(), videoBean.getLastName()));
            if (TextUtils.isEmpty(videoBean.getAvatarUrl())) {
                holder.avatarImageView.update(R.mipmap.bg_video_creator_avatar_default);
            } else {
                holder.avatarImageView.update(
                        videoBean.getAvatarUrl(),
                        !TextUtils.isEmpty(videoBean.getFirstName()) ? videoBean.getFirstName() : videoBean.getCreateUserName(),
                        R.mipmap.bg_video_creator_avatar_default);
            }
        } else {
            // For other types, the joined name is used when present, else createUserName. The
            // avatar gets the first name, or createUserName when there is none.
            holder.userNameView.setText(!TextUtils.isEmpty(getFirstAndLastName(videoBean.getFirstName(), videoBean.getLastName())) ? getFirstAndLastName(videoBean.getFirstName(), videoBean.getLastName()) : videoBean.getCreateUserName());
            holder.avatarImageView.update(
                    videoBean.getAvatarUrl(),
                    !TextUtils.isEmpty(videoBean.getFirstName()) ? videoBean.getFirstName() : videoBean.getCreateUserName());
        }
        if (videoBean.isCollect()) {
            holder.collectProductView.setStatus(CollectAnimalView.STATUS_COLLECTED);
        } else {
            holder.collectProductView.setStatus(CollectAnimalView.STATUS_UN_COLLECT);
        }
        // Appending "" turns the int count into text, so 0 shows as "0".
        holder.collectProductCountView.setText(videoBean.getCollectCount() + "");
        holder.commentProductView.setText(videoBean.getCommentCount() + "");
        // The listener is told to reload first. Only then does the page's view switch to the
        // preparing state, and neither happens when no listener is set.
        holder.videoErrorView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReloadVideo(holder.mPosition);
                holder.mTikTokView.onPlayStateChanged(VideoView.STATE_PREPARING);
            }
        });
        holder.avatarLayout.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onBlockUser(holder.mPosition);
            }
        });
        // isCollect() is read at tap time from the bound entry, so the requested state is the
        // opposite of the entry's current flag.
        holder.collectProductView.setOnClickListener((View v) -> {
            if (holder.collectProductView != null && onItemClickListener != null)
                onItemClickListener.onCollectProduct(holder.mPosition, !videoBean.isCollect(), holder.collectProductView);
        });
        holder.commentProductView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onProductComment(holder.mPosition);
            }
        });
        holder.productDetailView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onProductDetail(holder.mPosition);
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes instantiateItem in reverse. It detaches the view, cancels that URL's preload when
        // one was queued, then pools the view for reuse.
        View itemView = (View) object;
        container.removeView(itemView);
        final VideoPlayerInfoBean videoBean = mVideoBeans.get(position);
        // Remove the preload task of this page
        if (!TextUtils.isEmpty(videoBean.getVideoUrl()))
            PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.getVideoUrl());


        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view object, so identity is the match.
        return view == object;
    }

    /**
     * Caches one page's child views. Most are looked up inside mTikTokView, while mPlayerContainer
     * is looked up from the whole item view.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public int mPosition;
        public ImageView thumbImageView;
        public FrameLayout mPlayerContainer;
        private LinearLayout descriptionLayout;
        private LinearLayout avatarLayout;
        private CommonAvatarView avatarImageView;
        private TextView userNameView;
        private TextView productNameView;
        private TextView productDescribeView;
        private TextView productCountryView;
        private ImageView videoErrorView;
        public CollectAnimalView collectProductView;
        private TextView collectProductCountView;
        private Button watchedProductView;
        private Button productDetailView;
        private Button commentProductView;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumbImageView = mTikTokView.findViewById(R.id.thumbImageView);
            descriptionLayout = mTikTokView.findViewById(R.id.descriptionLayout);
            avatarLayout = mTikTokView.findViewById(R.id.avatarLayout);
            avatarImageView = mTikTokView.findViewById(R.id.avatarImageView);
            userNameView = mTikTokView.findViewById(R.id.userNameView);
            productNameView = mTikTokView.findViewById(R.id.productNameView);
            productDescribeView = mTikTokView.findViewById(R.id.productDescribeView);
            productCountryView = mTikTokView.findViewById(R.id.productCountryView);
            videoErrorView = mTikTokView.findViewById(R.id.videoErrorView);
            collectProductView = mTikTokView.findViewById(R.id.collectProductView);
            collectProductCountView = mTikTokView.findViewById(R.id.collectProductCountView);
            watchedProductView = mTikTokView.findViewById(R.id.watchedProductView);
            productDetailView = mTikTokView.findViewById(R.id.productDetailView);
            commentProductView = mTikTokView.findViewById(R.id.commentProductView);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // The tag lets instantiateItem recover this holder from a pooled view.
            itemView.setTag(this);
        }
    }

    /**
     * Each callback receives the page position stored in the holder at bind time. The collect
     * callback also gets the requested new state and the icon view.
     */
    public interface OnItemClickListener {
        void onReloadVideo(int position);

        void onBlockUser(int position);

        void onProductComment(int position);

        void onProductDetail(int position);

        void onCollectProduct(int position, boolean collect, CollectAnimalView view);
    }
}
