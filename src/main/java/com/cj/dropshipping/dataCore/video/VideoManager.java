package com.cj.dropshipping.dataCore.video;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * The user's local videos: downloads of feed videos and the drafts of videos being published.
 * Each is a VideoManagementBean row kept through RealmOperateHelper (downloads with type 0,
 * drafts with type 2).
 */
public class VideoManager {

    /**
     * One receiver for the whole app hears when the system DownloadManager finishes a download.
     */
    private static boolean sDownloadReceiverRegistered;

    private final RealmOperateHelper realmOperateHelper;

    public VideoManager(RealmOperateHelper realmOperateHelper) {
        this.realmOperateHelper = realmOperateHelper;
    }

    /**
     * Downloads the video into the saved-videos folder with the system DownloadManager. A row is
     * written first, then given the download's id and the file's path; when the download ends the
     * row is marked downloaded (or removed when it failed). A video of this URL already saved is
     * not downloaded again. A video without a URL is ignored.
     */
    @SuppressLint("CheckResult")
    public void download(VideoPlayerInfoBean videoInfo) {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVideoUrl())) {
            return;
        }
        final String url = videoInfo.getVideoUrl();
        final Context context = DropShippingApplication.getInstance();
        registerDownloadReceiver(context);

        realmOperateHelper.findVideoByUrl(url)
                .map(bean -> bean.isDownloaded() && FileUtils.bFileExist(bean.getPath()))
                // No row for this URL is reported as an error by the helper.
                .onErrorReturnItem(false)
                .flatMap(bSaved -> {
                    if (bSaved) {
                        return Observable.just(false);
                    }
                    return realmOperateHelper.addDownloadVideo(videoInfo, url)
                            .map(VideoManagementBean::getId)
                            .flatMap(id -> {
                                File file = new File(FileUtils.getDownLoadVedioFileDir(), "cj_video_" + System.currentTimeMillis() + ".mp4");
                                long downloadId = enqueue(context, url, file, videoInfo.getProductName());
                                return realmOperateHelper.updateVideoDownloadId(id, downloadId)
                                        .concatWith(realmOperateHelper.updateVideoDownloadPath(id, file.getAbsolutePath()))
                                        .ignoreElements()
                                        .andThen(Observable.just(true));
                            });
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(bStarted -> {
                    if (bStarted) {
                        ToastHelper.normal(context.getString(R.string.label_downloading));
                    } else {
                        ToastHelper.normal(context.getString(R.string.label_downloaded));
                    }
                }, Throwable::printStackTrace);
    }

    private long enqueue(Context context, String url, File file, String title) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(TextUtils.isEmpty(title) ? file.getName() : title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file));
        return downloadManager.enqueue(request);
    }

    private void registerDownloadReceiver(Context context) {
        synchronized (VideoManager.class) {
            if (sDownloadReceiverRegistered) {
                return;
            }
            sDownloadReceiverRegistered = true;
        }
        context.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(realmOperateHelper),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Marks the row of a finished download as downloaded, or removes the row of a failed one.
     */
    private static class DownloadCompleteReceiver extends BroadcastReceiver {

        private final RealmOperateHelper realmOperateHelper;

        DownloadCompleteReceiver(RealmOperateHelper realmOperateHelper) {
            this.realmOperateHelper = realmOperateHelper;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == -1) {
                return;
            }
            boolean bSucceed = false;
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        bSucceed = statusIndex >= 0 && cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL;
                    }
                } finally {
                    cursor.close();
                }
            }
            final boolean bDownloaded = bSucceed;
            realmOperateHelper.findVideoByDownloadID(downloadId)
                    .flatMap(bean -> {
                        String path = bean.getPath();
                        if (bDownloaded) {
                            return realmOperateHelper.updateVideoDownloadComplete(bean.getId(), path)
                                    .ignoreElements()
                                    .andThen(Observable.just(path));
                        }
                        return realmOperateHelper.deleteVideo(bean)
                                .ignoreElements()
                                .andThen(Observable.<String>empty());
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(path -> ToastHelper.normal(context.getString(R.string.toast_saved_to_the_folowing_catalog) + path),
                            Throwable::printStackTrace);
        }
    }

    /**
     * Pages of drafts, from page 1, size rows each, one row per item.
     */
    public Observable<VideoManagementBean> getDrafts(int page, int size) {
        return realmOperateHelper.getDrafts(page, size);
    }

    /**
     * The draft (or any row) with this local id.
     */
    public Observable<VideoManagementBean> getDrafts(String id) {
        return realmOperateHelper.getDrafts(id);
    }

    /**
     * Adds the draft, or replaces the one with the same id. Emits true once stored.
     */
    public Observable<Boolean> saveDraftsVideo(VideoManagementBean bean) {
        return realmOperateHelper.saveDraftsVideo(bean);
    }

    /**
     * Points the row with this id at a new video file and emits the row.
     */
    public Observable<VideoManagementBean> updateVideoPath(String id, String path) {
        return realmOperateHelper.updateVideoPath(id, path);
    }

    /**
     * Removes the draft with this local id; completes without items.
     */
    public Observable<VideoManagementBean> deleteDraft(String id) {
        return realmOperateHelper.deleteDrafts(id);
    }

    /**
     * Removes the drafts shown as these items, whose videoId holds the draft's local id (see
     * VideoManagementAppPresenter.getDrafts); completes when all are gone.
     */
    public Observable<VideoManagementBean> deleteDrafts(List<VideoPlayerInfoBean> beans) {
        return Observable.fromIterable(beans)
                .concatMap(bean -> realmOperateHelper.deleteDrafts(bean.getVideoId()));
    }
}
