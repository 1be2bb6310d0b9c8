/*
 * Video controller with no layout of its own (getLayoutId returns 0). Every constructor adds a
 * DebugInfoView in debug builds only, and showNetWarning returns false so the warning is turned
 * off.
 */
package com.cj.videoplayer.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.view.DebugInfoView;
import com.cj.videoplayer.view.control.BaseVideoController;

import moudle.cj.common.utils.CommonUtils;

/**
 * 抖音风格的控制器
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);

        // The same debug check appears in all three constructors, so the overlay is added
        // whichever one the framework uses.
        if (CommonUtils.isApkInDebug()) {
            addControlComponent(new DebugInfoView(getContext()));
        }
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (CommonUtils.isApkInDebug()) {
            addControlComponent(new DebugInfoView(getContext()));
        }
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (CommonUtils.isApkInDebug()) {
            addControlComponent(new DebugInfoView(getContext()));
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // Returning false turns off the network warning for this controller.
        return false;
    }

}
