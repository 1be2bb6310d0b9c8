/*
 * Turns the post editor's content into a request and submits it as a new forum post or an edit of
 * an existing one. doContentToHtml converts image spans into <img> tags and splits the text around
 * them into <p> pieces. syncPutImageList then compresses and uploads local images one at a time to
 * OSS, and finalSend joins text and image tags before publishRealAnswer sends the request. The
 * fields isModified, mAllImageList and remain are set by doContentToHtml and read by the later
 * steps, so those must run in that order. It also loads an existing article or question for
 * editing, fetches the topic list sorted by first letter, and resolves YouTube links from
 * clipboard text.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUploadImageInfo;
import com.cj.dropshipping.dataCore.bean.pojo.forum.MineAttentionTopicListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.SendArticleResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.TopicInfo;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.PublishArticleRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.SendArticleContract;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.function.ForumImageSpan;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SendArticleAppPresenter extends SendArticleContract.AppPresenter {

    //是否时修改操作
    private boolean isModified;

    /**
     * isModified picks the modify or add request in publishRealAnswer, turns on newline-to-<br> in
     * transformHtml and skips title capitalisation in finalSend; doContentToHtml overwrites it on
     * every call.
     */
    public void setModified(boolean modified) {
        isModified = modified;
    }

    /**
     * 发布帖子、问题
     *
     * @param answerRequest
     */
    @Deprecated
    @Override
    public void send(PublishArticleRequest answerRequest, List<TopicInfo> topicInfoList) {
        // Loading stays visible until a failure callback or one of publishRealAnswer's observers
        // hides it.
        mView.showLoading();
        // 拿到选中的 List 然后转换 用 ，隔开
        if (!CommonUtils.listIsEmpty(topicInfoList)) {
            // Joins the selected topic ids with commas. For ids 3 and 7 the buffer becomes "3,7,"
            // and deleteCharAt drops the trailing comma, giving "3,7". The subscription runs
            // synchronously, so dispose only runs after every id is appended.
            StringBuffer topicID = new StringBuffer();
            Observable.fromIterable(topicInfoList).map(TopicInfo::getId).subscribe(integer -> {
                topicID.append(integer);
                topicID.append(",");
            }).dispose();
            topicID.deleteCharAt(topicID.lastIndexOf(","));
            // topicId is cleared and the joined ids travel in topicType instead.
            answerRequest.setTopicId("");
            answerRequest.setTopicType(topicID.toString());
        }
        // The main image is uploaded first; publishing only starts from the success callback with
        // the remote URL, or with "" when there was no image.
        uploadPicture(answerRequest.getMainImg(), new UploadListener() {
            @Override
            public void onSuccess(String url) {
                answerRequest.setMainImg(url);
                publishRealAnswer(answerRequest);
            }

            @Override
            public void onFailed() {
                mView.hideLoading();
                mView.showFailedSend();
            }
        });

    }

    /**
     * An empty path skips the upload and reports success with "" at once, so callers can always
     * continue from onSuccess.
     */
    @Deprecated
    public static void uploadPicture(String imagePathUrls, @Nonnull UploadListener listener) {
        if (!CommonUtils.strIsEmpty(imagePathUrls)) {
            uploadImage(imagePathUrls, listener);
        } else {
            listener.onSuccess("");
        }
    }

    /**
     * Compresses the file on an io thread into a cache file named by a fresh UUID, then uploads it
     * on the main thread with the same UUID as the OSS key. The public URL is derived from that
     * key.
     */
    @Deprecated
    private static void uploadImage(String imagePathUrl, UploadListener listener) {
        final String uuid = MathUtils.getUUID();
        // One-element array so the anonymous observer can store the Disposable it receives in
        // onSubscribe and dispose it later.
        final Disposable[] disposable = new Disposable[1];
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String comPressImagePath = getComPressImagePath(uuid);
            FileUtils.compressImageFile(imagePathUrl, comPressImagePath);
            emitter.onNext(comPressImagePath);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onNext(String comPressImagePathUrl) {
                        // If compression produced no file, the listener is told to fail and a
                        // toast is shown; nothing is uploaded.
                        if (new File(comPressImagePathUrl).exists()) {
                            OSSService.asyncPutImage(uuid, comPressImagePathUrl, new OSSService.OSSUploadListener() {
                                @Override
                                public void succeed() {
                                    String url = OSSService.getImageUploadUrl(uuid);
                                    listener.onSuccess(url);
                                }

                                @Override
                                public void failed() {
                                    listener.onFailed();
                                }

                                @Override
                                public void progress(int percent) {
                                    Logger.d("=====Publish answer======OSSService.asyncPutImage progress: %d", percent);
                                }
                            });
                        } else {
                            listener.onFailed();
                            ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                        }
                        // Disposing here is enough because the source emits a single path; the OSS
                        // upload goes on and reports through its own callbacks.
                        disposable[0].dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable[0].dispose();
                        listener.onFailed();
                        ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                    }

                    @Override
                    public void onComplete() {
                        disposable[0].dispose();
                    }
                });
    }

    private static String getComPressImagePath(String uuid) {
        // A UUID "abc" gives "<sd cache dir>/abc.jpg", so each compressed image gets its own file.
        return FileUtils.getSDCacheFileDir() + File.separator + uuid + ".jpg";
    }

    private void publishRealAnswer(PublishArticleRequest answerRequest) {
        // An edit is sent as a key/value map with the post id; the article type is sent under the
        // topicType key; videos are added only when non-empty.
        if (isModified) {
            StringKeyValueHashMap modifyMap = new StringKeyValueHashMap();
            modifyMap
                    .addParam("content", answerRequest.getContent())
                    .addParam("title", answerRequest.getTitle())
                    .addParam("mainImg", answerRequest.getMainImg())
                    .addParam("topicType", String.valueOf(answerRequest.getArticleType()))
                    .addParam("id", String.valueOf(answerRequest.getAid()));
            if (!CommonUtils.strIsEmpty(answerRequest.getVideos())) {
                modifyMap.addParam("videos", answerRequest.getVideos());
            }
            // An edit reports success with null data; a new post passes the response data to
            // showSuccSend.
            addSubscribe(getModel().modifyArticleInfo(modifyMap).compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                        @Override
                        public void onNext(BaseNoResultResponse pojo) {
                            super.onNext(pojo);
                            mView.hideLoading();
                            if (pojo.bResponseSuccess()) {
                                mView.showSuccSend(null);
                            } else {
                                mView.showFailedSend();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError runs first for the base observer's own error handling;
                            // loading is hidden afterwards.
                            super.onError(t);
                            mView.hideLoading();
                        }
                    }));
        } else {
            // A new post serialises the whole request to JSON with Gson.
            addSubscribe(getModel().addArticle(new Gson().toJson(answerRequest))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<SendArticleResponse>(mView) {
                        @Override
                        public void onNext(SendArticleResponse pojo) {
                            super.onNext(pojo);
                            mView.hideLoading();
                            if (pojo.bResponseSuccess()) {
                                mView.showSuccSend(pojo.getData());
                            } else {
                                mView.showFailedSend();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mView.hideLoading();
                        }
                    }));
        }
    }

    /**
     * onSuccess receives the uploaded URL, the unchanged URL of an image that is already on the
     * web, or "" when there was nothing to upload.
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onFailed();
    }


    /**
     * One entry per image span, in the order getSpans returned them. Local paths in it are
     * replaced by remote URLs and tags while uploads succeed.
     */
    private List<ForumUploadImageInfo> mAllImageList;
    /**
     * Count of images not yet uploaded; the next one is at index size - remain. With 3 images,
     * remain 3 selects index 0 and remain 1 selects index 2.
     */
    private int remain;

    /**
     * Fills in topic ids, converts the editor content into text pieces plus an image list, and
     * then either uploads the images or sends at once.
     */
    public void doContentToHtml(PublishArticleRequest answerRequest, Editable editable, List<TopicInfo> topicInfoList, boolean isModified) {
        this.isModified = isModified;
        mView.showLoading();
        if (!CommonUtils.listIsEmpty(topicInfoList)) {
            StringBuffer topicID = new StringBuffer();
            Observable.fromIterable(topicInfoList).map(TopicInfo::getId).subscribe(integer -> {
                topicID.append(integer);
                topicID.append(",");
            }).dispose();
            topicID.deleteCharAt(topicID.lastIndexOf(","));
            answerRequest.setTopicId("");
            answerRequest.setTopicType(topicID.toString());
        }
        List<String> wordsList = new ArrayList<>();
        // Type 2, which getModifyData loads as question detail, is sent as plain capitalised text
        // with no image extraction.
        if (2 != answerRequest.getArticleType()) {
            // Works on a copy, so replacing spans with tags leaves the user's editor text
            // untouched.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Editable.Factory.getInstance().newEditable(editable));
            int editEnd = spannableStringBuilder.length();

            ForumImageSpan[] imageSpans = spannableStringBuilder.getSpans(0, editEnd, ForumImageSpan.class);
            mAllImageList = new ArrayList<>();
            for (ForumImageSpan imageSpan : imageSpans) {
                ForumUploadImageInfo imageInfo = new ForumUploadImageInfo();
                imageInfo.setImageUrl(imageSpan.getUrl());
                // http and https URLs count as already uploaded; their tag is built now, and
                // upload will pass them through unchanged.
                imageInfo.setNet(imageSpan.getUrl().startsWith("http://") || imageSpan.getUrl().startsWith("https://"));
                if (imageInfo.isNet()) {
                    imageInfo.setTag(transformToImgHtml(imageSpan.getUrl()));
                }
                mAllImageList.add(imageInfo);
                // Span positions are read again for each span because every earlier replacement
                // shifts the later offsets.
                int start = spannableStringBuilder.getSpanStart(imageSpan);
                int end = spannableStringBuilder.getSpanEnd(imageSpan);
                spannableStringBuilder.replace(start, end, transformToImgHtml(imageSpan.getUrl()));
                Logger.d("ImageSpans: " + imageSpan.getUrl());
            }
            String newContent = spannableStringBuilder.toString();
            Logger.d("替换ImageSpan为<img>后 :%s", newContent);
            // Strips newlines, then splits around each <img .../> tag; the lazy match keeps
            // adjacent tags apart. "Hi<img a/>there" gives ["Hi","there"] and "<img a/>Hi" gives
            // ["","Hi"]. Trailing empty pieces are dropped, so "Hi<img a/><img b/>" gives just
            // ["Hi"].
            String[] split = Pattern.compile("<img.*?(.*?)/>").split(newContent.replaceAll("\n", ""));
            // Only the first non-empty piece that holds a Latin letter gets its first letter
            // upper-cased.
            boolean isOne = false;
            for (int i = 0; i < split.length; i++) {
                String realText = split[i];
                if (!CommonUtils.strIsEmpty(realText)) {
                    if (!isOne && realText.matches(".*[a-zA-Z]+.*")) {
                        realText = ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(realText), ForumImageSpan.class).toString();
                        isOne = true;
                    }
                    // Empty pieces stay in the list as "" so that piece i still lines up with
                    // image i when finalSend interleaves them.
                    split[i] = "<p>" + realText + "</p>";
                } else {
                    split[i] = "";
                }
                wordsList.add(split[i]);
            }
        } else {
            wordsList.add(ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(editable.toString()), ForumImageSpan.class).toString());
        }
        // With images, sending waits for the chain of uploads; without them the content goes
        // straight to finalSend with no image list.
        if (!CommonUtils.listIsEmpty(mAllImageList)) {
            remain = mAllImageList.size();
            syncPutImageList(answerRequest, wordsList);
        } else {
            finalSend(answerRequest, wordsList, null);
        }
    }

    /**
     * Uploads one image per call and recurses from the success callback, so uploads run strictly
     * in list order. The first failure stops the chain, and the post is never sent.
     */
    private void syncPutImageList(PublishArticleRequest answerRequest, List<String> wordsList) {
        if (remain > 0) {
            ForumUploadImageInfo info = mAllImageList.get(mAllImageList.size() - remain);
            upload(info, new UploadListener() {
                @Override
                public void onSuccess(String url) {
                    // The remote URL replaces the local path, and the tag is rebuilt with it;
                    // finalSend later uses both.
                    info.setImageUrl(url);
                    info.setTag(transformToImgHtml(url));
                    remain--;
                    syncPutImageList(answerRequest, wordsList);
                }

                @Override
                public void onFailed() {
                    mView.hideLoading();
                    mView.showFailedSend();
                }
            });
        } else {
            finalSend(answerRequest, wordsList, mAllImageList);
        }
    }

    /**
     * Local images get a UUID and are compressed once; the isCompress flag and the stored UUID
     * mean a repeat call reuses the compressed file and key. Web images succeed at once with their
     * own URL.
     */
    private void upload(@NonNull ForumUploadImageInfo imageInfo, UploadListener listener) {
        if (!imageInfo.isNet()) {
            final Disposable[] disposable = new Disposable[1];
            Observable.just(imageInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(forumUploadImageInfo -> {
                        // 初始化 uuid
                        if (CommonUtils.strIsEmpty(forumUploadImageInfo.getUuid())) {
                            forumUploadImageInfo.setUuid(MathUtils.getUUID());
                        }
                        // 压缩
                        if (!forumUploadImageInfo.isNet() && !forumUploadImageInfo.isCompress()) {
                            String comPressImagePath = getComPressImagePath(forumUploadImageInfo.getUuid());
                            FileUtils.compressImageFile(forumUploadImageInfo.getImageUrl(), comPressImagePath);
                            // From here on imageUrl points at the compressed file, which is what
                            // the existence check and the upload read.
                            forumUploadImageInfo.setImageUrl(comPressImagePath);
                            forumUploadImageInfo.setCompress(true);
                        }
                        return forumUploadImageInfo;
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<ForumUploadImageInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable[0] = d;
                        }

                        @Override
                        public void onNext(ForumUploadImageInfo imageInfo) {
                            if (new File(imageInfo.getImageUrl()).exists()) {
                                OSSService.asyncPutImage(imageInfo.getUuid(), imageInfo.getImageUrl(), new OSSService.OSSUploadListener() {
                                    @Override
                                    public void succeed() {
                                        // The log prints the 1-based position, e.g. size 3 with
                                        // remain 3 logs "1/3", because remain is decremented only
                                        // after onSuccess.
                                        Logger.d("upload image success : " + (mAllImageList.size() - (remain - 1)) + "/" + mAllImageList.size());
                                        String url = OSSService.getImageUploadUrl(imageInfo.getUuid());
                                        listener.onSuccess(url);
                                    }

                                    @Override
                                    public void failed() {
                                        Logger.d("upload image failed : " + (mAllImageList.size() - (remain - 1)) + "/" + mAllImageList.size());
                                        listener.onFailed();
                                    }

                                    @Override
                                    public void progress(int percent) {
                                    }
                                });
                            } else {
                                listener.onFailed();
                                ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                            }
                            // Only one item is emitted, so the subscription is released right
                            // after it is handled; the OSS callbacks still arrive later.
                            disposable[0].dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            disposable[0].dispose();
                            listener.onFailed();
                            ToastHelper.warningWithicon(DropShippingApplication.getInstance().getString(R.string.forum_compress_not_found_picture));
                        }

                        @Override
                        public void onComplete() {
                            disposable[0].dispose();
                        }
                    });
        } else {
            listener.onSuccess(imageInfo.getImageUrl());
        }

    }

    /**
     * Interleaves text piece i with image tag i. For ["<p>Hi</p>","<p>there</p>"] and images a, b
     * this gives "<p>Hi</p><img a/><p>there</p><img b/>". A leading empty piece puts an image
     * first.
     */
    private void finalSend(PublishArticleRequest answerRequest, List<String> wordsList, List<ForumUploadImageInfo> uploadImageInfoList) {
        StringBuilder builder = new StringBuilder();
        if (!CommonUtils.listIsEmpty(wordsList)) {
            for (int i = 0; i < wordsList.size(); i++) {
                builder.append(wordsList.get(i));
                if (uploadImageInfoList != null && i < uploadImageInfoList.size()) {
                    builder.append(uploadImageInfoList.get(i).getTag());
                }
            }
            // Images past the last text piece are appended in list order.
            if (uploadImageInfoList != null) {
                // When trailing images produced no pieces, as in ["Hi"] with images a, b, tag b is
                // appended here after "<p>Hi</p><img a/>".
                for (int i = wordsList.size(); i < uploadImageInfoList.size(); i++) {
                    builder.append(uploadImageInfoList.get(i).getTag());
                }
            }
        } else {
            // Reached when the split left no text pieces, so the content is only the image tags in
            // order.
            for (ForumUploadImageInfo info : uploadImageInfoList) {
                builder.append(info.getTag());
            }
        }
        // Type 2 content is stored as built; the other types go through transformHtml, which
        // alters it only when editing.
        if (answerRequest.getArticleType() == 2) {
            answerRequest.setContent(builder.toString());
        } else {
            answerRequest.setContent(transformHtml(builder.toString()));
        }
        if (!isModified) {
            // On an edit the title is kept as the user typed it; a new post gets its first letter
            // upper-cased.
            answerRequest.setTitle(ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(answerRequest.getTitle()), ForumImageSpan.class).toString());
        }
        // The first image, by now a remote URL, becomes the cover image; with no images the cover
        // is "".
        answerRequest.setMainImg(!CommonUtils.listIsEmpty(uploadImageInfoList) ? uploadImageInfoList.get(0).getImageUrl() : "");
        Logger.d("The final content: %s", answerRequest.getContent());
        publishRealAnswer(answerRequest);
    }

    /**
     * Types 1 and 3 load article detail, including videos; type 2 loads question detail with no
     * videos. Any other type does nothing and shows no loading.
     */
    public void getModifyData(int articleType, String articleId) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("id", articleId);
        switch (articleType) {
            case 1:
            case 3:
                mView.showLoading();
                addSubscribe(getModel().getArticleDetail(hashMap.toJsonString())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ArticleDetailResponse>(mView) {
                            @Override
                            public void onNext(ArticleDetailResponse articleDetailResponse) {
                                if (articleDetailResponse.isSucc() && articleDetailResponse.getData() != null) {
                                    mView.showContentData(articleDetailResponse.getData().getTitle(), articleDetailResponse.getData().getContent(), articleDetailResponse.getData().getVideos());
                                } else {
                                    mView.showError();
                                }
                                // Loading is hidden after the view is filled or shown the error
                                // state.
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mView.hideLoading();
                            }
                        }));
                break;
            case 2:
                mView.showLoading();
                addSubscribe(getModel().getQuestionDetailData(hashMap.toJsonString())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<QuestionAnswerDetailResponse>(mView) {
                            @Override
                            public void onNext(QuestionAnswerDetailResponse response) {
                                super.onNext(response);
                                mView.hideLoading();
                                if (response.isSucc() && response.getData() != null) {
                                    mView.showContentData(response.getData().getTitle(), response.getData().getContent(), null);
                                } else {
                                    mView.showError();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mView.hideLoading();
                            }
                        }));
                break;
            default:
        }
    }

    public void getTopicList() {
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // Asks for one page of up to 500 topics with an empty name filter, so the whole list comes
        // back in one request.
        hashMap
                .addParam("pageNum", "1")
                .addParam("pageSize", "500")
                .addParam("tpName", "");
        addSubscribe(getModel().postAllTopicList(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineAttentionTopicListBean>(mView, true) {
                    @Override
                    public void onNext(MineAttentionTopicListBean pojo) {
                        super.onNext(pojo);
                        mView.hideLoading();
                        if (pojo.bResponseSuccess()) {
                            // A response with no data passes null on, and transformTopicInfo
                            // returns without updating the view.
                            transformTopicInfo(pojo.getData() != null ? pojo.getData().getList() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Maps each bean to a TopicInfo and sorts by the upper-cased first character of the name only;
     * "apple" vs "Banana" compares 'A'(65) - 'B'(66) = -1, so apple comes first. A non-numeric id
     * or an empty name ends in the logging error consumer, and no list is shown.
     */
    private void transformTopicInfo(List<ForumTopicBean.DataBean> dataBeanList) {
        if (CommonUtils.listIsEmpty(dataBeanList)) {
            return;
        }
        Observable.fromIterable(dataBeanList).map(dataBean -> {
            return new TopicInfo(Integer.parseInt(dataBean.getId()), dataBean.getTpImg(), dataBean.getTpName(), dataBean.getFollows(), dataBean.getAnswers());
        }).toSortedList((topicInfo, t1) -> topicInfo.getName().toUpperCase().charAt(0) - t1.getName().toUpperCase().charAt(0))
                .subscribe(topicInfos -> mView.showAllTopicList(topicInfos),
                        throwable -> Logger.d("ForumTopicBean.DataBean transform TopicInfo is Exception!")).dispose();
    }

    private String transformToImgHtml(String url) {
        // "a.jpg" becomes <img src="a.jpg"/>; the split pattern in doContentToHtml matches this
        // form.
        return "<img src=\"" + url + "\"/>";
    }

    private String transformHtml(String content) {
        // Newlines become <br> only when editing an existing post; new content is returned
        // unchanged.
        return isModified ? content.replaceAll("\n", "<br>") : content;
    }

    /**
     * Passes the clipboard strings to the helper, which resolves them into YouTube video info. The
     * view is null-checked because it may have been cleared by the time the result arrives.
     * showFailed is ignored, while an error shows an empty (null) list.
     */
    public void doClipboardData(String... params) {
        addSubscribe(ArticleFunctionPresenterUtil.doYouTubeUrl(Arrays.asList(params),
                new ArticleFunctionPresenterUtil.OnFunctionListener<List<YouTubeVideoInfo>>() {
                    @Override
                    public void showSucc(List<YouTubeVideoInfo> youTubeVideoInfoList) {
                        if (mView != null) {
                            mView.showYouTubeVideoList(youTubeVideoInfoList);
                        }
                    }

                    @Override
                    public void showFailed(List<YouTubeVideoInfo> content) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.showYouTubeVideoList(null);
                        }
                    }
                }));
    }
}
