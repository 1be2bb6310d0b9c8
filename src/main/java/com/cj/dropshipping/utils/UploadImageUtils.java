/*
 * Keeps a list of images keyed by local path and uploads them to OSS one at a time, returning
 * their OSS URLs through a callback. updatePhotoList drops entries whose paths are no longer
 * passed, adds entries for new paths, then starts syncPutImageList. That method picks the next
 * entry from the remain counter and calls upload, which compresses the image on an IO thread and
 * sends it from the main thread. Each success sets the entry's URL and recurses, and the callback
 * ends with either onUploadCompleted or onUploadFailed. Entries that already hold a URL are not
 * sent again.
 */
package com.cj.dropshipping.utils;

import androidx.annotation.NonNull;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.usual.ActualUploadImageInfo;
import com.cj.dropshipping.oss.OSSService;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

public class UploadImageUtils {
    /**
     * Number of entries still to upload, counted from the end of mAllCertImgInfo; the next entry's
     * index is size minus remain.
     */
    private int remain;
    /**
     * Stays null until the first updatePhotoList call and keeps its URLs across later calls on the
     * same instance.
     */
    private List<ActualUploadImageInfo> mAllCertImgInfo;

    /**
     * Compressed copies go in the SD cache directory, named by the entry's uuid plus ".jpg".
     */
    private static String getComPressImagePath(String uuid) {
        return FileUtils.getSDCacheFileDir() + File.separator + uuid + ".jpg";
    }

    /**
     * Each call returns a fresh instance, so upload state is shared only by calls made on the same
     * object.
     */
    public static UploadImageUtils getInstance() {
        return new UploadImageUtils();
    }

    /**
     * Syncs the tracked images with the given local paths and uploads them one after another.
     */
    public void updatePhotoList(List<String> uncheckedSameLocalPaths, OnUploadedCallback onUploadedCallback) {
        /**
         * 如果现在传的和以前完全不同了.
         * 以前的部分就应该被释放掉.
         */
        if (mAllCertImgInfo == null) {
            mAllCertImgInfo = new ArrayList<>(uncheckedSameLocalPaths.size());
        } else {
            /**
             * 先删除一些不必要的信息(上一次传的和这一次传的对比一下),
             * 可能用户本次上传的图片不需要之前上传的图片了.
             */
            boolean isNotRemoveCurrentItem = false;
            // The iterator's remove is used so entries can be dropped while the list is being
            // walked.
            for (Iterator<ActualUploadImageInfo> iterator = mAllCertImgInfo.iterator();
                 iterator.hasNext(); ) {
                ActualUploadImageInfo tempInfo = iterator.next();
                for (String tempLocalPath : uncheckedSameLocalPaths) {
                    // The flag is assigned inside the condition, so it holds whether this entry's
                    // path matched one of the new paths.
                    if (isNotRemoveCurrentItem = tempLocalPath.equals(tempInfo.getLocalPath())) {
                        break;
                    }
                }
                if (!isNotRemoveCurrentItem) {
                    iterator.remove();
                }
                // Reset for the next entry; otherwise a kept entry's true value would carry over
                // when the new path list is empty and the inner loop never runs.
                isNotRemoveCurrentItem = false;
            }
        }
        /**
         * add which is need upload image
         */
        for (int index = 0; index < uncheckedSameLocalPaths.size(); index++) {
            /**
             * check previous uploaded or not
             */
            boolean isAlreadyHadItemImage = false;
            // An entry with this path that is already tracked is kept as is, together with any URL
            // it already has.
            for (ActualUploadImageInfo temp : mAllCertImgInfo) {
                /**
                 * already had no add  edit -> another Photo -> back
                 */
                if (isAlreadyHadItemImage = uncheckedSameLocalPaths.get(index).equals(temp.getLocalPath())) {
                    break;
                }
            }
            if (!isAlreadyHadItemImage) {
                ActualUploadImageInfo actualUploadImageInfo = new ActualUploadImageInfo();
                /**
                 *rightNow upload image must have local path
                 */
                actualUploadImageInfo.setLocalPath(uncheckedSameLocalPaths.get(index));
                mAllCertImgInfo.add(actualUploadImageInfo);
            }
        }
        // Every entry is counted, including entries that already have a URL; upload reports those
        // as successes at once.
        remain = mAllCertImgInfo.size();
        syncPutImageList(onUploadedCallback);
    }

    /**
     * Works as a chain rather than a loop: the next upload starts only from the previous one's
     * onSuccess.
     */
    private void syncPutImageList(OnUploadedCallback onUploadedCallback) {
        if (remain > 0) {
            // With 3 entries and remain 3, this picks index 0; after one success remain is 2 and
            // it picks index 1.
            ActualUploadImageInfo info = mAllCertImgInfo.get(mAllCertImgInfo.size() - remain);
            upload(info, new UploadListener() {
                @Override
                public void onSuccess(String ossUrl) {
                    info.setOssUrl(ossUrl);
                    // Decremented before recursing, so the next call moves to the following entry
                    // or finishes when remain reaches 0.
                    remain--;
                    syncPutImageList(onUploadedCallback);
                }

                @Override
                public void onProgress(int arriveSize, int needUploadSize, int buffProgress) {
                    onUploadedCallback.onProgress(arriveSize, needUploadSize, buffProgress);
                }

                @Override
                public void onFailed() {
                    // The chain stops here and remain is not decremented; a later updatePhotoList
                    // call resets remain and skips entries that already have URLs.
                    onUploadedCallback.onUploadFailed();
                }
            });
        } else {
            onUploadedCallback.onUploadCompleted(getUplodedOssUrlLists());
        }
    }

    private List<String> getUplodedOssUrlLists() {
        // Returns null if updatePhotoList was never called, and otherwise a list that leaves out
        // entries with an empty URL.
        if (mAllCertImgInfo == null) return null;
        List<String> lists = new ArrayList<>(mAllCertImgInfo.size());
        for (int i = 0; mAllCertImgInfo != null && i < mAllCertImgInfo.size(); i++) {
            if (!CommonUtils.strIsEmpty(mAllCertImgInfo.get(i).getOssUrl())) {
                lists.add(mAllCertImgInfo.get(i).getOssUrl());
            }
        }
        return lists;
    }

    /**
     * Joins the non-empty URLs with commas, adding a comma after each URL that is not at the last
     * index.
     */
    private String getUploadedOssImageListsString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; mAllCertImgInfo != null && i < mAllCertImgInfo.size(); i++) {
            if (!CommonUtils.strIsEmpty(mAllCertImgInfo.get(i).getOssUrl())) {
                builder.append(mAllCertImgInfo.get(i).getOssUrl());
                if (i < mAllCertImgInfo.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Compresses and uploads only when the entry has no URL yet; otherwise the stored URL is
     * passed straight to onSuccess.
     */
    private void upload(@NonNull ActualUploadImageInfo info, UploadListener uploadListener) {
        if (CommonUtils.strIsEmpty(info.getOssUrl())) {
            // A one-slot array holds the subscription so that the observer's callbacks can dispose
            // it.
            final Disposable[] disposable = new Disposable[1];
            Observable.just(info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(itemInfo -> {
                        // A uuid is created once per entry and reused, so a retry writes to the
                        // same cache file and OSS key.
                        if (CommonUtils.strIsEmpty(itemInfo.getUuid())) {
                            itemInfo.setUuid(MathUtils.getUUID());
                        }
                        // The isCompress flag makes sure an entry is compressed at most once, even
                        // when the upload is retried.
                        if (!CommonUtils.strIsEmpty(info.getLocalPath()) && !itemInfo.isCompress()) {
                            /**
                             * compress image
                             */
                            String compressPath = getComPressImagePath(itemInfo.getUuid());
                            FileUtils.compressImageFile(itemInfo.getLocalPath(), compressPath);
                            itemInfo.setCompressPath(compressPath);
                            itemInfo.setCompress(true);
                        }
                        return itemInfo;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ActualUploadImageInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable[0] = d;
                        }

                        @Override
                        public void onNext(ActualUploadImageInfo imageInfo) {
                            // The upload runs only if the compressed file exists; otherwise the
                            // failure is reported and a toast is shown.
                            if (new File(imageInfo.getCompressPath()).exists()) {
                                OSSService.asyncPutImage(imageInfo.getUuid(), imageInfo.getCompressPath()
                                        , new OSSService.OSSUploadListener() {
                                            @Override
                                            public void succeed() {
                                                /**
                                                 * 上传成功
                                                 */
                                                Logger.d("upload image success : "
                                                        + (mAllCertImgInfo.size() -
                                                        (remain - 1)) + "/" + mAllCertImgInfo.size());

                                                // The public URL is built from the same uuid that
                                                // was used as the upload key.
                                                String url = OSSService.getImageUploadUrl(info.getUuid());
                                                uploadListener.onSuccess(url);
                                            }

                                            @Override
                                            public void failed() {
                                                Logger.d("upload image failed : "
                                                        + (mAllCertImgInfo.size() - (remain - 1)) + "/" + mAllCertImgInfo.size());
                                                uploadListener.onFailed();
                                            }

                                            @Override
                                            public void progress(int percent) {
                                                Logger.d(" upload image " + (mAllCertImgInfo.size() - remain) + "/" + mAllCertImgInfo.size()
                                                        + " progress : " + percent);
                                                // Reports the current image as a 1-based position:
                                                // with 3 entries and remain 3, this gives 1 of 3.
                                                uploadListener.onProgress(mAllCertImgInfo.size() - (remain - 1),
                                                        mAllCertImgInfo.size(), percent);
                                            }
                                        });
                            } else {
                                uploadListener.onFailed();
                                ToastHelper.warningWithicon(
                                        DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                            }
                            // The observable emits a single item, so the subscription is disposed
                            // once that item has been handled.
                            disposable[0].dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            disposable[0].dispose();
                            uploadListener.onFailed();
                            ToastHelper.warningWithicon(
                                    DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                        }

                        @Override
                        public void onComplete() {
                            disposable[0].dispose();
                        }
                    });
        } else {
            // A retained entry counts as uploaded without any network call, which moves the chain
            // on to the next entry.
            uploadListener.onSuccess(info.getOssUrl());
        }
    }

    public interface UploadListener {
        void onSuccess(String ossUrl);

        void onProgress(int arriveSize, int needUploadSize, int buffProgress);

        void onFailed();
    }

    /**
     * Only onUploadCompleted must be implemented; onProgress and onUploadFailed do nothing unless
     * they are overridden.
     */
    public static abstract class OnUploadedCallback {

        public abstract void onUploadCompleted(List<String> ossUrls);

        public void onProgress(int arriveSize, int needUploadSize, int buffProgress) {

        }

        public void onUploadFailed() {

        }
    }
}
