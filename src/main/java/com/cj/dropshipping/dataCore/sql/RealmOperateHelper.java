/*
 * Stores and reads app data in the default Realm database: home banners and products, product
 * categories, chat messages, video download and draft records, and two search histories. Write
 * methods return cold RxJava Observables: the subscribe body opens a Realm instance, runs a write
 * transaction and then signals the subscriber, so nothing is written until something subscribes,
 * and the work runs on the subscribing thread. The synchronous list getters read on the calling
 * thread, copy the results out with copyFromRealm and close the instance. The video lookups emit
 * live managed objects rather than copies, so those objects stay bound to the Realm instance and
 * thread that produced them. Banners, categories and tagged products are replaced by a delete
 * followed by a copy inside one transaction.
 */
package com.cj.dropshipping.dataCore.sql;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.dataCore.bean.realm.OrderCreateSearchBean;
import com.cj.dropshipping.dataCore.bean.realm.SupplierStoreHistorySearchBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import moudle.cj.common.utils.RxUtils;

/**
 * Has no state of its own; each method gets a fresh Realm from RealmHelper, so nothing carries
 * over between calls or subscriptions.
 */
public class RealmOperateHelper {


    /**
     * Replaces every stored banner with bannerList. The returned Observable emits no items, only
     * completion, and the write happens only once it is subscribed.
     */
    public Observable<Boolean> saveIndexBannerList(List<IndexBannerBean> bannerList){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // Every subscription opens its own reference-counted instance, and the close at
                // the end of this body balances it.
                Realm realmInstance = RealmHelper.getRealmInstance();
                // Delete and insert share one transaction, so other threads see either the old
                // banner set or the new one, never the empty table in between.
                realmInstance.beginTransaction();
                //移除以前的所有数据，再插入最新的数据
                RealmResults<IndexBannerBean> indexBannerBeans = realmInstance.where(IndexBannerBean.class)
                        .findAll();
                indexBannerBeans.deleteAllFromRealm();

                // copyToRealmOrUpdate matches rows by primary key; because the table was emptied
                // just above, every bean in the list is written as a new row.
                realmInstance.copyToRealmOrUpdate(bannerList);
                realmInstance.commitTransaction();
                // Completion is signalled after the commit, so a subscriber that reacts by calling
                // getIndexBannerList already sees the new banners.
                emitter.onComplete();
                realmInstance.close();
            }
        });

    }


    /**
     * Synchronous read on the calling thread; returns an empty list when no banners are stored.
     */
    public List<IndexBannerBean> getIndexBannerList(){
        Realm realmInstance                    = RealmHelper.getRealmInstance();
        RealmResults<IndexBannerBean> results = realmInstance.where(IndexBannerBean.class)
                .findAll();

        // copyFromRealm turns the live results into plain objects; this is required because the
        // instance is closed on the next line, after which managed objects can no longer be read.
        List<IndexBannerBean> bannerList = realmInstance.copyFromRealm(results);
        realmInstance.close();

        return bannerList;
    }



    /**
     * Unlike the banner save, only the products whose mineSqlTag equals productTag are deleted, so
     * lists stored under other tags survive. Emits only completion.
     */
    public Observable<Boolean> saveIndexProductList(List<IndexProductBean> indexProductBean,String productTag){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Realm realmInstance = RealmHelper.getRealmInstance();
                realmInstance.beginTransaction();


                //先移除所有数据，再重新添加一遍
                RealmResults<IndexProductBean> indexProductBeans = realmInstance
                        .where(IndexProductBean.class)
                        .equalTo("mineSqlTag", productTag)
                        .findAll();
                indexProductBeans.deleteAllFromRealm();

                // The beans are written exactly as given; getIndexProductList finds them again
                // only if their own mineSqlTag field equals the tag it is asked for.
                realmInstance.copyToRealmOrUpdate(indexProductBean);

                realmInstance.commitTransaction();
                emitter.onComplete();

                realmInstance.close();
            }
        });

    }


    /**
     * Returns detached copies of the products stored under productTag. For example, products saved
     * under "hot" are not returned when reading with "new"; that call returns an empty list.
     */
    public List<IndexProductBean> getIndexProductList(String productTag){
        Realm                                 realmInstance = RealmHelper.getRealmInstance();
        RealmResults<IndexProductBean> results       = realmInstance
                .where(IndexProductBean.class)
                .equalTo("mineSqlTag",productTag)
                .findAll();
        List<IndexProductBean> productListBeans    = realmInstance.copyFromRealm(results);
        realmInstance.close();

        return productListBeans;
    }



    /**
     * Replaces the whole category table with resultBean in one transaction, using the same
     * delete-then-copy sequence as the banner save, and emits only completion.
     */
    public Observable<Boolean> saveProductCategory(List<CategoryResultRealmBean> resultBean){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();

                //先移除里面所有的数据
                RealmResults<CategoryResultRealmBean> categoryResultRealmBeans
                        = realmInstance.where(CategoryResultRealmBean.class)
                        .findAll();
                categoryResultRealmBeans.deleteAllFromRealm();

                realmInstance.copyToRealmOrUpdate(resultBean);

                realmInstance.commitTransaction();

                emitter.onComplete();
                realmInstance.close();
            }
        });
    }

    /**
     * Synchronous read of all categories as detached copies that stay readable after the instance
     * is closed on the next line.
     */
    public List<CategoryResultRealmBean> getProductCategory() {
        Realm                                   realmInstance  = RealmHelper.getRealmInstance();
        RealmResults<CategoryResultRealmBean> results        = realmInstance.where(CategoryResultRealmBean.class)
                .findAll();
        List<CategoryResultRealmBean>          resultBeanList = realmInstance.copyFromRealm(results);
        realmInstance.close();
        return resultBeanList;
    }


    //先把本地消息记录下来
    public Observable saveLocalMessageList(List<MessageContentBean> resultBean){
       // Upserts the messages without deleting anything first: earlier messages stay, and a
       // message whose primary key already exists is overwritten by the new one. Emits only
       // completion.
       return Observable.create(new ObservableOnSubscribe<Boolean>() {
           @Override
           public void subscribe(ObservableEmitter emitter) {

               Realm realmInstance = RealmHelper.getRealmInstance();

               realmInstance.beginTransaction();

               realmInstance.copyToRealmOrUpdate(resultBean);

               realmInstance.commitTransaction();

               emitter.onComplete();
               realmInstance.close();
           }
       });
    }


    /**
     * Inserts one message. The try/finally keeps the Realm balanced: if insert or commit throws,
     * the open transaction is cancelled, and the instance is closed on every path.
     */
    public  Observable insertNewMessage(MessageContentBean messageContentBean){
       return Observable.create(new ObservableOnSubscribe<Boolean>() {
           @Override
           public void subscribe(ObservableEmitter emitter) {
               Realm  realmInstance = RealmHelper.getRealmInstance();

               realmInstance.beginTransaction();

               try {
                   realmInstance.insert(messageContentBean);

                   realmInstance.commitTransaction();
               } finally {
                   // This is true only when the commit was never reached or did not complete, so a
                   // successful write is never rolled back here.
                   if (realmInstance.isInTransaction()) {
                       realmInstance.cancelTransaction();
                   }
                   realmInstance.close();
               }

               // Reached only when no exception escaped the try block; otherwise Observable.create
               // passes the thrown exception to onError.
               emitter.onComplete();

           }
       });

    }

    /**
     * 根据url查找对应的video
     * @param url 要传递的视频url
     * @return 找到的视频实例
     */
    public Observable<VideoManagementBean> findVideoByUrl(final String url) {
        // Emits the first record whose url equals url and then completes. An empty url or a
        // missing record arrives as onError, not as an empty stream, so subscribers must handle
        // the error path to learn that nothing was found.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {

                // TextUtils.isEmpty is true for both null and "", and this check runs before a
                // Realm instance is opened, so a bad url costs no database access.
                if (TextUtils.isEmpty(url)) {
                    emitter.onError(new Exception("url empty"));
                    return;
                }
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("url", url)
                        .findFirst();
                // The transaction wraps only a read; no data is changed between begin and commit.
                realmInstance.commitTransaction();

                // findFirst returns null when no row matches, which is the case that becomes the
                // "no record of this video" error.
                if (videoManagementBean != null) {
                    // The emitted bean is a live managed object, not a copy, so subscribers must
                    // read it on the same thread that ran this subscribe body.
                    emitter.onNext(videoManagementBean);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("no record of this video"));
                }
            }
        });
    }

    /**
     * 根据downloadID查找对应的video
     * @param downloadID 下载id
     * @return 找到的视频实例
     */
    public Observable<VideoManagementBean> findVideoByDownloadID(final long downloadID) {
        // Has the same lookup shape as findVideoByUrl but matches the numeric downloadID field.
        // There is no input check, so any value, including zero, goes straight into the query.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("downloadID", downloadID)
                        .findFirst();
                realmInstance.commitTransaction();

                if (videoManagementBean != null) {
                    emitter.onNext(videoManagementBean);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("no record of this video"));
                }
            }
        });
    }

    /**
     * 根据id找到对应的视频
     * @param id id
     * @return videomanagmentbean
     */
    public  Observable<VideoManagementBean> findVideoByID(final String id) {
        // Looks up a record by its id field. A missing record arrives as onError with "no record
        // of this video", and the found record is emitted as a managed object.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("id", id)
                        .findFirst();
                realmInstance.commitTransaction();

                if (videoManagementBean != null) {
                    emitter.onNext(videoManagementBean);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("no record of this video"));
                }
            }
        });
    }

    /**
     * 根据视频id找到对应的视频
     * @param vid 视频id
     * @return videomanagmentbean
     */
    public  Observable<VideoManagementBean> findVideoByVideoID(final String vid) {
        // Matches on vid, the field that addDownloadVideo fills from
        // VideoPlayerInfoBean.getVideoId().
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("vid", vid)
                        .findFirst();
                realmInstance.commitTransaction();

                if (videoManagementBean != null) {
                    emitter.onNext(videoManagementBean);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("no record of this video"));
                }
            }
        });
    }

    /**
     * 根据id删除某个记录
     * @param videoManagementBean 视频实例
     * @return observable
     */
    public  Observable<VideoManagementBean> deleteVideo(final VideoManagementBean
                                                                     videoManagementBean) {
        // Deletes every record whose id equals the given bean's id (zero, one or more rows), then
        // emits the same bean object back and completes. No signal tells the caller whether any
        // row was actually removed.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("id", videoManagementBean.getId())
                        .findAll()
                        .deleteAllFromRealm();
                realmInstance.commitTransaction();


                emitter.onNext(videoManagementBean);

                emitter.onComplete();
                realmInstance.close();
            }
        });
    }


    /**
     * 将要下载的videomanagementbean实例写到数据库中
     *
     * @return observable
     */
    public Observable<VideoManagementBean> addDownloadVideo(final VideoPlayerInfoBean videoInfo,
                                                            final String url) {
        // Creates a new download record, fills in url, title, vid and type TYPE_DOWNLOAD, and
        // emits the managed object after the commit. Two calls with the same url create two
        // separate records, because each call draws a new UUID.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                // Realm 写入的时候，需要开启事务
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance
                        .createObject(VideoManagementBean.class, UUID.randomUUID().toString());
                videoManagementBean.setUrl(url);
                videoManagementBean.setTitle(videoInfo.getProductName());
                videoManagementBean.setVid(videoInfo.getVideoId());
                videoManagementBean.setType(VideoManagementBean.TYPE_DOWNLOAD);
                realmInstance.commitTransaction();

                emitter.onNext(videoManagementBean);
                emitter.onComplete();
            }
        });
    }

    /**
     * 将要下载的videomanagementbean实例批量写到数据库中
     *
     * @return observable
     */
    public  Observable<VideoManagementBean> addDownloadVideoList(final List<String> urls) {
        // Creates one TYPE_DOWNLOAD record per url, each with its own UUID, all in a single
        // transaction. Duplicate urls give duplicate records. An empty list commits nothing and
        // only completes.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                // Realm 写入的时候，需要开启事务
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();

                for (String url : urls) {
                    VideoManagementBean videoManagementBean = realmInstance
                            .createObject(VideoManagementBean.class, UUID.randomUUID().toString());
                    videoManagementBean.setUrl(url);
                    videoManagementBean.setType(VideoManagementBean.TYPE_DOWNLOAD);

                    // Each record is emitted inside the loop, before the commit, so subscribers
                    // receive it while the write transaction is still open.
                    emitter.onNext(videoManagementBean);
                }

                realmInstance.commitTransaction();

                emitter.onComplete();
            }
        });
    }


    /**
     * 更新视频的下载进度
     */
    public Observable<VideoManagementBean> updateVideoDownloadProgress(final String id,
                                                                        final int progress) {
        // Sets downloadProgress on the record with the given id and completes without emitting the
        // record. A missing id ends in onError after the transaction is discarded.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {

                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();

                VideoManagementBean videoManagementBean =
                        realmInstance.where(VideoManagementBean.class)
                                .equalTo("id", id)
                                .findFirst();
                if (videoManagementBean == null) {
                    // Discards the transaction, which has changed nothing, and closes the instance
                    // before reporting the error, so this path leaves no transaction open.
                    realmInstance.cancelTransaction();
                    realmInstance.close();
                    emitter.onError(new Exception("no record of this video"));
                    return;
                }
                videoManagementBean.setDownloadProgress(progress);

                realmInstance.commitTransaction();

                emitter.onComplete();
                realmInstance.close();
            }
        });
    }

    /**
     * 在下载完成后更新数据库
     */
    public Observable<VideoManagementBean> updateVideoDownloadComplete(final String id,
                                                                        final String path) {
        // Stores the local path and sets the downloaded flag in one commit, so the two values
        // always change together. A missing id is handled the same way as in the progress update.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {

                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();

                VideoManagementBean videoManagementBean =
                        realmInstance.where(VideoManagementBean.class)
                                .equalTo("id", id)
                                .findFirst();
                if (videoManagementBean == null) {
                    realmInstance.cancelTransaction();
                    realmInstance.close();
                    emitter.onError(new Exception("no record of this video"));
                    return;
                }
                videoManagementBean.setPath(path);
                videoManagementBean.setDownloaded(true);

                realmInstance.commitTransaction();

                emitter.onComplete();
            }
        });
    }

    /**
     * 更新数据库中视频的downloadID
     * @param id         id
     * @param downloadID downloadID
     */
    public Observable<VideoManagementBean> updateVideoDownloadId(final String id,
                                                                  final long downloadID) {
        // Stores the download ID, which links the record to later findVideoByDownloadID lookups.
        // Callers must pass the id of an existing record, because the result of findFirst is used
        // directly.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean =
                        realmInstance.where(VideoManagementBean.class)
                                .equalTo("id", id)
                                .findFirst();
                videoManagementBean.setDownloadID(downloadID);
                realmInstance.commitTransaction();
                emitter.onComplete();
            }
        });
    }


    /**
     * 更新数据库的路径
     */
    public  Observable<VideoManagementBean> updateVideoDownloadPath(final String id,
                                                                     final String path) {
        // Replaces the path of an existing record and emits the updated managed object after the
        // commit. Unlike updateVideoDownloadComplete, it leaves the downloaded flag unchanged.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();

                VideoManagementBean videoManagementBean = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("id", id)
                        .findFirst();

                videoManagementBean.setPath(path);

                realmInstance.commitTransaction();

                emitter.onNext(videoManagementBean);

                emitter.onComplete();
            }
        });
    }

    /**
     * 将本地地址添加到数据库
     */
    public  Observable<VideoManagementBean> updateVideoPath(final String id,final String path) {
        // Makes the same path change as updateVideoDownloadPath, but the record is emitted before
        // commitTransaction, so subscribers run while the change is still uncommitted.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {

                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance.where
                        (VideoManagementBean.class)
                        .equalTo("id", id)
                        .findFirst();
                videoManagementBean.setPath(path);

                emitter.onNext(videoManagementBean);

                realmInstance.commitTransaction();

                emitter.onComplete();
            }
        });
    }

    /**
     * Despite the name, this matches only on id and not on type, so it returns a download record
     * just as readily as a draft.
     */
    public Observable<VideoManagementBean> getDrafts(final String id) {
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                VideoManagementBean videoManagementBean = realmInstance.where
                        (VideoManagementBean.class)
                        .equalTo("id", id)
                        .findFirst();

                emitter.onNext(videoManagementBean);

                realmInstance.commitTransaction();
                emitter.onComplete();
            }
        });
    }

    /**
     * 从第一页开始的分页查询草稿
     * @param page 页数
     * @param size 每页的大小
     * @return Observable
     */
    public Observable<VideoManagementBean> getDrafts(final int page,final int size) {
        // Emits one page of TYPE_DRAFTS records. Pages are numbered from 1, and a page past the
        // end arrives as onError, not as an empty stream.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {
                // Converts the 1-based page to a start index. For example, page=2 and size=10 give
                // pageStart 10 and pageEnd 20.
                int pageStart = (page - 1) * size;
                // subList的结束下标不包含在内
                int pageEnd = pageStart + size;
                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                RealmResults<VideoManagementBean> videoDraftsList = realmInstance
                        .where(VideoManagementBean.class)
                        .equalTo("type", VideoManagementBean.TYPE_DRAFTS)
                        .findAll();

                List<VideoManagementBean> videoList;
                try {
                    // The end is clamped to the result size: with 15 drafts, page 2 becomes
                    // subList(10, 15) and emits five records. Page 3 would start at 20, which is
                    // past 15, so subList throws.
                    videoList = videoDraftsList.subList(pageStart, pageEnd
                            > videoDraftsList.size() ? videoDraftsList.size() : pageEnd);
                } catch (RuntimeException e) {
                    // Cancels the transaction and closes the instance before rethrowing, and
                    // Observable.create delivers the exception as onError. Page 0 gives a negative
                    // start and also ends up here.
                    realmInstance.cancelTransaction();
                    realmInstance.close();
                    throw e;
                }

                // No sort is applied, so pages follow the order in which findAll returns the
                // drafts.
                for (VideoManagementBean videoManagementBean : videoList) {
                    emitter.onNext(videoManagementBean);
                }

                realmInstance.commitTransaction();
                emitter.onComplete();
            }
        });
    }




    /**
     * 删除草稿箱内容
     * @param id id
     * @return observable
     */
    public Observable<VideoManagementBean> deleteDrafts(final String id) {
        // Deletes every record with this id, whatever its type, and only completes. A missing id
        // is not treated as an error.
        return Observable.create(new ObservableOnSubscribe<VideoManagementBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoManagementBean> emitter) throws Exception {

                Realm realmInstance = RealmHelper.getRealmInstance();

                realmInstance.beginTransaction();
                realmInstance.where
                        (VideoManagementBean.class)
                        .equalTo("id", id)
                        .findAll().deleteAllFromRealm();

                realmInstance.commitTransaction();
                emitter.onComplete();
            }
        });
    }

    /**
     * 添加视频草稿箱
     * @param videoManagementBean 视频
     * @return observable
     */
    public Observable<Boolean> saveDraftsVideo(final VideoManagementBean videoManagementBean) {
        // Upserts the given bean. Its type is stored as given, so getDrafts(page, size) lists it
        // only if its type is TYPE_DRAFTS. Emits true and then completes.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {

                Realm realmInstance = RealmHelper.getRealmInstance();
                realmInstance.beginTransaction();
                // A null or empty id gets a fresh UUID. setId changes the caller's own object, so
                // after subscribing the caller can read the id that was generated.
                if (TextUtils.isEmpty(videoManagementBean.getId())) {
                    videoManagementBean.setId(UUID.randomUUID().toString());
                }
                realmInstance.copyToRealmOrUpdate(videoManagementBean);
                realmInstance.commitTransaction();

                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }



    /**
     * Reads all supplier search records newest first, keeps the contents of the first five and
     * returns them as a Single list, with scheduling applied by RxUtils.rxSingleSchedulerHelper.
     */
    public Single<List<String>> getSupplierStoreSearchHistory(){
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();

            // Copies the records out before the close below, so the beans stay readable while they
            // are emitted.
            List<SupplierStoreHistorySearchBean> realmResults =
                    realmInstance.copyFromRealm
                    (realmInstance.where(SupplierStoreHistorySearchBean.class).findAllSorted
                            ("time", Sort.DESCENDING));
            realmInstance.close();

            //获取最新的五个搜索记录
            for (SupplierStoreHistorySearchBean bean:realmResults){
                // Every record is emitted here; the cast restores the element type of the untyped
                // emitter, and take(5) then keeps the newest five. For example, 7 stored records
                // give 5 strings and 3 records give 3.
                emitter.onNext(bean);
            }
            emitter.onComplete();
        })
                .cast(SupplierStoreHistorySearchBean.class)
                .take(5)
                .map(SupplierStoreHistorySearchBean::getContent)
                .toList()
                .compose(RxUtils.rxSingleSchedulerHelper());
    }



    /**
     * Synchronous variant of the method above that returns every stored content, newest first.
     * This method has no five-item cap; the stored count is limited only by the trimming in
     * addSupplierSearchRecord.
     */
    public  List<String> getSupplierStoreSearchHistory2(){
        List<String> searchHistory = new ArrayList<>();

        Realm realmInstance = RealmHelper.getRealmInstance();

        List<SupplierStoreHistorySearchBean> realmResults =
                realmInstance.copyFromRealm
                        (realmInstance.where(SupplierStoreHistorySearchBean.class).findAllSorted
                                ("time", Sort.DESCENDING));

        realmInstance.close();

        for (SupplierStoreHistorySearchBean bean:realmResults){
            searchHistory.add(bean.getContent());
        }

        return searchHistory;
    }



    /**
     * Stores a search string stamped with the current time, then trims the history to the five
     * newest records, and emits true.
     */
    public Observable<Boolean> addSupplierSearchRecord(String content){
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();

            realmInstance.beginTransaction();

            // The millisecond timestamp is what findAllSorted("time") orders by, so the new record
            // sorts first unless another record has a later time.
            SupplierStoreHistorySearchBean historySearchBean = new SupplierStoreHistorySearchBean(new Date().getTime(),content);


            realmInstance.copyToRealmOrUpdate(historySearchBean);

            realmInstance.commitTransaction();

            // Queried after the commit, so the results include the record just written.
            RealmResults<SupplierStoreHistorySearchBean> results = realmInstance.where
                    (SupplierStoreHistorySearchBean.class)
                    .findAllSorted("time", Sort.DESCENDING);

            //只保留最新的5条，移除多余的旧记录
            if (results.size() > 5){
                // Example: with 7 records sorted newest first, each deleteLastFromRealm removes
                // the oldest one still there and the live results shrink from 7 to 6 to 5, where
                // the loop stops. This second transaction opens only when trimming is needed.
                realmInstance.beginTransaction();
                while (results.size() > 5) {
                    results.deleteLastFromRealm();
                }
                realmInstance.commitTransaction();
            }

            emitter.onNext(true);
            emitter.onComplete();

            realmInstance.close();
        });
    }


    /**
     * Emits the return value of deleteAllFromRealm: true when at least one record was removed,
     * false when the history was already empty.
     */
    public Observable<Boolean> clearSupplierStoreHistory(){
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();
            realmInstance.beginTransaction();
            boolean anyDeleted = realmInstance.where(SupplierStoreHistorySearchBean.class)
                    .findAll()
                    .deleteAllFromRealm();
            realmInstance.commitTransaction();

            emitter.onNext(anyDeleted);
            emitter.onComplete();


            realmInstance.close();
        });

    }
    /**
     * @return 获取到最新的搜索历史记录
     */
    public List<String> getCreateOrderSearchHistory() {
        // Synchronous; returns the content of every order-creation search record, newest first, as
        // plain strings taken from detached copies.
        Realm realmInstance = RealmHelper.getRealmInstance();
        List<String> searchHistoryList = new ArrayList<>();
        RealmResults<OrderCreateSearchBean> searchBeans = realmInstance
                .where(OrderCreateSearchBean.class)
                .findAllSorted("time", Sort.DESCENDING);
        List<OrderCreateSearchBean> searchBeanList = realmInstance.copyFromRealm(searchBeans);
        realmInstance.close();
        for (OrderCreateSearchBean searchBean : searchBeanList) {
            searchHistoryList.add(searchBean.getContent());
        }
        return searchHistoryList;
    }

    /**
     * @param content 添加记录
     * @return 添加结果
     */
    public Observable<Boolean> addCreateOrderSearchRecord(String content) {
        // Stores a timestamped order-creation search and keeps only the twenty newest records, the
        // same way addSupplierSearchRecord keeps five.
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();
            realmInstance.beginTransaction();
            OrderCreateSearchBean searchBean = new OrderCreateSearchBean(new Date().getTime(),
                    content);
            realmInstance.copyToRealmOrUpdate(searchBean);
            realmInstance.commitTransaction();
            RealmResults<OrderCreateSearchBean> results = realmInstance.where
                    (OrderCreateSearchBean.class).findAllSorted("time", Sort.DESCENDING);
            //只保留最新的20条，移除多余的旧记录
            if (results.size() > 20) {
                realmInstance.beginTransaction();
                // For example, 22 records after the insert lead to two deletions of the oldest
                // entries, leaving 20.
                while (results.size() > 20) {
                    results.deleteLastFromRealm();
                }
                realmInstance.commitTransaction();
            }
            emitter.onNext(true);
            emitter.onComplete();
            realmInstance.close();
        });
    }


    /**
     * Empties the order-creation history and emits false when it already held no records.
     */
    public Observable<Boolean> clearCreateOrderHistory(){
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();
            realmInstance.beginTransaction();
            boolean anyDeleted = realmInstance.where(OrderCreateSearchBean.class)
                    .findAll()
                    .deleteAllFromRealm();
            realmInstance.commitTransaction();

            emitter.onNext(anyDeleted);
            emitter.onComplete();

            realmInstance.close();
        });
    }


    /**
     * 根据内容删除某个历史搜索记录
     *
     * @param content content
     * @return 是否删除成功
     */
    public Observable<Boolean> deleteCreateOrderHistory(String content) {
        // Removes every record whose content equals content exactly, including duplicates. Emits
        // true even when nothing matched.
        return Observable.create(emitter -> {
            Realm realmInstance = RealmHelper.getRealmInstance();
            realmInstance.beginTransaction();
            realmInstance.where(OrderCreateSearchBean.class)
                    .equalTo("content", content)
                    .findAll()
                    .deleteAllFromRealm();
            realmInstance.commitTransaction();
            emitter.onNext(true);
            emitter.onComplete();
            realmInstance.close();
        });
    }


    public Observable<OrderCreateSearchBean> deleteCreateOrder(String content){
        return Observable.create(new ObservableOnSubscribe<OrderCreateSearchBean>() {
            @Override
            public void subscribe(ObservableEmitter<OrderCreateSearchBean> emitter) throws Exception {

                Realm realm = RealmHelper.getRealmInstance();

                realm.beginTransaction();

                // This does the same deletion as deleteCreateOrderHistory but emits only
                // completion.
                realm.where
                        (OrderCreateSearchBean.class)
                        .equalTo("content", content)
                        .findAll()
                        .deleteAllFromRealm();

                realm.commitTransaction();
                emitter.onComplete();

                realm.close();

            }

        });


    }
}
