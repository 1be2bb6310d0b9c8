/*
 * Wraps the forum's single-shot network actions (praise, collect or follow an article, follow a
 * user, delete a comment or reply, count a view, block a user, translate). Each one builds a
 * key/value body, sends it through AppModel on the schedulers from RxUtils and reports back
 * through an OnFunctionListener, and most of them also toggle the view's loading indicator.
 * Translation turns an article's HTML into plain text with one-character markers for images and
 * line breaks, then puts the saved image tags back into the translated result. Content helpers
 * turn iframe embeds into links and collect their URLs, and doYouTubeUrl turns those URLs into
 * video details through the YouTube Data API. Every method is static, and state passes only
 * through arguments, such as the whitelist list shared between the before and after translation
 * steps.
 */
package com.cj.dropshipping.general.mvp.presenter.forum;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.TranslateRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 收藏,点赞,删除,关注等
 */
public class ArticleFunctionPresenterUtil {

    /**
     * Sends a praise toggle for an article: type is "1" when praise is true and "2" when false,
     * and articleType is sent as its decimal string. The loading indicator is shown here and
     * hidden in both onNext and onError, so it is cleared even when no listener is given. The
     * listener receives the same praise flag it was called with, through showSucc on a successful
     * response and showFailed otherwise.
     */
    public static BaseAppObserver<BaseResponse> praiseArticle(AppModel model,
                                                              String articleId,
                                                              int articleType,
                                                              boolean praise,
                                                              BaseView view,
                                                              OnFunctionListener<Boolean> listener) {
        view.showLoading();
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("articleId", articleId)
                .addParam("articleType", String.valueOf(articleType))
                .addParam("type", String.valueOf(praise ? 1 : 2));

        // The body goes over as a JSON string built from the map; followArticle and
        // attentionPerson instead pass the map object itself.
        return model.addPraiseForArticle(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // super runs first, before the loading indicator is hidden and the
                        // listener is told.
                        super.onNext(response);
                        view.hideLoading();
                        if (listener == null) {
                            return;
                        }
                        if (response.bResponseSuccess()) {
                            listener.showSucc(praise);
                            return;
                        }
                        listener.showFailed(praise);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Same flow as praiseArticle for bookmarking: type "1" when collect is true, "2" when false,
     * and the listener gets the collect flag back on success or on failure.
     */
    public static BaseAppObserver<BaseResponse> collectArticle(AppModel model,
                                                               String articleId,
                                                               boolean collect,
                                                               BaseView view,
                                                               OnFunctionListener<Boolean> listener) {

        view.showLoading();
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("articleId", articleId)
                .addParam("type", String.valueOf(collect ? 1 : 2));

        return model.collectArticle(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        view.hideLoading();
                        if (listener == null) {
                            return;
                        }
                        if (response.bResponseSuccess()) {
                            listener.showSucc(collect);
                            return;
                        }
                        listener.showFailed(collect);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });

    }

    /**
     * Follows or unfollows an article with type "1" or "2"; unlike collectArticle, the map is
     * passed directly rather than as JSON, and the response carries no result body.
     */
    public static BaseAppObserver<BaseNoResultResponse> followArticle(AppModel model,
                                                                      String articleId,
                                                                      boolean follow,
                                                                      BaseView view,
                                                                      OnFunctionListener<Boolean> listener) {
        view.showLoading();
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("articleId", articleId)
                .addParam("type", String.valueOf(follow ? 1 : 2));

        return model.followArticle(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(view) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        view.hideLoading();
                        if (listener == null) {
                            return;
                        }
                        if (response.bResponseSuccess()) {
                            listener.showSucc(follow);
                            return;
                        }
                        // A non-success status of 608 also shows a warning toast before the usual
                        // showFailed; any other failure code goes straight to showFailed.
                        if (response.getStatusCode() == 608) {
                            ToastHelper.warningWithicon("Operate too much");
                        }
                        listener.showFailed(follow);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Follows (bAttention true, type "1") or unfollows (type "2") the user identified by
     * followUserId. The observer is built with a second argument of false, unlike the
     * single-argument constructor used by the article actions, and the listener receives
     * bAttention back.
     */
    public static BaseAppObserver<BaseNoResultResponse> attentionPerson(AppModel model,
                                                                        String followUserId,
                                                                        boolean bAttention,
                                                                        BaseView view,
                                                                        OnFunctionListener<Boolean> listener) {
        view.showLoading();

        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("followUserId", followUserId);
        keyValueHashMap.addParam("type", bAttention ? "1" : "2");


        return model.postAttentionPerson(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(view, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        view.hideLoading();

                        if (listener == null) {
                            return;
                        }
                        if (response.bResponseSuccess()) {
                            listener.showSucc(bAttention);
                            return;
                        }
                        listener.showFailed(bAttention);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Deletes a comment or a reply by id. bCommentDelete is handed to AppModel.deleteComment to
     * choose between the two, and it is also the value echoed to the listener on success or
     * failure.
     */
    public static BaseAppObserver<BaseNoResultResponse> deleteCommentOrReply(AppModel model,
                                                                             String id,
                                                                             boolean bCommentDelete,
                                                                             BaseView view,
                                                                             OnFunctionListener<Boolean> listener) {

        view.showLoading();
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("id", id);

        return model.deleteComment(keyValueHashMap.toJsonString(), bCommentDelete)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(view, true) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        view.hideLoading();
                        if (listener == null) {
                            return;
                        }
                        if (response.bResponseSuccess()) {
                            listener.showSucc(bCommentDelete);
                            return;
                        }
                        listener.showFailed(bCommentDelete);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Records a view of an article with no view and no listener. The observer gets a null view,
     * and the response is passed to the base handler and otherwise ignored, so there is no loading
     * indicator and no callback to the caller.
     */
    public static BaseAppObserver<BaseNoResultResponse> addViewsArticle(AppModel model, String articleId) {
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("articleId", articleId);
        return model.addViewsArticle(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(null, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);
                    }
                });
    }

    /**
     * Only these three HTML line-break spellings or a raw newline count as a break; other casings
     * such as "<BR>" or "<br />" don't match.
     */
    public static final String REGEX_BR = "<br/>|<br>|<Br>|\n";
    /**
     * Single-character marker that stands for a line break in text sent for translation;
     * doTranslateAfter turns it into "\n".
     */
    public static final String PLACEHOLDER_BR = "卐";
    /**
     * Single-character marker for an image tag; replaceImgTagReset replaces exactly one char at
     * each match, so this must stay one UTF-16 char.
     */
    public static final String PLACEHOLDER_IMG = "▲";
    /**
     * These entities are deleted outright before translation, not decoded.
     */
    public static final String REGEX_TRANSLATE_FORMAT = "&lt;|&gt;|&nbsp;";
    /**
     * Matches any tag from "<" to the next ">", or a newline, so it strips whatever markup is left
     * after images and breaks have been swapped for markers.
     */
    public static final String REGEX_ALL_LABEL = "<[^>]*>|\\n";

    /**
     * Turns HTML content into plain text for translation and fills whitelist with every image tag
     * in document order; the caller must pass that same list to doTranslateAfter. The order of the
     * replacements matters: image tags and breaks become markers before the catch-all tag removal,
     * which would otherwise drop them. Example: "a&nbsp;b<br><img src=x/><p>c</p>" becomes "ab",
     * the break marker, the image marker, then "c", and whitelist gets "<img src=x/>".
     */
    public static String doTranslateBefore(String s, List<String> whitelist) {
        s = s.replaceAll(REGEX_TRANSLATE_FORMAT, "");
        //图片标签替换为占位符
        Pattern pattern = Pattern.compile("<img.*?(.*?)/>");
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            //图片标签添加到白名单
            whitelist.add(matcher.group());
        }
        // The same pattern drives this replacement, so the number of image markers equals the
        // number of tags just added to whitelist.
        return s
                .replaceAll("(<img.*?(.*?)/>)", PLACEHOLDER_IMG)
                .replaceAll(REGEX_BR, PLACEHOLDER_BR)
                .replaceAll(REGEX_ALL_LABEL, "");
    }

    /**
     * Reverses doTranslateBefore on the translated text: the first image marker gets whitelist
     * entry 0, the next gets entry 1, and so on. Then every break marker becomes "\n" rather than
     * the original break tag. The starting index of -1 is pre-incremented to 0 before the first
     * lookup.
     */
    public static String doTranslateAfter(String s, List<String> whitelist) {
        //图片标签重新添加
        StringBuilder reset = new StringBuilder(s);
        return replaceImgTagReset(reset, whitelist, -1)
                .toString().replaceAll(PLACEHOLDER_BR, "\n");
    }

    /**
     * Recursive: each call searches the whole builder again from the start, replaces the first
     * remaining image marker with the next whitelist entry and recurses with the advanced index,
     * stopping when no marker is left. Markers beyond the whitelist size are replaced by "", so
     * any extra markers in the translation vanish. Recursion depth equals the marker count, and
     * the builder is edited in place and returned.
     */
    private static StringBuilder replaceImgTagReset(StringBuilder stringBuilder, List<String> whiteList, int i) {
        //重新将图片标签添加到用户原本的标签位置
        Pattern pattern = Pattern.compile(PLACEHOLDER_IMG);
        Matcher matcher = pattern.matcher(stringBuilder.toString());
        int index = i;
        if (matcher.find()) {
            int start = matcher.start();
            stringBuilder.replace(start, start + 1, ++index < whiteList.size() ? whiteList.get(index) : "");
            return replaceImgTagReset(stringBuilder, whiteList, index);
        }
        return stringBuilder;
    }

    /**
     * Translates a copy of the request's content and returns null without any call when request is
     * null; no loading indicator is shown. The whitelist is captured by the doOnNext step, which
     * restores image tags and line breaks in the result before the observer sees it. That restore
     * happens only for a successful, non-empty result.
     */
    public static BaseAppObserver<BaseResponse> translateContentToTargetLanguages(final TranslateRequest request,
                                                                                  AppModel appModel,
                                                                                  BaseView view,
                                                                                  OnFunctionListener<String> listener) {
        if (request != null) {
            // Working on a clone keeps setContent from overwriting the caller's request with the
            // stripped text.
            TranslateRequest realRequest = (TranslateRequest) request.clone();
            List<String> whiteList = new ArrayList<>();
            realRequest.setContent(doTranslateBefore(realRequest.getContent(), whiteList));
            Gson gson = new Gson();
            return appModel.translateContentToTargetLanguages(gson.toJson(realRequest))
                    .doOnNext(t -> {
                        if (t.bResponseSuccess() && !CommonUtils.strIsEmpty(t.getResult())) {
                            t.setResult(doTranslateAfter(t.getResult(), whiteList));
                        }
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<BaseResponse>(view, false) {

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (listener == null) {
                                return;
                            }
                            if (baseResponse.bResponseSuccess()) {
                                listener.showSucc(baseResponse.getResult());
                                return;
                            }
                            // On failure the listener gets the server message, not the request
                            // content.
                            listener.showFailed(baseResponse.getMessage());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (listener != null) {
                                listener.onError(throwable);

                            }
                        }
                    });
        }
        return null;
    }

    /**
     * 是否登录了论坛账号
     */
    public static boolean isForumLogin(Context context) {
        // Has a side effect: when there is no forum login, the login screen is started with the
        // given context before false is returned, so callers only need to stop on false.
        if (UserDataManager.instance().bUserForumLogin()) {
            return true;
        }
        UserDataManager.instance().startLoginActivity(context);
        return false;
    }

    /**
     * 是否属于同一个论坛账号
     */
    public static boolean isSameForumLoginUser(String forumId) {
        // Compares the stored forum id with forumId through equals on the stored value, so a null
        // forumId gives false.
        return UserDataManager.instance()
                .getUserInfoFull().getForumId().equals(forumId);
    }

    /**
     * 首字母大写
     *
     * @param stringBuilder 字符串
     * @param clazz         span类
     * @param <T>           span类
     * @return 内容
     */
    public static <T> SpannableStringBuilder setFirstLetterToUpperCase(SpannableStringBuilder stringBuilder, Class<T> clazz) {
        // Walks the text code point by code point, skipping spaces and any code point covered by a
        // span of clazz (when clazz is given). It stops at the first other code point and
        // uppercases it only if it is lowercase. Only the space char is skipped, so a leading tab,
        // digit or punctuation ends the loop with nothing changed. Example: "  hi" skips two
        // spaces and gives "  Hi"; with a span over "@ann" in "@ann ok", the span and the space
        // are skipped and "ok" becomes "Ok".
        for (int i = 0; i < stringBuilder.length(); ) {
            int codePoint = Character.codePointAt(stringBuilder, i);
            //空格略过
            if (' ' == stringBuilder.charAt(i)) {
                i += Character.charCount(codePoint);
                continue;
            }
            //是否设置了span
            if (clazz != null) {
                // getSpans over one code point returns spans that overlap it, so a char anywhere
                // inside a span is skipped.
                Object[] spans = stringBuilder.getSpans(i, i + Character.charCount(codePoint), clazz);
                if (spans != null && spans.length > 0) {
                    i += Character.charCount(codePoint);
                    continue;
                }
            }
            //首字符是否需要替换大写
            if (Character.isLowerCase(codePoint)) {
                stringBuilder.replace(i, i + Character.charCount(codePoint), String.valueOf((char) Character.toUpperCase(codePoint)));
            }
            // The break runs for the first code point that is neither a space nor spanned, whether
            // or not it was changed.
            break;
        }
        return stringBuilder;
    }


    public static String doContentVideoMark(String s, List<String> videoUrls) {
        if (videoUrls == null) {
            videoUrls = new ArrayList<>();
        }
        //将格式化后的转换回
        s = s.replaceAll("&lt;", "<").replaceAll("&gt;", ">");

        StringBuilder reset = new StringBuilder(s);
        // The tag match excludes "<" and ">", so it ends at the iframe's own ">".
        Pattern pattern = Pattern.compile("<iframe[^<>]*>");
        Matcher matcher = pattern.matcher(reset.toString());
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String group = matcher.group();
            String tag = "";
            Pattern iframeUrlPattern = Pattern.compile("(?<=src=\")[^\"]+(?=\")");
            Matcher iframeUrlMatcher = iframeUrlPattern.matcher(group);
            if (iframeUrlMatcher.find()) {
                String url = iframeUrlMatcher.group();
                videoUrls.add(url);
                tag = "<a href=\"" + url + "\">" + url + "</a>";
            }
            reset.replace(start, end, tag);
            // The matcher is rebuilt after each replacement because it scans the old string, and
            // the edit changes the builder's length and offsets. The loop ends because an inserted
            // anchor contains no "<iframe".
            pattern = Pattern.compile("<iframe[^<>]*>");
            matcher = pattern.matcher(reset.toString());
        }

        return reset.toString().replaceAll("</iframe>", "");
    }

    /**
     * 取出文章中所插入的视频地址,然后获取视频相关信息返回
     * 过滤非youtube地址
     */
    public static Disposable doYouTubeUrl(List<String> videoUrls, OnFunctionListener<List<YouTubeVideoInfo>> listener) {
        return Observable.fromIterable(videoUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(url -> !CommonUtils.strIsEmpty(url) && url.toLowerCase().startsWith("https://www.youtube.com/"))
                .map(url -> {

                    YouTubeVideoInfo videoInfo = new YouTubeVideoInfo();
                    // Lazy (.*?) takes everything after embed/ or watch?v= up to the first space,
                    // slash, '?', '&' or '|', so "watch?v=abc&t=10" gives "abc". If none of those
                    // follow, the fallback below takes the rest of the URL.
                    Pattern pattern = Pattern.compile("((?<=embed/)|(?<=watch\\?v=))(.*?)(?=[\\s|/|?|&])"); //搜索匹配字符串
                    Matcher matcher = pattern.matcher(url); //进行地址匹配
                    String id;
                    if (matcher.find()) {//匹配成功
                        id = matcher.group();
                    } else {
                        pattern = Pattern.compile("((?<=embed/)|(?<=watch\\?v=))(.*)");
                        matcher = pattern.matcher(url);
                        id = matcher.find() ? matcher.group() : "";
                    }
                    videoInfo.setId(id);
                    videoInfo.setOriginalUrl(url);
                    return videoInfo;
                })
                .filter(videoInfo -> !CommonUtils.strIsEmpty(videoInfo.getId()))
                .map(videoInfo -> {
                    //获取对应视频资源信息
                    YouTube.Videos.List request = DropShippingApplication.getInstance()
                            .getYoutubeService()
                            .videos()
                            .list("snippet,contentDetails");
                    request.setKey("YOUR_YOUTUBE_API_KEY");
                    request.setId(videoInfo.getId());
                    // Each request asks for a single item and limits the fields to the id, title,
                    // publish time, thumbnails and duration.
                    request.setFields("items(id,snippet(publishedAt,title,thumbnails),contentDetails(duration))");
                    request.setMaxResults(1L);
                    VideoListResponse response = request.execute();
                    // If the response, its items or the snippet's thumbnails are missing, the info
                    // is still returned with only the id and original URL set.
                    if (response != null) {
                        List<Video> items = response.getItems();
                        if (items != null && items.size() > 0) {
                            Video video = items.get(0);
                            if (video != null && video.getSnippet() != null && video.getSnippet().getThumbnails() != null) {
                                VideoSnippet snippet = video.getSnippet();
                                ThumbnailDetails thumbnails = snippet.getThumbnails();
                                // Falls back from the default thumbnail through medium, high,
                                // standard and maxres, taking the first one present; the thumbnail
                                // stays null if none is.
                                Thumbnail thumbnail = thumbnails.getDefault();
                                if (thumbnail == null && thumbnails.getMedium() != null) {
                                    thumbnail = thumbnails.getMedium();
                                } else if (thumbnail == null && thumbnails.getHigh() != null) {
                                    thumbnail = thumbnails.getHigh();
                                } else if (thumbnail == null && thumbnails.getStandard() != null) {
                                    thumbnail = thumbnails.getStandard();
                                } else if (thumbnail == null && thumbnails.getMaxres() != null) {
                                    thumbnail = thumbnails.getMaxres();
                                }
                                // Converts the ISO 8601 duration to colon form by text
                                // replacement: "PT4M13S" loses "S" and "PT" to give "4M13", then
                                // "M" becomes ":" for "4:13", and "PT1H2M3S" gives "1:2:3". Zero
                                // parts aren't padded, so "PT30S" gives "30" and "PT1H5S" gives
                                // "1:5". A missing duration gives "0:0".
                                String duration = video.getContentDetails() == null
                                        || CommonUtils.strIsEmpty(video.getContentDetails().getDuration())
                                        ? "0:0"
                                        : video.getContentDetails()
                                        .getDuration()
                                        .replaceAll("S|PT", "")
                                        .replaceAll("M|H|DT", ":")
                                        .replaceAll("P", "");
                                videoInfo.setThumbnail(thumbnail);
                                videoInfo.setTitle(snippet.getTitle());
                                videoInfo.setDuration(duration);
                            }
                        }
                    }
                    return videoInfo;
                })
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((videoInfos) -> {
                            if (listener != null) {
                                listener.showSucc(videoInfos);
                            }
                        },
                        throwable -> {
                            // Errors are logged and passed to the listener; with no listener they
                            // are only logged.
                            Logger.e(throwable, "doYouTubeUrl error~");
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        });
    }

    /**
     * Sends a block toggle for a forum user by id. On success the listener gets true when the
     * result string is "1" and false for any other result. On failure with a non-empty message
     * only a warning toast is shown, and the listener isn't called. Loading is shown before the
     * call and hidden on both paths.
     */
    public static BaseAppObserver<BaseResponse> updateBlockForumUser(AppModel appModel,
                                                                     String id,
                                                                     BaseView view,
                                                                     OnFunctionListener<Boolean> listener) {

        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("id", id);
        view.showLoading();
        return appModel.updateBlockForumUser(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        view.hideLoading();
                        if (listener == null) {
                            return;
                        }
                        if (baseResponse.bResponseSuccess()) {
                            listener.showSucc(baseResponse.getResult().equals("1"));
                        } else if (!CommonUtils.strIsEmpty(baseResponse.getMessage())) {
                            ToastHelper.warningWithicon(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });


    }

    /**
     * Callback for the actions above. showSucc and showFailed receive an action-specific value:
     * the requested toggle, a translated text or server message, or a video list. onError defaults
     * to a no-op, so subclasses override it only when they need errors from the request.
     */
    public static abstract class OnFunctionListener<T> {
        public abstract void showSucc(T data);

        public abstract void showFailed(T data);

        public void onError(Throwable throwable) {

        }
    }
}
