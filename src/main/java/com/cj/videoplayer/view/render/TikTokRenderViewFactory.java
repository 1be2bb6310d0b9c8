package com.cj.videoplayer.view.render;

import android.content.Context;

import com.cj.videoplayer.view.VideoView;

/**
 * Makes the render for the full-screen feed: a portrait video covers the whole page (cut at the
 * edges), a landscape one is fitted inside it.
 */
public class TikTokRenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    public VideoView.RenderView createRenderView(Context context) {
        return new VideoView.RenderView(context) {
            @Override
            protected boolean isCenterCrop(int videoWidth, int videoHeight) {
                return videoHeight > videoWidth;
            }
        };
    }
}
