/*
 * Declares the Retrofit service behind the app's HTTP calls. Each abstract method stands for one
 * request, and the caller passes its address at call time through the @Url argument. The interface
 * therefore fixes only the HTTP verb, the headers, how parameters are encoded and the type the
 * reply body is converted into. Most methods send a token header and a caller-built RequestBody,
 * while the GET methods carry @Query or @QueryMap values instead. Every method returns an RxJava 2
 * Observable, so nothing is sent until a subscriber arrives. The reply then comes as one onNext
 * and a completion, or as one onError on network, HTTP or conversion failure.
 */
package com.cj.dropshipping.api;

import com.cj.accountmoudle.dataCore.bean.pojo.AgentInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.RegisterBean;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.DisputeInfo;
import com.cj.dropshipping.dataCore.bean.OpenDisputeBean;
import com.cj.dropshipping.dataCore.bean.OrderPayPackFeeResponse;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.base.BaseStringCodeResponse;
import com.cj.dropshipping.dataCore.bean.base.BaseStringStatusCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.chat.AllChatOnLineUserBean;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RatingResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartQusetionAnswerResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumIndustryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineAttentionBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineMessageListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUnReadMessageBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUserBlockResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.MineAttentionTopicListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.SendArticleResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeDataResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.CJNotificationDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.CJNotificationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsMsgResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsUpperApexResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.OrderShelvingInfoListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryFromCJMapResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryGetCjNotificationListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryNotifsDetailsRequest;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoFulfillmentFailed;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoOverdue;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.UnReadMessageCountBean;
import com.cj.dropshipping.dataCore.bean.pojo.order.BuildOrderPayInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.order.CreatOrderSearchBean;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingProductDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingSuborderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckInventoryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckRepeatResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportModifySkuResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportReprocessResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportUpdateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseResponseNew;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCreateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShippingMethodResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartCheckoutResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankAccountInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.GetAlipayWechatQRCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.GetPaypalUrlResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderStripePayResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.PayResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeAmountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeBenefitsRateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthAccountResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthLinkResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletReChargeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletWithdrawalResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightStepOneResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetLogisticsDiscountPriceResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductCommentEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductShareBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductWishlistResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.RecommendVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.SyncResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectSetTranslateCountryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.MineConnectCJProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PackMethodListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PacketDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.TerraceStoreProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexAdvertiseResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexCheapProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewProduceBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewRecommedProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexRecommedProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreCheapProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreShoppingProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreUSWareHourseProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.RelatedProductListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.ThaiWareHourseProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryUPCBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayStoreLimitInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaMultiCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LogisticsListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionAddPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.logistic.CountrySkuLogisticPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.logistic.MultiWeightGetLogisticPricePojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.reviews.ProductReviewsPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.GetServiceProductBatchResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductBillingDetailsResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductRecordsDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ShipmentServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.WarehouseFeeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeProduceBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.UnReadSubscribeCountBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreNewsResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportBindChatResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportChatLoginBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportChatSendMessageResponseBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportHistoryMessageBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoAuthBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoPathBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.bean.pojo.translate.WareHouseTranslatePojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.LanguagesInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribePushLishBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribeStatusBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineUserLevelResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.UserBlockResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.UserUploadVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.auth.AuthShopifyUrlCallBackPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductRecordPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductStorePojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyVariantInventoryDetailPojo;
import com.cj.dropshipping.dataCore.bean.pojo.usual.CheckVersionBean;
import com.cj.dropshipping.dataCore.bean.pojo.usual.GetCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MessageSimpleBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryRealmBean;
import com.cj.dropshipping.general.service.IM.receiver.IMCJURLExtraInfoReceiver;
import com.cj.dropshipping.general.service.IM.receiver.IMChatMessageHistoryReceiver;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.base.pojo.BaseCodeMsgResponse;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseObjectResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Apis {

    @POST
    Observable<List<ShippingMethodBean>> postMethodList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /*  pay mudule  */
    @POST
    Observable<WalletInfoResponse> getWalletInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<WalletPayoneerAuthResponse> getWalletPayoneerAuthInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseNoResultResponse> updatePayoneerAuth(@Header("token") String token, @Url String url, @Query("currencyType") String currencyType);

    /**
     * The reply is parsed into its own link response type. getPayoneerSignInOrRegisterLink below
     * is parsed into the generic BaseResponse, so the two link calls are read through different
     * result classes.
     */
    @POST
    Observable<WalletPayoneerAuthLinkResponse> getWalletPayoneerAuthLink(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted into BaseNoResultResponse, the same type used by getPayoneerAuthCode
     * and many other state-changing calls here. Callers read all of these through one shape.
     */
    @POST
    Observable<BaseNoResultResponse> removePayoneerAuth(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is parsed into BaseNoResultResponse, not a dedicated type. Whatever this call
     * yields has to be read from the fields that class exposes.
     */
    @POST
    Observable<BaseNoResultResponse> getPayoneerAuthCode(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<WalletPayoneerAuthAccountResponse> getPayoneerAuthAccountInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> getPayoneerSignInOrRegisterLink(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The list and detail calls for wallet transactions use separate result types. Any paging or
     * filter values travel inside the caller's body, because this declaration adds no query
     * parameters.
     */
    @POST
    Observable<WalletTransactionResponse> getWalletTransactionHistoryList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<WalletTransactionDetailResponse> getWalletTransactionDetailData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<WalletChargeAmountResponse> getWalletRechargeAmount(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Wallet amount and benefit-rate lookups each have a dedicated result type. Any amount the
     * rate depends on has to be encoded in the body by the caller.
     */
    @POST
    Observable<WalletChargeBenefitsRateResponse> getChargeBenefitysRate(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> sendWalletWithdrawalVerifyVode(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The RxJava 2 adapter clones the call for each subscriber, so each subscription sends a new
     * request. Subscribing twice to one returned Observable submits the withdrawal twice.
     */
    @POST
    Observable<WalletWithdrawalResponse> walletWithdraw(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Disposing the subscription cancels the underlying OkHttp call. A request already written to
     * the network may still be processed by the server, and the caller then never sees the reply.
     */
    @POST
    Observable<WalletReChargeResponse> walletCharging(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * As with postMethodList, the declared type is a List, so the converter expects a JSON array
     * of entries. A single object fails conversion and arrives as onError.
     */
    @POST
    Observable<List<GetPaypalUrlResponse>> getPaypalUrl(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * A non-2xx HTTP status reaches the subscriber as an HttpException through onError. No
     * OrderStripePayResponse is emitted in that case, even if the error body has the same JSON
     * shape.
     */
    @POST
    Observable<OrderStripePayResponse> stripePay(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<PayResultResponse> sendPay(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFMainResponse> selectPayOrderList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted into BaseStringCodeResponse. That type differs from
     * BaseStringStatusCodeResponse, used by addQuestionCount, and from the plain BaseResponse used
     * elsewhere, so each call needs the result class its server actually answers with.
     */
    @POST
    Observable<BaseStringCodeResponse> removeOrderUNPAY(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> createOrderAdd(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is parsed into CreatOrderSearchBean rather than a SKU-specific type. The body the
     * caller builds decides which SKUs the server searches for.
     */
    @POST
    Observable<CreatOrderSearchBean> getProductSku(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductSearchPojo> getProductSearchFilter(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFCreateResponse> createOrderZF(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The address list comes back as OrderZFUserAddressResponse. Changes to addresses go through
     * adByAddress, delByAddress, modifyAddress and modifyDefaultAddress, which all answer with
     * BaseNoResultResponse.
     */
    @POST
    Observable<OrderZFUserAddressResponse> getUseraddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> removeOrderInShipmentsOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * getStorageDoList and getStorehouse are parsed into two different warehouse result types.
     * Swapping their addresses would make the converter map one reply shape onto the other class.
     */
    @POST
    Observable<OrderZFCJWarehouseResponse> getStorageDoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFCJWarehouseResponseNew> getStorehouse(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFShippingMethodResponse> getLogisticList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The shopping cart has three calls with separate result types: reading, editing and saving
     * through checkout. Each one's JSON must match its own class.
     */
    @POST
    Observable<OrderZFShoppingCartResponse> getShoppingCart(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFCJWarehouseCountryResponse> getCountryByAreaId(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFShoppingCartEditResponse> editShoppingCart(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFShoppingCartCheckoutResponse> saveShoppingCart(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Besides the token, two more headers are sent, platform and version. Each one is omitted when
     * its argument is null. OkHttp rejects header values containing control or non-ASCII
     * characters with IllegalArgumentException, and that error also surfaces through onError.
     */
    @POST
    Observable<OrderDropshippingResponse> queryShipmentsOrder(@Header("token") String token,
                                                              @Header("platform") String platform,
                                                              @Header("version") String version,
                                                              @Url String url,
                                                              @Body RequestBody requestBody);

    /**
     * The reply is converted into BaseObjectResponse, which no other method here uses.
     */
    @POST
    Observable<BaseObjectResponse> postEbayProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * cleanOrder and dropshippingCleanOrder both answer with BaseResultResponse. Only the address
     * the caller passes tells them apart at the HTTP level.
     */
    @POST
    Observable<BaseResultResponse> cleanOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Tracking data comes back in the generic BaseResponse, so the caller has to pull the tracking
     * details out of that shared type.
     */
    @POST
    Observable<BaseResponse> getOrderTrackInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderDropshippingSuborderResponse> getShipmentsOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The pack fee result type lives in dataCore.bean rather than the pojo.order package used by
     * the neighbouring order calls.
     */
    @POST
    Observable<OrderPayPackFeeResponse> getPayPackFee(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderDropshippingProductDetailResponse> getOrderView(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The invoice calls add, delete, update and set-default all reply as BaseResponse. Only
     * getInvoiceManageData returns InvoiceManagerResponse. Which invoice is affected is carried
     * entirely in the body.
     */
    @POST
    Observable<BaseResponse> addInvoice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<InvoiceManagerResponse> getInvoiceManageData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> deleteInvoice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> updateInvoice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> setDefaultInvoice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderImportModifySkuResponse> cjUpdateSku(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Order history comes back as a single OrderLog object, not a list type, so a multi-entry log
     * has to be nested inside that class.
     */
    @POST
    Observable<OrderLog> getOrderLog(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The OrderASService calls are named with a capital letter and reply as BaseResultResponse,
     * except OrderASServiceGetOrderAddress, which has its own address type. The dispute and
     * after-sales action is chosen by the address and body the caller supplies.
     */
    @POST
    Observable<BaseResultResponse> OrderASServiceReplyDispute(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<GetOrderAddressResponse> OrderASServiceGetOrderAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> OrderASServiceRefuseProposal(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> OrderASServiceCancelDispute(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> OrderASServiceOrderRefund(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderASServiceaAreeReissueOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * newDisputeOrder answers with BaseResultResponse, while openDispute answers with
     * OpenDisputeBean. The two dispute-opening calls are read through different result types.
     */
    @POST
    Observable<BaseResultResponse> newDisputeOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> deleteShipmentsOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The orderImport calls share the token, address and body shape. Most answer with
     * BaseResultResponse, while the regenerate, create-shipment, query, repeat-check, submit and
     * inventory-check calls each have their own type.
     */
    @POST
    Observable<BaseResultResponse> orderImportUpOrderNote(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportCancelOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The bulk regenerate call returns OrderImportUpdateResponse. The single-order regenerate,
     * orderImportRegenerateOrder, returns OrderImportReprocessResponse instead, so the two can't
     * share result handling.
     */
    @POST
    Observable<OrderImportUpdateResponse> orderImportRegenerateOrderAll(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> orderImportCreateShipmentsOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderImportReprocessResponse> orderImportRegenerateOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportEmptyOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportUpOrderLogisics(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportThoroughDeleteOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportGetNewestOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderImportRecoveryOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Despite the name, the reply is parsed into CJNotificationDetailResponse, the detail type,
     * not a plain status result.
     */
    @POST
    Observable<CJNotificationDetailResponse> cjNotificationModify(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> continueOrderAll(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderImportQueryOrderResponse> orderImportQueryOrders(@Header("token") String token,
                                                                     @Header("platform") String platform,
                                                                     @Header("version") String version,
                                                                     @Url String url, @Body RequestBody requestBody);

    /**
     * The repeat check has its own OrderImportCheckRepeatResponse type. orderImportUpdateFiled,
     * just below, uses the generic BaseResponse.
     */
    @POST
    Observable<OrderImportCheckRepeatResponse> orderImportRepeatVerification(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> orderImportUpdateFiled(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResultResponse> orderOutGoodsInfoOpt(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> orderImportSubmitOrders(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * There are two inventory checks with different result types:
     * OrderImportCheckInventoryResponse for imported orders and OrderDropshippingPayCheckResponse
     * for cjOrderInventoryCheck. Each address must match its type.
     */
    @POST
    Observable<OrderImportCheckInventoryResponse> orderImportCheckInventory(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderDropshippingPayCheckResponse> cjOrderInventoryCheck(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This is a general-purpose POST. Any endpoint whose reply fits BaseResponse can be reached by
     * passing its address, so the address alone decides which server action runs.
     */
    @POST
    Observable<BaseResponse> normalPostRequestBody(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The older consultation insert and delete calls reply with BaseNoResultResponse. The New
     * variants reply with ProductCommentEditResponse. The total count comes back in the generic
     * BaseResponse.
     */
    @POST
    Observable<BaseNoResultResponse> insertConsultation(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductConsultationResponse> getProductConsultationList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> delConsultation(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductCommentEditResponse> insertConsultationNew(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductCommentEditResponse> delConsultationNew(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> getConsultationTotal(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The service-product calls cover batch info, apply, shipment list, upload notice, own list,
     * warehouse fees, billing and records. Each one that returns data has its own result type, and
     * every selection is encoded in the body.
     */
    @POST
    Observable<GetServiceProductBatchResponse> getServiceProductBatchInfoResponse(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> applyServiceProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ShipmentServiceProductResponse> getShipmentServiceProducts(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> notifyServiceUploadVideoOK(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineServiceProductResponse> getMineServiceProducts(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<WarehouseFeeResponse> getWarehouseFeesByStoreId(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ServiceProductBillingDetailsResponse> getServiceProductsBillingDetailData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ServiceProductRecordsDetailResponse> getServiceProductsRecordsDetailData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ThaiWareHourseProductBean> getSuppliercjListByShopId(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> changeOrderWarehouse(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> insertDspVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted into OpenDisputeBean. The dispute detail lookup, getDisputeInfoById,
     * returns DisputeInfo instead.
     */
    @POST
    Observable<OpenDisputeBean> openDispute(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ToDoDispute> getDispute(@Header("token") String token,
                                       @Header("platform") String platform,
                                       @Header("version") String version, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ToDoOverdue> queryOrderobserver(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<DisputeInfo> getDisputeInfoById(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * No token header is declared, so the request carries only the headers the shared OkHttp
     * client adds.
     */
    @POST
    Observable<OrderTranslateResultBean> postOrderTranslateResult(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ProductListEbayMethodsPojo> getProductListEbayMethods(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * Like the Shopee and Lazada link calls, this GET returns BaseResponse. The link therefore has
     * to be read from the generic result.
     */
    @GET
    Observable<BaseResponse> getEbayAuthLink(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<BaseNoResultResponse> piLiangCancelCollectionVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> updatePushProductsCollect(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The category checks differ per platform: Lazada and eBay use GET with a query map, while
     * Shopee uses POST with a body. Each returns its own option type.
     */
    @GET
    Observable<LazadaInputOptionBean> checkCategoryUsefully(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @GET
    Observable<EbaySpecialOptionListBean> checkEbayCategoryUsefully(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * The QR code result has one type for both payment channels. The body the caller builds
     * selects which channel the server uses.
     */
    @POST
    Observable<GetAlipayWechatQRCodeResponse> getAlipayOrWechatQRCode(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Lazada and Shopee category trees are fetched by POST with a body, while the eBay category
     * data is fetched by GET with a query map.
     */
    @POST
    Observable<LazadaMultiCategoryBean> getLazadaCategoryData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ShopeeMultiCategoryBean> getShopeeCategoryData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ShopeeInputOptionBean> checkShopeeCategoryUsefully(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseResponse> getShopeeAuthLink(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * The declared type is a bare String, so the reply must be something the Retrofit instance's
     * converters can turn into a String. A converter that can't handle that type makes the call
     * fail.
     */
    @GET
    Observable<String> getLazadaMoneyRate(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @GET
    Observable<LazadaBrandDataBean> getLazadaBrandData(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @GET
    Observable<BaseResponse> getLazadaAuthLink(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @GET
    Observable<EbayStoreLimitInfoBean> getEbayStoreLimitInfo(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * The shield-account calls add, cancel and list. The add and cancel calls reply with
     * BaseNoResultResponse, and the list replies with UserBlockResponse. The forum has a separate
     * block list, getForumBlockList.
     */
    @POST
    Observable<BaseNoResultResponse> addShieldAccountVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> cancelShieldAccount(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<UserBlockResponse> selectShieldAccountList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * There is no token header, since this call obtains the login. postGoogleLogin and
     * postFacebookLogin share its LoginUserInfoBean reply type, so one handler can process all
     * three.
     */
    @POST
    Observable<LoginUserInfoBean> postLogin(@Url String url, @Body RequestBody requestBody);

    /**
     * The version check sends the token like most calls. Any version or platform data the server
     * needs goes in the body, because no version header is declared here.
     */
    @POST
    Observable<CheckVersionBean> checkVersionUpdate(@Header("token") String token, @Url String url, @Body RequestBody requestBody);


    @POST
    Observable<BaseNoResultResponse> postForumLoginAttentionTopicList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The home-page product lists use one result type each. postIndexSourcingProduct and
     * postIndexCheapProduct both return IndexCheapProductBean and differ only by the address
     * passed.
     */
    @POST
    Observable<IndexNewRecommedProductBean> postNewRecommendProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexCheapProductBean> postIndexSourcingProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MoreUSWareHourseProductBean> postMoreWareProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MoreShoppingProductBean> postMoreShoppingProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MoreCheapProductBean> postCheapProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<RelatedProductListBean> postRelatedProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexCheapProductBean> postIndexCheapProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexRecommedProductBean> postRecommendProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This call and the banner calls below carry no token. They can be issued before login, and
     * the body alone must describe the request.
     */
    @POST
    Observable<IndexHotCategoryListBean> postHotCategoryList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexBannerHistoryBean> postIndexOutBannerList(@Url String url, @Body RequestBody requestBody);


    @POST
    Observable<IndexBannerListBean> postIndexBannerList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<LoginUserInfoBean> postGoogleLogin(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<LoginUserInfoBean> postFacebookLogin(@Url String url, @Body RequestBody requestBody);


    @GET
    Observable<CategoryRealmBean> getProductCategory(@Url String url);

    @POST
    Observable<BaseNoResultResponse> modifyArticleData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The payment info built for an order comes back as BuildOrderPayInfoPojo. Its inputs have to
     * be assembled by the caller into the body.
     */
    @POST
    Observable<BuildOrderPayInfoPojo> makeOrderPayInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * bannerBuriedPoint and markBannerClick are both token-less posts that answer with
     * BaseNoResultResponse. Only their addresses distinguish them.
     */
    @POST
    Observable<BaseNoResultResponse> bannerBuriedPoint(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> saveUndeliverOrderAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);


    /**
     * Tracking-number and packet notices both reply with BaseNoResultResponse, so success or
     * failure can only be judged from that shared type.
     */
    @POST
    Observable<BaseNoResultResponse> addTrackingNumber(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> notifyTakePacket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * No token header is sent, unlike the other account calls nearby.
     */
    @POST
    Observable<BaseNoResultResponse> accessAnswer(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ToDoResponse> accountTodo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> adByAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The forum write calls use different result types. Articles return SendArticleResponse,
     * comments, replies and praise return BaseResponse, and feedback returns BaseCodeMsgResponse,
     * which updateForumUserSet also uses.
     */
    @POST
    Observable<SendArticleResponse> addArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> addComment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseCodeMsgResponse> addForumFeedback(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Adding a Shopify collection returns ShopifyCollectionAddPojo. Listing collections returns
     * ShopifyCollectionPojo through getMineShopifyCollections.
     */
    @POST
    Observable<ShopifyCollectionAddPojo> addMineShopifyCollections(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> addPraiseForArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply type, AddCommentResultPojo, comes from the videoplayer module, as does
     * getProductComments' ProductCommentPojo.
     */
    @POST
    Observable<AddCommentResultPojo> addProductComment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted into BaseStringStatusCodeResponse. No other method here uses that
     * base type.
     */
    @POST
    Observable<BaseStringStatusCodeResponse> addQuestionCount(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> addReply(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> addSourcingComment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> addViewsArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The collect and cancel pairs for products, videos and articles mostly answer with
     * BaseNoResultResponse. collectArticle answers with BaseResponse.
     */
    @POST
    Observable<BaseNoResultResponse> cancelCollectProductWishlist(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> cancelCollectionVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> changeMineSubscribeStatus(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> cjInformDelete(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This GET changes ticket state through a query map instead of a body. finishTicket does the
     * same, so their parameters appear in the request URL.
     */
    @GET
    Observable<BaseNoResultResponse> closeTicket(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<BaseResponse> collectArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> collectProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> collectVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> delByAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> deleteComment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> deleteNotifsNotification(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> dislikeVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @POST
    Observable<BaseResultResponse> dropshippingCleanOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This call and the pack-disconnect calls change packaging links. Their results are read only
     * through BaseNoResultResponse or BaseResponse.
     */
    @POST
    Observable<BaseNoResultResponse> dropshippingRemovePack(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseNoResultResponse> finishTicket(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<BaseNoResultResponse> followArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Forgot-password, login and register for the forum all send no token and all parse into
     * ForumLoginInfoBean. judgeTopicFollow, which does send a token, also uses that type.
     */
    @POST
    Observable<ForumLoginInfoBean> forumForgetPassword(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumLoginInfoBean> forumLogin(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumLoginInfoBean> forumRegister(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ToDoFulfillmentFailed> fulfillmentFaild(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<AddStoreSourcingCategoryPojo> getAddSourcingCategoryInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * AgentInfoResponse comes from the accountmoudle package rather than this module's dataCore
     * beans.
     */
    @POST
    Observable<AgentInfoResponse> getAgentInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * getAllWareHouseList and getProductStoreInventory both parse into ProductStoreInventoryPojo,
     * a type from the shared common module.
     */
    @POST
    Observable<ProductStoreInventoryPojo> getAllWareHouseList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ArticleDetailResponse> getArticleDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<CJBankAccountInfoResponse> getCJBankAccountInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<CJBankInfoResponse> getCJBankInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted straight into an IM receiver class, IMCJURLExtraInfoReceiver.
     * getIMChatHistoryMessage does the same with IMChatMessageHistoryReceiver, so those classes
     * must match the server's JSON.
     */
    @POST
    Observable<IMCJURLExtraInfoReceiver> getCJUrlExtraInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The eBay UPC and category data calls are GETs with query maps. The HashMap ordering and null
     * rules described for getProductListEbayMethods apply to them too.
     */
    @GET
    Observable<EbayCategoryUPCBean> getCategoryUPCInfo(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<NotifsMsgResponse> getChatMemberListByType(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<CJNotificationResponse> getCjnotification(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The PayPal client token arrives inside the generic BaseResponse. judgeCanPayWithPayPal uses
     * that type as well.
     */
    @POST
    Observable<BaseResponse> getClientTokenForPaypal(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ArticleCommentListResponse> getCommentListByArticle(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<GetCountryResponse> getCountry(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<EbayCategoryListBean> getEbayCategoryDate(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * No token header is declared, so an email code can be requested without a login.
     */
    @POST
    Observable<BaseNoResultResponse> getEmailAuthCode(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumUserBlockResponse> getForumBlockList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumNotificationSettingBean> getForumUserSet(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * getFreight, getProbablyNormalProductLogistic and getProductSupplierLogisticList all parse
     * into GetFreightResponse. Only the last sends no token.
     */
    @POST
    Observable<GetFreightResponse> getFreight(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<GetFreightStepOneResponse> getFreightStepOne(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The history list comes back as an IM receiver type. getIMChatHistoryMessageCount, just
     * below, returns only a generic BaseResponse.
     */
    @POST
    Observable<IMChatMessageHistoryReceiver> getIMChatHistoryMessage(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> getIMChatHistoryMessageCount(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexAdvertiseResponse> getIndexAdvertiseData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MyInventoryProductRecordPojo> getInventoryProductRecord(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> getInvoiceBillByOrderId(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> getInvoicePdfOssUrl(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<LanguagesInfoResponse> getLanguages(@Header("token") String token, @Url String url);

    /**
     * The declared type is a List, so a JSON array is required. An object reply fails conversion
     * with onError.
     */
    @POST
    Observable<List<GetLogisticsDiscountPriceResponse>> getLogisticsDiscountPrice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This GET has only an address and a token. Any query values for the daily limit must already
     * be part of the url string.
     */
    @GET
    Observable<SourcingDayLimitBean> getMineDaySourcingLimit(@Header("token") String token, @Url String url);

    @POST
    Observable<MyInventoryProductStorePojo> getMineInventoryStoreList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The shop id travels as a query parameter here and is omitted when null. The WooCommerce
     * variant, getMineWooShopCategory, instead posts a body but parses into the same
     * MineShopCategoryBean.
     */
    @GET
    Observable<MineShopCategoryBean> getMineShopCategory(@Header("token") String token, @Url String url, @Query("shopId") String shopId);

    @POST
    Observable<ShopifyCollectionPojo> getMineShopifyCollections(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SubscribeProduceBean> getMineSubscribeProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The subscribe status and type lookups are body-less POSTs that reply with their own bean
     * types.
     */
    @POST
    Observable<MineSubscribeStatusBean> getMineSubscribeStatus(@Header("token") String token, @Url String url);

    @POST
    Observable<SubscribeMineTypeBean> getMineSubscribeTypes(@Header("token") String token, @Url String url);

    @POST
    Observable<MineShopCategoryBean> getMineWooShopCategory(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MyInventoryPojo> getMyInventory(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<NotifsInfoResponse> getNotifsInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFDetailResponse> getOrderZFView(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This GET carries neither token nor body, only the address and the query map. Each map value
     * is URL-encoded into the query string.
     */
    @GET
    Observable<BaseResponse> getPartyHollowsDayStartStatus(@Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<GetFreightResponse> getProbablyNormalProductLogistic(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductCommentPojo> getProductComments(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductDetailBean> getProductDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductDetailVideoListBean> getProductDetailVideoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * ProductReceiverCountryListBean is the reply type for five calls here, some GET and some
     * POST. They can share a parser but are sent differently.
     */
    @GET
    Observable<ProductReceiverCountryListBean> getProductListEbayStation(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<ProductReceiverCountryListBean> getProductReceiverCountry(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ProductReceiverCountryListBean> getProductReceiverCountryBySupplier(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<ProductReviewsPojo> getProductReviews(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductShareBean> getProductShareUrl(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductStoreInventoryPojo> getProductStoreInventory(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The supplier logistics list and price calls send no token.
     * getSupplierDirectLogisticBySkuAndCountry also sends none and returns CountrySkuLogisticPojo.
     */
    @POST
    Observable<GetFreightResponse> getProductSupplierLogisticList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MultiWeightGetLogisticPricePojo> getProductSupplierLogisticPrice(@Url String url, @Body RequestBody requestBody);

    /**
     * The reply must be a JSON object whose keys map to arrays of TranslateFreeBean.
     * postProductTranslateFree instead expects one flat array of the same bean.
     */
    @POST
    Observable<Map<String, List<TranslateFreeBean>>> getProductTranslateFree(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductWishlistResponse> getProductWishlistData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineSubscribePushLishBean> getPushListByUserid(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<QuestionAnswerDetailResponse> getQuestionDetailData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The FAQ list sends a token, but the quick-question list and the answer-by-id lookup below
     * send none. They can be called without a login.
     */
    @POST
    Observable<SmartAgentFAQResponse> getQuestionList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SmartRobotQuickQuestionBean> getQuickQuestionList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductReceiverCountryListBean> getReceiverNativeCountry(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<RecommendVideoListBean> getRecommendVideoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SmartQusetionAnswerResultBean> getSmartQuestionAnswerById(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SourcingCommentResponse> getSourcingComment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The sourcing product detail is a GET with a query map. The post-based postSourcingDetail
     * returns a different type, SourcingDetailBean.
     */
    @GET
    Observable<SourcingProdcutDetailBean> getSourcingProductDetail(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @GET
    Observable<ProductReceiverCountryListBean> getSupplierCountry(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<CountrySkuLogisticPojo> getSupplierDirectLogisticBySkuAndCountry(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SupplierStoreInfoResponse> getSupplierStoreInfoById(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @Deprecated
    @GET
    Observable<SupplierStoreNewsResponse> getSupplierStoreNewsProducts(@Header("token") String token, @Url String url, @Query("shopId") String shopId);

    @Deprecated
    @POST
    Observable<SupplierStoreNewsResponse> getSupplierStoreProducts(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderZFTipsListResponse> getTipsListByType(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The exchange rate arrives in the generic BaseResponse, so the caller extracts the number
     * from that type.
     */
    @POST
    Observable<BaseResponse> getUSDToEURRate(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This is a body-less POST, so Retrofit sends an empty body. The unread subscription count is
     * parsed from the reply into UnReadSubscribeCountBean.
     */
    @POST
    Observable<UnReadSubscribeCountBean> getUnReadSubsribeCount(@Header("token") String token, @Url String url);

    @POST
    Observable<MineUserLevelResponse> getUserLevel(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MyVariantInventoryDetailPojo> getVariantInventoryDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The three video lookups each pass videoId as a query parameter and parse into three
     * different types. The last, ProductVideoPathBean, is from the videoplayer module. A null
     * videoId drops the parameter.
     */
    @GET
    Observable<VideoAuthBean> getVideoPlayAuth(@Header("token") String token, @Url String url, @Query("videoId") String videoId);

    @GET
    Observable<VideoPathBean> getVideoPlayPath(@Header("token") String token, @Url String url, @Query("videoId") String videoId);

    @GET
    Observable<ProductVideoPathBean> getVideoPlayUrl(@Header("token") String token, @Url String url, @Query("videoId") String videoId);

    /**
     * The upload authorization uses a query map. Null keys or values in it fail the request when
     * it is built.
     */
    @GET
    Observable<VideoUploadAuthBean> getVideoUploadAuth(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * This is a body-less POST for warehouse wording. Any language choice must be part of the
     * address or the token, because no body or query is declared.
     */
    @POST
    Observable<WareHouseTranslatePojo> getWareHouseWorldsByLanguage(@Header("token") String token, @Url String url);

    /**
     * Only the address is passed, with no token or parameters. Everything the request needs must
     * already be encoded into that string.
     */
    @GET
    Observable<YouTubeDataResponse> getYouTubeData(@Url String url);

    /**
     * Despite the insert name, the reply is parsed into LogisticsListBean, a logistics list type.
     */
    @POST
    Observable<LogisticsListBean> insertOrder(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> judgeCanPayWithPayPal(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumLoginInfoBean> judgeTopicFollow(@Header("token") String token, @Url String url);

    /**
     * This call and updatePushProductsKanDeng below are fire-and-record style calls that return
     * BaseNoResultResponse.
     */
    @POST
    Observable<BaseNoResultResponse> maiDian(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> markBannerClick(@Url String url, @Body RequestBody requestBody);

    /**
     * The address edits and the default-address change return BaseNoResultResponse. The caller
     * re-reads addresses through getUseraddress to see the result.
     */
    @POST
    Observable<BaseNoResultResponse> modifyAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> modifyDefaultAddress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> modifyTranslateLogistic(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is parsed into ProductSkuListBean. Any page index or size goes inside the body.
     */
    @POST
    Observable<ProductSkuListBean> pageList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postActivatedMineShop(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineShopSoucingBean> postAddMineShopSourcing(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postAddProductToFulfillment(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postAllMessageReadStatus(@Header("token") String token, @Url String url);

    @POST
    Observable<MineAttentionTopicListBean> postAllTopicList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postAttentionPerson(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The Amazon, eBay and Shopee auth links are fetched by POST and reply as BaseResponse. The
     * Shopify link is fetched by GET with a query map instead.
     */
    @POST
    Observable<BaseResponse> postAuthAmazonURLLink(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postAuthEbayURLLink(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postAuthShopeeURLLink(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The Shopify auth call returns AuthShopifyUrlCallBackPojo. postBindShopify then answers only
     * with BaseNoResultResponse.
     */
    @POST
    Observable<AuthShopifyUrlCallBackPojo> postAuthShopify(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseResponse> postAuthShopifyURLLink(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<BaseResponse> postAuthWix(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * WooCommerce authorization is a GET whose parameters all go into the query string through the
     * map.
     */
    @GET
    Observable<BaseNoResultResponse> postAuthWoocommerce(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    /**
     * Shop authorization returns AuthorizationShopBean. The shop list comes from
     * postListAuthorizationMineShop as ProductListMineStoreBean.
     */
    @POST
    Observable<AuthorizationShopBean> postAuthorizationMineShop(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postBindConnectPacket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postBindShopify(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The support and chat calls from here send no token. Any identity they need must be in the
     * body built by the caller.
     */
    @POST
    Observable<SupportBindChatResponse> postBindSupportChat(@Url String url, @Body RequestBody requestBody);

    /**
     * postChatGrade and postChatSuggest both parse into RatingResultBean and differ only by
     * address.
     */
    @POST
    Observable<RatingResultBean> postChatGrade(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postChatHasGrade(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ChatLoginBean> postChatLogin(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<RatingResultBean> postChatSuggest(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<RegisterBean> postCheckEmail(@Url String url, @Body RequestBody requestBody);

    /**
     * The connect and disconnect calls use mixed result types. Connecting a CJ product returns
     * MineConnectCJProductBean, packets return BaseNoResultResponse, and the other connect and
     * disconnect calls return BaseResponse.
     */
    @POST
    Observable<MineConnectCJProductBean> postConnectCJProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postConnectPacket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postConnectTerraceProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postDeleteSourcing(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postDisconnectCJProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postDisconnectCJProductPack(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postDoPod(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postEditMineAttentionTopicList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postEditPersonInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MessageSimpleBean> postEditProfile(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * ForumAttentionTopicContentListBean is shared by the topic content, person article and single
     * forum calls. One parser serves all three.
     */
    @POST
    Observable<ForumAttentionTopicContentListBean> postForumTopicContentList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This is a body-less POST, so it sends an empty body. It returns the forum topic list.
     */
    @POST
    Observable<ForumTopicBean> postForumTopicList(@Header("token") String token, @Url String url);

    /**
     * This call sends a token, while postMineUnLoginGeTui below sends none. The push registration
     * therefore has separate logged-in and logged-out versions.
     */
    @POST
    Observable<BaseNoResultResponse> postGetui(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SupportHistoryMessageBean> postHistorySupportMessageList(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<IndexNewProduceBean> postIndexNewProduct(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumIndustryListBean> postIndustryList(@Header("token") String token, @Url String url);

    @POST
    Observable<ProductListMineStoreBean> postListAuthorizationMineShop(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The follow list and fans list both parse into ForumMineAttentionBean.
     */
    @POST
    Observable<ForumMineAttentionBean> postMineAttentionList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * postAllTopicList and postMineAttentionTopicList both parse into MineAttentionTopicListBean.
     */
    @POST
    Observable<MineAttentionTopicListBean> postMineAttentionTopicList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumMineAttentionBean> postMineFansList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The account data comes back as UserInfoBean, from the accountmoudle package.
     */
    @POST
    Observable<UserInfoBean> postMineInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumMineMessageListBean> postMineMessageList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postMineSelectSubscribe(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineShopBean> postMineShop(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineShopSoucingBean> postMineShopSourcing(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postMineUnLoginGeTui(@Url String url, @Body RequestBody requestBody);

    /**
     * The unread forum count and the online user list are body-less POSTs with a token. Retrofit
     * sends an empty body for each.
     */
    @POST
    Observable<ForumUnReadMessageBean> postMineUnReadForumMessageCount(@Header("token") String token, @Url String url);

    @POST
    Observable<AllChatOnLineUserBean> postOnLineAllUser(@Header("token") String token, @Url String url);

    /**
     * postPackMethodList and queryPackMethodList both parse into PackMethodListBean and differ
     * only by the address passed.
     */
    @POST
    Observable<PackMethodListBean> postPackMethodList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ConnectCheckedListResponse> postPackageCheckedList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<PacketDetailBean> postPacketDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumAttentionTopicContentListBean> postPersonArticleList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumPersonInfoBean> postPersonInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> postProductList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ProductListHistoryBean> postProductListHistory(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This expects a flat JSON array, unlike getProductTranslateFree, whose reply is keyed by
     * string.
     */
    @POST
    Observable<List<TranslateFreeBean>> postProductTranslateFree(@Url String url, @Body RequestBody requestBody);

    /**
     * Review, reply and save for tickets all post a body and reply with BaseNoResultResponse.
     * Closing and finishing tickets use GET with a query map instead.
     */
    @POST
    Observable<BaseNoResultResponse> postReViewTicket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postReplyTicket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postSaveTicket(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @Multipart
    @POST
    Observable<SearchPhotoWithPhotoBean> postSearchSourcingPhoto(@Header("token") String token, @Url String url, @Part MultipartBody.Part part);

    /**
     * The connect and disconnect product lists and details each have their own connect or
     * mine-store bean type.
     */
    @POST
    Observable<TerraceStoreProductBean> postShopConnectProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineStoreDisProductBean> postShopDisConnectProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MineStoreDisVariantBean> postShopDisconnectProductDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<CJConnectVarianttBean> postShopProductDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<ForumAttentionTopicContentListBean> postSingleForumData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postSingleMessageReadStatus(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SourcingDetailBean> postSourcingDetail(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SourcingDataBean> postSourcingListData(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> postSourcingProduct(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<MessageSimpleBean> postSubmitSecurity(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SupportChatLoginBean> postSupportChatLogin(@Url String url, @Body RequestBody requestBody);

    /**
     * The shop sync call and queryEbaySyncProgress both return SyncResponse. Progress can be read
     * with the same type as the sync start.
     */
    @POST
    Observable<SyncResponse> postSyncShop(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Despite the post prefix, this is a GET that sends the ticket parameters through the query
     * map.
     */
    @GET
    Observable<TicketDetailBean> postTicketDetail(@Header("token") String token, @Url String url, @QueryMap HashMap<String, String> paramMap);

    @POST
    Observable<TicketListBean> postTicketMineList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Both translation settings calls expect top-level JSON arrays, because their declared types
     * are Lists.
     */
    @POST
    Observable<List<ConnectTranslateSetBean>> postTranslateInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<List<ConnectSetTranslateCountryBean>> postTranslateSupportCountryInfo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<UnReadMessageCountBean> postUnReadMessageCount(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<UndeliverOrderInfoBean> postUndeliverOrderByType(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This POST streams its reply like downloadFile does. The emitted ResponseBody must be fully
     * read or closed by the subscriber to free the connection.
     */
    @POST
    @Streaming
    Observable<ResponseBody> previewInvoice(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SyncResponse> queryEbaySyncProgress(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<QueryGetCjNotificationListResponse> queryGetCjnotificationList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<NotifsUpperApexResponse> queryNoticeUpperApex(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The reply is converted into QueryNotifsDetailsRequest. It is used here as a response type
     * despite its name.
     */
    @POST
    Observable<QueryNotifsDetailsRequest> queryNotificationDetails(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<QueryFromCJMapResponse> queryNotifsCjInformMap(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<PackMethodListBean> queryPackMethodList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Recall and send for support chat messages both parse into
     * SupportChatSendMessageResponseBean, and neither sends a token.
     */
    @POST
    Observable<SupportChatSendMessageResponseBean> recallSupportChatMessage(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> saveOrUpdateAppClient(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OrderShelvingInfoListResponse> selectShelvingInfoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<UserUploadVideoListBean> selectUserUploadVideoList(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The robot message and start-chat calls send no token. startSmartRobotChat answers with the
     * generic BaseResponse.
     */
    @POST
    Observable<RobotChatMessage> sendRobotMessage(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<SupportChatSendMessageResponseBean> sendSupportChatMessage(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> shouCangDuoGeShangPin(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> startSmartRobotChat(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> topicFollow(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The two message translations send no token and return TranslateResultBean.
     * translateContentToTargetLanguages sends a token and returns BaseResponse.
     */
    @POST
    Observable<TranslateResultBean> translateCJMessageContent(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> translateContentToTargetLanguages(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<TranslateResultBean> translateMessageContent(@Url String url, @Body RequestBody requestBody);

    /**
     * The read-status updates, whether all, single or unread, each answer with
     * BaseNoResultResponse. The affected items are carried only in the body.
     */
    @POST
    Observable<BaseNoResultResponse> updateAllIsRead(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * Blocking a forum user answers with BaseResponse, and the forum settings update answers with
     * BaseCodeMsgResponse, so the two are read differently.
     */
    @POST
    Observable<BaseResponse> updateBlockForumUser(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseCodeMsgResponse> updateForumUserSet(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> updateIsread(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> updateNotifsRead(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * This call and updatePushProductsCollect share the token, address and body shape and both
     * return BaseNoResultResponse.
     */
    @POST
    Observable<BaseNoResultResponse> updatePushProductsKanDeng(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> updateRecordStatus(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseNoResultResponse> updateUnReadMessageStatus(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

    /**
     * The video update answers with BaseNoResultResponse. The current list of uploaded videos
     * comes from selectUserUploadVideoList.
     */
    @POST
    Observable<BaseNoResultResponse> updateUserUploadVideo(@Header("token") String token, @Url String url, @Body RequestBody requestBody);

}
