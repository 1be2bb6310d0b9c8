/*
 * Runs the product detail screen's requests and turns their answers into view calls.
 * getProductDetail starts the main chain: the detail is loaded, then its warehouse inventory, and
 * only then is the detail shown and parsed into variant attribute lists and material/size text,
 * after which the first warehouse's variant stock and reachable countries are fetched. A second
 * chain, started by getDefaultCountry, picks a destination country and then the cheapest or
 * last-used shipping method through the inherited logistic requests. Several results are cached in
 * fields (variant stock per area, reachable countries per warehouse country, related products,
 * browsing history, share URL), and productId must be set before the product-bound requests run.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse.ResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDefaultCountryAndMethod;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductShareBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.RelatedProductListBean;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.dataCore.manager.ProductInfoManager;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 描述：商品详情
 */

public class ProductDetailAppPresenter extends BaseProductLogisticPresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    /**
     * Product id sent by most requests here; set it through setProductId before getProductDetail
     * or any other product-bound call. collectProduct and getVideoList take their own id argument
     * instead.
     */
    private String productId;
    /**
     * Country code remembered from an earlier choice; dealDefaultCountry selects the reachable
     * country whose code equals it before falling back to warehouse defaults.
     */
    private String lastCountry;
    /**
     * Logistic name remembered from an earlier choice; dealDefaultMethod picks the freight entry
     * with this exact name before falling back to the lowest price.
     */
    private String lastMethod;

    List<NormalCJProductInfoPojo> relatedProductList;   //相关商品列表
    List<ViewProductHistoryBean> viewProductHistoryBeanList;    //最近浏览的商品列表
    /**
     * Keyed by warehouse area id. Entries are written only after a successful variant-stock
     * response, so a present entry lets getVariantStoreInventory answer synchronously without a
     * new request.
     */
    private HashMap<String, List<ProductStoreInventoryPojo.DataBean>> variantInventMap = new HashMap<>();   //根据商品仓库id所对应的字库存
    /**
     * Keyed by the shipping warehouse's country code, filled by the getCanArriveCountry callback
     * and read by getMethodCanArrivedCountry to check the preferred destination.
     */
    private HashMap<String, List<ProductReceiverCountryListBean.DataBean>> storeCanArriveCountryMap = new HashMap<>();   //发货国家所能到达的国家地区
    /**
     * An id is added before its request starts and removed in both onNext and onError, so a failed
     * request does not block a later retry for that area.
     */
    private Set<String> requestingAreaIds = new HashSet<>();
    /**
     * Stays null until getProductShareUrl gets a successful response; getShareUrl returns it.
     */
    private String shareUrl;

    public String getLastCountry() {
        return lastCountry;
    }

    public void setLastCountry(String lastCountry) {
        this.lastCountry = lastCountry;
    }

    public String getLastMethod() {
        return lastMethod;
    }

    public void setLastMethod(String lastMethod) {
        this.lastMethod = lastMethod;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 获取商品详情
     */
    public void getProductDetail() {
        // The detail is not shown here: on success the bean is handed to getStoreInventory, which
        // shows it only once inventory has arrived. A failed response or null result shows the
        // error view instead.
        addSubscribe(getModel().getProductDetail(productId)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(resultBean -> {

                })
                .subscribeWith(new BaseAppObserver<ProductDetailBean>(mView,true) {
                    @Override
                    public void onNext(ProductDetailBean bean) {
                        super.onNext(bean);
                        if(bean.bResponseSuccess() && bean.getResult() != null){
                            getStoreInventory(bean.getResult());

                            // Related products are requested only when the product carries
                            // category ids; otherwise that section is never loaded by this chain.
                            if(!TextUtils.isEmpty(bean.getResult().getCategoryIds())){
                                getRelatedProductList();
                            }
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * 根据商品id获取商品的库存信息
     * @param productDetail   商品详情
     */
    private void getStoreInventory(ProductDetailBean.ResultBean productDetail) {
        // customerId is added only for a logged-in user; guests send just the product id.
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("pid", productId);
        if(UserDataManager.instance().bUserLogin())
            keyValueHashMap.addParam("customerId", UserDataManager.instance().getUserInfo().getId());

        addSubscribe(getModel().getProductStoreInventory(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView, true) {
                    @Override
                    public void onNext(ProductStoreInventoryPojo pojo) {
                        super.onNext(pojo);
                        // The inventory list is attached to the detail bean before
                        // showProductDetailView so the view sees warehouses together with the
                        // product. The view then gets the variant attribute lists and the
                        // material/size information, in that order.
                        if(pojo.bResponseSuccess() && pojo.getData() != null){
                            List<ProductStoreInventoryPojo.DataBean> data = pojo.getData();
                            productDetail.setProductInventoryResult(data);

                            mView.showProductDetailView(productDetail);
                            parseProductDetail(productDetail);
                            parseProductDetailToInformation(productDetail);

                            // Only the first warehouse (index 0) drives the follow-up requests; an
                            // empty list still shows the detail but warns that no warehouse is
                            // available.
                            if(data.size() > 0){
                                //获取详细信息页面的变体库存
                                getVariantStoreInventory(data.get(0));

                                //获取发货仓能到达的国家
                                if(!TextUtils.isEmpty(data.get(0).getCountryCode())){
                                        // Reachable countries are fetched only when the first
                                        // warehouse has a country code, because that code is the
                                        // cache key and a request parameter.
                                        getCanArriveCountry(productDetail, data.get(0));
                                }
                            } else {
                                ToastHelper.warningWithicon("No available warehouses.");
                            }
                            // Loading is hidden in both branches so a successful or failed
                            // inventory response always ends the spinner.
                            mView.hideLoading();
                        } else {
                            mView.hideLoading();
                            mView.showError();
                        }
                    }
                }));
    }

    /**
     * Builds the material text and the list of L×W×H sizes. Material is split on ASCII or
     * full-width commas; each non-empty piece goes through setFirstLetterToUpperCase and is
     * followed by ", ". For "a,,b" the pieces are "a", "" and "b", the empty one is skipped, and
     * the trailing ", " is cut off.
     */
    private void parseProductDetailToInformation(ProductDetailBean.ResultBean productDetail) {
        String materialEn = productDetail.getMATERIALEN();
        if(!TextUtils.isEmpty(materialEn)){
            String[] split = materialEn.split(",|，");
            StringBuilder builder = new StringBuilder();
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    s = ArticleFunctionPresenterUtil.setFirstLetterToUpperCase(new SpannableStringBuilder(s), null).toString();
                    builder.append(s);
                    builder.append(", ");
                }
            }
            // When no non-empty piece exists (for example input ","), the builder is empty,
            // lastIndexOf gives -1, and materialEn becomes an empty string rather than the raw
            // input.
            if (builder.lastIndexOf(", ") >= 0)
                materialEn = builder.replace(builder.lastIndexOf(", "), builder.length(), "").toString();
            else
                materialEn = builder.toString();
        }

        List<String> sizeList = new ArrayList<>();
        // A null variant list is treated as empty, so sizeList stays empty and the view still gets
        // a call.
        for (ProductDetailBean.ResultBean.StanProductsBean standardList : productDetail.getStanProducts() != null ? productDetail.getStanProducts() : new ArrayList<ProductDetailBean.ResultBean.StanProductsBean>()) {
            if(!TextUtils.isEmpty(standardList.getSTANDARD())){
                int[] size = new int[3];

                // Takes the text after "long=" or "length=" up to an ASCII or full-width comma; a
                // value with no following comma is not matched. For "long=120,width=80,height=30"
                // this yields 120. Only text CommonUtils.canParseInt accepts is stored, otherwise
                // the slot stays 0.
                Matcher matcher = Pattern.compile("((?<=long=)|(?<=length=))([^=,，]+)((?=,)|(?=，))").matcher(standardList.getSTANDARD());
                if (matcher.find()) {
                    String group = matcher.group();
                    if (CommonUtils.canParseInt(group)) {
                        size[0] = Integer.parseInt(group);
                    }
                }
                // Width also needs a following comma; in the example above it yields 80.
                matcher = Pattern.compile("(?<=width=)([^=,，]+)((?=,)|(?=，))").matcher(standardList.getSTANDARD());
                if (matcher.find()) {
                    String group = matcher.group();
                    if (CommonUtils.canParseInt(group)) {
                        size[1] = Integer.parseInt(group);
                    }
                }
                // Height has no comma lookahead, so it may be the last field: "height=30" at the
                // end yields 30.
                matcher = Pattern.compile("(?<=height=)([^=,，]+)").matcher(standardList.getSTANDARD());
                if (matcher.find()) {
                    String group = matcher.group();
                    if (CommonUtils.canParseInt(group)) {
                        size[2] = Integer.parseInt(group);
                    }
                }
                // All three dimensions must be neither 0 (missing or unparsable) nor 1, so
                // "long=1,width=80,height=30" adds nothing. Identical formatted strings from
                // different variants are added once.
                if(size[0] != 1 && size[1] != 1 && size[2] != 1 && size[0] != 0 && size[1] != 0 && size[2] != 0){
                    String size_lwh = DropShippingApplication.getInstance().getString(R.string.label_product_size_l_w_h_mm, size[0], size[1], size[2]);
                    if (!sizeList.contains(size_lwh)){
                        sizeList.add(size_lwh);
                    }
                }
            }
        }

        // materialEn is still null or empty here if the product has no material text.
        mView.showImportantInformation(materialEn,sizeList);

    }

    /**
     * 获得指定商品的变体库存
     * @param productStore  变体
     * @return  库存
     */
    public List<ProductStoreInventoryPojo.DataBean> getVariantStoreInventory(ProductStoreInventoryPojo.DataBean productStore) {
        // Returns the cached stock for the warehouse's area, or null while nothing is cached. A
        // missing entry starts a request, unless one for that area is already running; on success
        // the list is cached and onVariantInventoryChangedNotifyView tells the view to call again
        // and read it. A null store or empty area id returns null without a request.
        if(productStore == null || TextUtils.isEmpty(productStore.getAreaId())){
            return null;
        }

        if(variantInventMap.get(productStore.getAreaId()) != null){
            return variantInventMap.get(productStore.getAreaId());
        } else {
            // requestingAreaIds holds area ids whose request is still running, so repeated calls
            // do not fire duplicate requests.
            if(requestingAreaIds.contains(productStore.getAreaId())){
                return null;
            }
            requestingAreaIds.add(productStore.getAreaId());

            StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
            // The request is scoped to both the product and the warehouse area.
            keyValueHashMap.addParam("pid",productId).addParam("areaId", productStore.getAreaId());
            addSubscribe(getModel().getProductVariantStoreInventory(keyValueHashMap)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<ProductStoreInventoryPojo>(mView) {
                        @Override
                        public void onNext(ProductStoreInventoryPojo pojo) {
                            super.onNext(pojo);

                            // A failed or empty response is not cached, so a later call for the
                            // same area requests again.
                            if(pojo.bResponseSuccess() && pojo.getData() != null){
                                variantInventMap.put(productStore.getAreaId(),  pojo.getData());
                                mView.onVariantInventoryChangedNotifyView();
                            }

                            requestingAreaIds.remove(productStore.getAreaId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            requestingAreaIds.remove(productStore.getAreaId());
                        }
                    }));
        }

        // Reached right after a request is started, before its result exists.
        return null;
    }

    /**
     * 根据所选的商品发货国家获取其能到达的地区
     *
     * @param productDetail
     * @param storeCountry
     */
    public void getCanArriveCountry(ProductDetailBean.ResultBean productDetail, ProductStoreInventoryPojo.DataBean storeCountry) {
        // Skips the request when a list for this warehouse country is already cached. The callback
        // stores pojo.getData() without a success check; if that is null, get() still returns null
        // and a later call requests again. Failures are ignored.
        boolean isContains = storeCanArriveCountryMap.get(storeCountry.getCountryCode()) != null;
        if (isContains) {
            return;
        }

        OnDataCallBack callBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T b) {
                ProductReceiverCountryListBean pojo = (ProductReceiverCountryListBean) b;

               storeCanArriveCountryMap.put(storeCountry.getCountryCode(), pojo.getData());  //得到各个发货仓库能到达的国家和地区
            }

            @Override
            public void onFailed() {
            }
        };

        // Uses the inherited reachable-country request with product type, SKU, the warehouse
        // country code and a fixed platform string.
        getLogisticCanArriveCountry(productDetail.getPRODUCTTYPE(),productDetail.getSKU(), storeCountry.getCountryCode(),"shopify", callBack);
    }

    /**
     * 根据仓库类型选择方式
     *
     * @param storeCountry
     * @return
     */
    private String getMethodCanArrivedCountry(ProductStoreInventoryPojo.DataBean storeCountry) {
        // Chooses a fallback destination code for a warehouse: "US" for the US and China
        // warehouses and for any unmatched name, "TH" for Thailand, "AT" for Germany. If a
        // non-empty reachable list is cached for the warehouse country, the code is kept only when
        // present; otherwise the first entry's code is used. For Germany with a cached list [DE,
        // FR] the result is "DE". Without a cached list the code is returned unchecked.
        String methodCanArrivedCountry = "US";

        if (TextUtils.equals(storeCountry.getAreaEn(), "US Warehouse") || TextUtils.equals(storeCountry.getAreaEn(), "China Warehouse")) {
            methodCanArrivedCountry = "US";
        } else if (TextUtils.equals(storeCountry.getAreaEn(), "Thailand Warehouse")) {
            methodCanArrivedCountry = "TH";
        } else if (TextUtils.equals(storeCountry.getAreaEn(), "Germany Warehouse")) {
            methodCanArrivedCountry = "AT";
        }

        List<ProductReceiverCountryListBean.DataBean> list = storeCanArriveCountryMap.get(storeCountry.getCountryCode());

        if (list != null && list.size() > 0) {
            boolean isFind = false;
            for (ProductReceiverCountryListBean.DataBean bean : list) {
                if(TextUtils.equals(bean.getCode(),methodCanArrivedCountry)){
                    isFind = true;
                    break;
                }
            }

            //若找不到的话，只能默认使用第一个了
            if(!isFind){
                methodCanArrivedCountry = list.get(0).getCode();
            }
        }

        return methodCanArrivedCountry;
    }

    /**
     * 获取该商品的咨询总数量
     */
    public void getConsultationToal(){
        // The parameters are sent as a JSON string. The total is shown only when the response
        // succeeds and its result parses as an int; otherwise the view is not called.
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("pid", productId);

        addSubscribe(getModel().getConsultationTotal(keyValueHashMap.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);

                        if(bean.bResponseSuccess() && !CommonUtils.strIsEmpty(bean.getResult()) && CommonUtils.canParseInt(bean.getResult())){
                            mView.showConsultationTotal(Integer.parseInt(bean.getResult()));
                        }
                    }
                }));
    }

    /**
     * 根据变体字段，从变体属性提取标签变体
     * @param productDetail 商品
     */
    @SuppressWarnings("unchecked")
    private void parseProductDetail(ProductDetailBean.ResultBean productDetail) {
        //商品种类
        List<LinkedHashMap<String, String>> keyValues = new ArrayList<>();

        // Builds one ordered, de-duplicated value list per variant attribute. VARIANTKEYEN
        // "Color-Size" with variants "Red-S", "Blue-S", "Red-M" gives [{Red, Blue}, {S, M}]. With
        // no attribute key, an empty list is still sent to the view.
        if (TextUtils.isEmpty(productDetail.getVARIANTKEYEN())) {
            mView.showStyleTypeMapList(keyValues);
            return;
        }

        String[] attributeNames = productDetail.getVARIANTKEYEN().split("-");
        // Java cannot create a generic array, so a raw Map array is used, hence the unchecked
        // annotation.
        Map<String, String>[] styleTypeArray = new Map[attributeNames.length];

        for (int j = 0; j < styleTypeArray.length; j++) {
            styleTypeArray[j] = new LinkedHashMap<>();
            // The same map objects are put into keyValues, so the later puts fill the list that is
            // passed to the view.
            keyValues.add((LinkedHashMap<String, String>) styleTypeArray[j]);
        }

        List<ProductDetailBean.ResultBean.StanProductsBean> standardList = productDetail.getStanProducts();
        if (standardList == null) {
            standardList = new ArrayList<>();
        }
        for (ProductDetailBean.ResultBean.StanProductsBean standard : standardList) {
            String vaiantKey = standard.getVARIANTKEY();
            if (TextUtils.isEmpty(vaiantKey)) {
                continue;
            }

            String[] styleArray = vaiantKey.split("-");

            for (int j = 0; j < styleArray.length; j++) {
                // Parts beyond the number of attribute names are dropped; a variant with fewer
                // parts fills only the leading maps. Using the value as its own key removes
                // duplicates while LinkedHashMap keeps first-seen order.
                if (j < styleTypeArray.length) {
                    styleTypeArray[j].put(styleArray[j], styleArray[j]);
                } else {
                    break;
                }
            }
        }

        mView.showStyleTypeMapList(keyValues);
    }


    /**
     * 获取与当前商品类型一样的相关商品列表
     */
    public void  getRelatedProductList(){
        // A non-empty cached list is shown without a request; a null or empty cache triggers a
        // request for the first page of six.
        if(relatedProductList != null && relatedProductList.size() > 0){
            mView.showRelatedProductList(relatedProductList);
            return;
        }

        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap()
                .addParam("productId",productId)
                .addParam("pageNo","1")
                .addParam("pageSize","6");

        addSubscribe(getModel().postRelatedProductList(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<RelatedProductListBean>(mView, false) {
                    @Override
                    public void onNext(RelatedProductListBean pojo) {
                        super.onNext(pojo);

                        if(pojo.bResponseSuccess() && pojo.getResult() != null && pojo.getResult().getData()!= null){
                            relatedProductList = pojo.getResult().getData();
                            mView.showRelatedProductList(relatedProductList);
                        }
                    }

                    // onError does not call super, so the base observer's error handling is
                    // skipped for this request.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));

    }

    /**
     * 获取最近浏览商品列表
     */
    public List<ViewProductHistoryBean> getViewProductHistoryBeanList() {
        // Loaded from SharedPreferences once per presenter and then returned as the same list
        // instance. The current product is dropped and at most six entries are kept: with eight
        // stored entries and the current product among them, the first six of the other seven are
        // returned. A null stored list becomes an empty list.
        if(viewProductHistoryBeanList == null){
            viewProductHistoryBeanList = SPHelper.getSpHelper().getHistoryViewProductList(); //得到商品历史浏览记录
            if(viewProductHistoryBeanList !=  null){ //存在商品历史浏览记录时，去除当前商品的浏览记录，只保存当前商品以外的浏览记录，返回最大条目为6
                List<ViewProductHistoryBean> targetList = new ArrayList<>();
                for (int i = 0; i < viewProductHistoryBeanList.size(); i++) {
                    if(!TextUtils.equals(viewProductHistoryBeanList.get(i).getId(), productId)){
                        targetList.add(viewProductHistoryBeanList.get(i));
                        if(targetList.size() >= 6){
                            break;
                        }
                    }
                }

                viewProductHistoryBeanList = targetList;
            } else {
                viewProductHistoryBeanList = new ArrayList<>();
            }
        }

        return viewProductHistoryBeanList;
    }

    /**
     * Replaces the cache used by getRelatedProductList; a null or empty list makes its next call
     * request again.
     */
    public void setRelatedProductList(List<NormalCJProductInfoPojo> relatedProductList) {
        this.relatedProductList = relatedProductList;
    }

    /**
     * 调用免费优先时，即根据筛选条件获取报价
     * @param productDetail   商品详情bean
     * @param deliveryCountry   所选物流发货地的商品库存bean
     * @param destinationCountry  目标地
     * @param logisticPrd           物流名称
     * @param weight           重量
     */
    public void getProductTranslateFree(ProductDetailBean.ResultBean productDetail, ProductStoreInventoryPojo.DataBean deliveryCountry,
                                        CountryBean destinationCountry, String logisticPrd, double weight, TranslateFreeBean translateFreeBeanS,
                                        String pickWay, int freightSelectedCount, int quantity, ProductReceiverCountryListBean.DataBean destinationContinentBean) {
        // Nothing happens when no freight bean is given. deliveryCountry must be non-null because
        // it is read for the fallback code and the origin.
        if(translateFreeBeanS == null){
            return;
        }

        String methodCanArrivedCountry = getMethodCanArrivedCountry(deliveryCountry);
        // Without a chosen destination country, the warehouse's fallback code from
        // getMethodCanArrivedCountry is used as the destination id.
        String destinationCountryId = destinationCountry != null ? destinationCountry.getId() : methodCanArrivedCountry;
        //选择目的地（International不代表所有目的地，此时以发货地为目的地）
        String destinationTran = destinationContinentBean != null && !TextUtils.equals(destinationContinentBean.getNameEn(), "International") ? destinationContinentBean.getCode() : deliveryCountry.getCountryCode();

        String sku = productDetail.getSKU();
        String standard = "";

        // A variant index inside the list switches SKU and standard to that variant; an
        // out-of-range index such as -1 keeps the product SKU and an empty standard.
        if(productDetail.getStanProducts() != null && freightSelectedCount >= 0 && freightSelectedCount < productDetail.getStanProducts().size()){
            sku = productDetail.getStanProducts().get(freightSelectedCount).getSKU();
            standard = productDetail.getStanProducts().get(freightSelectedCount).getSTANDARD();
        }

        getSupplierDirectLogisticPrice(productDetail.getPRODUCTTYPE(),
                destinationTran,
                destinationCountryId, logisticPrd, weight, sku, translateFreeBeanS, productDetail.getPROPERTYKEY(),
                pickWay, standard,quantity,
                new OnDataCallBack() {
                    @Override
                    public <T> void onDataBack(T b) {
                        // Anything other than a TranslateFreeBean makes the view receive null.
                        if (b instanceof TranslateFreeBean) {
                            mView.showWeightFreeView((TranslateFreeBean) b);
                        } else {
                            mView.showWeightFreeView(null);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 收藏商品
     */
    public void collectProduct(String productId, String pushId){
        // Loading is hidden in both onNext and onError; success is reported only when the response
        // succeeds.
        mView.showLoading();

        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap()
                .addParam("productId", productId);

        addSubscribe(getModel().collectProduct(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse pojo) {
                        super.onNext(pojo);

                        mView.hideLoading();

                        if(pojo.bResponseSuccess()){
                            mView.showCollectSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));

        // With a push id, a second request is sent at once, without waiting for the first, and its
        // result is not shown.
        if(!TextUtils.isEmpty(pushId)){
            StringKeyValueHashMap pushCollectParams = new StringKeyValueHashMap()
                    .addParam("productid", productId)
                    .addParam("collectionCount", "1")
                    .addParam("push_id", pushId);

            addSubscribe(getModel().updatePushProductsCollect(pushCollectParams)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                        @Override
                        public void onNext(BaseNoResultResponse pojo) {
                            super.onNext(pojo);
                        }

                    }));
        }
    }

    /**
     * 获取商品视频信息
     * @param productId
     */
    public void getVideoList(String productId){
        addSubscribe(getModel().getProductDetailVideo(productId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductDetailVideoListBean>(mView, false) {
                    @Override
                    public void onNext(ProductDetailVideoListBean bean) {
                        super.onNext(bean);

                        // Success here is the string code "200" rather than bResponseSuccess.
                        if("200".equals(bean.getCode())){
                            mView.setVideo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * 获取视频播放地址
     * @param url
     */
    public void getVideoPath(String url){
        addSubscribe(getModel().getVideoPlayUrl(url)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductVideoPathBean>(mView) {
                    @Override
                    public void onNext(ProductVideoPathBean bean) {
                        // Each response or error gives the view exactly one showVideoPath call,
                        // with an empty string when no file URL is available.
                        if(!TextUtils.isEmpty(bean.getFileURL()))
                            mView.showVideoPath(bean.getFileURL());
                        else
                            mView.showVideoPath("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showVideoPath("");
                    }
                }));
    }

    /**
     * 获取商品分享信息
     */
    @Override
    public void getProductShareUrl(){
        // The view is not called; the result is only stored for getShareUrl.
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("productId", productId);

        addSubscribe(getModel().getProductShareUrl(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductShareBean>(mView, false) {
                    @Override
                    public void onNext(ProductShareBean bean) {
                        if (bean.bResponseSuccess()) {
                            shareUrl = bean.getResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 得到商品分享信息
     *
     * @return 返回商品分享url；尚未获取时会发起请求，并直接返回当前值（可能为空）
     */
    public String getShareUrl(){
        // Nothing tracks an in-flight share request, so every call made while the URL is still
        // empty starts another one.
        if (TextUtils.isEmpty(shareUrl)) {
            getProductShareUrl();
        }
        return shareUrl;
    }

    /**
     * 得到购物车总数
     */
    public void getCart(){
        addSubscribe(getModel().getShoppingCart()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartResponse>(mView, false) {
                    @Override
                    public void onNext(OrderZFShoppingCartResponse response) {
                        super.onNext(response);
                        ResultBean shoppingCart = response.getShoppingCart();
                        // A failed response or a missing cart sends null to the view, unlike a
                        // cart with no products, which sends an empty list.
                        if (!response.bResponseSuccess() || shoppingCart == null) {
                            mView.showCartCount(null);
                            return;
                        }

                        List<ResultBean.ProductListBean> productListXZ = shoppingCart.getProductList();

                        if (productListXZ == null || productListXZ.size() == 0) {
                            productListXZ = new ArrayList<>();
                            mView.showCartCount(productListXZ);
                            return;
                        }

                        mView.showCartCount(productListXZ);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }


    /**
     * 加入到购物车
     *
     * @param productListXZ
     */
    public void addToCart(ResultBean.ProductListBean needAddProduct,List<ResultBean.ProductListBean> productListXZ) {
        // Mutates the caller's list in place, so it must be non-null and modifiable. A product
        // whose SKU is already present has its count raised and is marked checked: SKU A with
        // count 2 plus 3 becomes 5. Any other product is appended. The whole list is then sent as
        // the new cart contents.
        mView.showLoading();
        ResultBean.ProductListBean sameCartProduct = null;
        for (ResultBean.ProductListBean bean : productListXZ) {
            if (TextUtils.equals(bean.getSKU(), needAddProduct.getSKU())) {
                sameCartProduct = bean;
                break;
            }
        }

        //如果存在找到相同的的商品，则对相同商品进行处理
        if (sameCartProduct != null) {
            long numberP = sameCartProduct.getItemcount();
            sameCartProduct.setItemcount(numberP + needAddProduct.getItemcount());
            sameCartProduct.setChecked(true);
        } else {
            //没有找到相同id的商品，直接存放
            productListXZ.add(needAddProduct);
        }

        HashMap hashMap = new HashMap();
        hashMap.put("productList",productListXZ);

        addSubscribe(getModel().editShoppingCart(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartEditResponse>(mView) {
                    @Override
                    public void onNext(OrderZFShoppingCartEditResponse responses) {
                        super.onNext(responses);
                        mView.hideLoading();
                        if (responses.bResponseSuccess()) {
                            ToastHelper.normalRectBg(R.string.toast_add_to_cart_success);
                            // The refreshed cart list from the response replaces the local list
                            // for the count; a null list becomes an empty list.
                            List<ResultBean.ProductListBean> productListXZ =
                                    responses.getShoppingCart().getCartProductListXZ();
                            if (productListXZ == null) {
                                productListXZ = new ArrayList<>();
                            }

                            mView.showCartCount(productListXZ);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * 获取商品的用户评论列表
     */
    public void getProductComments(){
        // Fetches the first page of five comments; the result reaches the view only on success,
        // and onNext does not call super.
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("dbLocproductId", productId)
                .addParam("pageNum", "1")
                .addParam("pageSize", "5")
                .addParam("dbLocproductLanguageId", "999");

        addSubscribe(getModel().getProductComments(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductCommentPojo>(mView, false) {
                    @Override
                    public void onNext(ProductCommentPojo pojo) {
                        if(pojo.bResponseSuccess()){
                            mView.showProductCommentListView(pojo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 获取商品的用户评论列表，并判断用户是否可以评论
     */
    public void checkUserCanComment(){
        mView.showLoading();
        StringKeyValueHashMap keyValueHashMap = new StringKeyValueHashMap();
        keyValueHashMap.addParam("dbLocproductId", productId)
                .addParam("pageNum", "1")
                .addParam("pageSize", "5")
                .addParam("dbLocproductLanguageId", "999");

        addSubscribe(getModel().getProductComments(keyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductCommentPojo>(mView, false) {
                    @Override
                    public void onNext(ProductCommentPojo pojo) {
                        mView.hideLoading();
                        if(pojo.bResponseSuccess()){
                            // The user may comment when the response holds no comment for this
                            // product; the list is shown in either case. getResult() is read
                            // without a null check.
                            if(pojo.getResult().getDbLocproductComment() == null){
                                mView.showUserCanCommentView(true);
                            } else {
                                mView.showUserCanCommentView(false);
                            }
                            mView.showProductCommentListView(pojo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }


    /**
     * Starts the default selection chain: reachable countries, then dealDefaultCountry,
     * getDefaultMethod, the freight list and finally dealDefaultMethod. It requests again rather
     * than reading storeCanArriveCountryMap, and stops silently on a failed response.
     */
    public void getDefaultCountry(ProductStoreInventoryPojo.DataBean selectProductStoreCountry, ProductDetailBean.ResultBean productDetail) {

        OnDataCallBack callBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T b) {
                ProductReceiverCountryListBean pojo = (ProductReceiverCountryListBean) b;

                if (pojo.bResponseSuccess()) {
                    dealDefaultCountry(pojo,selectProductStoreCountry, productDetail);
                }
            }

            @Override
            public void onFailed() {
            }
        };

        getLogisticCanArriveCountry(productDetail.getPRODUCTTYPE(),productDetail.getSKU(), selectProductStoreCountry.getCountryCode(),"shopify", callBack);
    }

    /**获取默认的一个国家, 一个物流方式
     * @param receiverCountryPojo
     */
    private void dealDefaultCountry(ProductReceiverCountryListBean receiverCountryPojo, ProductStoreInventoryPojo.DataBean storeInventoryBean, ProductDetailBean.ResultBean productDetailBean) {
        // Entries without an English name are dropped first. Selection order: the entry whose code
        // equals lastCountry; otherwise the warehouse's default country matched by English name;
        // otherwise the first remaining entry. An empty list ends the chain without a method
        // lookup.
        CountryBean selectedCountryBean = null;
        if (receiverCountryPojo == null || !receiverCountryPojo.bResponseSuccess() || receiverCountryPojo.getData() == null) {
            return;
        }

        List<ProductReceiverCountryListBean.DataBean> list = new ArrayList<>();
        for (ProductReceiverCountryListBean.DataBean dataBean : receiverCountryPojo.getData()) {
            if(!TextUtils.isEmpty(dataBean.getNameEn())){
                list.add(dataBean);
            }
        }

        boolean bFoundCountry = false;
        if (!TextUtils.isEmpty(lastCountry)) {
            for (ProductReceiverCountryListBean.DataBean bean : list) {
                if (!TextUtils.isEmpty(bean.getNameEn()) && TextUtils.equals(bean.getCode(), lastCountry)) {
                    selectedCountryBean = new CountryBean(bean);
                    bFoundCountry = true;
                    break;
                }
            }
        }

        if (!bFoundCountry) {
            // If the default has an empty English name, nothing matches and the first entry is
            // used. The loop does not break, so the last matching entry wins.
            CountryBean defaultCountryBean = getDefaultShippingCountry(storeInventoryBean);
            boolean isContain = false;
            for (ProductReceiverCountryListBean.DataBean dataBean : list) {
                if(!TextUtils.isEmpty(defaultCountryBean.getNameEn()) && TextUtils.equals(dataBean.getNameEn(), defaultCountryBean.getNameEn())){
                    selectedCountryBean = new CountryBean(dataBean);
                    isContain = true;
                }
            }

            if (!isContain) {
                if (list.size() <= 0) {
                    return;
                }
                selectedCountryBean = new CountryBean(list.get(0));
            }
        }

        getDefaultMethod(storeInventoryBean, productDetailBean, selectedCountryBean);

    }

    /**根据发货仓库获取默认的目的地国家
     * @param storeInventoryBean
     */
    private CountryBean getDefaultShippingCountry(ProductStoreInventoryPojo.DataBean storeInventoryBean) {
        // Maps the warehouse English name to a default country, with China and US both mapping to
        // COUNTRY_US. The names are distinct, so at most one check matches; an unknown name keeps
        // the blank instance.
        CountryBean defaultCountry = CountryBean.getBlankInstance();
        if (bFromTHA(storeInventoryBean.getAreaEn())) {
            defaultCountry = ProductCountryManager.COUNTRY_TH;
        }
        if (bFromDE(storeInventoryBean.getAreaEn())) {
            defaultCountry = ProductCountryManager.COUNTRY_GE;
        }
        if (bFromUSA(storeInventoryBean.getAreaEn())) {
            defaultCountry = ProductCountryManager.COUNTRY_US;
        }
        if (bFromChina(storeInventoryBean.getAreaEn())) {
            defaultCountry = ProductCountryManager.COUNTRY_US;
        }
        return defaultCountry;
    }

    private boolean bFromChina(String areaEn) {
        return "China Warehouse".equals(areaEn);
    }

    private boolean bFromTHA(String areaEn) {
        return "Thailand Warehouse".equals(areaEn) || "Thai Warehouse".equals(areaEn);
    }

    private boolean bFromDE(String areaEn) {
        return "Germany Warehouse".equals(areaEn);
    }

    private boolean bFromUSA(String areaEn) {
        return "US Warehouse".equals(areaEn);
    }

    /**
     * The weight comes from PACKWEIGHT, keeping the part before "--" for a range; with variants
     * present, the first variant's weight, SKU and standard override it. The weight is parsed as
     * double and truncated: "120.7--150" gives 120. A parse failure leaves 0.
     */
    private void getDefaultMethod(ProductStoreInventoryPojo.DataBean storeInventoryBean, ProductDetailBean.ResultBean productDetailBean, CountryBean defaultCountryBean) {
        String weight = productDetailBean.getPACKWEIGHT();
        if(weight != null && weight.contains("--")){
            weight = weight.split("--")[0];
        }

        String sku = productDetailBean.getSKU();
        String standard = "";

        if (productDetailBean.getStanProducts() != null && productDetailBean.getStanProducts().size() > 0) {
            weight = productDetailBean.getStanProducts().get(0).getPACKWEIGHT() + "";
            sku = productDetailBean.getStanProducts().get(0).getSKU();
            standard = productDetailBean.getStanProducts().get(0).getSTANDARD();
        }

        int weightD = 0;
        try {
            weightD = (int) Double.parseDouble(weight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OnDataCallBack callBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T b) {
                // Empty freight data ends the chain; otherwise only the methods
                // ProductInfoManager.getAvaliableMethos keeps for this warehouse are considered.
                if (b instanceof GetFreightResponse) {
                    GetFreightResponse getFreightResponse = (GetFreightResponse) b;
                    if(getFreightResponse == null || getFreightResponse.getData() == null || getFreightResponse.getData().size() <= 0){
                        return;
                    }
                    dealDefaultMethod(ProductInfoManager.getAvaliableMethos(getFreightResponse.getData(),storeInventoryBean),defaultCountryBean, storeInventoryBean);
                }
            }

        @Override
            public void onFailed() {
            }
        };

        // Requests freight from the warehouse country to the selected country id; "Supplier" is
        // sent when bSupplier accepts the product type, otherwise the fixed platform string.
        getLogisticList(storeInventoryBean.getCountryCode(), defaultCountryBean.getId(), null, weightD + "", sku, productDetailBean.getPRODUCTTYPE(), productDetailBean.getPROPERTYKEY(), bSupplier(productDetailBean.getPRODUCTTYPE()) ? "Supplier" : "shopify",productDetailBean.getID(),productDetailBean.getSupplier_id(),standard, callBack);
    }

    /**
     * An empty list ends the chain. A method named lastMethod wins; otherwise the lowest parsable
     * price is chosen, starting from the first entry, and ties keep the earlier one. Prices "5.0",
     * "3.2", "3.2" select the second entry. If the first entry's price cannot be parsed, no
     * comparison runs and it stays selected.
     */
    private void dealDefaultMethod(List<TranslateFreeBean> freeList, CountryBean newCountryBean,ProductStoreInventoryPojo.DataBean storeInventoryBean) {
        if (freeList.size() <= 0) {
            return;
        }

        TranslateFreeBean defaultMethod = freeList.get(0);
        boolean bFoundMethod = false;

        if (!TextUtils.isEmpty(lastMethod)) {
            for (TranslateFreeBean freeBean : freeList) {
                if (TextUtils.equals(freeBean.getLogisticName(), lastMethod)) {
                    defaultMethod = freeBean;
                    bFoundMethod = true;
                    break;
                }
            }
        }

        if (!bFoundMethod) {
            for (TranslateFreeBean freeBean : freeList) {
                if (CommonUtils.canParseDouble(defaultMethod.getPrice()) && CommonUtils.canParseDouble(freeBean.getPrice())) {
                    double lowestPrice = Double.parseDouble(defaultMethod.getPrice());
                    double price = Double.parseDouble(freeBean.getPrice());
                    if (price < lowestPrice) {
                        defaultMethod = freeBean;
                    }
                }
            }
        }

        // The selection reaches the view only when the chosen method has a logistic name.
        if(!TextUtils.isEmpty(defaultMethod.getLogisticName())){
            ProductDefaultCountryAndMethod countryAndMethod = new ProductDefaultCountryAndMethod(defaultMethod,newCountryBean,storeInventoryBean);
            mView.showDefaultCountryAndMethod(countryAndMethod);
            MineLogUtils.e("xxxx", "默认国家："+newCountryBean.getNameEn()+"    物流方式："+defaultMethod.getLogisticName()+"    发货仓："+storeInventoryBean.getAreaEn());
        }
    }
}
