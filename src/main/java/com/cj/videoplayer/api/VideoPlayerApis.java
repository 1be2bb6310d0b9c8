/*
 * Declares the Retrofit calls for video playback paths, recommendations, comments, favourites,
 * blocking, dislikes and maiDian. Every method takes the auth token as a "token" header and the
 * full endpoint at call time through @Url, so no path is fixed here. Each returns an RxJava
 * Observable that issues the request when subscribed. The POST calls send a RequestBody the caller
 * must build.
 */
package com.cj.videoplayer.api;

import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.ServiceVideoListBean;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;

import io.reactivex.Observable;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VideoPlayerApis {

    /**
     * The only GET call. It sends the video id as the "videoId" query parameter and returns the
     * bean holding the playable path.
     */
    @GET
    Observable<ProductVideoPathBean> getVideoPlayPath(@Header("token") String token, @Url String url, @Query("videoId") String videoId);

    @POST
    Observable<ServiceVideoListBean> getRecommendVideoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<VideoProductCommentPojo> getProductComments(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<AddCommentResultPojo> addProductComment(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> maiDian(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Favouriting and removing a favourite are separate calls. Both return only the base response
     * with no result payload.
     */
    @POST
    Observable<BaseNoResultResponse> collectVideo(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> cancelCollectionVideo(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> addShieldAccountVideo(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> dislikeVideo(@Header("token")String token, @Url String url, @Body RequestBody requestBody);

}
