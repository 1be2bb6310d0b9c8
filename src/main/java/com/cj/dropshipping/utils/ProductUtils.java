/*
 * Formats product prices and count labels and puts them on Android views. Prices arrive as single
 * values or as ranges joined by one of three separators. getProductPriceWith2Decimal rounds them
 * to two places, and getSmallPrice chooses or derives the selling price from an explicit true
 * price or a percentage discount. setCheapPriceFunction combines the two to fill a price view and
 * a struck-through original price view. The label helpers take the first non-empty count and pick
 * a singular or plural word, and the free-shipping helper keeps logo space aligned across the two
 * columns of a grid.
 */
package com.cj.dropshipping.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.helper.MultiLanguageHelper;

/**
 * 商品 帮助类
 *
 */

public class ProductUtils {

    // 3种价格区间连接符，用于解析产品的价格；
    public static final String PRODUCT_PRICE_LINK_TAG_1 = " - ";
    /**
     * These strings are also passed to String.split as regular expressions; none of them holds a
     * special regex character, so each matches literally.
     */
    public static final String PRODUCT_PRICE_LINK_TAG_2 = "-";
    public static final String PRODUCT_PRICE_LINK_TAG_3 = " -- ";

    /**
     * 设置价格的便捷方法，
     * 形参数 :
     * tvProductPrice  用于设置真实价格的控件；tvOriginPrice 用于设置划掉价格的控件；cjBaseProductInfoPojo 用于提供原价和真实卖价数据的 javaBean；bShowDollarPrice 真实价格前是否加 "$"；bShowDollarOriginPrice 原价前是否加 "$"；
     * 控件为 null 时跳过设置；
     * 本方法内部已经做好设置控件真实卖价和原价的逻辑判断；
     *
     */
    public static void setCheapPriceFunction(TextView tvProductPrice, TextView tvOriginPrice, CJBaseProductInfoPojo cjBaseProductInfoPojo, boolean bShowDollarPrice, boolean bShowDollarOriginPrice) {

        // Reads the original price, true price and discount from the bean and delegates to the
        // overload below; the bean must be non-null, while either view may be null.
        setCheapPriceFunction(tvProductPrice, tvOriginPrice, cjBaseProductInfoPojo.getOriginSellPrice(), cjBaseProductInfoPojo.getTrueSellPrice(), cjBaseProductInfoPojo.getSellDiscount(), bShowDollarPrice, bShowDollarOriginPrice);
    }

    /**
     *设置产品真实卖价和原价显示的核心方法，会根据以下数据的逻辑处理后设置到tvProductPrice  tvOriginPrice 控件中；
     * 形参数 :
     * tvProductPrice  用于设置真实卖价的控件；tvOriginPrice 用于设置原价的控件；originSellPrice 原价 ；trueSellPrice 真实价格；sellDiscount 打折的力度，
     *
     */
    public static void setCheapPriceFunction(TextView tvProductPrice, TextView tvOriginPrice, String originSellPrice, String trueSellPrice, double sellDiscount, boolean bShowDollarPrice, boolean bShowDollarOriginPrice) {

        // 价格保留2位小数，具体由 getProductPriceWith2Decimal 决定；
        String originPrice = getProductPriceWith2Decimal(originSellPrice);
        // Both values are rounded first, so the checks below compare formatted strings such as
        // "8.00" rather than raw values such as "8".
        String truePrice = getProductPriceWith2Decimal(trueSellPrice);

        // 当原价与真实价格均可解析为数字且数值相等时，视为同一价格；
        boolean bIsSamePrice = CommonUtils.canParseDouble(originPrice) && CommonUtils.canParseDouble(truePrice) && Double.parseDouble(originPrice) == Double.parseDouble(truePrice);

        // 无折扣（折扣为0或100）且真实价格为空或与原价相同，或两个价格数值相等时，只显示原价；
        if(!((sellDiscount == 100 || sellDiscount == 0.0) && (TextUtils.isEmpty(truePrice) || TextUtils.equals(truePrice, originPrice)) || bIsSamePrice)){

            // 计算要显示的优惠价，原价以划线形式显示
            String tmpSmallPrice = getSmallPrice(originPrice, truePrice, sellDiscount);

           // The original-price view is made visible here because the else branch sets it GONE;
           // without this call, a view that went through that branch earlier would stay hidden.
           if(tvOriginPrice != null){
               tvOriginPrice.setVisibility(View.VISIBLE);
               ViewUtils.setTextViewCenterLine(tvOriginPrice, bShowDollarOriginPrice ? "$" + originPrice: originPrice);
           }

            if(tvProductPrice != null){
                // Shows the chosen or derived price, which for a discounted range can look like
                // "8.00-20.00".
                tvProductPrice.setText(bShowDollarPrice ? "$" + tmpSmallPrice: tmpSmallPrice);
            }

        }else{
            if(tvOriginPrice != null)
                tvOriginPrice.setVisibility(View.GONE);
            if(tvProductPrice != null){
                tvProductPrice.setText(bShowDollarPrice ? "$" + originPrice: originPrice);
            }

        }
    }

    /**
     * 产品价格连接符
     *
     */
    public static String getPrictLinkTag(String pirce) {

        // " - " and " -- " both contain "-", so any price holding a hyphen returns "-" here, and a
        // price without one returns " - ".
        if (pirce.contains(PRODUCT_PRICE_LINK_TAG_2)) {
            return PRODUCT_PRICE_LINK_TAG_2;
        } else if (pirce.contains(PRODUCT_PRICE_LINK_TAG_3)) {
            return PRODUCT_PRICE_LINK_TAG_3;
        } else {
            return PRODUCT_PRICE_LINK_TAG_1;
        }
    }

    /**
     * java内部取小数位规则
     *
     * @return 小数位数，固定为2
     */
    public static int getDecimalScaleAtMost2(String price) {

        // The argument is ignored; every caller gets a scale of 2.
        return 2;
    }

    /***
     * 保留2位小数，支持价格区间
     *
     */
    public static String getProductPriceWith2Decimal(String price) {

        // Null or empty input is returned unchanged, so callers can get null back.
        if(TextUtils.isEmpty(price))
            return price;

        String formattedPrice = "";
        // A single numeric value is rounded half-up to two places, e.g. "3.456" becomes "3.46" and
        // "5" becomes "5.00"; a range fails this check and leaves formattedPrice empty.
        if(CommonUtils.canParseDouble(price)) {        // 当该价格可解析为数字时
            BigDecimal decimalPrice = new BigDecimal(price);
            formattedPrice = decimalPrice.setScale(getDecimalScaleAtMost2(price), BigDecimal.ROUND_HALF_UP).toString();
        }

        String[] splitArray = null;

        // 按连接符获取分割数组，" -- " 优先，" - " 优先于 "-"
        if (price.contains(PRODUCT_PRICE_LINK_TAG_1)) {
            splitArray = price.split(PRODUCT_PRICE_LINK_TAG_1);
        }

        if (splitArray == null && price.contains(PRODUCT_PRICE_LINK_TAG_2)) {
            splitArray = price.split(PRODUCT_PRICE_LINK_TAG_2);
        }

        // This check is not guarded by splitArray == null, so it replaces an earlier split. "1 --
        // 2" contains "-" but not " - ", and a split on "-" would give ("1 ", "", " 2"), while a
        // split on " -- " gives ("1", "2").
        if (price.contains(PRODUCT_PRICE_LINK_TAG_3)) {
            splitArray = price.split(PRODUCT_PRICE_LINK_TAG_3);
        }

        // 校验字符串是否是数字格式
        if (splitArray != null && splitArray.length == 2 && CommonUtils.canParseDouble(splitArray[0]) && CommonUtils.canParseDouble(splitArray[1])) {
            // Only a two-part range with both ends numeric is reformatted, and it is always
            // rejoined with a bare "-": "1.5 - 2.345" becomes "1.50-2.35".
            BigDecimal firstPrice = new BigDecimal(splitArray[0]);
            // 返回字符串，四舍五入保留2位小数
            splitArray[0] = firstPrice.setScale(getDecimalScaleAtMost2(price), BigDecimal.ROUND_HALF_UP).toString();

            BigDecimal secondPrice = new BigDecimal(splitArray[1]);
            formattedPrice =  splitArray[0] + "-" + secondPrice.setScale(getDecimalScaleAtMost2(price), BigDecimal.ROUND_HALF_UP).toString();
        }

        // When neither the single-value path nor the range path produced output, as with "abc" or
        // a three-part split, the input comes back as given.
        if(TextUtils.isEmpty(formattedPrice))
            return price;
        else
            return formattedPrice;
    }


    /**
     * 获取优惠价,(若不是最低优惠价，返回原价，即最低原价)
     *
     * @param originSellPrice 原价
     * @param specifiedSellPrice  优惠价(可为空)
     * @param discount        优惠的百分比
     */
    public static String getSmallPrice(String originSellPrice, String specifiedSellPrice, double discount) {

        // 若为空，说明最低价就是原价 或者 直接使用指定的真实价格 specifiedSellPrice
        if ((TextUtils.isEmpty(specifiedSellPrice) && (discount == 0|| discount == 100.0))) {
            // With no explicit price and no discount, the original price, range or not, is the
            // selling price; an explicit price is returned next, whatever the discount.
            return originSellPrice;
        } else if (!TextUtils.isEmpty(specifiedSellPrice)) {
            return specifiedSellPrice;
        }

        // 否则获取最低原价
        if((TextUtils.isEmpty(specifiedSellPrice) && discount != 0  && discount != 100.0))
            specifiedSellPrice = "9999999998 -- 9999999999";

        // 有当最高优惠价格大于最低原价，即显示最低原价；
        if (discount != 100.0 && discount != 0 ) {
            // 结果区间使用 "-" 连接
            String tmpPriceLinkTag = PRODUCT_PRICE_LINK_TAG_2;

            // Reaching here means no explicit price and a discount other than 0 or 100, so
            // specifiedSellPrice holds the placeholder range; its first part is what the
            // discounted price is compared with below.
            String[] splitOriginArray = getPriceSplitArray(originSellPrice);
            String[] splitSpecifiedArray = getPriceSplitArray(specifiedSellPrice);

            // 计算优惠价格
            if (CommonUtils.canParseDouble(splitOriginArray[0]) && CommonUtils.canParseDouble(splitSpecifiedArray[0])) {
                // Applies the discount percentage to the lower original price. BigDecimal.divide
                // with only a rounding mode keeps the product's scale, so rounding happens there
                // before setScale: "10.00" at 80 gives 800.00/100 = "8.00", but "10.5" at 75 gives
                // 787.5/100 rounded to one place, 7.9, then "7.90" rather than 7.88.
                String tempFirstOriginPrice = new BigDecimal(splitOriginArray[0].trim()).multiply(new BigDecimal(discount)).divide(new BigDecimal(100), RoundingMode.HALF_UP).setScale(getDecimalScaleAtMost2(splitOriginArray[0]), RoundingMode.HALF_UP).toString();

                // Double.parseDouble ignores surrounding whitespace, so parts split on a bare "-",
                // such as "9999999998 ", still parse here.
                double firstSpecifiedPrice = Double.parseDouble(splitSpecifiedArray[0]);
                // The discounted lower end is used only when it is below the first specified
                // value; -1 then marks that no usable upper end has been found yet.
                if (new BigDecimal(tempFirstOriginPrice).doubleValue() < firstSpecifiedPrice) {
                    BigDecimal secondOriginPrice_Value = new BigDecimal(-1);

                    if (splitOriginArray.length > 1 && CommonUtils.canParseDouble(splitOriginArray[1])) {
                        // The upper end is multiplied and divided by 100, which only rounds it to
                        // its own scale, and is then set to two places; it is not discounted.
                        // Trimming is needed because a split on "-" leaves spaces, which the
                        // BigDecimal constructor rejects.
                        BigDecimal secondOriginPrice = new BigDecimal(splitOriginArray[1].trim()).multiply(new BigDecimal(100)).divide(new BigDecimal(100), RoundingMode.HALF_UP);
                        secondOriginPrice_Value = secondOriginPrice.setScale(getDecimalScaleAtMost2(splitOriginArray[1]), RoundingMode.HALF_UP);

                    }

                    tempFirstOriginPrice = "" + tempFirstOriginPrice;

                    // Example: origin "10.00-20.00" with discount 80 yields "8.00-20.00"; a single
                    // origin "10" yields "8.00".
                    if (secondOriginPrice_Value.doubleValue() >= 0) {
                        specifiedSellPrice = tempFirstOriginPrice + tmpPriceLinkTag + secondOriginPrice_Value.toString();
                    } else {
                        specifiedSellPrice = tempFirstOriginPrice;
                    }
                }
            }
        }

        return specifiedSellPrice;
    }



    /** 获取分割数组 */
    private static String[] getPriceSplitArray(String currPriceStr){

        // Any hyphen selects a split on a bare "-", so "10 - 20" gives ("10 ", " 20") and "10 --
        // 20" gives ("10 ", "", " 20"); without a hyphen, the " - " split returns the whole string
        // as one element.
        if(!TextUtils.isEmpty(currPriceStr)){
            if (currPriceStr.contains(PRODUCT_PRICE_LINK_TAG_2)) {
                return currPriceStr.split(PRODUCT_PRICE_LINK_TAG_2);
            } else if (currPriceStr.contains(PRODUCT_PRICE_LINK_TAG_3)) {
                return currPriceStr.split(PRODUCT_PRICE_LINK_TAG_3);
            } else {
                return currPriceStr.split(PRODUCT_PRICE_LINK_TAG_1);
            }
        }

        // Null or empty input comes back as a one-element array holding that same value, so
        // callers can always read index 0.
        return new String[]{currPriceStr};
    }



    /**
     * 显示关注的products数量，个数为0个 或者 1个时使用单数形式，其他的使用复数形式；
     * 取第一个非空的数量值
     */
    public static String getProductListNumberLabel(String lableOne, String lableMore, String... listCount) {

        String label_products = "";

        String allCount = "0";
        if(listCount != null){
            // Uses the first non-empty entry and stops, e.g. (null, "", "3", "5") uses "3"; a null
            // array or all-empty entries keep the default "0" and so the singular label.
            for(String tempCount : listCount){

                if(TextUtils.isEmpty(tempCount)){
                    continue;
                }else{
                    allCount = tempCount;
                }

                break;
            }
        }

        if(!TextUtils.isEmpty(allCount)) {
            // Only the exact strings "0" and "1" are singular; "01" or "1.0" take the plural
            // label.
            if ("0".equals(allCount) || "1".equals(allCount)) {
                label_products = allCount + " " + lableOne;
            } else {
                label_products = allCount + " " + lableMore;
            }
            return label_products;
        }else{
            return  "0 " + lableOne;
        }
    }



    /**
     * 使用单数形式或者多的形式；
     * 若数字为0 或者 1 时，使用单数形式；否组，使用多的形式；
     */
    public static String getProductListNumberLabelSimple(String... listCount) {

        String label_products = "";

        String allCount = "0";
        if(listCount != null){
            for(String tempCount : listCount){

                if(TextUtils.isEmpty(tempCount)){
                    continue;
                }else{
                    allCount = tempCount;
                }

                break;
            }
        }

        if(!TextUtils.isEmpty(allCount)) {
            if ("0".equals(allCount) || "1".equals(allCount)) {
                // Labels come from the application's string resources, so the application instance
                // must exist when this runs.
                label_products = allCount + " " + DropShippingApplication.getInstance().getString(R.string.label_product_list);
            } else {
                label_products = allCount + " " + DropShippingApplication.getInstance().getString(R.string.label_product_lists);
            }
        }else{
            label_products =  "0 " + DropShippingApplication.getInstance().getString(R.string.label_product_list);
        }

        return label_products;
    }


    /**
     * 数量为 "1" 时隐藏控件，否则显示
     * @param count 数量
     *
     */
    public static void makeShowOrHideListText(String  count, View view) {

        // Only the exact string "1" hides the view; null or any other value shows it. The view
        // must be non-null.
        if(TextUtils.equals("1", count)){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示关注的products数量，个数为0个 或者 1个时使用单数形式，其他的使用复数形式；
     */
    public static String getSingleProductListNumberLabel(String... listCount) {

        String label_products = "";
        // Both labels are looked up before counting, each from the helper with the resource string
        // and a LanguageCodeConstants key.
        MultiLanguageHelper multiLanguageHelper = MultiLanguageHelper.getInstance(null);

        String lableSingleTmp = multiLanguageHelper.getMultiStringLabelSafeLy(DropShippingApplication.getInstance().getString(R.string.label_product_list), LanguageCodeConstants.label_product_list);
        String lableMultipleTmp = multiLanguageHelper.getMultiStringLabelSafeLy(DropShippingApplication.getInstance().getString(R.string.label_product_lists), LanguageCodeConstants.label_product_lists);

        String allCount = "0";
        if(listCount != null){
            for(String tempCount : listCount){

                if(TextUtils.isEmpty(tempCount)){
                    continue;
                }else{
                    allCount = tempCount;
                }

                break;
            }
        }

        if(!TextUtils.isEmpty(allCount)) {
            if ("0".equals(allCount) || "1".equals(allCount)) {
                label_products = allCount + " " + lableSingleTmp;
            } else {
                label_products = allCount + " " + lableMultipleTmp;
            }
        }else{
            label_products =  "0 " + lableSingleTmp;
        }

        return label_products;
    }


    /**
     * 双列RecyclerView的显示效果如下：
     *
     * root display:
     * ===============                       ==============
     *  | no title|                             |no title|
     *  =============                       ==============
     *  |           |                             |          |
     *  |thumb pic |                             | thumb pic |
     *  |           |                             |           |
     *  |            |                            |           |
     *  ==============                      ==(free shipping logo location)
     *
     *
     * 在双列RV中，若本项不显示免邮图标而同一行的另一项显示，则本项占位隐藏(INVISIBLE)以保持两列对齐；
     *
     * @param freeShippingImageView   设置图片控件，将其显示或者隐藏
     * @param currPositon             当前产品的位置
     * @param listPojos               产品 javaBean （必须继承自 CJBaseProductInfoPojo） 的列表 List<T>;
     *
     * */
    public static <T extends CJBaseProductInfoPojo> void setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(View freeShippingImageView, int currPositon, List<T> listPojos) {

        if(freeShippingImageView == null){
            return;
        }

        // Reset first, so every early return, and an even last item with no partner, leaves the
        // logo hidden rather than keeping an earlier visibility.
        freeShippingImageView.setVisibility(View.GONE);

        // The list must be non-null; an out-of-range position keeps the view GONE.
        if(currPositon < 0 || currPositon >= listPojos.size()){
            return;
        }
        if(listPojos.get(currPositon).isbShowFreeShippingLogo()) {
            freeShippingImageView.setVisibility(View.VISIBLE);
        }else {
            // 根据同一行另一项决定占位隐藏或完全隐藏
            if (currPositon % 2 == 0) {
                // Even positions pair with the next item and odd positions with the previous one.
                // Example: items 4 and 5 share a row, and if only item 5 shows the logo, item 4's
                // view becomes INVISIBLE so it still takes the same space.
                int tmpNextPos = currPositon + 1;
                if (tmpNextPos < listPojos.size()) {
                    if(listPojos.get(tmpNextPos).isbShowFreeShippingLogo()) {
                        freeShippingImageView.setVisibility(View.INVISIBLE);
                    }else{
                        freeShippingImageView.setVisibility(View.GONE);
                    }
                }

            } else {
                int tmpPre = currPositon - 1;
                if (tmpPre < listPojos.size() && tmpPre >= 0) {
                    if(listPojos.get(tmpPre).isbShowFreeShippingLogo()) {
                        freeShippingImageView.setVisibility(View.INVISIBLE);
                    }else{
                        freeShippingImageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
