// Stand-in for the Downloader library that AgentWeb uses (com.download.library.DownloadImpl): the
// entry point that starts a download request for a context.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {

    private static final DownloadImpl INSTANCE = new DownloadImpl();

    private DownloadImpl() {
    }

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
