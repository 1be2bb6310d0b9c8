/*
 * Shows a bottom-sheet dialog where the shopper picks one option per variant dimension and a
 * quantity, then shows the matching price, weight, stock and shipping totals. Option lists come
 * from styleTypeMapList, and allTypeSet holds the valid combinations, split from each variant's
 * key on "-". The current picks live in selectStringArray, with "" meaning no pick. Any change of
 * pick or quantity goes through updateSelectStatus. That method reprices the dialog, asks the
 * hosting ProductDetailActivity for freight, and reports the selection back to it. The activity
 * later returns freight results through updateWeightView and updateShippingMethod. The code casts
 * the context to ProductDetailActivity in several places, so it must be that activity.
 */
package com.cj.dropshipping.general.dialog.owned;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ProductUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.helper.MultiLanguageHelper;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;

public class ProductTypeStyleSelectDialog {

    /**
     * Cast to ProductDetailActivity for freight requests, stock lookups and selection callbacks,
     * so any other Context fails at the first such call.
     */
    private Context context;
    private Dialog bottomDialog;
    private View contentView;
    private TextView selectDescribeView, priceView, nowPriceView, priceMaybeChangeLabelView;
    private View ll_shippment;
    private TextView confirmView;
    private ImageView productImageView;
    private EditText amountView;
    private TextView translateFreeView;
    private TextView selectShopTypeNameView;
    private TextView weightView;
    private TextView totalFreeView;
    private TextView outOfWeightView;
    private TextView tv_shipping_method;
    private RecyclerView mRecyclerView;

    /**
     * Quantity used in every price, weight and total calculation. The +/- buttons keep it between
     * 1 and 99999, but a typed value is taken as parsed.
     */
    private int productAmount = 1;
    private View reduceAmountView;
    /**
     * One map per variant dimension, in the same order as styles. The adapter shows each map's
     * values as that dimension's option labels, and these must equal the parts of the variant keys
     * to match allTypeSet.
     */
    private List<LinkedHashMap<String, String>> styleTypeMapList;
    private ProductDetailBean.ResultBean productDetail;
    /**
     * Current pick per dimension, indexed like styles and like the adapter rows; "" means nothing
     * picked in that dimension.
     */
    private String[] selectStringArray;
    /**
     * Dimension names, from splitting the English variant key on "-". Their count sets the size of
     * selectStringArray.
     */
    private String[] styles;
    private PriceChangeListener priceChangeListener;
    /**
     * One String[] per variant, with the same index as getStanProducts(). updateSelectStatus
     * relies on this to map a matched combination back to its variant.
     */
    private List<String[]> allTypeSet;
    private MultiLanguageHelper mMLHelper;

    /**
     * Builds the whole dialog at once but does not show it; callers go through newInstance and
     * later call showLabelsBottomDialog.
     */
    private ProductTypeStyleSelectDialog(Context context, List<LinkedHashMap<String, String>> styleTypeMapList,
                                         ProductDetailBean.ResultBean productDetail, PriceChangeListener priceChangeListener) {
        this.context = context;
        this.styleTypeMapList = styleTypeMapList;
        this.productDetail = productDetail;
        this.priceChangeListener = priceChangeListener;
        initBottomDialog();
    }

    public static ProductTypeStyleSelectDialog newInstance(Context context, List<LinkedHashMap<String, String>> styleTypeMapList,
                                                           ProductDetailBean.ResultBean productDetail, PriceChangeListener priceChangeListener) {
        return new ProductTypeStyleSelectDialog(context, styleTypeMapList, productDetail, priceChangeListener);
    }

    /**
     * Splits every variant key into its per-dimension parts. The list stays in variant order so
     * that index i here is variant i in getStanProducts().
     */
    private void parseAllSet() {
        allTypeSet = new ArrayList<>();
        for (ProductDetailBean.ResultBean.StanProductsBean stanProductsBean : productDetail.getStanProducts()) {
            allTypeSet.add(stanProductsBean.getVARIANTKEY().split("-"));
        }
        MineLogUtils.e("xxxx", "共有：" + allTypeSet.size() + "种组合");
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        // Parsed first, because selectStringArray and the adapter rows are sized by the number of
        // dimensions.
        styles = productDetail.getVARIANTKEYEN().split("-");
        int styleLength = styles.length;
        int StanProductsLength = styleTypeMapList.size();
        parseAllSet();
        // Starts with every dimension unpicked; a default pick may replace this a few lines below.
        selectStringArray = new String[styles.length];
        //默认全都不选
        for (int i = 0; i < styles.length; i++) {
            selectStringArray[i] = "";
        }
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_product_type_style, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // The sheet takes the full screen width and four fifths of its height, so a 2000px-tall
        // screen gives a 1600px sheet.
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels * 4 / 5;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        //多语言开始
        mMLHelper = MultiLanguageHelper.getInstance(contentView);
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.quantityLabelView, R.string.label_quantity, LanguageCodeConstants.label_quantity),
                mMLHelper.getMLP(R.id.storeTypeLabelView, R.string.label_store_type, LanguageCodeConstants.label_store_type),
                mMLHelper.getMLP(R.id.shippingMethodLabelView, R.string.label_shipping_method, LanguageCodeConstants.label_shipping_method),
                mMLHelper.getMLP(R.id.shippingCostLabelView, R.string.label_shipping_cost, LanguageCodeConstants.label_shipping_cost)
                , mMLHelper.getMLP(R.id.weightLabelView, R.string.label_weight, LanguageCodeConstants.label_weight)
                , mMLHelper.getMLP(R.id.totalDropshippingPriceLabelView, R.string.label_total_dropshipping_price, LanguageCodeConstants.label_total_dropshipping_price)
                , mMLHelper.getMLP(R.id.priceMaybeChangeLabelView, R.string.label_remark_remote_address_will_charge_additional_cost_we_will_contact_you_once_found_it, LanguageCodeConstants.label_remark_remote_address_will_charge_additional_cost_we_will_contact_you_once_found_it)
                , mMLHelper.getMLP(R.id.confirmView, R.string.label_confirm, LanguageCodeConstants.label_confirm)
        );


        ImageView closeView = contentView.findViewById(R.id.closeView);
        closeView.setOnClickListener(dismissClickListener);
        confirmView = contentView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(dismissClickListener);
        priceMaybeChangeLabelView = contentView.findViewById(R.id.priceMaybeChangeLabelView);

        ll_shippment = contentView.findViewById(R.id.ll_shippment);

        selectDescribeView = contentView.findViewById(R.id.selectDescribeView);
        priceView = contentView.findViewById(R.id.priceView);
        nowPriceView = contentView.findViewById(R.id.nowPriceView);
        productImageView = contentView.findViewById(R.id.productImageView);
        amountView = contentView.findViewById(R.id.amountView);
        // The watcher is attached before setText below, so setting the starting quantity already
        // runs updateSelectStatus once.
        amountView.addTextChangedListener(textWatcher);
        translateFreeView = contentView.findViewById(R.id.translateFreeView);
        selectShopTypeNameView = contentView.findViewById(R.id.selectShopTypeNameView);
        weightView = contentView.findViewById(R.id.weightView);
        totalFreeView = contentView.findViewById(R.id.totalFreeView);
        outOfWeightView = contentView.findViewById(R.id.outOfWeightView);
        tv_shipping_method = contentView.findViewById(R.id.tv_shipping_method);
        reduceAmountView = contentView.findViewById(R.id.reduceAmountView);
        reduceAmountView.setOnClickListener(addOrReduceClickListener);
        View addAmountView = contentView.findViewById(R.id.addAmountView);
        addAmountView.setOnClickListener(addOrReduceClickListener);

        // Opening the shipping method picker is left to the activity; it reports back through
        // updateShippingMethod.
        contentView.findViewById(R.id.ll_shipping_method).setOnClickListener(v -> {
            ((ProductDetailActivity) context).onShippingMethod();
        });

        // Preselects the first variant's options. Its key is used only when it has at least as
        // many parts as there are dimensions, so selectStringArray is never shorter than styles.
        if (productDetail.getStanProducts() != null && productDetail.getStanProducts().size() > 0) {
            String variantKey = productDetail.getStanProducts().get(0).getVARIANTKEY();
            if (!TextUtils.isEmpty(variantKey)) {

                String[] variantKeys = variantKey.split("-");
                if (variantKeys.length >= selectStringArray.length) {
                    selectStringArray = variantKeys;
                }

            }
            // Fills in the quantity field, which through the watcher runs a first price and
            // freight update.
            amountView.setText(productAmount + "");
        }
        initRecyclerView();

        // Runs again after the adapter exists so the display matches the default pick.
        updateSelectStatus();
    }

    private void initRecyclerView() {
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(new MineAdapt(styleTypeMapList));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs for typed text and for setText from the +/- buttons alike, so each path reprices
        // through updateSelectStatus.
        @Override
        public void afterTextChanged(Editable s) {
            try {
                // An empty or non-numeric field throws and is ignored, so productAmount keeps its
                // last value. A typed "0" is accepted as is.
                int count = Integer.parseInt(amountView.getText().toString().trim());
                productAmount = count;
                updateSelectStatus();
                // Keeps the cursor after the last digit, since setText moves it.
                amountView.setSelection(amountView.getText().length());
            } catch (Exception e) {

            }
        }
    };

    /**
     * Steps the quantity down to no less than 1 and up to no more than 99999. Each step goes
     * through setText, so the text watcher does the repricing.
     */
    View.OnClickListener addOrReduceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.reduceAmountView) {
                if (productAmount > 1) {
                    --productAmount;
                    amountView.setText(productAmount + "");
                    if (reduceAmountView != null) {
                        // The minus button looks lighter once the quantity reaches 1, where it no
                        // longer does anything.
                        reduceAmountView.setBackgroundResource(productAmount <= 1 ? R.drawable.button_count_reduce_light_gray : R.drawable.button_count_reduce_gray);
                    }
                }
            } else {
                if (productAmount < 99999) {
                    ++productAmount;
                    amountView.setText(productAmount + "");
                    if (reduceAmountView != null) {
                        reduceAmountView.setBackgroundResource(productAmount <= 1 ? R.drawable.button_count_reduce_light_gray : R.drawable.button_count_reduce_gray);
                    }
                }
            }
        }
    };

    /**
     * Tells whether choosing optionValue in dimension `position` still fits the other current
     * choices. Each other chosen dimension is checked on its own against allTypeSet, and all of
     * them must pass.
     */
    private boolean bCanClick(int position, String optionValue) {
        // Works on a copy with this dimension cleared, so the dimension's own current pick does
        // not limit its alternatives and selectStringArray stays unchanged.
        String[] currentString = selectStringArray.clone();
        currentString[position] = "";

        boolean[] bTypeCanClick = new boolean[currentString.length];
        for (int i = 0; i < bTypeCanClick.length; i++) {
            bTypeCanClick[i] = false;
        }

        // Example: combinations Red-S and Blue-M with Red picked in dimension 0. Checking "M" for
        // dimension 1 needs a combination with Red at 0 and M at 1; none exists, so "M" is not
        // clickable, while "S" is.
        for (int i = 0; i < currentString.length; i++) {
            //如果当前选项选择了为空，则该选项必然可以点击
            if (currentString[i].equals("")) {
                // An unpicked dimension puts no limit on the candidate.
                bTypeCanClick[i] = true;
                continue;
            }
            //从全部组合数据比对当前当前位置上的选项，如果位置一致，选项一致且待判断的选项也一致，则可点击
            for (int j = 0; j < allTypeSet.size(); j++) {
                // Skips combinations too short to hold either index, so shorter keys cannot throw
                // here.
                if (position < allTypeSet.get(j).length && i < allTypeSet.get(j).length && position < allTypeSet.get(j).length) {
                    if (allTypeSet.get(j)[i].equals(currentString[i]) && allTypeSet.get(j)[position].equals(optionValue)) {
                        bTypeCanClick[i] = true;
                        continue;
                    }
                }
            }
        }
        // The candidate is clickable only if every dimension passed its own pairwise check.
        boolean bResult = true;
        for (boolean booleanResult : bTypeCanClick) {
            if (!booleanResult) {
                bResult = false;
                break;
            }
        }
        return bResult;
    }

    /**
     * Index of the last fully matched variant. It starts at 0 and stays unchanged while the pick
     * is partial, so the freight and total methods keep using that variant.
     */
    private int lastSelectPosition;

    /**
     * True when no dimension is empty; for zero dimensions the loop does not run and the result is
     * true.
     */
    private boolean bSelectAllTypeSet() {
        boolean bAllSelected = true;
        for (String aSelectStringArray : selectStringArray) {
            if (TextUtils.isEmpty(aSelectStringArray)) {
                bAllSelected = false;
                break;
            }
        }
        return bAllSelected;
    }

    /**
     * 更新选择项显示
     */
    public void updateSelectStatus() {
        // Decides between the single-variant price and the product-wide price shown for a partial
        // pick.
        boolean bSelectAllTypeSet = bSelectAllTypeSet();
        String selectContent = "";
        String currentSelect = "";
        // Joins the non-empty picks with commas, so picks {"Red", "", "L"} show as "Red,L".
        for (String string : selectStringArray) {
            if (!TextUtils.isEmpty(string)) {
                if (TextUtils.isEmpty(currentSelect)) {
                    currentSelect += string;
                } else {
                    currentSelect += "," + string;
                }
            }
        }
        // No variants: price, weight and image come from the product itself.
        if (allTypeSet.size() == 0) {
            if (!TextUtils.isEmpty(productDetail.getOriginSellPrice())) {
                setPriceView(productDetail.getOriginSellPrice(), productDetail.getNowPrice(), productDetail.getSellDiscount());
            }
            try {
                // Example: a pack weight of "120.5" with quantity 3 shows "361.50g", since the
                // result is rounded HALF_UP to two decimals. A weight that cannot be parsed lands
                // in the catch and leaves the weight unchanged.
                BigDecimal bigDecimal = new BigDecimal(productDetail.getPACKWEIGHT());
                BigDecimal count = new BigDecimal(productAmount);
                weightView.setText(bigDecimal.multiply(count).setScale(2, RoundingMode.HALF_UP).toString() + "g");

                // Freight is requested again only when the shown weight text changes. lastWeight
                // starts as null, so the first call always requests it.
                if (!(bigDecimal.multiply(count).setScale(2, RoundingMode.HALF_UP).toString() + "g").equals(lastWeight)) {
                    resetTranslateFreeAndTotalFreeTextViewLabel();
                    //更新运费
                    ProductDetailActivity productDetailActivity = (ProductDetailActivity) context;
                    productDetailActivity.getProductTranslateFree(Double.parseDouble(productDetail.getPACKWEIGHT()) * productAmount, productAmount);
                }
                lastWeight = bigDecimal.multiply(count).setScale(2, RoundingMode.HALF_UP).toString() + "g";
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageLoader.loadOssRoundImage(context, productDetail.getIMG(), productImageView);
            // Returns early, so in this case the activity's onShowTypeSelectResultView is not
            // called.
            return;
        } else {
            if (bSelectAllTypeSet) {
                for (int i = 0; i < allTypeSet.size(); i++) {
                    // Finds the variant whose split key equals the full pick. If none equals it,
                    // no price, stock or image is updated here.
                    if (Arrays.equals(allTypeSet.get(i), selectStringArray)) {
                        if (i < productDetail.getStanProducts().size()) {
                            updateSelectStatusByPosition(i);
                            List<ProductStoreInventoryPojo.DataBean> variantStoreCountryList = ((ProductDetailActivity) context).getVariantStoreCountryList();
                            String entityId = productDetail.getStanProducts().get(i).getID();
                            if (variantStoreCountryList != null) {
                                // Takes the stock count of the store entry whose entity id matches
                                // this variant; if several match, the last one wins.
                                for (ProductStoreInventoryPojo.DataBean storeBean : variantStoreCountryList) {
                                    if (TextUtils.equals(storeBean.getEntityId(), entityId)) {
                                        selectContent = "" + storeBean.getNum();
                                    }
                                }
                            }
                            selectDescribeView.setText(String.format("%s %s\n"
                                            + "%s %s"
                                    , mMLHelper.getMultiStringLabelSafeLy(context.getString(R.string.label_inventory_colon), LanguageCodeConstants.label_inventory_colon)
                                    , selectContent
                                    , mMLHelper.getMultiStringLabelSafeLy(context.getString(R.string.label_selected_colon), LanguageCodeConstants.label_selected_colon)
                                    , currentSelect));
                        }
                        break;
                    }
                }
            } else {
                // Partial pick: shows the product-wide price, the stock of the activity's selected
                // store, and an empty "selected" line.
                setPriceView(productDetail.getOriginSellPrice(), productDetail.getNowPrice(), productDetail.getSellDiscount());
                ProductStoreInventoryPojo.DataBean productSelectStoreCountry = ((ProductDetailActivity) context).getProductSelectStoreCountry();
                if (productSelectStoreCountry != null) {
                    selectContent += productSelectStoreCountry.getNum();
                }
                selectDescribeView.setText(String.format("%s %s\n"
                                + "%s %s"
                        , mMLHelper.getMultiStringLabelSafeLy(context.getString(R.string.label_inventory_colon), LanguageCodeConstants.label_inventory_colon)
                        , selectContent
                        , mMLHelper.getMultiStringLabelSafeLy(context.getString(R.string.label_selected_colon), LanguageCodeConstants.label_selected_colon)
                        , ""));

                if (!TextUtils.isEmpty(productDetail.getIMG())) {
                    String[] imageUrls = productDetail.getIMG().split(",");
                    // IMG may hold several comma-separated URLs; only the first is shown.
                    ImageLoader.loadOssRoundImage(context, imageUrls[0], productImageView);
                } else {
                    productImageView.setImageResource(R.mipmap.bg_image_loading);
                }
            }

        }
        ((ProductDetailActivity) context).onShowTypeSelectResultView(selectStringArray, lastSelectPosition, productAmount);

    }

    /**
     * Multiplies a single price or a price range by the quantity, then passes both results to
     * ProductUtils.setCheapPriceFunction for priceView and nowPriceView.
     */
    private void setPriceView(String originSellPrice, String nowPrice, double SellDiscount) {
        // A quantity of 0 or less, reachable only by typing, is priced as 1.
        int totalAmount = productAmount <= 0 ? 1 : productAmount;
        String tempOriginPrice = null, tempNowPrice = null;
        if (!TextUtils.isEmpty(originSellPrice)) {
            // The separator is taken from originSellPrice and used to split both prices.
            String linkTag = ProductUtils.getPrictLinkTag(originSellPrice);
            String[] originPrice = originSellPrice.split(linkTag);
            if (originPrice.length == 1) {
                if (CommonUtils.canParseDouble(originPrice[0])) {
                    // Rounds to cents by Math.round(x * 100) / 100.0, so "4.5" at quantity 3 gives
                    // "13.5". Double's toString drops trailing zeros.
                    tempOriginPrice = Math.round((Double.parseDouble(originPrice[0]) * totalAmount) * 100) / 100.0 + "";
                }
            } else {
                if (CommonUtils.canParseDouble(originPrice[0]) && CommonUtils.canParseDouble(originPrice[1])) {
                    // A range is scaled at both ends and rejoined with "-", so "1.2" and "3.4" at
                    // quantity 2 give "2.4-6.8".
                    tempOriginPrice = Math.round((Double.parseDouble(originPrice[0]) * totalAmount) * 100) / 100.0
                            + "-" + Math.round((Double.parseDouble(originPrice[1]) * totalAmount) * 100) / 100.0;
                }
            }
        }
        if (!TextUtils.isEmpty(nowPrice)) {
            String linkTag = ProductUtils.getPrictLinkTag(originSellPrice);
            String[] currentPrices = nowPrice.split(linkTag);
            if (currentPrices.length == 1) {
                if (CommonUtils.canParseDouble(currentPrices[0])) {
                    tempNowPrice = Math.round((Double.parseDouble(currentPrices[0]) * totalAmount) * 100) / 100.0 + "";
                }
            } else {
                if (CommonUtils.canParseDouble(currentPrices[0]) && CommonUtils.canParseDouble(currentPrices[1])) {
                    tempNowPrice = Math.round((Double.parseDouble(currentPrices[0]) * totalAmount) * 100) / 100.0
                            + "-" + Math.round((Double.parseDouble(currentPrices[1]) * totalAmount) * 100) / 100.0;
                }
            }
        }
        // If a price could not be parsed, the original string is shown unscaled.
        originSellPrice = tempOriginPrice == null ? originSellPrice : tempOriginPrice;
        nowPrice = tempNowPrice == null ? nowPrice : tempNowPrice;

        ProductUtils.setCheapPriceFunction(priceView, nowPriceView, originSellPrice, nowPrice, SellDiscount, true, true);
    }

    /**
     * True only when productType is exactly "5"; null gives false. For that type the out-of-weight
     * notice is never shown.
     */
    public boolean bSupplierSelfPost(String productType) {
        return TextUtils.equals(productType, "5");
    }

    /**
     * Handles a freight result from the activity. It shows the freight and the total, or resets
     * both to "-", then reports the total shown.
     */
    public void updateWeightView(TranslateFreeBean shipPriceEntity, String logisticName) {
        // No result: flags the weight as out of range unless the product type is "5", then resets.
        // The early return means the listener is not told here.
        if (shipPriceEntity == null) {
            if (!bSupplierSelfPost(productDetail.getPRODUCTTYPE())) {
                outOfWeightView.setVisibility(View.VISIBLE);
            }
            resetTranslateFreeAndTotalFreeTextViewLabel();
            return;
        } else {
            try {
                double packweight;
                String totalPrice;
                // Unit price prefers nowPrice over originSellPrice, using the last matched variant
                // when there are variants.
                if (allTypeSet.size() > 0) {
                    packweight = productDetail.getStanProducts().get(lastSelectPosition).getPACKWEIGHT();
                    totalPrice = productDetail.getStanProducts().get(lastSelectPosition).getOriginSellPrice();
                    if (!TextUtils.isEmpty(productDetail.getStanProducts().get(lastSelectPosition).getNowPrice())) {
                        totalPrice = productDetail.getStanProducts().get(lastSelectPosition).getNowPrice();
                    }
                } else {
                    packweight = Double.parseDouble(productDetail.getPACKWEIGHT());
                    totalPrice = productDetail.getOriginSellPrice();
                    if (!TextUtils.isEmpty(productDetail.getNowPrice())) {
                        totalPrice = productDetail.getNowPrice();
                    }
                }

                // The result is shown only when a logistics name is given and its weight equals
                // pack weight times quantity exactly, as doubles. Any other result just resets the
                // labels.
                if (TextUtils.isEmpty(logisticName) || packweight * productAmount != shipPriceEntity.getmWeight()) {
                    outOfWeightView.setVisibility(View.GONE);
                    resetTranslateFreeAndTotalFreeTextViewLabel();
                } else {
                    if (CommonUtils.canParseDouble(shipPriceEntity.getPrice())) {
                        outOfWeightView.setVisibility(View.GONE);
                        String freePrice = shipPriceEntity.getPrice() + "";
                        translateFreeView.setText(context.getString(R.string.label_dollar) + freePrice);
                        double translateFree = Double.parseDouble(shipPriceEntity.getPrice());
                        double freeTotal;
                        // With free shipping the freight is left out of the total. Example:
                        // freight 5, unit 2.5, quantity 4 gives 15.00 without the free-shipping
                        // flag and 10.00 with it.
                        if (productDetail.isbShowFreeShippingLogo()) {
                            freeTotal = productAmount * Double.parseDouble(totalPrice);
                        } else {
                            freeTotal = translateFree + productAmount * Double.parseDouble(totalPrice);
                        }
                        totalFreeView.setText(context.getString(R.string.money_how, ProductUtils
                                .getProductPriceWith2Decimal(String.valueOf(freeTotal))));
                    } else {
                        if (!bSupplierSelfPost(productDetail.getPRODUCTTYPE())) {
                            outOfWeightView.setVisibility(View.VISIBLE);
                        }
                        resetTranslateFreeAndTotalFreeTextViewLabel();
                    }
                }
            } catch (Exception e) {
                MineLogUtils.e("PTSSDialog", "运费计算出错");
                resetTranslateFreeAndTotalFreeTextViewLabel();
            }
        }
        // Reports whatever the total label now shows, which can be "-".
        priceChangeListener.onShowTotalDropShippingPrice(totalFreeView.getText().toString().trim());
    }

    /**
     * Weight text from the last update, compared so that freight is requested again only when it
     * changes.
     */
    private String lastWeight;

    /**
     * Makes `position` the current variant, then shows its price, weight and image. Its index must
     * be valid in getStanProducts().
     */
    private void updateSelectStatusByPosition(final int position) {
        // The previous index is kept so that a switch to another variant of the same weight still
        // asks for new freight.
        int previousPosition = this.lastSelectPosition;
        this.lastSelectPosition = position;
        ProductDetailBean.ResultBean.StanProductsBean stanProductsBean = this.productDetail.getStanProducts().get(position);
        setPriceView(stanProductsBean.getOriginSellPrice(), stanProductsBean.getNowPrice(), stanProductsBean.getSellDiscount());
        BigDecimal bigDecimal = new BigDecimal(stanProductsBean.getPACKWEIGHT());
        BigDecimal count = new BigDecimal(productAmount);
        String showWeight = bigDecimal.multiply(count).setScale(2, RoundingMode.HALF_UP).toString() + "g";
        weightView.setText(showWeight);

        // Ask again for freight when the shown weight or the selected variant changes.
        if (!showWeight.equals(lastWeight) || previousPosition != position) {
            // Clears the old freight before the request so a stale amount is not shown while
            // waiting.
            resetTranslateFreeAndTotalFreeTextViewLabel();
            //更新运费
            ProductDetailActivity productDetailActivity = (ProductDetailActivity) context;
            productDetailActivity.getProductTranslateFree(stanProductsBean.getPACKWEIGHT() * productAmount, productAmount);
        }
        lastWeight = showWeight;

        ImageLoader.loadOssRoundImage(context, stanProductsBean.getIMG(), productImageView);
    }

    /**
     * 重置运费以及运费总价
     */
    public void resetTranslateFreeAndTotalFreeTextViewLabel() {
        // Shows "-" for both labels until a freight result arrives.
        translateFreeView.setText("-");
        totalFreeView.setText("-");
        // With free shipping the total can be computed locally, without waiting for a freight
        // result.
        if (productDetail.isbShowFreeShippingLogo()) {
            //表示免运费，运费为0，运费总价=价格*产品数量
            String totalPrice;
            // Uses the last matched variant only when variants exist and the index is in range;
            // otherwise falls back to the product price.
            if (allTypeSet.size() > 0 && lastSelectPosition >= 0 && lastSelectPosition < productDetail.getStanProducts().size()) {
                ProductDetailBean.ResultBean.StanProductsBean stanProductsBean = productDetail.getStanProducts().get(lastSelectPosition);
                totalPrice = stanProductsBean.getOriginSellPrice();
                if (!TextUtils.isEmpty(stanProductsBean.getNowPrice())) {
                    totalPrice = stanProductsBean.getNowPrice();
                }
            } else {
                totalPrice = productDetail.getOriginSellPrice();
                if (!TextUtils.isEmpty(productDetail.getNowPrice())) {
                    totalPrice = productDetail.getNowPrice();
                }
            }
            if (CommonUtils.canParseDouble(totalPrice)) {
                // Unlike updateWeightView, this total is formatted with floor rounding.
                double freeTotal = productAmount * Double.parseDouble(totalPrice);
                totalFreeView.setText(context.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(freeTotal)));

                priceChangeListener.onShowTotalDropShippingPrice(totalFreeView.getText().toString().trim());
            }
        }

    }

    /**
     * Called after the shopper picks a shipping method. It asks again for freight for the current
     * variant and quantity, and updates the note under the price.
     */
    public void updateShippingMethod(String shippingMethod, String msg) {
        if (tv_shipping_method != null) {
            tv_shipping_method.setText(shippingMethod);
        } else {
            tv_shipping_method.setText("");
        }
        // Needs a variant at lastSelectPosition; with no variant list, or an index out of range,
        // no freight is requested.
        if (productDetail.getStanProducts() != null && lastSelectPosition < productDetail.getStanProducts().size()) {
            //更新运费
            resetTranslateFreeAndTotalFreeTextViewLabel();
            ProductDetailActivity productDetailActivity = (ProductDetailActivity) context;
            productDetailActivity.getProductTranslateFree(productDetail.getStanProducts().get(lastSelectPosition).getPACKWEIGHT() * productAmount, productAmount);
        }

        //运费信息
        priceMaybeChangeLabelView.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.label_remark_remote_address_will_charge_additional_cost_we_will_contact_you_once_found_it) : msg);

    }

    public void updateShopTypeView(String shopName) {
        if (selectShopTypeNameView != null) {
            if (TextUtils.isEmpty(shopName)) {
                // An empty store name is shown as "shopify".
                selectShopTypeNameView.setText("shopify");
            } else {
                selectShopTypeNameView.setText(shopName);
            }
        }
    }

    /**
     * One row per variant dimension. Each row flows its option labels into lines by measured text
     * width and colours each label by whether it is picked, pickable or blocked.
     */
    class MineAdapt extends BaseQuickAdapter<LinkedHashMap<String, String>, BaseViewHolder> {
        public MineAdapt(@Nullable List<LinkedHashMap<String, String>> data) {
            super(R.layout.recycler_product_type_style_select_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LinkedHashMap<String, String> item) {
            // The adapter position is also the index into styles and selectStringArray.
            helper.setText(R.id.typeStyleNameView, styles[helper.getAdapterPosition()]);
            LinearLayout itemLayout = helper.getView(R.id.itemLayout);
            // Recycled rows still hold the labels of their previous binding, so they are cleared
            // first.
            itemLayout.removeAllViews();

            //此处的values代表的是每种类型的所有选项集合，如：颜色：选项【红色，绿色，黄色】，大小选项【7，8，9码】等
            List<String> values = new ArrayList<>(item.size());
            for (Map.Entry<String, String> entry : item.entrySet()) {
                values.add(entry.getValue());
            }

            //一行只能放这么宽的标签
            int maxLineLabelWidth = DpPxUtils.getWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.dimen20dp) * 2;
            //RecyclerView每个标签的marginRight
            int labelMarginRight = context.getResources().getDimensionPixelOffset(R.dimen.dimen35dp);

            // Measures labels at the same text size the label views use, so widths match what is
            // drawn.
            Paint testPaint = new Paint();
            testPaint.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.text_size_x14sp));
            //二级集合
            List<List<String>> rowTitleList = new ArrayList<>();
            rowTitleList.add(new ArrayList<>());

            // Width used so far on the current line, with a margin counted after each label.
            int LastTextWidth = 0;
            // The index advances only when a label is placed. Example: with a 1000px limit, 100px
            // margin and labels of 300, 400 and 300px, the third needs 900 + 100 + 300 >= 1000, so
            // it opens a new line and is tried again there. The lines come out as [300, 400] and
            // [300].
            for (int i = 0; i < values.size(); ) {

                // A label wider than the whole line gets a line of its own. The running width
                // stays above the limit, so the next label also starts a new line.
                if (ViewUtils.getTextWidth(testPaint, values.get(i)) > maxLineLabelWidth) {
                    rowTitleList.add(new ArrayList<>());
                    LastTextWidth += ViewUtils.getTextWidth(testPaint, values.get(i)) + labelMarginRight;
                    rowTitleList.get(rowTitleList.size() - 1).add(values.get(i++));
                    continue;
                } else {
                    if (LastTextWidth + labelMarginRight + ViewUtils.getTextWidth(testPaint, values.get(i)) < maxLineLabelWidth
                            || ViewUtils.getTextWidth(testPaint, values.get(i)) > maxLineLabelWidth) {
                        rowTitleList.get(rowTitleList.size() - 1).add(values.get(i));
                        LastTextWidth += ViewUtils.getTextWidth(testPaint, values.get(i)) + labelMarginRight;
                        ++i;
                    } else {
                        // Starts a new line and retries the same label without advancing i.
                        rowTitleList.add(new ArrayList<>());
                        LastTextWidth = 0;
                        continue;
                    }
                }

            }

            // Builds one horizontal layout per computed line and fills it with that line's labels.
            for (int i = 0; i < rowTitleList.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.recycler_product_type_style_select_layout_layout, null);
                itemLayout.addView(linearLayout);
                for (int j = 0; j < rowTitleList.get(i).size(); j++) {
                    View labelView = View.inflate(context, R.layout.recycler_product_type_style_select_layout_layout_item, null);
                    TextView textView = labelView.findViewById(R.id.labelView);
                    textView.setText(rowTitleList.get(i).get(j));
                    linearLayout.addView(labelView);
                    // The tag marks whether a label can be clicked: true for the picked and the
                    // compatible labels, false for the blocked ones.
                    if (selectStringArray[helper.getAdapterPosition()].equals(rowTitleList.get(i).get(j))) {
                        //如果选择了就是橙色
                        labelView.setTag(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x4);
                    } else if (bCanClick(helper.getAdapterPosition(), rowTitleList.get(i).get(j))) {
                        //如果可以点击但是没有选择就是深灰色边框
                        labelView.setTag(true);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.text_label_gray2));
                        textView.setBackgroundResource(R.drawable.bg_rectangle_solid_gray_corner_x4);
                    } else {
                        //如果不能点击就是浅灰色边框
                        labelView.setTag(false);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.text_label_gray));
                        textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    }

                    // Effectively final copies for the click listener to find this label's text.
                    int finalI = i;
                    int finalJ = j;

                    //添加点击事件
                    labelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blocked labels have tag false and ignore clicks.
                            if ((boolean) v.getTag()) {
                                // A negative position means the row is no longer bound, so its
                                // index cannot be used.
                                if (helper.getAdapterPosition() >= 0) {
                                    //已经被选择，再次点击取消选择
                                    if (selectStringArray[helper.getAdapterPosition()].equals(rowTitleList.get(finalI).get(finalJ))) {
                                        selectStringArray[helper.getAdapterPosition()] = "";
                                    } else {
                                        selectStringArray[helper.getAdapterPosition()] = rowTitleList.get(finalI).get(finalJ);
                                    }
                                    // All rows are rebound because one pick changes which labels
                                    // are clickable in every other dimension.
                                    notifyDataSetChanged();
                                    updateSelectStatus();
                                }
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * The close button and the confirm button both dismiss the sheet; only confirm can also fire
     * the callback.
     */
    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                // The confirm callback runs only in cart mode and when a listener was given.
                if (v.getId() == R.id.confirmView) {
                    if (itemClickListener != null && forCart)
                        itemClickListener.onConfirmItemClick();
                }
            }
        }
    };

    /**
     * Cart mode, set on each show. It hides the shipping section, relabels the confirm button and
     * enables the confirm callback.
     */
    boolean forCart;

    public void showLabelsBottomDialog() {
        showLabelsBottomDialog(false, null);
    }

    /**
     * Shows the prebuilt sheet and applies the mode. Passing false and null, as the no-argument
     * overload does, gives the plain confirm behaviour.
     */
    public void showLabelsBottomDialog(boolean forCart, ItemClickListener itemClickListener) {
        this.forCart = forCart;
        this.itemClickListener = itemClickListener;
        if (bottomDialog != null) {
            bottomDialog.show();
        }
        ll_shippment.setVisibility(forCart?View.GONE:View.VISIBLE);
        confirmView.setText(context.getString(forCart ? R.string.forum_label_topic_add : R.string.label_confirm));
    }

    /**
     * Told when the confirm button is pressed in cart mode.
     */
    public interface ItemClickListener {
        void onConfirmItemClick();
    }

    private ItemClickListener itemClickListener;

    /**
     * Receives the text of the total label whenever a freight result or a free-shipping reset
     * updates it.
     */
    public interface PriceChangeListener {
        void onShowTotalDropShippingPrice(String totalDropShippingPrice);
    }
}
