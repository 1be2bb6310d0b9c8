// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a social platform to share to. ShareSDK's
// share service cannot be reached from here, so a share never happens: share(...) reports it
// to the listener's onError (on the main thread, as a later callback) with the content that was
// not shared.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener platformActionListener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_SHARE, new IllegalStateException(
                        "No " + getName() + " share service is available; not shared: " + params.values));
            }
        });
    }

    /** What to share; each platform's ShareParams extends this. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setFilePath(String filePath) {
            values.put("filePath", filePath);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setHashtag(String hashtag) {
            values.put("hashtag", hashtag);
        }
    }
}
