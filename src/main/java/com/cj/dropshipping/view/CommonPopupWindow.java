package com.cj.dropshipping.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.cj.dropshipping.utils.ViewUtils;

/**
 * Builds a PopupWindow from a layout. Only one popup made here is open at a time: the static
 * dismiss() closes the one built last.
 */
public class CommonPopupWindow {

    private static PopupWindow sPopupWindow;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Closes the popup built last, if it is still showing.
     */
    public static void dismiss() {
        if (sPopupWindow != null && sPopupWindow.isShowing()) {
            sPopupWindow.dismiss();
        }
        sPopupWindow = null;
    }

    /**
     * Called once the layout is inflated, so the caller can find and set up its child views.
     */
    public interface ViewInterface {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;
        private boolean backgroundDarkEnable;
        private float backgroundAlpha = 0.5f;

        public Builder setView(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setViewOnClickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * When enabled, the activity behind the popup is dimmed to backgroundAlpha while it shows.
         */
        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        /**
         * Inflates the layout into a new popup, which becomes the one that dismiss() closes.
         */
        public PopupWindow build(Context context) {
            // A popup built while another is open replaces it.
            CommonPopupWindow.dismiss();
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            PopupWindow popupWindow = new PopupWindow(view, width, height, true);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (backgroundDarkEnable && context instanceof Activity) {
                ViewUtils.backgroundAlpha(backgroundAlpha, context);
            }
            popupWindow.setOnDismissListener(() -> {
                if (backgroundDarkEnable && context instanceof Activity) {
                    ViewUtils.backgroundAlpha(1f, context);
                }
                if (sPopupWindow == popupWindow) {
                    sPopupWindow = null;
                }
            });
            if (viewInterface != null) {
                viewInterface.getChildView(popupWindow, view, layoutResId);
            }
            sPopupWindow = popupWindow;
            return popupWindow;
        }
    }
}
