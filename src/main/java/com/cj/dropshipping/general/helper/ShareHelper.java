package com.cj.dropshipping.general.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Shares a text and a link through the apps on the phone. Tapping the share button (or calling
 * showShare) hides the share panel below the title and opens the system share sheet; the
 * ShareOperateListener hears how it went.
 */
public class ShareHelper {

    public interface ShareOperateListener {
        void startShare();

        void shareFailed();

        void shareSucceed();

        void shareCancel();

        /**
         * The link is not known yet, so there is nothing to share.
         */
        void shareWithEmptyLinkURL();
    }

    private final View shareBelowLayout;
    private final View shareButton;
    private ShareOperateListener shareOperateListener;
    /**
     * [0] the text, [1] the link.
     */
    private String[] shareContentArray;

    public static ShareHelper getInstance(View shareBelowLayout, View shareButton) {
        return new ShareHelper(shareBelowLayout, shareButton);
    }

    private ShareHelper(View shareBelowLayout, View shareButton) {
        this.shareBelowLayout = shareBelowLayout;
        this.shareButton = shareButton;
    }

    public ShareHelper setShareOperateListener(ShareOperateListener shareOperateListener) {
        this.shareOperateListener = shareOperateListener;
        return this;
    }

    /**
     * Wires the share button and the panel: the button shares, a tap on the panel closes it.
     */
    public ShareHelper init() {
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> showShare());
        }
        if (shareBelowLayout != null) {
            shareBelowLayout.setOnClickListener(v -> shareBelowLayout.setVisibility(View.GONE));
        }
        return this;
    }

    public void setShareContentArray(String[] shareContentArray) {
        this.shareContentArray = shareContentArray;
    }

    public void showShare() {
        if (shareBelowLayout != null) {
            shareBelowLayout.setVisibility(View.GONE);
        }
        String content = shareContentArray != null && shareContentArray.length > 0 ? shareContentArray[0] : null;
        String link = shareContentArray != null && shareContentArray.length > 1 ? shareContentArray[1] : null;
        if (TextUtils.isEmpty(link)) {
            if (shareOperateListener != null) {
                shareOperateListener.shareWithEmptyLinkURL();
            }
            return;
        }
        View anchor = shareButton != null ? shareButton : shareBelowLayout;
        if (anchor == null) {
            return;
        }
        Context context = anchor.getContext();
        if (shareOperateListener != null) {
            shareOperateListener.startShare();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content == null ? "" : content);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? link : content + "\n" + link);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            if (shareOperateListener != null) {
                shareOperateListener.shareSucceed();
            }
        } catch (ActivityNotFoundException e) {
            if (shareOperateListener != null) {
                shareOperateListener.shareFailed();
            }
        }
    }
}
