/*
 * Maps each server call the presenters need onto one method of the Apis interface and hands back
 * its Observable, choosing for it the path, the URL prefix, the token and the form of the body.
 * Two shared instances exist: getInstance builds one on the helper's default client and
 * getLongResponseAppModel one whose client waits LONG_RESPONSE_TIMEOUT seconds; each owns its own
 * Apis built by CommonApiInitHelper from CommonModule's application. Constants.token is read at
 * the moment each method runs, so an Observable built before sign-in carries the token held then.
 * Most bodies come from getJsonDataBody, given a map, a JSON string or the output of a fresh Gson.
 */
package com.cj.dropshipping.api;

import android.app.Application;

import com.cj.accountmoudle.dataCore.bean.pojo.AgentInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.ConnectionBindRequest;
import com.cj.dropshipping.dataCore.bean.DisputeInfo;
import com.cj.dropshipping.dataCore.bean.OpenDisputeBean;
import com.cj.dropshipping.dataCore.bean.OrderDropshippingPayRemovePackRequest;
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
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumConstants;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumIndustryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineAttentionBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineMessageListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUserBlockResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.MineAttentionTopicListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.SendArticleResponse;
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
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductCommentEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductShareBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductWishlistResponse;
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
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexCheapProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewProduceBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexNewRecommedProductBean;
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
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreNewsResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportBindChatResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportChatSendMessageResponseBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportHistoryMessageBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoAuthBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoPathBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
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
import com.cj.dropshipping.dataCore.bean.pojo.usual.MessageSimpleBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryRealmBean;
import com.cj.dropshipping.dataCore.bean.request.AddSourcingCommentRequest;
import com.cj.dropshipping.dataCore.bean.request.EditMineInfoRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.service.IM.receiver.IMCJURLExtraInfoReceiver;
import com.cj.dropshipping.general.service.IM.receiver.IMChatMessageHistoryReceiver;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.Constants;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.base.http.BaseApiModel;
import moudle.cj.common.base.http.CommonApiInitHelper;
import moudle.cj.common.base.pojo.BaseCodeMsgResponse;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.MathUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The app's model: one method per server call the presenters make. Each method picks the call's
 * path (resolved to a whole URL by its prefix), wraps the request under "data" and hands it to
 * {@link Apis}. Calls that need a sign-in send {@link Constants#token} in the token header.
 */
public class AppModel extends BaseApiModel {
    /**
     * Timeout in seconds of the client behind {@link #getLongResponseAppModel()}.
     */
    private static final int LONG_RESPONSE_TIMEOUT = 60;

    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully built model;
     * without it another thread could see the reference before the constructor's write to apis.
     */
    private static volatile AppModel appModel;
    /**
     * Kept apart from appModel so the two clients with different timeouts live side by side;
     * guarded by the same AppModel.class lock.
     */
    private static volatile AppModel longResponseAppModel;

    /**
     * Set once in the constructor; each public method below delegates to it and adds nothing else
     * but the path, token and body.
     */
    private final Apis apis;

    /**
     * timeout is in seconds; a value of 0 or below takes the helper's default client. For example
     * getInstance passes -1, which fails the timeout > 0 test and reaches the two-argument
     * provideApiModel, while the long model passes 60 and reaches the three-argument one.
     */
    private AppModel(int timeout) {
        CommonApiInitHelper helper = CommonApiInitHelper.getCommonApiInitHelper();
        // Read here, so CommonModule must already hold its application before the first
        // getInstance or getLongResponseAppModel call.
        Application application = CommonModule.getCommonApplication();
        if (timeout > 0) {
            apis = helper.provideApiModel(Apis.class, application, timeout);
        } else {
            apis = helper.provideApiModel(Apis.class, application);
        }
    }

    /**
     * Lazy double-checked singleton: the unsynchronized null test keeps later calls free of the
     * lock, and the second test inside the lock stops two threads that both saw null from each
     * building a model.
     */
    public static AppModel getInstance() {
        if (appModel == null) {
            synchronized (AppModel.class) {
                if (appModel == null) {
                    appModel = new AppModel(-1);
                }
            }
        }
        return appModel;
    }

    /**
     * A second model whose client waits {@link #LONG_RESPONSE_TIMEOUT} seconds, for calls the
     * server takes long to answer (listing products, charging the wallet).
     */
    public AppModel getLongResponseAppModel() {
        // Declared as an instance method, yet the model it returns is static, so calling it
        // through either instance gives the same object.
        if (longResponseAppModel == null) {
            // Shares the AppModel.class lock with getInstance, so the first build of one model
            // briefly holds up the first build of the other.
            synchronized (AppModel.class) {
                if (longResponseAppModel == null) {
                    longResponseAppModel = new AppModel(LONG_RESPONSE_TIMEOUT);
                }
            }
        }
        return longResponseAppModel;
    }

    /**
     * The app version sent in the "version" header of the calls that name it; the same value the
     * client's parameter interceptor sends.
     */
    private static String getVersionName() {
        // Falls back to a fixed literal when CommonModule holds no application yet, so the version
        // argument is never null before setup.
        Application application = CommonModule.getCommonApplication();
        return application == null ? "1.15.1" : CommonUtils.getAppVersionName(application);
    }

    /**
     * The reply is parsed as a bare JSON list, not a wrapper response, so there is no code field
     * to check; the map goes out as the data body with the token.
     */
    public Observable<List<ShippingMethodBean>> postMethodList(StringKeyValueHashMap params) {
        return apis.postMethodList(Constants.token, getWholeUrl("app/connect/getShippingMethodList"), getJsonDataBody(params));
    }

    /**
     * Wallet paths resolve against the wallet prefix through getWalletWholeUrl; an empty map still
     * goes through getJsonDataBody, so the body keeps its data wrapper with no fields.
     */
    public Observable<WalletInfoResponse> getWalletInfo() {
        return apis.getWalletInfo(Constants.token, getWalletWholeUrl("app/wallet/getWalletInfo"), getJsonDataBody(new HashMap<String, Object>()));
    }

    /**
     * The payout-authorization calls from here to getPayoneerSignInOrRegisterLink resolve against
     * a prefix of their own, separate from the wallet prefix.
     */
    public Observable<WalletPayoneerAuthResponse> getWalletPayoneerAuthInfo(StringKeyValueHashMap params) {
        return apis.getWalletPayoneerAuthInfo(Constants.token, getWalletPayoneerUrl("cj/payoneer/getAuthInfo"), getJsonDataBody(params));
    }

    /**
     * The only call in its group that hands its argument straight to Apis instead of a data body;
     * how currencyType reaches the server is set by the Apis declaration.
     */
    public Observable<BaseNoResultResponse> updatePayoneerAccountAuth(String currencyType) {
        return apis.updatePayoneerAuth(Constants.token, getWalletPayoneerUrl("cj/payoneer/updateAuth"), currencyType);
    }

    public Observable<WalletPayoneerAuthLinkResponse> getWalletPayoneerAuthLink(StringKeyValueHashMap params) {
        return apis.getWalletPayoneerAuthLink(Constants.token, getWalletPayoneerUrl("cj/payoneer/getAuthLink"), getJsonDataBody(params));
    }

    /**
     * json is JSON text the caller built; it goes through getJsonDataBody just as the map-based
     * calls' maps do.
     */
    public Observable<BaseNoResultResponse> removePayoneerAuth(String json) {
        return apis.removePayoneerAuth(Constants.token, getWalletPayoneerUrl("cj/payoneer/removeAuth"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> getWalletPayoneerValidateCode(String json) {
        return apis.getPayoneerAuthCode(Constants.token, getWalletPayoneerUrl("cj/payoneer/sendValidateCode"), getJsonDataBody(json));
    }

    /**
     * Same prefix and body form as its neighbours; only the path and the typed reply differ.
     */
    public Observable<WalletPayoneerAuthAccountResponse> getWalletPayoneerAuthAccountInfo(String json) {
        return apis.getPayoneerAuthAccountInfo(Constants.token, getWalletPayoneerUrl("cj/payoneer/getAuthAccountInfo"), getJsonDataBody(json));
    }

    public Observable<BaseResponse> getPayoneerSignInOrRegisterLink(String json) {
        return apis.getPayoneerSignInOrRegisterLink(Constants.token, getWalletPayoneerUrl("cj/payoneer/getSignInOrRegisterLink"), getJsonDataBody(json));
    }

    /**
     * Takes caller-built JSON text like the detail call below; the two differ only in path and
     * reply type.
     */
    public Observable<WalletTransactionResponse> getWalletTransactionHistoryList(String json) {
        return apis.getWalletTransactionHistoryList(Constants.token, getWalletWholeUrl("app/wallet/getTransactionList"), getJsonDataBody(json));
    }

    public Observable<WalletTransactionDetailResponse> getWalletTransactionDetailData(String json) {
        return apis.getWalletTransactionDetailData(Constants.token, getWalletWholeUrl("app/wallet/getTransactionDetail"), getJsonDataBody(json));
    }

    public Observable<WalletChargeAmountResponse> getWalletRechargeAmount(String json) {
        return apis.getWalletRechargeAmount(Constants.token, getWalletWholeUrl("app/wallet/getRechargeAmount"), getJsonDataBody(json));
    }

    public Observable<WalletChargeBenefitsRateResponse> getWalletChargeBenefitsRateRange(String json) {
        return apis.getChargeBenefitysRate(Constants.token, getWalletWholeUrl("app/wallet/getChargeBenefitsRate"), getJsonDataBody(json));
    }

    /**
     * The reply is a plain BaseResponse, so whatever the server returns is left in its generic
     * result for the caller.
     */
    public Observable<BaseResponse> sendWalletWithdrawalVerifyVode(String json) {
        return apis.sendWalletWithdrawalVerifyVode(Constants.token, getWalletWholeUrl("app/wallet/sendWithdrawalVerifyCode"), getJsonDataBody(json));
    }

    public Observable<WalletWithdrawalResponse> walletWithdraw(String json) {
        return apis.walletWithdraw(Constants.token, getWalletWholeUrl("app/wallet/withdraw"), getJsonDataBody(json));
    }

    /**
     * Runs on whichever instance the caller chose; through getLongResponseAppModel the same
     * request may wait up to LONG_RESPONSE_TIMEOUT seconds.
     */
    public Observable<WalletReChargeResponse> walletCharging(String json) {
        return apis.walletCharging(Constants.token, getWalletWholeUrl("app/wallet/recharge"), getJsonDataBody(json));
    }

    /**
     * Payment paths resolve against the pay prefix through getPayWholeUrl; this reply is parsed as
     * a bare list.
     */
    public Observable<List<GetPaypalUrlResponse>> getPaypalUrl(String json) {
        return apis.getPaypalUrl(Constants.token, getPayWholeUrl("app/pay/getPaypalUrl"), getJsonDataBody(json));
    }

    public Observable<OrderStripePayResponse> stripePay(String json) {
        return apis.stripePay(Constants.token, getPayWholeUrl("app/pay/stripePay"), getJsonDataBody(json));
    }

    public Observable<PayResultResponse> sendPay(String json) {
        return apis.sendPay(Constants.token, getPayWholeUrl("app/pay/pay"), getJsonDataBody(json));
    }

    /**
     * The Map is copied into a new HashMap, the map form the other calls hand to getJsonDataBody;
     * the copy also leaves the caller's map untouched.
     */
    public Observable<OrderZFMainResponse> selectPayOrderList(Map<String, String> params) {
        return apis.selectPayOrderList(Constants.token, getWholeUrl("app/order/getOrderList"), getJsonDataBody(new HashMap<>(params)));
    }

    /**
     * Same copy step; the reply uses the string-code response type rather than
     * BaseNoResultResponse, so success is read from its code string.
     */
    public Observable<BaseStringCodeResponse> removeOrderUNPAY(Map<String, String> params) {
        return apis.removeOrderUNPAY(Constants.token, getWholeUrl("app/order/cancelOrder"), getJsonDataBody(new HashMap<>(params)));
    }

    /**
     * Order-creation paths stay on the main prefix, not the pay prefix, even though they lead to
     * payment.
     */
    public Observable<BaseNoResultResponse> createOrderAdd(StringKeyValueHashMap params) {
        return apis.createOrderAdd(Constants.token, getWholeUrl("order/createOrder/addProduct"), getJsonDataBody(params));
    }

    public Observable<CreatOrderSearchBean> getProductSku(StringKeyValueHashMap params) {
        return apis.getProductSku(Constants.token, getWholeUrl("order/createOrder/getProductSku"), getJsonDataBody(params));
    }

    /**
     * searchProduct reuses this Apis method with another path, since both replies parse into
     * ProductSearchPojo.
     */
    public Observable<ProductSearchPojo> getProductSearchFilter(StringKeyValueHashMap params) {
        return apis.getProductSearchFilter(Constants.token, getWholeUrl("elastic-api/product/searchFilter"), getJsonDataBody(params));
    }

    public Observable<ProductSearchPojo> searchProduct(HashMap<String, Object> params) {
        // Same Apis method as getProductSearchFilter with only the path changed, so editing that
        // declaration changes both calls.
        return apis.getProductSearchFilter(Constants.token, getWholeUrl("elastic-api/product/searchProduct"), getJsonDataBody(params));
    }

    /**
     * HashMap<String, String> is passed as it is, with no copy, so every field goes out as text.
     */
    public Observable<OrderZFCreateResponse> createOrderZF(HashMap<String, String> params) {
        return apis.createOrderZF(Constants.token, getWholeUrl("app/order/createOrder"), getJsonDataBody(params));
    }

    /**
     * Map<String, ?> accepts maps of any value type; the HashMap copy turns it into the form
     * getJsonDataBody is given elsewhere.
     */
    public Observable<OrderZFUserAddressResponse> getUseraddress(Map<String, ?> params) {
        return apis.getUseraddress(Constants.token, getWholeUrl("app/address/getAddressList"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseNoResultResponse> removeOrderInShipmentsOrder(HashMap<String, Object> params) {
        return apis.removeOrderInShipmentsOrder(Constants.token, getWholeUrl("order/dropshipping/removeOrder"), getJsonDataBody(params));
    }

    /**
     * The map goes out as the data body; the reply type carries the warehouse list used when
     * choosing where an order ships from.
     */
    public Observable<OrderZFCJWarehouseResponseNew> getStorehouse(StringKeyValueHashMap params) {
        return apis.getStorehouse(Constants.token, getWholeUrl("storehouse/warehouse/getStorehouseList"), getJsonDataBody(params));
    }

    public Observable<OrderZFShippingMethodResponse> getLogisticList(HashMap<String, String> params) {
        return apis.getLogisticList(Constants.token, getWholeUrl("freight/logistic/getOrderLogisticList"), getJsonDataBody(params));
    }

    /**
     * Needs no arguments: the empty map still gives a data body, and the user is known only from
     * the token.
     */
    public Observable<OrderZFShoppingCartResponse> getShoppingCart() {
        return apis.getShoppingCart(Constants.token, getWholeUrl("app/cart/getShoppingCart"), getJsonDataBody(new HashMap<String, Object>()));
    }

    /**
     * A raw HashMap, so values of any type reach the body without compile-time checks.
     */
    public Observable<OrderZFCJWarehouseCountryResponse> getCountryByAreaId(HashMap params) {
        return apis.getCountryByAreaId(Constants.token, getWholeUrl("storehouse/warehouse/getCountryByAreaId"), getJsonDataBody(params));
    }

    /**
     * Raw Map and a raw HashMap copy, so type checks are off for this body as well.
     */
    public Observable<OrderZFShoppingCartEditResponse> editShoppingCart(Map params) {
        return apis.editShoppingCart(Constants.token, getWholeUrl("app/cart/editShoppingCart"), getJsonDataBody(new HashMap(params)));
    }

    public Observable<OrderZFShoppingCartCheckoutResponse> saveShoppingCart(Map<String, Object> params) {
        return apis.saveShoppingCart(Constants.token, getWholeUrl("app/cart/checkout"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<OrderDropshippingResponse> queryShipmentsOrder(HashMap<String, Object> params) {
        // One of three calls that also pass "android" and getVersionName() to Apis, next to
        // orderImportQueryOrders and getDispute; the version is computed anew on each call.
        return apis.queryShipmentsOrder(Constants.token, "android", getVersionName(), getWholeUrl("order/dropshipping/queryShipmentsOrder"), getJsonDataBody(params));
    }

    /**
     * The track info comes back as a plain BaseResponse, with no typed bean behind it.
     */
    public Observable<BaseResponse> getOrderTrackInfo(StringKeyValueHashMap params) {
        return apis.getOrderTrackInfo(Constants.token, getWholeUrl("order/track/getTrackInfo"), getJsonDataBody(params));
    }

    public Observable<OrderDropshippingSuborderResponse> getShipmentsOrder(Map<String, Object> params) {
        return apis.getShipmentsOrder(Constants.token, getWholeUrl("order/dropshipping/getShipmentsOrder"), getJsonDataBody(new HashMap<>(params)));
    }

    /**
     * The packing fee is fetched on the pay prefix, although the order calls around it use the
     * main one.
     */
    public Observable<OrderPayPackFeeResponse> getPayPackFee(StringKeyValueHashMap params) {
        return apis.getPayPackFee(Constants.token, getPayWholeUrl("app/pay/getPackFee"), getJsonDataBody(params));
    }

    public Observable<OrderDropshippingProductDetailResponse> getOrderView(Map<String, Object> params) {
        return apis.getOrderView(Constants.token, getWholeUrl("order/dropshipping/getOrderProductList"), getJsonDataBody(new HashMap<>(params)));
    }

    /**
     * Invoice add and update take caller-built JSON text, while delete and set-default take a key
     * map; all four use the main prefix.
     */
    public Observable<BaseResponse> addInvoice(String json) {
        return apis.addInvoice(Constants.token, getWholeUrl("app/invoice/addInvoice"), getJsonDataBody(json));
    }

    public Observable<InvoiceManagerResponse> getInvoiceManageData(StringKeyValueHashMap params) {
        return apis.getInvoiceManageData(Constants.token, getWholeUrl("app/invoice/getInvoiceList"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> deleteInvoice(StringKeyValueHashMap params) {
        return apis.deleteInvoice(Constants.token, getWholeUrl("app/invoice/deleteInvoice"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> updateInvoice(String json) {
        return apis.updateInvoice(Constants.token, getWholeUrl("app/invoice/updateInvoice"), getJsonDataBody(json));
    }

    public Observable<BaseResponse> setDefaultInvoice(StringKeyValueHashMap params) {
        return apis.setDefaultInvoice(Constants.token, getWholeUrl("app/invoice/setDefaultInvoice"), getJsonDataBody(params));
    }

    /**
     * A raw HashMap body, like the other order-import edits below that take one.
     */
    public Observable<OrderImportModifySkuResponse> cjUpdateSku(HashMap params) {
        return apis.cjUpdateSku(Constants.token, getWholeUrl("order/orderImport/updateSku"), getJsonDataBody(params));
    }

    public Observable<OrderLog> getOrderLog(StringKeyValueHashMap params) {
        return apis.getOrderLog(Constants.token, getWholeUrl("order/order/getOrderLog"), getJsonDataBody(params));
    }

    /**
     * The dispute actions from here take a HashMap of the dispute fields and reply with
     * BaseResultResponse; each differs only in path.
     */
    public Observable<BaseResultResponse> OrderASServiceReplyDispute(HashMap<String, Object> params) {
        return apis.OrderASServiceReplyDispute(Constants.token, getWholeUrl("order/dispute/replyDispute"), getJsonDataBody(params));
    }

    public Observable<GetOrderAddressResponse> OrderASServiceGetOrderAddress(HashMap<String, Object> params) {
        return apis.OrderASServiceGetOrderAddress(Constants.token, getWholeUrl("order/dispute/getOrderAddress"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> OrderASServiceRefuseProposal(HashMap<String, Object> params) {
        return apis.OrderASServiceRefuseProposal(Constants.token, getWholeUrl("order/dispute/refuseProposal"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> OrderASServiceCancelDispute(HashMap<String, Object> params) {
        return apis.OrderASServiceCancelDispute(Constants.token, getWholeUrl("order/dispute/cancelDispute"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> OrderASServiceOrderRefund(HashMap<String, Object> params) {
        return apis.OrderASServiceOrderRefund(Constants.token, getWholeUrl("order/dispute/agreeRefund"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderASServiceaAreeReissueOrder(HashMap<String, Object> params) {
        return apis.orderASServiceaAreeReissueOrder(Constants.token, getWholeUrl("order/dispute/agreeReissue"), getJsonDataBody(params));
    }

    /**
     * Unlike the dispute actions above, this accepts any Map<String, Object> and copies it into a
     * HashMap.
     */
    public Observable<BaseResultResponse> newDisputeOrder(Map<String, Object> params) {
        return apis.newDisputeOrder(Constants.token, getWholeUrl("order/dispute/newDispute"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResultResponse> deleteShipmentsOrder(HashMap<String, Object> params) {
        return apis.deleteShipmentsOrder(Constants.token, getWholeUrl("order/dropshipping/deleteShipmentsOrder"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportUpOrderNote(HashMap params) {
        return apis.orderImportUpOrderNote(Constants.token, getWholeUrl("order/orderImport/updateOrderNote"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportCancelOrder(HashMap<String, Object> params) {
        return apis.orderImportCancelOrder(Constants.token, getWholeUrl("order/orderImport/cancelOrder"), getJsonDataBody(params));
    }

    public Observable<OrderImportUpdateResponse> orderimportUpdateOrder(HashMap<String, Object> params) {
        // Goes through the Apis method named orderImportRegenerateOrderAll for the updateOrder
        // path, so that declaration fixes the reply type OrderImportUpdateResponse.
        return apis.orderImportRegenerateOrderAll(Constants.token, getWholeUrl("order/orderImport/updateOrder"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> orderImportCreateShipmentsOrder(HashMap<String, Object> params) {
        // The reply has no result part; the caller reads only its status to tell whether the
        // shipment orders were made.
        return apis.orderImportCreateShipmentsOrder(Constants.token, getWholeUrl("order/orderImport/createShipmentsOrder"), getJsonDataBody(params));
    }

    public Observable<OrderImportReprocessResponse> orderImportRegenerateOrder(HashMap<String, Object> params) {
        return apis.orderImportRegenerateOrder(Constants.token, getWholeUrl("order/orderImport/regenerateOrder"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportUpOrderLogisics(HashMap params) {
        return apis.orderImportUpOrderLogisics(Constants.token, getWholeUrl("order/orderImport/updateOrderLogistic"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportThoroughDeleteOrder(HashMap<String, Object> params) {
        return apis.orderImportThoroughDeleteOrder(Constants.token, getWholeUrl("order/orderImport/deleteOrder"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportGetNewestOrder(HashMap<String, String> params) {
        // HashMap<String, String>, so every field is sent as text.
        return apis.orderImportGetNewestOrder(Constants.token, getWholeUrl("order/orderImport/getNewestOrder"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderImportRecoveryOrder(HashMap<String, Object> params) {
        return apis.orderImportRecoveryOrder(Constants.token, getWholeUrl("order/orderImport/recoveryOrder"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> continueOrderAll() {
        // No arguments: an empty map is wrapped by getJsonDataBody and sent with the token.
        return apis.continueOrderAll(Constants.token, getWholeUrl("order/orderImport/continueOrderAll"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<OrderImportQueryOrderResponse> orderImportQueryOrders(HashMap params) {
        // Also passes "android" and the version, like queryShipmentsOrder.
        return apis.orderImportQueryOrders(Constants.token, "android", getVersionName(), getWholeUrl("order/orderImport/queryOrders"), getJsonDataBody(params));
    }

    public Observable<OrderImportCheckRepeatResponse> orderImportRepeatVerification(HashMap<String, Object> params) {
        return apis.orderImportRepeatVerification(Constants.token, getWholeUrl("order/orderImport/repeatVerification"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> orderImportUpdateFiled(HashMap params) {
        return apis.orderImportUpdateFiled(Constants.token, getWholeUrl("order/orderImport/updateField"), getJsonDataBody(params));
    }

    public Observable<BaseResultResponse> orderOutGoodsInfoOpt(Map<String, Object> params) {
        // Accepts any Map<String, Object> and copies it before wrapping.
        return apis.orderOutGoodsInfoOpt(Constants.token, getWholeUrl("order/dropshipping/outGoodsInfoOpt"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseNoResultResponse> orderImportSubmitOrders(HashMap<String, Object> params) {
        return apis.orderImportSubmitOrders(Constants.token, getWholeUrl("order/orderImport/submitOrders"), getJsonDataBody(params));
    }

    public Observable<OrderImportCheckInventoryResponse> orderImportCheckInventory(HashMap<String, Object> params) {
        return apis.orderImportCheckInventory(Constants.token, getWholeUrl("order/orderImport/checkInventory"), getJsonDataBody(params));
    }

    public Observable<OrderDropshippingPayCheckResponse> cjOrderInventoryCheck(Map<String, Object> params) {
        // The inventory check for a dropshipping order copies its map, like the other Map-typed
        // order calls.
        return apis.cjOrderInventoryCheck(Constants.token, getWholeUrl("order/dropshipping/inventoryCheck"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResponse> postAuthWixURL(StringKeyValueHashMap params) {
        // Both store calls here reuse Apis.normalPostRequestBody, a generic post whose reply stays
        // a BaseResponse; only the path tells them apart.
        return apis.normalPostRequestBody(Constants.token, getWholeUrl("app/shop/wix/authorize"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postDoSyncInventory(StringKeyValueHashMap params) {
        return apis.normalPostRequestBody(Constants.token, getWholeUrl("app/shop/syncInventory"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> insertConsultation(String json) {
        return apis.insertConsultation(Constants.token, getWholeUrl("app/product/consultation/insertConsultation"), getJsonDataBody(json));
    }

    public Observable<ProductConsultationResponse> getProductConsultationList(String json) {
        return apis.getProductConsultationList(Constants.token, getWholeUrl("app/product/consultation/getConsultationList"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> delConsultation(String consultationId) {
        // Builds the body from the single id, {"consultationId": id}, before wrapping it as data.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("consultationId", consultationId);
        return apis.delConsultation(Constants.token, getWholeUrl("app/product/consultation/deleteConsultationById"), getJsonDataBody(bodyMap));
    }

    public Observable<ProductCommentEditResponse> insertConsultationNew(String json) {
        // The newer add and delete pair reply with ProductCommentEditResponse, unlike
        // insertConsultation and delConsultation, which reply with BaseNoResultResponse.
        return apis.insertConsultationNew(Constants.token, getWholeUrl("app/product/consultation/addConsultation"), getJsonDataBody(json));
    }

    public Observable<ProductCommentEditResponse> delConsultationNew(String jsonParams) {
        return apis.delConsultationNew(Constants.token, getWholeUrl("app/product/consultation/deleteConsultation"), getJsonDataBody(jsonParams));
    }

    public Observable<BaseResponse> getConsultationTotal(String json) {
        return apis.getConsultationTotal(Constants.token, getWholeUrl("app/product/consultation/getConsultationTotal"), getJsonDataBody(json));
    }

    public Observable<GetServiceProductBatchResponse> getServiceProductBatchInfoResponse(StringKeyValueHashMap params) {
        // The service-product calls from here share one path family and each sends its map as the
        // data body with the token.
        return apis.getServiceProductBatchInfoResponse(Constants.token, getWholeUrl("storehousecj/serviceProduct/getBatchInfo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> applyServiceProduct(StringKeyValueHashMap params) {
        return apis.applyServiceProduct(Constants.token, getWholeUrl("storehousecj/serviceProduct/apply"), getJsonDataBody(params));
    }

    public Observable<ShipmentServiceProductResponse> getShipmentServiceProducts(StringKeyValueHashMap params) {
        return apis.getShipmentServiceProducts(Constants.token, getWholeUrl("storehousecj/serviceProduct/getShipmentServiceProducts"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> notifyServiceUploadVideoOK(HashMap<String, String> params) {
        // HashMap<String, String> passed on without a copy.
        return apis.notifyServiceUploadVideoOK(Constants.token, getWholeUrl("storehousecj/serviceProduct/notifyUploadVideo"), getJsonDataBody(params));
    }

    public Observable<MineServiceProductResponse> getMineServiceProducts(StringKeyValueHashMap params) {
        return apis.getMineServiceProducts(Constants.token, getWholeUrl("storehousecj/serviceProduct/getMineServiceProducts"), getJsonDataBody(params));
    }

    public Observable<WarehouseFeeResponse> getWarehouseFeesByStoreId(StringKeyValueHashMap params) {
        return apis.getWarehouseFeesByStoreId(Constants.token, getWholeUrl("storehousecj/serviceProduct/getWarehouseFees"), getJsonDataBody(params));
    }

    public Observable<ServiceProductBillingDetailsResponse> getServiceProductsBillingDetail(StringKeyValueHashMap params) {
        return apis.getServiceProductsBillingDetailData(Constants.token, getWholeUrl("storehousecj/serviceProduct/getBillingDetail"), getJsonDataBody(params));
    }

    public Observable<ServiceProductRecordsDetailResponse> getServiceProductsRecordsDetail(StringKeyValueHashMap params) {
        return apis.getServiceProductsRecordsDetailData(Constants.token, getWholeUrl("storehousecj/serviceProduct/getRecordsDetail"), getJsonDataBody(params));
    }

    public Observable<ThaiWareHourseProductBean> getSuppliercjListByShopId(String json) {
        // Supplier store listing on the main prefix; json is caller-built text.
        return apis.getSuppliercjListByShopId(Constants.token, getWholeUrl("supplier/store/getProductList"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> changeOrderWarehouse(JsonObject jsonObject) {
        // The JsonObject goes out as its toString() text, so the body carries the fields exactly
        // as the caller built them.
        return apis.changeOrderWarehouse(Constants.token, getWholeUrl("order/orderImport/changeWarehouse"), getJsonDataBody(jsonObject.toString()));
    }

    public Observable<OpenDisputeBean> openDispute(Map<String, Object> params) {
        return apis.openDispute(Constants.token, getWholeUrl("order/dispute/openDispute"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<ToDoDispute> getDispute(HashMap params) {
        // The third call that passes "android" and the version beside the token.
        return apis.getDispute(Constants.token, "android", getVersionName(), getWholeUrl("order/dispute/getDisputeList"), getJsonDataBody(params));
    }

    public Observable<ToDoOverdue> queryOrderobserver(StringKeyValueHashMap params) {
        return apis.queryOrderobserver(Constants.token, getWholeUrl("order/todo/getOverdueOrderList"), getJsonDataBody(params));
    }

    public Observable<DisputeInfo> getDisputeInfoById(StringKeyValueHashMap params) {
        return apis.getDisputeInfoById(Constants.token, getWholeUrl("order/dispute/getDisputeInfo"), getJsonDataBody(params));
    }

    public Observable<OrderTranslateResultBean> postOrderTranslateResult(HashMap params) {
        // Sends no token, so the server answers without knowing the user.
        return apis.postOrderTranslateResult(getWholeUrl("robot/order/getOrderTranslateResult"), getJsonDataBody(params));
    }

    public Observable<ProductListEbayMethodsPojo> getProductListEbayMethods(StringKeyValueHashMap params) {
        // Passes the map itself rather than a data body; how it is sent depends on the Apis
        // declaration. Several marketplace, ticket and supplier calls below do the same.
        return apis.getProductListEbayMethods(Constants.token, getWholeUrl("ebay/product/getShippingMethods"), params);
    }

    public Observable<BaseNoResultResponse> piLiangCancelCollectionVideo(HashMap<String, Object> params) {
        return apis.piLiangCancelCollectionVideo(Constants.token, getWholeUrl("app/video/batchCancelCollectVideo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updatePushProductsCollect(StringKeyValueHashMap params) {
        return apis.updatePushProductsCollect(Constants.token, getWholeUrl("app/product/updatePushProductsCollect"), getJsonDataBody(params));
    }

    public Observable<LazadaInputOptionBean> checkCategoryUsefully(StringKeyValueHashMap params) {
        // Raw map again, not wrapped as data.
        return apis.checkCategoryUsefully(Constants.token, getWholeUrl("lazada/category/checkCategory"), params);
    }

    public Observable<EbaySpecialOptionListBean> checkEbayCategoryUsefully(StringKeyValueHashMap params) {
        return apis.checkEbayCategoryUsefully(Constants.token, getWholeUrl("ebay/category/checkCategory"), params);
    }

    public Observable<GetAlipayWechatQRCodeResponse> getAlipayWechatQRCode(String json) {
        // The payment QR code is fetched on the pay prefix from caller-built JSON.
        return apis.getAlipayOrWechatQRCode(Constants.token, getPayWholeUrl("app/pay/getAlipayWechatQRCode"), getJsonDataBody(json));
    }

    public Observable<ShopeeMultiCategoryBean> getShopeeCategoryData(StringKeyValueHashMap params) {
        // Unlike the other marketplace category calls, this one and the check below wrap their map
        // as data.
        return apis.getShopeeCategoryData(Constants.token, getWholeUrl("shopee/category/getCategoryList"), getJsonDataBody(params));
    }

    public Observable<ShopeeInputOptionBean> checkShopeeCategoryUsefully(StringKeyValueHashMap params) {
        return apis.checkShopeeCategoryUsefully(Constants.token, getWholeUrl("shopee/category/checkCategory"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> getShopeeAuthLink(StringKeyValueHashMap params) {
        return apis.getShopeeAuthLink(Constants.token, getWholeUrl("shopee/auth/getAuthLink"), params);
    }

    public Observable<String> getLazadaMoneyRate(StringKeyValueHashMap params) {
        // The reply is parsed as a bare String, not a response wrapper, so there is no code field
        // to check.
        return apis.getLazadaMoneyRate(Constants.token, getWholeUrl("lazada/product/getMoneyRate"), params);
    }

    public Observable<LazadaBrandDataBean> getLazadaBrandData(StringKeyValueHashMap params) {
        return apis.getLazadaBrandData(Constants.token, getWholeUrl("lazada/category/getBrandList"), params);
    }

    public Observable<BaseResponse> getLazadaAuthLink(StringKeyValueHashMap params) {
        return apis.getLazadaAuthLink(Constants.token, getWholeUrl("lazada/auth/getAuthLink"), params);
    }

    public Observable<EbayStoreLimitInfoBean> getEbayStoreLimitInfo(StringKeyValueHashMap params) {
        return apis.getEbayStoreLimitInfo(Constants.token, getWholeUrl("ebay/store/getStoreLimitInfo"), params);
    }

    public Observable<BaseNoResultResponse> addShieldAccountVideo(StringKeyValueHashMap params) {
        // The block calls, add, cancel and list, each send their fields as the data body with the
        // token.
        return apis.addShieldAccountVideo(Constants.token, getWholeUrl("app/account/block/blockAccount"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> cancelShieldAccount(StringKeyValueHashMap params) {
        return apis.cancelShieldAccount(Constants.token, getWholeUrl("app/account/block/cancelBlockAccount"), getJsonDataBody(params));
    }

    public Observable<UserBlockResponse> selectShieldAccountList(StringKeyValueHashMap params) {
        return apis.selectShieldAccountList(Constants.token, getWholeUrl("app/account/block/getBlockAccountList"), getJsonDataBody(params));
    }

    /**
     * Sign-in; extpro carries the third-party account to bind (thirdEmail with googleId or
     * facebookId) and may be empty.
     */
    public Observable<LoginUserInfoBean> postLogin(String userName, String passWord) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        // Only userName and passWord are put in the body, and no token is passed, since this call
        // is what yields one.
        bodyMap.put("userName", userName);
        bodyMap.put("passWord", passWord);
        return apis.postLogin(getWholeUrl("app/account/login"), getJsonDataBody(bodyMap));
    }

    public Observable<CheckVersionBean> checkVersionUpdate(StringKeyValueHashMap params) {
        // Checks for a newer app version; the map goes out as data with the token.
        return apis.checkVersionUpdate(Constants.token, getWholeUrl("app/version/checkVersionUpdate"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postForumLoginAttentionTopicList(StringKeyValueHashMap params) {
        // Forum paths resolve against the forum prefix through getForumWholeUrl.
        return apis.postForumLoginAttentionTopicList(Constants.token, getForumWholeUrl("app/forum/topic/saveAttentionTopicList"), getJsonDataBody(params));
    }

    public Observable<IndexNewRecommedProductBean> postNewRecommendProductList(StringKeyValueHashMap params) {
        return apis.postNewRecommendProductList(Constants.token, getWholeUrl("app/product/getNewRecommendProductList"), getJsonDataBody(params));
    }

    public Observable<IndexCheapProductBean> postIndexSourcingProduct(StringKeyValueHashMap params) {
        return apis.postIndexSourcingProduct(Constants.token, getWholeUrl("app/index/getSourcingProductList"), getJsonDataBody(params));
    }

    public Observable<MoreUSWareHourseProductBean> postMoreWareProduct(StringKeyValueHashMap params) {
        return apis.postMoreWareProduct(Constants.token, getWholeUrl("app/product/getWarehouseProductList"), getJsonDataBody(params));
    }

    public Observable<MoreShoppingProductBean> postMoreShoppingProduct(StringKeyValueHashMap params) {
        return apis.postMoreShoppingProduct(Constants.token, getWholeUrl("app/product/getProductList"), getJsonDataBody(params));
    }

    public Observable<MoreShoppingProductBean> postMoreShoppingProduct2(StringKeyValueHashMap params) {
        // Reuses postMoreShoppingProduct's Apis method for the sourcing-related list, so both
        // parse into MoreShoppingProductBean.
        return apis.postMoreShoppingProduct(Constants.token, getWholeUrl("app/product/getSourcingRelatedProductList"), getJsonDataBody(params));
    }

    public Observable<MoreCheapProductBean> postCheapProductList(StringKeyValueHashMap params) {
        return apis.postCheapProductList(Constants.token, getWholeUrl("app/product/getCheapProductList"), getJsonDataBody(params));
    }

    public Observable<RelatedProductListBean> postRelatedProductList(StringKeyValueHashMap params) {
        return apis.postRelatedProductList(Constants.token, getWholeUrl("app/product/getRelatedProductList"), getJsonDataBody(params));
    }

    public Observable<IndexCheapProductBean> postIndexCheapProduct(StringKeyValueHashMap params) {
        return apis.postIndexCheapProduct(Constants.token, getWholeUrl("app/index/getCheapProductList"), getJsonDataBody(params));
    }

    public Observable<IndexHotCategoryListBean> postHotCategoryList(HashMap<String, Object> params) {
        // Home-page lists such as hot categories, banners and new products are requested without a
        // token.
        return apis.postHotCategoryList(getWholeUrl("app/index/getHotCategoryList"), getJsonDataBody(params));
    }

    public Observable<SupportHistoryMessageBean> postHistorySupportMessageList(StringKeyValueHashMap params) {
        // Support-chat calls join HTTP_SUPPORT_URL and the path directly, bypassing the prefix
        // helpers, and send no token.
        return apis.postHistorySupportMessageList(Constants.defaultServiceAddress.HTTP_SUPPORT_URL + "message/getHistoryMessageList", getJsonDataBody(params));
    }

    public Observable<IndexBannerHistoryBean> postIndexOutBannerList(StringKeyValueHashMap params) {
        return apis.postIndexOutBannerList(getWholeUrl("app/index/getHistoryBannerList"), getJsonDataBody(params));
    }

    public Observable<IndexBannerListBean> postIndexBannerList(StringKeyValueHashMap params) {
        return apis.postIndexBannerList(getWholeUrl("app/index/getBannerList"), getJsonDataBody(params));
    }

    public Observable<LoginUserInfoBean> postGoogleLogin(StringKeyValueHashMap params) {
        // Like postLogin, the third-party sign-ins send no token; the caller fills params.
        return apis.postGoogleLogin(getWholeUrl("app/account/googleLogin"), getJsonDataBody(params));
    }

    public Observable<LoginUserInfoBean> postFacebookLogin(StringKeyValueHashMap params) {
        return apis.postFacebookLogin(getWholeUrl("app/account/facebookLogin"), getJsonDataBody(params));
    }

    public Observable<CategoryRealmBean> getProductCategory() {
        // No body and no token: a plain request to the category path.
        return apis.getProductCategory(getWholeUrl("app/product/getCategoryList"));
    }

    public Observable<BaseNoResultResponse> modifyArticleInfo(StringKeyValueHashMap params) {
        // Edit, delete request and delete all reuse Apis.modifyArticleData with different forum
        // paths, since each replies with BaseNoResultResponse.
        return apis.modifyArticleData(Constants.token, getForumWholeUrl("app/forum/article/modifyArticle"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postApplyDeleteArticle(StringKeyValueHashMap params) {
        return apis.modifyArticleData(Constants.token, getForumWholeUrl("app/forum/article/applyDeleteArticle"), getJsonDataBody(params));
    }

    /**
     * searchType picks what is deleted: 2 a question, 3 an answer, other (1) an article.
     */
    public Observable<BaseNoResultResponse> postDeleteArticle(StringKeyValueHashMap params, int searchType) {
        String path;
        switch (searchType) {
            case ForumConstants.ARTICLE_TYPE_QUESTION:
                path = "app/forum/question/deleteQuestion";
                break;
            case ForumConstants.ARTICLE_TYPE_ANSWER:
                path = "app/forum/answer/deleteAnswer";
                break;
            // Any value matching neither case, such as ForumConstants.ARTICLE_TYPE_ARTICLE, lands
            // here and deletes an article.
            default:
                path = "app/forum/article/deleteArticle";
                break;
        }
        return apis.modifyArticleData(Constants.token, getForumWholeUrl(path), getJsonDataBody(params));
    }

    public Observable<BuildOrderPayInfoPojo> makeOrderPayInfo(List<String> cjpids) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        // The ids go under the key "cjpids", so an empty list is sent as an empty array.
        bodyMap.put("cjpids", cjpids);
        return apis.makeOrderPayInfo(Constants.token, getWholeUrl("order/undeliver/makePayInfo"), getJsonDataBody(bodyMap));
    }

    public Observable<BaseNoResultResponse> bannerBuriedPoint(IndexBannerBuryRequest request) {
        // A fresh Gson turns the request into JSON; Gson leaves out null fields by default, so
        // unset fields are absent rather than null. No token is sent.
        return apis.bannerBuriedPoint(getWholeUrl("app/index/bannerBuriedPoint"), getJsonDataBody(new Gson().toJson(request)));
    }

    public Observable<BaseNoResultResponse> saveUndeliverOrderAddress(StringKeyValueHashMap params) {
        return apis.saveUndeliverOrderAddress(Constants.token, getWholeUrl("order/undeliver/saveAddress"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> addTrackingNumber(String json) {
        return apis.addTrackingNumber(Constants.token, getWholeUrl("storehousecj/serviceProduct/addTrackingNumber"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> notifyTakePacket(List<String> cjpids) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        // Same body shape as makeOrderPayInfo: the id list under "cjpids".
        bodyMap.put("cjpids", cjpids);
        return apis.notifyTakePacket(Constants.token, getWholeUrl("order/undeliver/notifyTakePacket"), getJsonDataBody(bodyMap));
    }

    public Observable<BaseNoResultResponse> accessAnswer(StringKeyValueHashMap params) {
        // The smart-agent robot calls send no token.
        return apis.accessAnswer(getWholeUrl("robot/smartAgent/accessAnswer"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> adByAddress(Map<String, String> params) {
        return apis.adByAddress(Constants.token, getWholeUrl("app/address/addAddress"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<SendArticleResponse> addArticle(String json) {
        // Article creation on the forum prefix, from caller-built JSON.
        return apis.addArticle(Constants.token, getForumWholeUrl("app/forum/article/addArticle"), getJsonDataBody(json));
    }

    public Observable<BaseResponse> addComment(String json) {
        return apis.addComment(Constants.token, getForumWholeUrl("app/forum/comment/addComment"), getJsonDataBody(json));
    }

    public Observable<BaseCodeMsgResponse> addForumFeedback(String question) {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Builds the body here as {"question": question}.
        bodyMap.put("question", question);
        return apis.addForumFeedback(Constants.token, getForumWholeUrl("app/forum/setting/addFeedback"), getJsonDataBody(bodyMap));
    }

    public Observable<ShopifyCollectionAddPojo> addMineShopifyCollections(StringKeyValueHashMap params) {
        return apis.addMineShopifyCollections(Constants.token, getWholeUrl("app/shop/shopify/addCollection"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> addPraiseForArticle(String json) {
        return apis.addPraiseForArticle(Constants.token, getForumWholeUrl("app/forum/article/praise"), getJsonDataBody(json));
    }

    public Observable<AddCommentResultPojo> addProductComment(StringKeyValueHashMap params) {
        // Product comment on the main prefix, not the forum one.
        return apis.addProductComment(Constants.token, getWholeUrl("app/product/comment/addProductComment"), getJsonDataBody(params));
    }

    public Observable<BaseStringStatusCodeResponse> addQuestionCount(StringKeyValueHashMap params) {
        // A robot path, yet it sends the token, unlike the smart-agent calls.
        return apis.addQuestionCount(Constants.token, getWholeUrl("robot/faq/addQuestionCount"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> addReply(String json) {
        return apis.addReply(Constants.token, getForumWholeUrl("app/forum/comment/addReply"), getJsonDataBody(json));
    }

    public Observable<BaseResponse> addSourcingComment(AddSourcingCommentRequest addSourcingCommentRequest) {
        // Serialized with Gson first, so null fields of the request are left out.
        return apis.addSourcingComment(Constants.token, getWholeUrl("source/sourcing/addSourcingComment"), getJsonDataBody(new Gson().toJson(addSourcingCommentRequest)));
    }

    public Observable<BaseNoResultResponse> addViewsArticle(String json) {
        return apis.addViewsArticle(Constants.token, getForumWholeUrl("app/forum/article/addViews"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> cancelCollectProductWishlist(String json) {
        // Wishlist removal from caller-built JSON.
        return apis.cancelCollectProductWishlist(Constants.token, getWholeUrl("app/product/cancelCollectProduct"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> cancelCollectionVideo(StringKeyValueHashMap params) {
        return apis.cancelCollectionVideo(Constants.token, getWholeUrl("app/video/cancelCollectVideo"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> changeMineSubscribeStatus(StringKeyValueHashMap params) {
        return apis.changeMineSubscribeStatus(Constants.token, getWholeUrl("app/subscribe/changeSubscribeStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> closeTicket(StringKeyValueHashMap params) {
        // Ticket close and finish pass the map itself, while save, reply and review wrap it as
        // data.
        return apis.closeTicket(Constants.token, getWholeUrl("app/ticket/closeTicket"), params);
    }

    public Observable<BaseResponse> collectArticle(String json) {
        return apis.collectArticle(Constants.token, getForumWholeUrl("app/forum/article/collect"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> collectProduct(StringKeyValueHashMap params) {
        return apis.collectProduct(Constants.token, getWholeUrl("app/product/collectProduct"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> delByAddress(Map<String, Object> params) {
        return apis.delByAddress(Constants.token, getWholeUrl("app/address/deleteAddress"), getJsonDataBody(new HashMap<>(params)));
    }

    /**
     * bCommentDelete picks the call: true deletes a comment, false a reply.
     */
    public Observable<BaseNoResultResponse> deleteComment(String json, boolean bCommentDelete) {
        // For example true gives the deleteComment path and false the deleteReply path; both go to
        // the same Apis method and prefix.
        String path = bCommentDelete ? "app/forum/comment/deleteComment" : "app/forum/comment/deleteReply";
        return apis.deleteComment(Constants.token, getForumWholeUrl(path), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> deleteNotifsNotification(String json) {
        return apis.deleteNotifsNotification(Constants.token, getWholeUrl("messageCenterCj/notification/deleteNotification"), getJsonDataBody(json));
    }

    /**
     * url is the whole address of the music file.
     */
    public Observable<ResponseBody> downloadMusic(String url) {
        // No token and no body; the reply is the raw ResponseBody, which the caller reads and must
        // close.
        return apis.downloadFile(getWholeUrl(url));
    }

    public Observable<BaseResultResponse> dropshippingCleanOrder(Map<String, String> params) {
        return apis.dropshippingCleanOrder(Constants.token, getWholeUrl("order/dropshipping/cleanOrder"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseNoResultResponse> dropshippingRemovePack(List<OrderDropshippingPayRemovePackRequest> packRequests) {
        // The list is serialized by Gson into one JSON array before wrapping.
        return apis.dropshippingRemovePack(Constants.token, getWholeUrl("order/dropshipping/removePack"), getJsonDataBody(new Gson().toJson(packRequests)));
    }

    public Observable<BaseNoResultResponse> finishTicket(StringKeyValueHashMap params) {
        return apis.finishTicket(Constants.token, getWholeUrl("app/ticket/finishTicket"), params);
    }

    public Observable<BaseNoResultResponse> followArticle(StringKeyValueHashMap params) {
        return apis.followArticle(Constants.token, getForumWholeUrl("app/forum/article/follow"), getJsonDataBody(params));
    }

    public Observable<ForumLoginInfoBean> forumForgetPassword(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.forumForgetPassword(getForumWholeUrl("app/forum/user/forgetPassword"), getJsonDataBody(params));
    }

    public Observable<ToDoFulfillmentFailed> fulfillmentFaild(StringKeyValueHashMap params) {
        // The to-do list of failed fulfillments; the map goes out as data.
        return apis.fulfillmentFaild(Constants.token, getWholeUrl("order/todo/getFulfillmentFailedList"), getJsonDataBody(params));
    }

    public Observable<AddStoreSourcingCategoryPojo> getAddSourcingCategoryInfo(StringKeyValueHashMap params) {
        return apis.getAddSourcingCategoryInfo(Constants.token, getWholeUrl("source/sourcing/getSourcingCategoryInfo"), getJsonDataBody(params));
    }

    public Observable<AgentInfoResponse> getAgentInfo(StringKeyValueHashMap params) {
        return apis.getAgentInfo(Constants.token, getWholeUrl("app/account/getAgentInfo"), getJsonDataBody(params));
    }

    public Observable<ProductStoreInventoryPojo> getAllWareHouseList(StringKeyValueHashMap params) {
        return apis.getAllWareHouseList(Constants.token, getWholeUrl("storehouse/warehouse/getAllWarehouseList"), getJsonDataBody(params));
    }

    public Observable<ArticleDetailResponse> getArticleDetail(String json) {
        return apis.getArticleDetail(Constants.token, getForumWholeUrl("app/forum/article/getArticleDetail"), getJsonDataBody(json));
    }

    public Observable<CJBankInfoResponse> getCJBankInfo(String json) {
        // Bank details come from the pay prefix.
        return apis.getCJBankInfo(Constants.token, getPayWholeUrl("app/pay/getCJBankInfo"), getJsonDataBody(json));
    }

    public Observable<IMCJURLExtraInfoReceiver> getCJUrlExtraInfo(StringKeyValueHashMap params) {
        // Extra info for a link in an IM message, on the main prefix with the token.
        return apis.getCJUrlExtraInfo(Constants.token, getWholeUrl("message/im/getCJUrlExtraInfo"), getJsonDataBody(params));
    }

    public Observable<EbayCategoryUPCBean> getCategoryUPCInfo(StringKeyValueHashMap params) {
        // Passes the raw map, as the other marketplace category calls do.
        return apis.getCategoryUPCInfo(Constants.token, getWholeUrl("ebay/category/getCategoryUPCInfo"), params);
    }

    public Observable<NotifsMsgResponse> getChatMemberListByType(StringKeyValueHashMap params) {
        return apis.getChatMemberListByType(Constants.token, getWholeUrl("message/notifs/getChatMemberList"), getJsonDataBody(params));
    }

    public Observable<CJNotificationResponse> getCjnotification(StringKeyValueHashMap params) {
        return apis.getCjnotification(Constants.token, getWholeUrl("messageCenterCj/notification/getNotificationList"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> getClientTokenForPaypal() {
        // An empty map body on the pay prefix.
        return apis.getClientTokenForPaypal(Constants.token, getPayWholeUrl("app/pay/getPaypalClientToken"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<ArticleCommentListResponse> getCommentLists(StringKeyValueHashMap params) {
        return apis.getCommentListByArticle(Constants.token, getForumWholeUrl("app/forum/comment/getCommentList"), getJsonDataBody(params));
    }

    public Observable<EbayCategoryListBean> getEbayCategoryDate(StringKeyValueHashMap params) {
        return apis.getEbayCategoryDate(Constants.token, getWholeUrl("ebay/category/getCategoryList"), params);
    }

    public Observable<BaseNoResultResponse> getForumEmailAuthCode(StringKeyValueHashMap params) {
        // Sends no token; the reply carries no result part.
        return apis.getEmailAuthCode(getForumWholeUrl("app/forum/user/sendEmailAuthCode"), getJsonDataBody(params));
    }

    public Observable<ForumUserBlockResponse> getForumBlockList(String json) {
        return apis.getForumBlockList(Constants.token, getForumWholeUrl("app/forum/user/getBlockList"), getJsonDataBody(json));
    }

    public Observable<ForumNotificationSettingBean> getForumUserSet() {
        // An empty map body on the forum prefix, with the token.
        return apis.getForumUserSet(Constants.token, getForumWholeUrl("app/forum/setting/getUserSet"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<GetFreightResponse> getFreight(Map<String, String> params) {
        // The freight estimate has two paths, getFreight and getFreightStepOne; both copy the
        // Map<String, String> into a body.
        return apis.getFreight(Constants.token, getWholeUrl("freight/calc/getFreight"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<GetFreightStepOneResponse> getFreightStepOne(Map<String, String> params) {
        return apis.getFreightStepOne(Constants.token, getWholeUrl("freight/calc/getFreightStepOne"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<IMChatMessageHistoryReceiver> getIMChatHistoryMessage(StringKeyValueHashMap params) {
        return apis.getIMChatHistoryMessage(Constants.token, getWholeUrl("message/im/getHistoryMessageList"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> getIMChatHistoryMessageCount(StringKeyValueHashMap params) {
        // The history count and the history list above share the IM path family and body form.
        return apis.getIMChatHistoryMessageCount(Constants.token, getWholeUrl("message/im/getHistoryMessageCount"), getJsonDataBody(params));
    }

    public Observable<IndexAdvertiseResponse> getIndexAdvertiseData() {
        // Empty map body, with the token.
        return apis.getIndexAdvertiseData(Constants.token, getWholeUrl("app/index/getAdvertiseData"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<MyInventoryProductRecordPojo> getInventoryProductRecord(StringKeyValueHashMap params) {
        return apis.getInventoryProductRecord(Constants.token, getWholeUrl("storehouse/inventory/getInventoryProductRecord"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> getInvoicePdfOssUrl(StringKeyValueHashMap params) {
        return apis.getInvoicePdfOssUrl(Constants.token, getWholeUrl("app/invoice/getInvoicePdfUrl"), getJsonDataBody(params));
    }

    public Observable<LanguagesInfoResponse> getLanguages() {
        // No body at all: Apis gets only the token and the URL. Several lookups below follow the
        // same form.
        return apis.getLanguages(Constants.token, getForumWholeUrl("app/forum/setting/getLanguages"));
    }

    public Observable<SourcingDayLimitBean> getMineDaySourcingLimit() {
        return apis.getMineDaySourcingLimit(Constants.token, getWholeUrl("source/sourcing/getDaySourcingLimit"));
    }

    public Observable<MyInventoryProductStorePojo> getMineInventoryStoreList(StringKeyValueHashMap params) {
        return apis.getMineInventoryStoreList(Constants.token, getWholeUrl("storehouse/inventory/getInventoryStoreList"), getJsonDataBody(params));
    }

    public Observable<MineShopCategoryBean> getMineShopCategory(String shopId) {
        // shopId goes straight to Apis, not into a data body.
        return apis.getMineShopCategory(Constants.token, getWholeUrl("app/shop/getShopCategory"), shopId);
    }

    public Observable<ShopifyCollectionPojo> getMineShopifyCollections(StringKeyValueHashMap params) {
        return apis.getMineShopifyCollections(Constants.token, getWholeUrl("app/shop/shopify/getCollectionList"), getJsonDataBody(params));
    }

    public Observable<SubscribeProduceBean> getMineSubscribeProduct(StringKeyValueHashMap params) {
        return apis.getMineSubscribeProduct(Constants.token, getWholeUrl("app/subscribe/getSubscribeProductList"), getJsonDataBody(params));
    }

    public Observable<MineSubscribeStatusBean> getMineSubscribeStatus() {
        // No body, only token and URL.
        return apis.getMineSubscribeStatus(Constants.token, getWholeUrl("app/subscribe/getSubscribeStatus"));
    }

    public Observable<SubscribeMineTypeBean> getMineSubscribeTypes() {
        return apis.getMineSubscribeTypes(Constants.token, getWholeUrl("app/subscribe/getSubscribeTypes"));
    }

    public Observable<MineShopCategoryBean> getMineWooShopCategory(StringKeyValueHashMap params) {
        // Wrapped as data, unlike getMineShopCategory, which passes the shop id alone.
        return apis.getMineWooShopCategory(Constants.token, getWholeUrl("woo/shop/getShopCategory"), getJsonDataBody(params));
    }

    public Observable<MyInventoryPojo> getMyInventory(StringKeyValueHashMap params) {
        return apis.getMyInventory(Constants.token, getWholeUrl("storehouse/inventory/getMyInventory"), getJsonDataBody(params));
    }

    public Observable<NotifsInfoResponse> getNotifsInfo(StringKeyValueHashMap params) {
        return apis.getNotifsInfo(Constants.token, getWholeUrl("message/notifs/getNotifsInfo"), getJsonDataBody(params));
    }

    public Observable<OrderZFDetailResponse> getOrderZFView(Map<String, String> params) {
        // Copies the Map<String, String> into a HashMap body.
        return apis.getOrderZFView(Constants.token, getWholeUrl("app/order/getOrderDetail"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResponse> getPartyHollowsDayStartStatus(StringKeyValueHashMap params) {
        // No token, and the raw map rather than a data body.
        return apis.getPartyHollowsDayStartStatus(getWholeUrl("app/activity/getHolidayStartStatus"), params);
    }

    public Observable<GetFreightResponse> getProbablyNormalProductLogistic(List<JsonObject> params) {
        // The list of JsonObject is serialized by Gson into one JSON array.
        return apis.getProbablyNormalProductLogistic(Constants.token, getWholeUrl("freight/logistic/getLogisticList"), getJsonDataBody(new Gson().toJson(params)));
    }

    public Observable<ProductCommentPojo> getProductComments(StringKeyValueHashMap params) {
        return apis.getProductComments(Constants.token, getWholeUrl("app/product/comment/getProductComments"), getJsonDataBody(params));
    }

    public Observable<ProductDetailBean> getProductDetail(String productId) {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Builds the body here from the product id.
        bodyMap.put("productId", productId);
        return apis.getProductDetail(Constants.token, getWholeUrl("app/product/getProductDetail"), getJsonDataBody(bodyMap));
    }

    public Observable<ProductDetailVideoListBean> getProductDetailVideo(String productId) {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Same one-field body as getProductDetail.
        bodyMap.put("productId", productId);
        return apis.getProductDetailVideoList(Constants.token, getWholeUrl("app/product/getProductDetailVideoList"), getJsonDataBody(bodyMap));
    }

    public Observable<ProductReceiverCountryListBean> getProductListEbayStation(StringKeyValueHashMap params) {
        // Raw map, not wrapped.
        return apis.getProductListEbayStation(Constants.token, getWholeUrl("ebay/product/getStationList"), params);
    }

    public Observable<ProductReceiverCountryListBean> getProductReceiverCountry(Map<String, Object> params) {
        // Copies the Map<String, Object> before wrapping.
        return apis.getProductReceiverCountry(Constants.token, getWholeUrl("freight/logistic/getReceiverCountryList"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<ProductReceiverCountryListBean> getProductReceiverCountryBySupplier(StringKeyValueHashMap params) {
        // Raw map to a supplier path on the main prefix.
        return apis.getProductReceiverCountryBySupplier(Constants.token, getWholeUrl("supplierLogistics/getReceiverCountryList"), params);
    }

    public Observable<ProductReviewsPojo> getProductReviews(StringKeyValueHashMap params) {
        return apis.getProductReviews(Constants.token, getWholeUrl("app/product/comment/getProductReviews"), getJsonDataBody(params));
    }

    public Observable<ProductShareBean> getProductShareUrl(StringKeyValueHashMap params) {
        return apis.getProductShareUrl(Constants.token, getWholeUrl("app/product/getProductShareUrl"), getJsonDataBody(params));
    }

    public Observable<ProductStoreInventoryPojo> getProductStoreInventory(StringKeyValueHashMap params) {
        return apis.getProductStoreInventory(Constants.token, getWholeUrl("storehouse/inventory/getProductStoreInventory"), getJsonDataBody(params));
    }

    public Observable<ProductStoreInventoryPojo> getProductVariantStoreInventory(StringKeyValueHashMap params) {
        // Reuses getProductStoreInventory's Apis method for the variant path; both parse into
        // ProductStoreInventoryPojo.
        return apis.getProductStoreInventory(Constants.token, getWholeUrl("storehouse/inventory/getVariantStoreInventory"), getJsonDataBody(params));
    }

    public Observable<GetFreightResponse> getProductSupplierLogisticList(List<JsonObject> params) {
        // The supplier logistic list and both price lookups below send no token.
        return apis.getProductSupplierLogisticList(getWholeUrl("supplierLogistics/getLogisticList"), getJsonDataBody(new Gson().toJson(params)));
    }

    public Observable<MultiWeightGetLogisticPricePojo> getProductNormalLogisticPrice(List<JsonObject> params) {
        // The non-supplier price lookup goes through the Apis method named for supplier prices, so
        // both share its reply type.
        return apis.getProductSupplierLogisticPrice(getWholeUrl("freight/logistic/getLogisticPrice"), getJsonDataBody(new Gson().toJson(params)));
    }

    public Observable<MultiWeightGetLogisticPricePojo> getProductSupplierLogisticPrice(List<JsonObject> params) {
        return apis.getProductSupplierLogisticPrice(getWholeUrl("supplierLogistics/getLogisticPrice"), getJsonDataBody(new Gson().toJson(params)));
    }

    public Observable<ProductWishlistResponse> getProductWishlistData(String json) {
        // The wishlist page from caller-built JSON.
        return apis.getProductWishlistData(Constants.token, getWholeUrl("app/product/getWishlist"), getJsonDataBody(json));
    }

    public Observable<MineSubscribePushLishBean> getPushListByUserid(StringKeyValueHashMap params) {
        return apis.getPushListByUserid(Constants.token, getWholeUrl("app/subscribe/getPushList"), getJsonDataBody(params));
    }

    public Observable<QuestionAnswerDetailResponse> getQuestionDetailData(String json) {
        // Question detail on the forum prefix.
        return apis.getQuestionDetailData(Constants.token, getForumWholeUrl("app/forum/question/getQuestionDetail"), getJsonDataBody(json));
    }

    public Observable<SmartAgentFAQResponse> getQuestionList(StringKeyValueHashMap params) {
        return apis.getQuestionList(Constants.token, getWholeUrl("robot/faq/getQuestionList"), getJsonDataBody(params));
    }

    public Observable<SmartRobotQuickQuestionBean> getQuickQuestionList(StringKeyValueHashMap params) {
        // No token, like the other smart-agent calls.
        return apis.getQuickQuestionList(getWholeUrl("robot/smartAgent/getQuickQuestionList"), getJsonDataBody(params));
    }

    public Observable<ProductReceiverCountryListBean> getReceiverNativeCountry(Map<String, String> params) {
        // Copies the Map<String, String> into a HashMap body.
        return apis.getReceiverNativeCountry(Constants.token, getWholeUrl("freight/calc/getReceiverCountryList"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<SmartQusetionAnswerResultBean> getSmartQuestionAnswerById(StringKeyValueHashMap params) {
        return apis.getSmartQuestionAnswerById(getWholeUrl("robot/smartAgent/getQuestionAnswerById"), getJsonDataBody(params));
    }

    public Observable<SourcingCommentResponse> getSourcingComment(StringKeyValueHashMap params) {
        return apis.getSourcingComment(Constants.token, getWholeUrl("source/sourcing/getSourcingComment"), getJsonDataBody(params));
    }

    public Observable<SourcingProdcutDetailBean> getSourcingProductDetail(StringKeyValueHashMap params) {
        // Raw map, not wrapped as data.
        return apis.getSourcingProductDetail(Constants.token, getWholeUrl("source/sourcing/getSourcingProductDetail"), params);
    }

    public Observable<ProductReceiverCountryListBean> getSupplierCountry(StringKeyValueHashMap params) {
        // Raw map as well.
        return apis.getSupplierCountry(Constants.token, getWholeUrl("supplierLogistics/getSupplierCountryList"), params);
    }

    public Observable<CountrySkuLogisticPojo> getSupplierDirectLogisticBySkuAndCountry(JsonObject jsonObject) {
        // No token; the JsonObject goes out as its toString() text.
        return apis.getSupplierDirectLogisticBySkuAndCountry(getWholeUrl("supplierLogistics/getDirectLogisticBySkuAndCountry"), getJsonDataBody(jsonObject.toString()));
    }

    public Observable<SupplierStoreInfoResponse> getSupplierStoreInfoById(String json) {
        return apis.getSupplierStoreInfoById(Constants.token, getWholeUrl("supplier/store/getStoreInfo"), getJsonDataBody(json));
    }

    public Observable<SupplierStoreNewsResponse> getSupplierStoreNewsProducts(String shopId) {
        // shopId goes straight to Apis.
        return apis.getSupplierStoreNewsProducts(Constants.token, getWholeUrl("supplier/store/getNewProducts"), shopId);
    }

    public Observable<OrderZFTipsListResponse> getTipsListByType() {
        // Empty map body, with the token.
        return apis.getTipsListByType(Constants.token, getWholeUrl("app/order/getTipsList"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<BaseResponse> getUSDToEURRate(String json) {
        // Resolves through its own charge prefix helper, unlike the wallet and payout calls.
        return apis.getUSDToEURRate(Constants.token, getChargePayoneerUrl("app/payoneer/getUSDToEURRate"), getJsonDataBody(json));
    }

    public Observable<MineUserLevelResponse> getUserLevel(StringKeyValueHashMap params) {
        return apis.getUserLevel(Constants.token, getWholeUrl("app/account/getUserLevel"), getJsonDataBody(params));
    }

    public Observable<MyVariantInventoryDetailPojo> getVariantInventoryDetail(StringKeyValueHashMap params) {
        return apis.getVariantInventoryDetail(Constants.token, getWholeUrl("storehouse/inventory/getVariantInventoryDetail"), getJsonDataBody(params));
    }

    public Observable<VideoAuthBean> getVideoPlayAuth(String videoId) {
        // The three video lookups here pass videoId as its own argument; they differ only in path
        // and reply type.
        return apis.getVideoPlayAuth(Constants.token, getWholeUrl("app/video/getVideoPlayAuth"), videoId);
    }

    public Observable<VideoPathBean> getVideoPlayPath(String videoId) {
        return apis.getVideoPlayPath(Constants.token, getWholeUrl("app/video/getVideoPlayPath"), videoId);
    }

    public Observable<ProductVideoPathBean> getVideoPlayUrl(String videoId) {
        return apis.getVideoPlayUrl(Constants.token, getWholeUrl("app/video/getVideoPlayUrl"), videoId);
    }

    public Observable<VideoUploadAuthBean> getVideoUploadAuth(HashMap<String, String> params) {
        // The HashMap goes to Apis raw, not wrapped as data.
        return apis.getVideoUploadAuth(Constants.token, getWholeUrl("app/video/getVideoUploadAuth"), params);
    }

    public Observable<LogisticsListBean> insertOrder(Map<String, Object> params) {
        // Copies the Map<String, Object> before wrapping.
        return apis.insertOrder(Constants.token, getWholeUrl("order/createOrder/insertOrder"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResponse> judgeCanPayWithPayPal(StringKeyValueHashMap params) {
        // Asked on the pay prefix.
        return apis.judgeCanPayWithPayPal(Constants.token, getPayWholeUrl("app/pay/judgeCanPayWithPaypal"), getJsonDataBody(params));
    }

    public Observable<ForumLoginInfoBean> judgeTopicFollow() {
        // No body; the forum user is known from the token alone.
        return apis.judgeTopicFollow(Constants.token, getForumWholeUrl("app/forum/user/judgeTopicFollow"));
    }

    public Observable<BaseNoResultResponse> markBannerClick(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.markBannerClick(getWholeUrl("app/index/markBannerClick"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> modifyAddress(Map<String, String> params) {
        // Copies the Map<String, String> into a HashMap body.
        return apis.modifyAddress(Constants.token, getWholeUrl("app/address/modifyAddress"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseNoResultResponse> modifyDefaultAddress(Map<String, Object> params) {
        // Copies the Map<String, Object> before wrapping.
        return apis.modifyDefaultAddress(Constants.token, getWholeUrl("app/address/setDefaultAddress"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResponse> modifyTranslateLogistic(StringKeyValueHashMap params) {
        return apis.modifyTranslateLogistic(Constants.token, getWholeUrl("app/connect/modifyTranslateLogistic"), getJsonDataBody(params));
    }

    public Observable<ProductSkuListBean> pageList(StringKeyValueHashMap params) {
        return apis.pageList(Constants.token, getWholeUrl("order/createOrder/getProductSkuPage"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postActivatedMineShop(StringKeyValueHashMap params) {
        // Store activation on the main prefix, with the token.
        return apis.postActivatedMineShop(Constants.token, getWholeUrl("app/shop/activateShop"), getJsonDataBody(params));
    }

    public Observable<MineShopSoucingBean> postAddMineShopSourcing(String json) {
        return apis.postAddMineShopSourcing(Constants.token, getWholeUrl("source/sourcing/addSourcing"), getJsonDataBody(json));
    }

    public Observable<BaseResponse> postAddProductToFulfillment(StringKeyValueHashMap params) {
        return apis.postAddProductToFulfillment(Constants.token, getWholeUrl("app/connect/addProductToFulfillment"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postAllMessageReadStatus() {
        // No body; only the token and URL.
        return apis.postAllMessageReadStatus(Constants.token, getForumWholeUrl("app/forum/message/readAllMessages"));
    }

    public Observable<MineAttentionTopicListBean> postAllTopicList(StringKeyValueHashMap params) {
        return apis.postAllTopicList(Constants.token, getForumWholeUrl("app/forum/topic/getAllTopicList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postAttentionPerson(StringKeyValueHashMap params) {
        return apis.postAttentionPerson(Constants.token, getForumWholeUrl("app/forum/user/attentionPerson"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postAuthAmazon(StringKeyValueHashMap params) {
        // The store authorization-link calls here wrap their map as data.
        return apis.postAuthAmazonURLLink(Constants.token, getWholeUrl("app/shop/amazon/getAuthLink"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postAuthEbayURLLink(StringKeyValueHashMap params) {
        return apis.postAuthEbayURLLink(Constants.token, getWholeUrl("ebay/auth/getAuthLink"), getJsonDataBody(params));
    }

    public Observable<AuthShopifyUrlCallBackPojo> postAuthShopify(StringKeyValueHashMap params) {
        return apis.postAuthShopify(Constants.token, getWholeUrl("app/shop/shopify/authorize"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postAuthShopifyAdd(StringKeyValueHashMap params) {
        // Passes the map itself, while the authorize call just above wraps its map as data.
        return apis.postAuthShopifyURLLink(Constants.token, getWholeUrl("app/shop/shopify/getAuthLink"), params);
    }

    public Observable<BaseResponse> postAuthWix(StringKeyValueHashMap params) {
        return apis.postAuthWix(Constants.token, getWholeUrl("app/shop/wix/getAuthLink"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postAuthWoocommerce(StringKeyValueHashMap params) {
        // Raw map, not wrapped.
        return apis.postAuthWoocommerce(Constants.token, getWholeUrl("woo/auth/authorize"), params);
    }

    public Observable<AuthorizationShopBean> postAuthorizationMineShop(StringKeyValueHashMap params) {
        return apis.postAuthorizationMineShop(Constants.token, getWholeUrl("app/shop/getAuthorizedShopList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postBindConnectPacket(ConnectionBindRequest connectionBindRequest) {
        // Serialized with Gson, so null fields of the request are left out.
        return apis.postBindConnectPacket(Constants.token, getWholeUrl("app/connect/bindPacket"), getJsonDataBody(new Gson().toJson(connectionBindRequest)));
    }

    public Observable<BaseNoResultResponse> postAuthShipstation(StringKeyValueHashMap params) {
        // Reuses the Apis method of the bind-shop call below, with its own path.
        return apis.postBindShopify(Constants.token, getWholeUrl("app/shop/shipstation/authorize"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postBindShopify(StringKeyValueHashMap params) {
        return apis.postBindShopify(Constants.token, getWholeUrl("app/shop/shopify/bindShop"), getJsonDataBody(params));
    }

    public Observable<SupportBindChatResponse> postBindSupportChat(StringKeyValueHashMap params) {
        // Support-chat URL joined directly, with no token.
        return apis.postBindSupportChat(Constants.defaultServiceAddress.HTTP_SUPPORT_URL + "chat/bindSupport", getJsonDataBody(params));
    }

    public Observable<RatingResultBean> postChatGrade(StringKeyValueHashMap params) {
        // The chat grade, login and suggest calls send no token.
        return apis.postChatGrade(getWholeUrl("message/chat/grade"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postChatHasGrade(StringKeyValueHashMap params) {
        return apis.postChatHasGrade(getWholeUrl("message/chat/hasGrade"), getJsonDataBody(params));
    }

    public Observable<ChatLoginBean> postChatLogin(StringKeyValueHashMap params) {
        return apis.postChatLogin(getWholeUrl("message/chat/login"), getJsonDataBody(params));
    }

    public Observable<RatingResultBean> postChatSuggest(StringKeyValueHashMap params) {
        return apis.postChatSuggest(getWholeUrl("message/chat/suggest"), getJsonDataBody(params));
    }

    public Observable<MineConnectCJProductBean> postConnectCJProduct(StringKeyValueHashMap params) {
        return apis.postConnectCJProduct(Constants.token, getWholeUrl("app/connect/getConnectedCJProductList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postConnectPacket(StringKeyValueHashMap params) {
        return apis.postConnectPacket(Constants.token, getWholeUrl("app/connect/connectPacket"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postConnectTerraceProduct(StringKeyValueHashMap params) {
        return apis.postConnectTerraceProduct(Constants.token, getWholeUrl("app/connect/connectStoreProduct"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postDeleteSourcing(StringKeyValueHashMap params) {
        return apis.postDeleteSourcing(Constants.token, getWholeUrl("source/sourcing/deleteSourcing"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postDisconnectCJProduct(StringKeyValueHashMap params) {
        return apis.postDisconnectCJProduct(Constants.token, getWholeUrl("app/connect/disconnectProduct"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postDisconnectCJProductPack(StringKeyValueHashMap params) {
        return apis.postDisconnectCJProductPack(Constants.token, getWholeUrl("app/connect/disconnectPacket"), getJsonDataBody(params));
    }

    /**
     * url is the path the caller chose (POD switched on or off).
     */
    public Observable<BaseResponse> postDoPod(String url, StringKeyValueHashMap params) {
        // url goes through getWholeUrl like any fixed path, so the caller passes a path, not a
        // full address.
        return apis.postDoPod(Constants.token, getWholeUrl(url), getJsonDataBody(params));
    }

    /**
     * Replaces the topics the forum user follows: "name" and "topicIds" (comma-joined ids).
     */
    public Observable<BaseNoResultResponse> postEditMineAttentionTopicList(StringKeyValueHashMap params) {
        return apis.postEditMineAttentionTopicList(Constants.token, getForumWholeUrl("app/forum/topic/editAttentionTopicList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postEditPersonInfo(StringKeyValueHashMap params) {
        // Forum profile edit, wrapped as data with the token.
        return apis.postEditPersonInfo(Constants.token, getForumWholeUrl("app/forum/user/editPersonInfo"), getJsonDataBody(params));
    }

    public Observable<MessageSimpleBean> postEditProfile(EditMineInfoRequest request) {
        // Serialized with Gson, so null fields of the request are left out.
        return apis.postEditProfile(Constants.token, getWholeUrl("app/account/editProfile"), getJsonDataBody(new Gson().toJson(request)));
    }

    /**
     * A page of the forum feed: "topicId" "-1" for all posts, "-9999" for the followed posts, a
     * topic id for that topic; guests send the ids already loaded instead.
     */
    public Observable<ForumAttentionTopicContentListBean> postForumTopicContentList(StringKeyValueHashMap params) {
        return apis.postForumTopicContentList(Constants.token, getForumWholeUrl("app/forum/article/getArticleList"), getJsonDataBody(params));
    }

    public Observable<ForumTopicBean> postForumTopicList() {
        // No body; only the token and URL.
        return apis.postForumTopicList(Constants.token, getForumWholeUrl("app/forum/topic/getTopicList"));
    }

    public Observable<BaseNoResultResponse> postGetui(StringKeyValueHashMap params) {
        // Binds the push client id with the token; postMineUnLoginGeTui sends the same kind of
        // request without one.
        return apis.postGetui(Constants.token, getWholeUrl("push/getui/bindClientId"), getJsonDataBody(params));
    }

    public Observable<IndexNewProduceBean> postIndexNewProduct(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.postIndexNewProduct(getWholeUrl("app/index/getNewProductList"), getJsonDataBody(params));
    }

    public Observable<ForumIndustryListBean> postIndustryList() {
        // No body; only the token and URL.
        return apis.postIndustryList(Constants.token, getForumWholeUrl("app/forum/user/getIndustryList"));
    }

    public Observable<ProductListMineStoreBean> postListAuthorizationMineShop(StringKeyValueHashMap params) {
        return apis.postListAuthorizationMineShop(Constants.token, getWholeUrl("app/shop/getListableShopList"), getJsonDataBody(params));
    }

    public Observable<ForumMineAttentionBean> postMineAttentionList(StringKeyValueHashMap params) {
        return apis.postMineAttentionList(Constants.token, getForumWholeUrl("app/forum/user/getAttentionList"), getJsonDataBody(params));
    }

    public Observable<MineAttentionTopicListBean> postMineAttentionTopicList(StringKeyValueHashMap params) {
        return apis.postMineAttentionTopicList(Constants.token, getForumWholeUrl("app/forum/topic/getAttentionTopicList"), getJsonDataBody(params));
    }

    public Observable<ForumMineAttentionBean> postMineFansList(StringKeyValueHashMap params) {
        return apis.postMineFansList(Constants.token, getForumWholeUrl("app/forum/user/getFansList"), getJsonDataBody(params));
    }

    public Observable<UserInfoBean> postMineInfo(StringKeyValueHashMap params) {
        // The reply is UserInfoBean, whose result string is turned into users by getResultBean.
        return apis.postMineInfo(Constants.token, getWholeUrl("app/account/getUserInfo"), getJsonDataBody(params));
    }

    public Observable<ForumMineMessageListBean> postMineMessageList(StringKeyValueHashMap params) {
        return apis.postMineMessageList(Constants.token, getForumWholeUrl("app/forum/message/getMessageList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postMineSelectSubscribe(StringKeyValueHashMap params) {
        return apis.postMineSelectSubscribe(Constants.token, getWholeUrl("app/subscribe/saveSubscribeCategory"), getJsonDataBody(params));
    }

    public Observable<MineShopBean> postMineShop(StringKeyValueHashMap params) {
        return apis.postMineShop(Constants.token, getWholeUrl("app/shop/getMineShopList"), getJsonDataBody(params));
    }

    public Observable<MineShopSoucingBean> postMineShopSourcing(StringKeyValueHashMap params) {
        return apis.postMineShopSourcing(Constants.token, getWholeUrl("source/sourcing/getShopProductList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postMineUnLoginGeTui(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.postMineUnLoginGeTui(getWholeUrl("push/getui/bindUnLoginClientId"), getJsonDataBody(params));
    }

    public Observable<AllChatOnLineUserBean> postOnLineAllUser() {
        // No body; only the token and URL.
        return apis.postOnLineAllUser(Constants.token, getWholeUrl("message/chat/getOnLineAllUser"));
    }

    public Observable<ConnectCheckedListResponse> postPackageCheckedList(StringKeyValueHashMap params) {
        return apis.postPackageCheckedList(Constants.token, getWholeUrl("app/connect/getPackageCheckedList"), getJsonDataBody(params));
    }

    public Observable<PacketDetailBean> postPacketDetail(StringKeyValueHashMap params) {
        return apis.postPacketDetail(Constants.token, getWholeUrl("app/connect/getPacketDetail"), getJsonDataBody(params));
    }

    /**
     * searchType picks the list: 1 articles, 2 questions, 3 answers, other (4) collections.
     */
    public Observable<ForumAttentionTopicContentListBean> postPersonArticleList(StringKeyValueHashMap params, int searchType) {
        String path;
        switch (searchType) {
            case ForumConstants.ARTICLE_TYPE_ARTICLE:
                path = "app/forum/user/getPersonArticleList";
                break;
            case ForumConstants.ARTICLE_TYPE_QUESTION:
                path = "app/forum/user/getPersonQuestionList";
                break;
            case ForumConstants.ARTICLE_TYPE_ANSWER:
                path = "app/forum/user/getPersonAnswerList";
                break;
            // Any value outside the three cases, not only 4, falls here and gives the collection
            // list; for example ForumConstants.ARTICLE_TYPE_QUESTION gives the person's question
            // list.
            default:
                path = "app/forum/user/getPersonCollectList";
                break;
        }
        return apis.postPersonArticleList(Constants.token, getForumWholeUrl(path), getJsonDataBody(params));
    }

    public Observable<ForumPersonInfoBean> postPersonInfo(StringKeyValueHashMap params) {
        return apis.postPersonInfo(Constants.token, getForumWholeUrl("app/forum/user/getPersonInfo"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> postProductList(StringKeyValueHashMap params) {
        // Runs on whichever instance the caller picked; getLongResponseAppModel gives the one that
        // waits longer.
        return apis.postProductList(Constants.token, getWholeUrl("app/listing/listProduct"), getJsonDataBody(params));
    }

    public Observable<ProductListHistoryBean> postProductListHistory(StringKeyValueHashMap params) {
        return apis.postProductListHistory(Constants.token, getWholeUrl("app/listing/getListedHistory"), getJsonDataBody(params));
    }

    public Observable<List<TranslateFreeBean>> postProductTranslateFree(HashMap<String, String> params) {
        // No token, and the reply is parsed as a bare list.
        return apis.postProductTranslateFree(getWholeUrl("freight/logistic/getTranslateFree"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postReViewTicket(StringKeyValueHashMap params) {
        // Ticket review, reply and save wrap their maps as data, unlike close and finish.
        return apis.postReViewTicket(Constants.token, getWholeUrl("app/ticket/reviewTicket"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postReplyTicket(StringKeyValueHashMap params) {
        return apis.postReplyTicket(Constants.token, getWholeUrl("app/ticket/replyTicket"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postSaveTicket(StringKeyValueHashMap params) {
        return apis.postSaveTicket(Constants.token, getWholeUrl("app/ticket/saveTicket"), getJsonDataBody(params));
    }

    /**
     * imageUrl is a local image file, uploaded as the "uploadimg" part.
     */
    public Observable<SearchPhotoWithPhotoBean> postSearchSourcingPhoto(String imageUrl) {
        File file = new File(imageUrl);
        // The file is read only when the request body is written, so a missing path fails when the
        // call is sent, not here.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part's file name is a fresh UUID plus ".jpg", whatever the real type, and the body
        // is declared as application/octet-stream.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadimg", MathUtils.getUUID() + ".jpg", photoRequestBody);
        return apis.postSearchSourcingPhoto(Constants.token, getWholeUrl("app/picture/searchUpload"), part);
    }

    public Observable<TerraceStoreProductBean> postShopConnectProduct(StringKeyValueHashMap params) {
        return apis.postShopConnectProduct(Constants.token, getWholeUrl("app/connect/getStoreConnectedProductList"), getJsonDataBody(params));
    }

    public Observable<MineStoreDisProductBean> postShopDisConnectProduct(StringKeyValueHashMap params) {
        return apis.postShopDisConnectProduct(Constants.token, getWholeUrl("app/connect/getStoreDisconnectedProductList"), getJsonDataBody(params));
    }

    public Observable<MineStoreDisVariantBean> postShopDisconnectProductDetail(StringKeyValueHashMap params) {
        return apis.postShopDisconnectProductDetail(Constants.token, getWholeUrl("app/connect/getDisconnectProductDetail"), getJsonDataBody(params));
    }

    public Observable<CJConnectVarianttBean> postShopConnectProductDetail(StringKeyValueHashMap params) {
        // Goes through the Apis method postShopProductDetail, which fixes the reply type
        // CJConnectVarianttBean.
        return apis.postShopProductDetail(Constants.token, getWholeUrl("app/connect/getConnectProductDetail"), getJsonDataBody(params));
    }

    /**
     * One post by "id", in the same list shape as the feed.
     */
    public Observable<ForumAttentionTopicContentListBean> postSingleForumData(StringKeyValueHashMap params) {
        return apis.postSingleForumData(Constants.token, getForumWholeUrl("app/forum/article/getSingleArticle"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postSingleMessageReadStatus(StringKeyValueHashMap params) {
        return apis.postSingleMessageReadStatus(Constants.token, getForumWholeUrl("app/forum/message/readMessage"), getJsonDataBody(params));
    }

    public Observable<SourcingDetailBean> postSourcingDetail(StringKeyValueHashMap params) {
        return apis.postSourcingDetail(Constants.token, getWholeUrl("source/sourcing/getSourcingDetail"), getJsonDataBody(params));
    }

    public Observable<SourcingDataBean> postSourcingListData(HashMap params) {
        // A raw HashMap body.
        return apis.postSourcingListData(Constants.token, getWholeUrl("source/sourcing/getSourcingList"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> postSourcingProduct(StringKeyValueHashMap params) {
        return apis.postSourcingProduct(Constants.token, getWholeUrl("source/sourcing/addProductSourcing"), getJsonDataBody(params));
    }

    public Observable<MessageSimpleBean> postSubmitSecurity(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.postSubmitSecurity(getWholeUrl("app/account/submitSecurity"), getJsonDataBody(params));
    }

    public Observable<TicketDetailBean> getTicketDetail(StringKeyValueHashMap params) {
        // Named get, yet it uses the Apis method postTicketDetail and passes the map itself.
        return apis.postTicketDetail(Constants.token, getWholeUrl("app/ticket/getTicketDetail"), params);
    }

    public Observable<TicketListBean> postTicketMineList(StringKeyValueHashMap params) {
        return apis.postTicketMineList(Constants.token, getWholeUrl("app/ticket/getTicketList"), getJsonDataBody(params));
    }

    public Observable<List<ConnectTranslateSetBean>> postTranslateInfo(StringKeyValueHashMap params) {
        // Parsed as a bare list, like the translate country call below.
        return apis.postTranslateInfo(Constants.token, getWholeUrl("app/connect/getTranslateSettings"), getJsonDataBody(params));
    }

    public Observable<List<ConnectSetTranslateCountryBean>> postTranslateSupportCountryInfo(StringKeyValueHashMap params) {
        return apis.postTranslateSupportCountryInfo(Constants.token, getWholeUrl("app/connect/getTranslateSupportCountryList"), getJsonDataBody(params));
    }

    /**
     * type is the status tab (e.g. "Paid") and is sent as "type" beside the paging keys.
     */
    public Observable<UndeliverOrderInfoBean> postUndeliverOrderByType(StringKeyValueHashMap params, String type) {
        // The copy lets "type" be added without touching the caller's map; a "type" key already in
        // params is overwritten, so params {type: X} with type "Paid" sends type "Paid".
        HashMap<String, String> bodyMap = new HashMap<>(params);
        bodyMap.put("type", type);
        return apis.postUndeliverOrderByType(Constants.token, getWholeUrl("order/undeliver/getOrderList"), getJsonDataBody(bodyMap));
    }

    public Observable<UnReadMessageCountBean> postUnReadMessageCount(StringKeyValueHashMap params) {
        return apis.postUnReadMessageCount(Constants.token, getWholeUrl("message/chat/getUnReadMessageCount"), getJsonDataBody(params));
    }

    public Observable<ResponseBody> previewInvoiceByStream(String json) {
        // The reply is the raw invoice stream, which the caller reads and must close.
        return apis.previewInvoice(Constants.token, getWholeUrl("app/invoice/previewInvoice"), getJsonDataBody(json));
    }

    public Observable<SyncResponse> queryEbaySyncProgress(StringKeyValueHashMap params) {
        return apis.queryEbaySyncProgress(Constants.token, getWholeUrl("app/shop/querySyncProgress"), getJsonDataBody(params));
    }

    public Observable<QueryGetCjNotificationListResponse> queryGetCjnotificationList(String json) {
        // The notification-centre calls here take caller-built JSON text.
        return apis.queryGetCjnotificationList(Constants.token, getWholeUrl("messageCenterCj/notification/queryNotificationList"), getJsonDataBody(json));
    }

    public Observable<NotifsUpperApexResponse> queryNoticeUpperApex(String json) {
        return apis.queryNoticeUpperApex(Constants.token, getWholeUrl("messageCenterCj/notification/getUpperApex"), getJsonDataBody(json));
    }

    public Observable<QueryNotifsDetailsRequest> queryNotificationDetails(String json) {
        return apis.queryNotificationDetails(Constants.token, getWholeUrl("messageCenterCj/notification/getNotificationDetail"), getJsonDataBody(json));
    }

    public Observable<QueryFromCJMapResponse> queryNotifsCJInformMap(String json) {
        return apis.queryNotifsCjInformMap(Constants.token, getWholeUrl("messageCenterCj/notification/getInformMap"), getJsonDataBody(json));
    }

    public Observable<PackMethodListBean> queryPackMethodList(StringKeyValueHashMap params) {
        return apis.queryPackMethodList(Constants.token, getWholeUrl("app/connect/getPackMethodList"), getJsonDataBody(params));
    }

    public Observable<SupportChatSendMessageResponseBean> recallSupportChatMessage(StringKeyValueHashMap params) {
        // Support-chat URL joined directly, with no token.
        return apis.recallSupportChatMessage(Constants.defaultServiceAddress.HTTP_SUPPORT_URL + "message/recallMessage", getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> saveOrUpdateAppClient(StringKeyValueHashMap params) {
        return apis.saveOrUpdateAppClient(Constants.token, getWholeUrl("push/appClient/saveOrUpdate"), getJsonDataBody(params));
    }

    public Observable<OrderShelvingInfoListResponse> getOrderShelvingInfoList(HashMap<String, Object> params) {
        // The method name differs from the Apis method selectShelvingInfoList it calls.
        return apis.selectShelvingInfoList(Constants.token, getWholeUrl("order/todo/getShelvingInfoList"), getJsonDataBody(params));
    }

    public Observable<UserUploadVideoListBean> selectUserUploadVideoList(StringKeyValueHashMap params) {
        return apis.selectUserUploadVideoList(Constants.token, getWholeUrl("app/video/getUserUploadVideoList"), getJsonDataBody(params));
    }

    public Observable<RobotChatMessage> sendRobotMessage(StringKeyValueHashMap params) {
        // Sends no token.
        return apis.sendRobotMessage(getWholeUrl("robot/smartAgent/sendMessage"), getJsonDataBody(params));
    }

    public Observable<SupportChatSendMessageResponseBean> sendSupportChatMessage(String json) {
        return apis.sendSupportChatMessage(Constants.defaultServiceAddress.HTTP_SUPPORT_URL + "message/sendMessage", getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> shouCangDuoGeShangPin(Map<String, Object> params) {
        // Copies the Map<String, Object> before wrapping.
        return apis.shouCangDuoGeShangPin(Constants.token, getWholeUrl("app/product/collectProducts"), getJsonDataBody(new HashMap<>(params)));
    }

    public Observable<BaseResponse> startSmartRobotChat() {
        // An empty map body and no token.
        return apis.startSmartRobotChat(getWholeUrl("robot/smartAgent/startChat"), getJsonDataBody(new HashMap<String, Object>()));
    }

    public Observable<TranslateResultBean> translateCJMessageContent(StringKeyValueHashMap params) {
        return apis.translateCJMessageContent(getWholeUrl("message/chat/translateMessage"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> translateContentToTargetLanguages(String json) {
        // The forum translation sends the token, unlike the chat translation calls below.
        return apis.translateContentToTargetLanguages(Constants.token, getForumWholeUrl("app/forum/translate/translateContent"), getJsonDataBody(json));
    }

    public Observable<TranslateResultBean> translateMessageContent(StringKeyValueHashMap params) {
        // Support-chat URL joined directly, with no token.
        return apis.translateMessageContent(Constants.defaultServiceAddress.HTTP_SUPPORT_URL + "message/translateMessage", getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateAllIsRead(HashMap<String, Object> params) {
        return apis.updateAllIsRead(Constants.token, getWholeUrl("messageCenterCj/notification/updateAllRead"), getJsonDataBody(params));
    }

    public Observable<BaseResponse> updateBlockForumUser(String json) {
        return apis.updateBlockForumUser(Constants.token, getForumWholeUrl("app/forum/user/updateBlockUser"), getJsonDataBody(json));
    }

    public Observable<BaseCodeMsgResponse> updateForumUserSet(StringKeyValueHashMap params) {
        return apis.updateForumUserSet(Constants.token, getForumWholeUrl("app/forum/setting/updateUserSet"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateIsread(StringKeyValueHashMap params) {
        return apis.updateIsread(Constants.token, getWholeUrl("messageCenterCj/notification/updateIsRead"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateNotifsRead(String json) {
        return apis.updateNotifsRead(Constants.token, getWholeUrl("messageCenterCj/notification/updateRead"), getJsonDataBody(json));
    }

    public Observable<BaseNoResultResponse> updatePushProductsKanDeng(StringKeyValueHashMap params) {
        // Sent with the token on the listing path family.
        return apis.updatePushProductsKanDeng(Constants.token, getWholeUrl("app/listing/updateListedStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateRecordStatus(StringKeyValueHashMap params) {
        return apis.updateRecordStatus(Constants.token, getWholeUrl("app/account/updateRecordStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateUnReadMessageStatus(StringKeyValueHashMap params) {
        return apis.updateUnReadMessageStatus(Constants.token, getWholeUrl("message/chat/updateUnReadMessageStatus"), getJsonDataBody(params));
    }

    public Observable<BaseNoResultResponse> updateUserUploadVideo(HashMap<String, Object> params) {
        // The HashMap is passed on as it is, with no copy.
        return apis.updateUserUploadVideo(Constants.token, getWholeUrl("app/video/updateUserUploadVideo"), getJsonDataBody(params));
    }
}
