/*
 * Builds a bottom-anchored share sheet with Facebook, Twitter and optional More entries, and
 * shares URLs or files to those platforms through ShareSDK. Taps on the sheet's views go to
 * onViewClicked, which tells the OnSharedCallback what was chosen and then closes the dialog.
 * Dismissing the dialog releases the click bindings, and showDialog binds them again before the
 * next show. The share methods build platform share parameters and hand them to the platform with
 * one shared PlatformActionListener, which passes completion, error and cancel on to an optional
 * ShareOperateListener.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.cj.dropshipping.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.helper.MultiLanguageHelper;
import moudle.cj.common.utils.ToastHelper;

public class WishlistProductDialog {
    private Context context;
    /**
     * Created once in the constructor and never replaced, so the same dialog and layout are reused
     * for every show.
     */
    private Dialog mDialog;
    private OnSharedCallback onSharedCallback;
    /**
     * Non-null only while the click bindings are active; it is set to null on dismiss so the
     * bindings are never unbound twice, because a second unbind throws.
     */
    private Unbinder mUnbinder;
    /**
     * 是否显示更多
     */
    private boolean bShowMore;

    /**
     * Optional listener for share progress, read when a share result arrives rather than when
     * sharing starts; while it is null, results are ignored.
     */
    private ShareOperateListener shareOperateListener;
    
    /**
     * Passes false, so the More entry and its label stay hidden.
     */
    private WishlistProductDialog(Context context, OnSharedCallback onSharedCallback) {
        this(context, onSharedCallback, false);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param onSharedCallback
     */
    private WishlistProductDialog(Context context, OnSharedCallback onSharedCallback, boolean bShowMore) {
        this.context = context;
        this.onSharedCallback = onSharedCallback;
        // Must be assigned before initDialog runs, because initDialog reads it to set the More
        // views' visibility.
        this.bShowMore = bShowMore;
        // The dialog and its bindings are built here, so every instance already has a dialog and
        // showDialog only rebinds after an earlier dismiss.
        initDialog();
    }

    /**
     * 获取新实例
     *
     * @param context
     * @return
     */
    public static WishlistProductDialog newInstance(Context context, OnSharedCallback onSharedCallback) {
        // The constructors are private, so these factories are the only way to create the dialog.
        return new WishlistProductDialog(context, onSharedCallback);
    }

    public static WishlistProductDialog newInstance(Context context, OnSharedCallback onSharedCallback, 
                                                    boolean bShowMore) {
        return new WishlistProductDialog(context, onSharedCallback, bShowMore);
    }

    /**
     * 构造Dialog
     */
    private void initDialog() {
        // 1、使用Dialog、设置style
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // 2、设置布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wishlist_product, null);
        // The content is set before binding so that the binding can find the clickable views in
        // this inflated layout.
        mDialog.setContentView(view);
        // The binding attaches click listeners to the close, Facebook, Twitter and More views, so
        // the layout must contain all four.
        mUnbinder = ButterKnife.bind(this, view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // Releases the bindings on every dismiss, whether from a tap outside, back, or close();
        // showDialog restores them.
        mDialog.setOnDismissListener(this::dialogDismiss);

        // GONE rather than INVISIBLE, so the hidden More entry takes no space, and onMoreClick
        // cannot be reached while it is hidden.
        view.findViewById(R.id.moreView).setVisibility(bShowMore ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.moreLabelView).setVisibility(bShowMore ? View.VISIBLE : View.GONE);

        // 4、设置多语言
        MultiLanguageHelper multiLanguageHelper = MultiLanguageHelper.getInstance(view);
        // 5、设置Window属性
        Window dialogWindow = mDialog.getWindow();
        // getWindow can return null; in that case the position and size come only from the dialog
        // style.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            // Full width, wrapped height and bottom gravity together make the dialog a sheet along
            // the bottom edge of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }

        //设置多语言
        multiLanguageHelper.setStaticMultiLanguageText(multiLanguageHelper.getMLP(R.id.titleTextView, R.string.label_share_to_your_friends,
                LanguageCodeConstants.label_share_to_your_friends),
                multiLanguageHelper.getMLP(R.id.faceBookLabelView, R.string.label_facebook,
                        LanguageCodeConstants.label_facebook),
                multiLanguageHelper.getMLP(R.id.twitterLabelView, R.string.label_twitter,
                        LanguageCodeConstants.label_twitter));
    }


    /**
     * 对话框消失
     *
     * @param dialog
     */
    private void dialogDismiss(DialogInterface dialog) {
        // The guard skips unbinding when the bindings were already released.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Calling this while the dialog is already showing does nothing, so repeated taps cannot
        // bind twice.
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                if (mUnbinder == null) {
                    // Rebinds against the dialog's own views, restoring the listeners that the
                    // last dismiss removed.
                    mUnbinder = ButterKnife.bind(this, mDialog);
                }
                mDialog.show();
            }
        }
    }

    /**
     * 回调接口：View点击事件
     */
    public interface OnSharedCallback {
        void onFackbookClick();

        void onTwitterClick();

        /**
         * A default no-op, so callers that never show the More entry need not implement it.
         */
        default void onMoreClick() {}
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.closeImgView, R.id.facebookView, R.id.twitterView, R.id.moreView})
    public void onViewClicked(View view) {
        // Every share choice calls the callback before close(), so the callback runs while the
        // dialog is still showing; an id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.closeImgView:
                close();
                break;
            case R.id.facebookView:
                if (onSharedCallback != null) onSharedCallback.onFackbookClick();
                close();
                break;
            case R.id.twitterView:
                if (onSharedCallback != null) onSharedCallback.onTwitterClick();
                close();
                break;
            case R.id.moreView:
                if (onSharedCallback != null) onSharedCallback.onMoreClick();
                close();
                break;
        }
    }


    /**
     * 关闭弹窗
     */
    private void close() {
        // Skips dismissing a dialog that is not showing, so no extra dismiss callback runs.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    //************************************* 第三方操作 *********************************************************//


    /**
     * 分享URL至Fackbook好友
     *
     * @param url
     * @param hashtags
     */
    public void sharedUrlToFackbook(String url, String hashtags) {
        // A null or empty URL only shows a toast; nothing is shared and no listener is notified.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.warningWithicon(context.getString(R.string.suggest_share_later));
            return;
        }
        Facebook.ShareParams shareParams = new Facebook.ShareParams();
        // The URL is used both as the post text and as the shared link.
        shareParams.setText(url);
        shareParams.setUrl(url);

        // split always returns at least one element, so the hashtag is the first comma-separated
        // part, or the whole string when there is no comma; e.g. "sale,new" gives "sale".
        List<String> list = Arrays.asList(hashtags.split(","));
        if (list.size() > 0) {
            shareParams.setHashtag(list.get(0));
        }

        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        // The listener is attached before share() so that results for this share reach
        // platformActionListener.
        facebook.setPlatformActionListener(platformActionListener);
        facebook.share(shareParams); // 执行图文分享

    }

    /**
     * 分享URL至Twitter好友
     *
     * @param url
     * @param imageUrls
     */
    public void sharedUrlToTwitter(String url, String imageUrls) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.warningWithicon(context.getString(R.string.suggest_share_later));
            return;
        }
        Twitter.ShareParams shareParams = new Twitter.ShareParams();
        shareParams.setText(url);
        shareParams.setUrl(url);
        // Same first-part rule as the hashtags, e.g. "a.jpg,b.jpg" gives only "a.jpg" as the
        // image.
        List<String> list = Arrays.asList(imageUrls.split(","));
        if (list.size() > 0) {
            shareParams.setImageUrl(list.get(0));
        }
        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
        twitter.setPlatformActionListener(platformActionListener);
        twitter.share(shareParams); // 执行图文分享

    }

    /**
     * 分享文件至Fackbook好友
     *
     * @param imageUrls
     * @param filePath
     */
    @Deprecated
    public void sharedFileToFacebook(String imageUrls, String filePath) {
        // The file must exist on disk; otherwise a toast is shown and startShare is not called.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            ToastHelper.normal(context.getString(R.string.suggest_shared_file_not_exist));
            return;
        }
        // Of the three share methods, only this one announces the start of a share; the URL shares
        // only report results.
        if (shareOperateListener != null) {
            shareOperateListener.startShare();
        }
        Facebook.ShareParams shareParams = new Facebook.ShareParams();
        shareParams.setText("text");
        shareParams.setTitle("title");
        shareParams.setShareType(8);
        shareParams.setFilePath(filePath);
        List<String> list = Arrays.asList(imageUrls.split(","));
        if (list.size() > 0) {
            shareParams.setImageUrl(list.get(0));
        }
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        facebook.setPlatformActionListener(platformActionListener);
        facebook.share(shareParams); // 执行图文分享
    }

    /**
     * One instance shared by all three share methods; it forwards only the platform, dropping the
     * action code, result map and throwable.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (shareOperateListener != null) {
                shareOperateListener.shareSucceed(platform);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (shareOperateListener != null) {
                shareOperateListener.shareFailed(platform);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (shareOperateListener != null) {
                shareOperateListener.shareCancel(platform);
            }
        }
    };


    /**
     * Callers receive startShare only from sharedFileToFacebook, but every share method reports
     * the three results.
     */
    public interface ShareOperateListener {
        /**
         * 通知开始分享
         */
        void startShare();

        /**
         * 分享成功
         * @param platform
         */
        void shareSucceed(Platform platform);

        /**
         * 分享失败
         * @param platform
         */
        void shareFailed(Platform platform);

        /**
         * 分享取消
         * @param platform
         */
        void shareCancel(Platform platform);
    }


    public WishlistProductDialog setShareOperateListener(ShareOperateListener shareOperateListener) {
        this.shareOperateListener = shareOperateListener;
        // Returns this, so the listener can be set in the same chain as newInstance.
        return this;
    }
}
