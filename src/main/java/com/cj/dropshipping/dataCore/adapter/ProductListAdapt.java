/*
 * Binds each product row of a list, showing image, name, CJ price, shipping cost, drop-shipping
 * price and inventory, and lets the user type a target price plus fields that depend on the chosen
 * store. selectStoreType, set through setSelectStoreType, decides which inputs are visible: eBay
 * adds a quantity input, and Lazada adds weight and size inputs plus a nested list of variant
 * options. Shipping costs come from weightFreeMap keyed by SKU, and stock comes from
 * variantStoreInventory keyed by item ID, both read at bind time. Partial refreshes arrive as
 * string payloads in onBindViewHolder. The Lazada picker is built from whatever baseView holds
 * when setSelectStoreType runs, and the nested option lists record the last clicked row and option
 * in fields that the picker callback reads back.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.general.dialog.TextInputDialog;
import com.cj.dropshipping.utils.ProductUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 通用产品适配器
 */
public class ProductListAdapt extends BaseCenterAdapter<ProductDetailBean.ResultBean.StanProductsBean, BaseViewHolder> {
    /**
     * Payload strings for notifyItem calls. onBindViewHolder matches only the first payload
     * against these, so it can update one part of a row instead of rebinding all of it.
     */
    public static final String PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE = "PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE";
    public static final String PAYLOAD_TOTAL_PRICE_CHANGE = "PAYLOAD_TOTAL_PRICE_CHANGE";
    public static final String PAYLOAD_TOTAL_MONEY_SIGN_CHANGE = "PAYLOAD_TOTAL_MONEY_SIGN_CHANGE";
    /**
     * Shipping cost per product, keyed by SKU. A null map leaves the shipping and drop-price texts
     * at their placeholders.
     */
    private Map<String, TranslateFreeBean> weightFreeMap;
    /**
     * Created only when the store type is Lazada, and shared by every nested option list in every
     * row.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Created on first use and reused for all later free-text option edits.
     */
    private TextInputDialog textInputDialog;
    private String selectStoreType = "";
    /**
     * These three fields hold the state of the last opened picker: the options shown, the outer
     * row position and the option position inside that row. The option click writes them and the
     * picker callback reads them.
     */
    private List<String> lastSelectOptionList;
    private int lastParentPosition;
    private int lastChildPosition;
    /**
     * Stock per variant, keyed by the item ID. Rows without an entry are treated as having 0 in
     * stock.
     */
    private HashMap<String, ProductStoreInventoryPojo.DataBean> variantStoreInventory;
    /**
     * Root view passed to the picker when setSelectStoreType builds it.
     */
    private ViewGroup baseView;
    /**
     * 啦哒啦的货币符号
     */
    private String lazadaMoneySign = "$";

    /**
     * Every row, whatever the store type, uses one layout and shows or hides its sections at bind
     * time.
     */
    public ProductListAdapt(@Nullable List<ProductDetailBean.ResultBean.StanProductsBean> data) {
        super(R.layout.recycler_item_product_list_item, data);
    }

    /**
     * Replaces the stock map and rebinds every row so the inventory texts and the eBay quantity
     * limits pick up the new values.
     */
    public void setInventory(HashMap<String, ProductStoreInventoryPojo.DataBean> map) {
        this.variantStoreInventory = map;
        notifyDataSetChanged();
    }

    /**
     * translate
     *
     * @param helper
     * @param item
     */
    @Override
    protected void setMultiLanguage(BaseViewHolder helper, ProductDetailBean.ResultBean.StanProductsBean item) {
        // Uses the translated label if one exists, and adds a trailing space so the price text
        // that follows is separated from it.
        String cjPriceStr = mContext.getString(R.string.label_cj_price_);
        helper.setText(R.id.cjPriceLabelView, mMLHelper.getMultiStringLabelSafeLy(cjPriceStr, LanguageCodeConstants.label_cj_price_) + " ");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ResultBean.StanProductsBean item) {
        super.convert(helper, item);
        // Translated labels, reused below whenever real data is present.
        String shippingCostStr = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_shipping_cost_), LanguageCodeConstants.label_shipping_cost_);
        String dropPriceStr = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_drapshipping_price_), LanguageCodeConstants.label_drapshipping_price_);
        String inventoryStr = mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_inventory_), LanguageCodeConstants.label_inventory_);
        ImageLoader.loadOssImage(mContext, item.getIMG(), helper.getView(R.id.productImageView));
        helper.setText(R.id.productNameView, item.getNAMEEN())
                .setText(R.id.moneySign, lazadaMoneySign)
                .setText(R.id.cjPriceView, mContext.getString(R.string.label_dollar_sign) + item.getOriginSellPrice())
                .setText(R.id.shippingCostView, shippingCostStr)
                .setText(R.id.dropPriceView, dropPriceStr);
        // These calls overwrite what was just set. The CJ price gets a leading space, and shipping
        // cost, drop price and inventory drop back to the plain labels with a "-" placeholder.
        // Later steps replace them only when data exists.
        helper.setText(R.id.inventoryView, inventoryStr)
                .setText(R.id.cjPriceView, " " + mContext.getString(R.string.label_dollar_sign) + item.getOriginSellPrice())
                .setText(R.id.shippingCostView, mContext.getString(R.string.label_shipping_cost_) + " -")
                .setText(R.id.dropPriceView, mContext.getString(R.string.label_drapshipping_price_) + " -");
        helper.setText(R.id.inventoryView, mContext.getString(R.string.label_inventory_) + " -");

        // Stays 0 without a stock entry, so the eBay quantity check below then caps input at 0.
        long invenNumber = 0;
        if (variantStoreInventory != null && variantStoreInventory.get(item.getID()) != null) {
            invenNumber = variantStoreInventory.get(item.getID()).getNum();
            // Uses the translated label only when a stock entry exists.
            helper.setText(R.id.inventoryView, inventoryStr + " " + invenNumber);
        }
        // Falls back to the SKU as the name only when the English name is empty and a SKU is
        // present.
        if (TextUtils.isEmpty(item.getNAMEEN()) && !TextUtils.isEmpty(item.getSKU())) {
            helper.setText(R.id.productNameView, item.getSKU());
        }

        //判断是否有更便宜的货源
        ProductUtils.setCheapPriceFunction(helper.getView(R.id.cjPriceView), helper.getView(R.id.cheapPriceView), item, true, true);

        //存在货运费
        String sellPrice = item.getOriginSellPrice();
        // A non-empty current price takes precedence over the original sell price in the
        // drop-price sum.
        if (!TextUtils.isEmpty(item.getNowPrice())) {
            sellPrice = item.getNowPrice();
        }
        //计算默认物流价格 和 默认的物流
        if (weightFreeMap != null) {
            // Drop price is sell price plus shipping. For example, sell price "12.50" with
            // shipping 3.4 gives 15.9 before money formatting.
            TranslateFreeBean bean = weightFreeMap.get(item.getSKU());
            if (bean != null) {
                String price = bean.getPrice() + "";
                helper.setText(R.id.shippingCostView, shippingCostStr + " " + mContext.getString(R.string.label_dollar) + price);
                try {
                    // A price that does not parse is caught and logged, leaving the "-"
                    // placeholder in place.
                    helper.setText(R.id.dropPriceView, dropPriceStr + " " + MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(sellPrice) + Double.parseDouble(price)));
                } catch (Exception e) {
                    Log.e("ProductListAdapt", "价格转化存在异常");
                }
            }
        }

        //设置物流运费和代发价格
        setWeightFree(helper, item);

        /*处理啦哒啦的特殊输入部分（主要处理重量和长宽）*/
        EditText inputTargetPriceView = (EditText) helper.getView(R.id.inputTargetPriceView);
        CommonUtils.setNormalMoneyEditTextInput(inputTargetPriceView);
        EditText lazadaWeightInputView = helper.getView(R.id.lazadaWeightInputView);
        EditText lazadaLengthInputView = helper.getView(R.id.lazadaLengthInputView);
        EditText lazadaWidthInputView = helper.getView(R.id.lazadaWidthInputView);
        EditText lazadaHeightInputView = helper.getView(R.id.lazadaHeightInputView);
        EditText inputInvenView = helper.getView(R.id.inputInvenView);

        // The watcher is kept in the price view's tag so a recycled holder can detach the previous
        // row's watcher first. Otherwise typing would also write into the old row's item. Only in
        // the lazada branch is it also removed from the size fields. It is always removed from the
        // inventory field.
        if (inputTargetPriceView.getTag() instanceof TextWatcher) {
            inputTargetPriceView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
            inputInvenView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
            //啦哒啦相关的先移除
            if (TextUtils.equals(selectStoreType.toLowerCase(), "lazada")) {
                inputTargetPriceView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
                lazadaWeightInputView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
                lazadaLengthInputView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
                lazadaWidthInputView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
                lazadaHeightInputView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
                inputInvenView.removeTextChangedListener((TextWatcher) inputTargetPriceView.getTag());
            }
        }
        // The stock count is captured as an int so the watcher can compare typed quantities
        // against this row's value.
        int finalInvenNumber = (int) invenNumber;
        // A single watcher serves every input in the row. afterTextChanged tells the fields apart
        // by focus, so text set by code on unfocused fields during binding is never written back
        // to the item.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (inputTargetPriceView.hasFocus()) {
                    item.setMineInputTargetPrice(inputTargetPriceView.getText().toString());
                }
                //啦哒啦的相关处理
                if (lazadaWeightInputView.hasFocus()) {
                    item.setLazadaWeight(com.cj.dropshipping.utils.CommonUtils.getSimpleNumberStr(lazadaWeightInputView.getText().toString()));
                }
                if (lazadaLengthInputView.hasFocus()) {
                    item.setLazadaLength(com.cj.dropshipping.utils.CommonUtils.getSimpleNumberStr(lazadaLengthInputView.getText().toString()));
                }
                if (lazadaWidthInputView.hasFocus()) {
                    item.setLazadaWigth(com.cj.dropshipping.utils.CommonUtils.getSimpleNumberStr(lazadaWidthInputView.getText().toString()));
                }
                if (lazadaHeightInputView.hasFocus()) {
                    item.setLazadaHeight(com.cj.dropshipping.utils.CommonUtils.getSimpleNumberStr(lazadaHeightInputView.getText().toString()));
                }
                //ebay的相关处理
                if (inputInvenView.hasFocus()) {
                    // Text that is not an integer, including empty text, leaves the item
                    // unchanged. For example, with 5 in stock, typing 8 shows a warning, stores 5,
                    // rewrites the field to "5" and puts the cursor at the end. The rewrite fires
                    // this watcher again, and 5 then passes the check.
                    String value = inputInvenView.getText().toString().trim();
                    if (com.cj.dropshipping.utils.CommonUtils.canParseInt(value)) {
                        int intValue = Integer.parseInt(value);
                        if (intValue <= finalInvenNumber) {
                            item.setMineInputInven(intValue);
                        } else {
                            ToastHelper.warningWithicon(mContext.getString(R.string.toast_listing_quantity_exceeded_inventory));
                            item.setMineInputInven(finalInvenNumber);
                            inputInvenView.setText(finalInvenNumber + "");
                            inputInvenView.setSelection(inputInvenView.getText().length());
                        }
                    }
                }

            }
        };
        //啦哒啦相关的隐藏
        helper.setGone(R.id.lazadaItemInputLayout, false);
        //隐藏库存相关的显示和输入
        helper.setGone(R.id.yourInvenInputView, false);
        helper.setGone(R.id.inventoryView, false);
        // The text is set before the watcher is attached, so filling the field does not trigger
        // it.
        helper.setText(R.id.inputTargetPriceView, item.getMineInputTargetPrice());
        // Stored so the next bind of this holder can detach this watcher before attaching a new
        // one.
        inputTargetPriceView.setTag(watcher);
        inputTargetPriceView.addTextChangedListener(watcher);
        //设置您的价格输入显示
        if (TextUtils.isEmpty(selectStoreType)) {
            helper.setGone(R.id.yourPriceInputView, false);
        } else {
            helper.setGone(R.id.yourPriceInputView, true);
            // Shopify, WooCommerce and any unmatched type show only the price input. In each
            // branch, the field text is filled before the watcher is added.
            switch (selectStoreType.toLowerCase()) {
                case "shopify":
                case "woocommerce":
                    break;
                case "ebay":
                    helper.setText(R.id.inputInvenView, item.getMineInputInven() + "");
                    inputInvenView.addTextChangedListener(watcher);
                    helper.setGone(R.id.inventoryView, true);
                    helper.setGone(R.id.yourInvenInputView, true);
                    break;
                case "lazada":
                    helper.setGone(R.id.lazadaItemInputLayout, true);
                    helper.setText(R.id.lazadaWeightInputView, item.getLazadaWeight());
                    lazadaWeightInputView.addTextChangedListener(watcher);
                    helper.setText(R.id.lazadaLengthInputView, item.getLazadaLength());
                    lazadaLengthInputView.addTextChangedListener(watcher);
                    helper.setText(R.id.lazadaWidthInputView, item.getLazadaWigth());
                    lazadaWidthInputView.addTextChangedListener(watcher);
                    helper.setText(R.id.lazadaHeightInputView, item.getLazadaHeight());
                    lazadaHeightInputView.addTextChangedListener(watcher);
                    //啦哒啦相关的特殊变体设置
                    LazadaSpecialOptionAdapt lazadaSpecialOptionAdapt = new LazadaSpecialOptionAdapt(item.getLazadaVariantOptionLst());
                    lazadaSpecialOptionAdapt.setParentPosition(helper.getAdapterPosition());
                    RecyclerView lazadaVariantRecyclerView = helper.getView(R.id.lazadaVariantSpecialRecyclerView);
                    lazadaVariantRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    lazadaSpecialOptionAdapt.bindToRecyclerView(lazadaVariantRecyclerView);
                    break;
            }
        }
    }

    /**
     * 重新设置物流相关值
     *
     * @param helper
     * @param item
     */
    private void setWeightFree(BaseViewHolder helper, ProductDetailBean.ResultBean.StanProductsBean item) {
        // Used by both the full bind and the shipping-cost payload. It recomputes shipping and
        // drop price from the current map without touching other texts. For example, sell price
        // "10" with shipping 2.5 gives a drop price built from 12.5.
        String sellPrice = item.getOriginSellPrice();
        if (!TextUtils.isEmpty(item.getNowPrice())) {
            sellPrice = item.getNowPrice();
        }
        // Without a map or a matching SKU entry, both texts stay as they are.
        if (weightFreeMap != null) {
            TranslateFreeBean freeBean = weightFreeMap.get(item.getSKU());
            //origin_sell_price设置为实际售卖价格
            if (freeBean != null) {
                String price = freeBean.getPrice() + "";
                helper.setText(R.id.shippingCostView, mContext.getString(R.string.label_shipping_cost_) + " " + mContext.getString(R.string.label_dollar_sign) + price);
                // The drop price is written only when both values parse. Otherwise it keeps its
                // previous text.
                if (com.cj.dropshipping.utils.CommonUtils.canParseDouble(sellPrice) && com.cj.dropshipping.utils.CommonUtils.canParseDouble(price)) {
                    double newPrice = Double.parseDouble(sellPrice) + Double.parseDouble(price);
                    helper.setText(R.id.dropPriceView, mContext.getString(R.string.label_drapshipping_price_) + " " + mContext.getString(R.string.label_dollar_sign) + MathUtils.formatString2DotMoneyByFloorMode(newPrice));
                }
            }
        }
    }

    /**
     * Handles partial refreshes. An empty payload list means a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        //没有任何变化才去绑定数据
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //针对某一项进行变化
            Object data = payloads.get(0);
            // Only the first payload is examined, and a payload that is not a String leaves the
            // holder unchanged.
            if (data instanceof String) {
                String status = (String) data;
                ProductDetailBean.ResultBean.StanProductsBean bean = getItem(position);
                // A missing item falls back to a full bind.
                if (bean == null) {
                    onBindViewHolder(holder, position);
                    return;
                }
                if (TextUtils.equals(status, PAYLOAD_TOTAL_PRICE_CHANGE)) {
                    //适用于部分变化的情况，主要是修改部分的值
                    holder.setText(R.id.inputTargetPriceView, bean.getMineInputTargetPrice());
                    switch (selectStoreType.toLowerCase()) {
                        case "shopify":
                        case "woocommerce":
                            break;
                        case "ebay":
                            holder.setText(R.id.inputInvenView, bean.getMineInputInven() + "");
                            break;
                        case "lazada":
                            holder.setText(R.id.lazadaWeightInputView, bean.getLazadaWeight());
                            holder.setText(R.id.lazadaLengthInputView, bean.getLazadaLength());
                            holder.setText(R.id.lazadaWidthInputView, bean.getLazadaWigth());
                            holder.setText(R.id.lazadaHeightInputView, bean.getLazadaHeight());
                            break;
                    }

                } else if (TextUtils.equals(status, PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE)) {
                    //满足更改物流运费布局
                    setWeightFree(holder, bean);
                } else if (TextUtils.equals(status, PAYLOAD_TOTAL_MONEY_SIGN_CHANGE)) {
                    //货币单位转换
                    holder.setText(R.id.moneySign, lazadaMoneySign);
                } else {
                    // Unrecognised payload strings trigger a full bind.
                    onBindViewHolder(holder, position);
                }
            }
        }
    }

    /**
     * Does not refresh any rows. The caller must notify, for example with
     * PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE.
     */
    public void setWeightMap(Map<String, TranslateFreeBean> weightFreeMap) {
        this.weightFreeMap = weightFreeMap;
    }

    public void setSelectStoreType(String selectStoreType) {
        // null becomes an empty string so the toLowerCase calls elsewhere have a value to work on.
        this.selectStoreType = selectStoreType == null ? "" : selectStoreType;
        // Only Lazada builds a picker. Other types leave any picker built earlier in place.
        switch ((TextUtils.isEmpty(selectStoreType) ? "" : selectStoreType).toLowerCase()) {
            case "lazada":
                optionsPickerView = ViewUtils.getCustomPickerView(mContext, baseView, (options1, option2, options3, v) -> {
                    // The bounds checks skip the update if the stored positions no longer fit the
                    // data, for example after the list shrank. On success, the chosen value is
                    // saved and every row is rebound, which also rebuilds the nested lists.
                    if (options1 < lastSelectOptionList.size()
                            && lastParentPosition < getData().size()
                            && getItem(lastParentPosition) != null
                            && getItem(lastParentPosition).getLazadaVariantOptionLst() != null
                            && lastChildPosition < getItem(lastParentPosition).getLazadaVariantOptionLst().size()) {
                        getItem(lastParentPosition).getLazadaVariantOptionLst().get(lastChildPosition).setMineInputValue(lastSelectOptionList.get(options1));
                        ProductListAdapt.this.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    public void setBaseView(ViewGroup baseView) {
        this.baseView = baseView;
    }

    /**
     * 设置金钱的符号
     *
     * @param lazadaMoneySignStr
     */
    public void setMoneySign(String lazadaMoneySignStr) {
        // Sends a payload for every row, so only the currency text refreshes and the inputs keep
        // their state.
        this.lazadaMoneySign = lazadaMoneySignStr;
        notifyItemRangeChanged(0, getData().size(), PAYLOAD_TOTAL_MONEY_SIGN_CHANGE);
    }

    /*啦哒啦特殊变体的列表-----定义为内部类和父选项联动*/
    private class LazadaSpecialOptionAdapt extends BaseQuickAdapter<LazadaInputOptionBean.ResultBean, BaseViewHolder> {
        /**
         * Position of the outer row that owns this list. The picker writes into that row's variant
         * options.
         */
        private int parentPosition;

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        public LazadaSpecialOptionAdapt(@Nullable List<LazadaInputOptionBean.ResultBean> data) {
            super(R.layout.recycler_item_product_variant_special_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LazadaInputOptionBean.ResultBean item) {
            // An option with a non-empty recommendation list is picked from a list. A null or
            // empty list means free-text entry.
            boolean isSelectOption;//此选项是否是 选择类型的选中，就是是否有可供选择的值
            if (item.getValueRecommendations() != null && item.getValueRecommendations().size() != 0) {
                isSelectOption = true;
            } else {
                isSelectOption = false;
            }
            // setGone(id, true) shows a view, so exactly one of the two layouts is visible.
            helper.setGone(R.id.valueInputLayout, !isSelectOption);
            helper.setGone(R.id.valueSelectLayout, isSelectOption);
            // The position is read when the click happens, so it follows the row if it moves after
            // binding.
            helper.getView(R.id.valueInputView).setOnClickListener(v -> {
                if (getItem(helper.getAdapterPosition()) != null) {
                    showValueInputDialog(getItem(helper.getAdapterPosition()).getMineInputValue(), helper.getAdapterPosition());
                }
            });
            // The text is cleared when there is no value, so a recycled view does not show another
            // option's text.
            if (!TextUtils.isEmpty(item.getMineInputValue())) {
                if (isSelectOption) {
                    helper.setText(R.id.selectValueView, item.getMineInputValue());
                } else {
                    helper.setText(R.id.valueInputView, item.getMineInputValue());
                }
            } else {
                if (isSelectOption) {
                    helper.setText(R.id.selectValueView, "");
                } else {
                    helper.setText(R.id.valueInputView, "");
                }
            }
            if (isSelectOption) {
                helper.setText(R.id.selectNameView, item.getLabel());
                helper.getView(R.id.valueSelectLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 is preselected when the current value is not among the
                        // recommendations. If the value appears more than once, its last match
                        // wins.
                        int selectPosition = 0;
                        lastSelectOptionList = new ArrayList<>();
                        for (int i = 0; i < item.getValueRecommendations().size(); i++) {
                            String s = item.getValueRecommendations().get(i);
                            lastSelectOptionList.add(s);
                            if (TextUtils.equals(s, item.getMineInputValue())) {
                                selectPosition = i;
                            }
                        }
                        // The positions go into outer fields because the single picker's callback
                        // belongs to the outer adapter.
                        lastParentPosition = parentPosition;
                        lastChildPosition = helper.getAdapterPosition();
                        optionsPickerView.setPicker(lastSelectOptionList);
                        optionsPickerView.setSelectOptions(selectPosition);
                        optionsPickerView.show();
                    }
                });
            } else {
                helper.setText(R.id.inputNameView, item.getLabel());
            }
        }

        /**
         * The dialog is reused, but its listener is replaced on each call, so confirming writes to
         * the option that opened it most recently.
         */
        private void showValueInputDialog(String content, int adapterPosition) {
            if (textInputDialog == null) {
                textInputDialog = new TextInputDialog(mContext).initDialog("");
            }
            textInputDialog.setContent(content);
            textInputDialog.setClickListener(new TextInputDialog.OnDialogClickLisener() {
                @Override
                public boolean onConfirmClick(String content) {
                    // A value is saved only when the position falls inside the option list, and
                    // then only that option row is refreshed.
                    if (adapterPosition >= 0 && adapterPosition < getData().size()) {
                        getData().get(adapterPosition).setMineInputValue(content);
                        notifyItemChanged(adapterPosition);
                    }
                    return false;
                }
            });
            textInputDialog.show();
        }
    }
}
