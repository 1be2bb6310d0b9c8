/*
 * Lets the user fill in platform-specific listing options for a Lazada, Shopee or eBay category
 * and sends the result back over EventBus. The category arrives as a sticky
 * ProductListSpecilaOptionSelectCategoryEvent once initEventAndData registers the activity. Its
 * handler stores the category in selectCategory and calls initViews, which builds the one adapter
 * that matches the category type and a single shared picker. Each picker-backed row, and the
 * Shopee shipping row, fills lastSelectOptionList and lastSelectAdaptPosition before showing that
 * picker, and the picker callback reads both to decide where the choice goes. onEnter checks the
 * entries, posts a sticky TotalExtraOptionEvent and finishes.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.ProductListSpecilaOptionSelectCategoryEvent;
import com.cj.dropshipping.dataCore.bean.events.TotalExtraOptionEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListSpecialOptionActivity extends BaseCenterActivity {

    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.optionRecyclerView)
    RecyclerView optionRecyclerView;
    @BindView(R.id.shippingValueView)
    TextView shippingValueView;

    @BindView(R.id.widthInputView)
    EditText widthInputView;
    @BindView(R.id.heightInputView)
    EditText heightInputView;
    @BindView(R.id.lengthInputView)
    EditText lengthInputView;
    @BindView(R.id.weightInputView)
    EditText weightInputView;
    @BindView(R.id.enterView)
    TextView enterView;

    @BindView(R.id.shopeeExtraInputLayout)
    View shopeeExtraInputLayout;
    @BindView(R.id.shopeeLogisticLayout)
    View shopeeLogisticLayout;
    /**
     * Only the adapter that matches the category type is created, so at most one of these three is
     * non-null after initViews.
     */
    private LazadaSpecialAdapt lazadaSpecialAdapt;
    private ShopeeSpecialAdapt shopeeSpecialAdapt;
    private EbaySpecialAdapt ebaySpecialAdapt;
    /**
     * One picker serves every picker-backed row and the shipping row. Its callback is fixed, so
     * callers describe the current request through the two fields below before calling show.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Holds the labels last handed to the picker. The picker callback maps the chosen index back
     * to a string through this list, so it must be the same list that was passed to setPicker.
     */
    private List<String> lastSelectOptionList = new ArrayList<>();
    /**
     * Holds the adapter row that opened the picker, or the shipping sentinel below when the
     * shipping row opened it.
     */
    private int lastSelectAdaptPosition;
    /**
     * A negative value can never be an adapter position, so it marks that the picker was opened
     * for Shopee shipping and not for a list row.
     */
    private final int LAST_ADAPT_POSITON_BY_SHIPPING = -998;

    /**
     * Set only by the sticky event handler. Every type check returns false while this is null.
     */
    private MineShopCategoryBean.ResultBean selectCategory;

    @Override
    protected int getLayoutId() {
        // Set before the layout is inflated, so that the window pans instead of resizing when the
        // keyboard opens over the dimension and option inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_product_list_special_option;
    }

    @Override
    protected void initEventAndData() {
        // Registering here also delivers any pending sticky category event at once, which is what
        // starts initViews.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.label_specifics));
        // The confirm button in the title bar is hidden by default and is what triggers onEnter.
        enterView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the list for the current category type, or finishes the activity when the data that
     * type needs is absent. A type that matches none of the three passes these checks but gets no
     * adapter, and onEnter then does nothing.
     */
    private void initViews() {
        if (selectCategory == null || (bLazada() && ( //存在即可
                selectCategory.getLazadaOptionLst() == null || selectCategory.getBrandList() == null)))
        {
            finish();
            return;
        }

        if (bShopee() && (selectCategory.getShopeeOption() == null || selectCategory.getShopeeOption().getAttributes() == null)) {
            finish();
            return;
        }

        if (bEbay() && (selectCategory.getEbayOptionList() == null || selectCategory.getEbayOptionList().size() == 0)) {
            finish();
            return;
        }

        shopeeExtraInputLayout.setVisibility(View.GONE);
        if (bLazada()) {
            shopeeExtraInputLayout.setVisibility(View.GONE);
            // For Lazada, a JSON list passed through the start intent takes priority over the
            // category's own options, so the user's earlier entries can be shown again.
            List<LazadaInputOptionBean.ResultBean> adaptList = new Gson().fromJson(getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE), new TypeToken<List<LazadaInputOptionBean.ResultBean>>() {
            }.getType());
            if (adaptList == null || adaptList.size() == 0) //没有传入数据时根据分类生成
            {
                adaptList = new ArrayList<>();

                // The brand row always comes first and defaults to the first brand's value, if any.
                LazadaInputOptionBean.ResultBean resultBean = new LazadaInputOptionBean.ResultBean(); //添加品牌
                resultBean.setLabel("Brand");
                resultBean.setName("brand");
                resultBean.setType("singleSelect");
                if (selectCategory.getBrandList().size() > 0)
                    resultBean.setMineInputValue(selectCategory.getBrandList().get(0).getValue());
                List<String> valueList = new ArrayList<>();
                for (LazadaBrandDataBean.ResultBean brand : selectCategory.getBrandList()) {
                    valueList.add(brand.getValue());
                }
                resultBean.setValueRecommendations(valueList);
                adaptList.add(resultBean);

                // Only non-variation options with at least one recommended value are added, so
                // every generated row after the brand row is picker-backed.
                for (LazadaInputOptionBean.ResultBean bean : selectCategory.getLazadaOptionLst()) {
                    if (!bean.isVariationSpecifics() && bean.getValueRecommendations().size() > 0) {
                        adaptList.add(bean);
                    }
                }
            }

            lazadaSpecialAdapt = new LazadaSpecialAdapt(adaptList);
            optionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            lazadaSpecialAdapt.bindToRecyclerView(optionRecyclerView);
        }

        if (bShopee()) {
            shopeeExtraInputLayout.setVisibility(View.VISIBLE);
            // Only mandatory Shopee attributes are listed. Optional ones are never shown or
            // validated on this screen.
            List<ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean> list = new ArrayList<>();
            if (selectCategory.getShopeeOption().getAttributes() != null) {
                for (ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean mine : selectCategory.getShopeeOption().getAttributes())
                    if (mine.isIs_mandatory()) list.add(mine);
            }

            shopeeSpecialAdapt = new ShopeeSpecialAdapt(list);
            optionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            shopeeSpecialAdapt.bindToRecyclerView(optionRecyclerView);

            // The fields are filled before the shared watcher is attached, so this initial setText
            // does not write back into the category.
            weightInputView.setText(selectCategory.getShopeeOption().getWeight());
            lengthInputView.setText(selectCategory.getShopeeOption().getPackage_length());
            widthInputView.setText(selectCategory.getShopeeOption().getPackage_width());
            heightInputView.setText(selectCategory.getShopeeOption().getPackage_height());

            if (selectCategory.getShopeeOption().getMineSelectLogistic() != null) {
                setNoneTextLabel(shippingValueView, selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_name());
            }

            // This visibility also decides later whether onEnter requires a shipping choice. With
            // no logistics listed, shipping is not checked.
            if (selectCategory.getShopeeOption().getShopeeCategoryLogisticList() != null
                    && selectCategory.getShopeeOption().getShopeeCategoryLogisticList().size() > 0)
                shopeeLogisticLayout.setVisibility(View.VISIBLE);
            else shopeeLogisticLayout.setVisibility(View.GONE);

            // All four dimension fields share one watcher, which uses focus to decide which field
            // changed.
            weightInputView.addTextChangedListener(shopeeTextWatch);
            lengthInputView.addTextChangedListener(shopeeTextWatch);
            widthInputView.addTextChangedListener(shopeeTextWatch);
            heightInputView.addTextChangedListener(shopeeTextWatch);
        }

        if (bEbay()) {
            ebaySpecialAdapt = new EbaySpecialAdapt(selectCategory.getEbayOptionList());
            optionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            ebaySpecialAdapt.bindToRecyclerView(optionRecyclerView);
        }

        // The callback first checks the shipping sentinel. The sentinel is only set by
        // onSelectShipping after it has confirmed that the logistics list is non-null, so that
        // branch can read the Shopee option.
        optionsPickerView = ViewUtils.getCustomPickerView(this, normalContentView, (options1, options2, options3, v) -> {
            if (lastSelectAdaptPosition == LAST_ADAPT_POSITON_BY_SHIPPING && selectCategory.getShopeeOption().getShopeeCategoryLogisticList() != null) {
                if (options1 < selectCategory.getShopeeOption().getShopeeCategoryLogisticList().size()) {
                    // The chosen index in the picker matches the index in the logistics list,
                    // because onSelectShipping built lastSelectOptionList in the same order.
                    selectCategory.getShopeeOption().setMineSelectLogistic(selectCategory.getShopeeOption().getShopeeCategoryLogisticList().get(options1));
                    setNoneTextLabel(shippingValueView, selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_name());
                }
            } else {
                // Ignores an index that falls outside the labels that were offered, so the get
                // calls below cannot overflow the list.
                if (options1 >= lastSelectOptionList.size()) return;

                // Because only one adapter exists, at most one of these branches applies. Each one
                // writes the chosen string into the row that opened the picker and redraws just
                // that row.
                if (bLazada() && lazadaSpecialAdapt != null && lastSelectAdaptPosition < lazadaSpecialAdapt.getData().size()) {
                    lazadaSpecialAdapt.getData().get(lastSelectAdaptPosition).setMineInputValue(lastSelectOptionList.get(options1));
                    lazadaSpecialAdapt.notifyItemChanged(lastSelectAdaptPosition);
                    return;
                }

                if (bShopee() && shopeeSpecialAdapt != null && lastSelectAdaptPosition < shopeeSpecialAdapt.getData().size()) {
                    shopeeSpecialAdapt.getData().get(lastSelectAdaptPosition).setMineInputValue(lastSelectOptionList.get(options1));
                    shopeeSpecialAdapt.notifyItemChanged(lastSelectAdaptPosition);
                    return;
                }

                if (bEbay() && ebaySpecialAdapt != null && lastSelectAdaptPosition < ebaySpecialAdapt.getData().size()) {
                    ebaySpecialAdapt.getData().get(lastSelectAdaptPosition).setMineInputValue(lastSelectOptionList.get(options1));
                    ebaySpecialAdapt.notifyItemChanged(lastSelectAdaptPosition);
                    return;
                }
            }
        });

    }


    /**
     * Sticky delivery means the category can be posted before this activity exists. Removing the
     * event afterwards keeps a later instance from picking up the same category again. initViews
     * runs even for a null event, and then finishes the activity because selectCategory is still
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(ProductListSpecilaOptionSelectCategoryEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            selectCategory = event.getSelectCategory();
        }
        initViews();
    }

    /**
     * Opens the shared picker over the category's logistics names and preselects the current
     * choice. Example: with names [A, B, C] and B selected, selectIndex becomes 1. When a name
     * appears twice, the last match wins, because the loop does not break.
     */
    @OnClick(R.id.shippingLayout)
    public void onSelectShipping() {
        if (selectCategory == null || selectCategory.getShopeeOption() == null || selectCategory.getShopeeOption().getShopeeCategoryLogisticList() == null)
            return;

        lastSelectOptionList = new ArrayList<>();
        int selectIndex = 0;
        for (int i = 0; i < selectCategory.getShopeeOption().getShopeeCategoryLogisticList().size(); i++) {
            ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic logistic = selectCategory.getShopeeOption().getShopeeCategoryLogisticList().get(i);
            String name = logistic.getLogistic_name();
            lastSelectOptionList.add(name);
            if (selectCategory.getShopeeOption().getMineSelectLogistic() != null && TextUtils.equals(name, selectCategory.getShopeeOption().getMineSelectLogistic().getLogistic_name())) {
                selectIndex = i;
            }
        }

        // Setting the sentinel before show sends the picker callback into its shipping branch.
        lastSelectAdaptPosition = LAST_ADAPT_POSITON_BY_SHIPPING;
        optionsPickerView.setPicker(lastSelectOptionList);
        optionsPickerView.setSelectOptions(selectIndex);
        optionsPickerView.show();
    }

    /**
     * Checks the active adapter's entries. On success it posts the result as a sticky
     * TotalExtraOptionEvent and finishes; on failure it shows a warning and stays open.
     */
    @OnClick(R.id.enterView)
    public void onEnter() {
        // Every Lazada row must have a value, including the brand row. Only the row list and the
        // shop type are sent, not the category.
        if (bLazada() && lazadaSpecialAdapt != null) {
            for (LazadaInputOptionBean.ResultBean bean : lazadaSpecialAdapt.getData()) {
                if (TextUtils.isEmpty(bean.getMineInputValue())) {
                    ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
                    return;
                }
            }

            TotalExtraOptionEvent event = new TotalExtraOptionEvent();
            event.setBrandOption(lazadaSpecialAdapt.getData());
            event.setShopType(selectCategory.getType());
            EventBus.getDefault().postSticky(event);
            this.finish();
            return;
        }

        if (bShopee() && shopeeSpecialAdapt != null) {
            for (ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean bean : shopeeSpecialAdapt.getData()) {
                if (TextUtils.isEmpty(bean.getMineInputValue()) && bean.isIs_mandatory()) { //非必选的不用去验证
                    ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
                    return;
                }
            }
            // Weight and all three package dimensions are read from the category, where the shared
            // watcher stores them. They are not read from the EditTexts, so only text typed while
            // a field had focus counts.
            if (TextUtils.isEmpty(selectCategory.getShopeeOption().getWeight())
                    || TextUtils.isEmpty(selectCategory.getShopeeOption().getPackage_height())
                    || TextUtils.isEmpty(selectCategory.getShopeeOption().getPackage_width())
                    || TextUtils.isEmpty(selectCategory.getShopeeOption().getPackage_length())) {
                ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
                return;
            } else if (shopeeLogisticLayout.getVisibility() == View.VISIBLE && selectCategory.getShopeeOption().getMineSelectLogistic() == null) {
                ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
                return;
            } else {
                TotalExtraOptionEvent event = new TotalExtraOptionEvent();
                // The category's attributes are replaced by the adapter list, which holds only the
                // mandatory attributes, and the whole category is then sent.
                selectCategory.getShopeeOption().setAttributes(shopeeSpecialAdapt.getData()); //集成在shopee额外数据里面去
                event.setShopType(selectCategory.getType());
                event.setSelectCategory(selectCategory);
                EventBus.getDefault().postSticky(event);
                this.finish();
                return;
            }
        }

        // Every eBay option must have a value. The edited list is written back into the category
        // before the category is sent.
        if (bEbay() && ebaySpecialAdapt != null) {
            for (EbaySpecialOptionListBean.EbayOptionBean mine : ebaySpecialAdapt.getData()) {
                if (TextUtils.isEmpty(mine.getMineInputValue())) {
                    ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
                    return;
                }
            }

            TotalExtraOptionEvent event = new TotalExtraOptionEvent();
            selectCategory.setEbayOptionList(ebaySpecialAdapt.getData());
            event.setSelectCategory(selectCategory);
            event.setShopType(selectCategory.getType());
            EventBus.getDefault().postSticky(event);
            this.finish();
            return;
        }
    }

    /**
     * The type comparison ignores case, so "Lazada" and "LAZADA" both match.
     */
    private boolean bLazada() {
        return selectCategory != null && TextUtils.equals(selectCategory.getType().toLowerCase(), "lazada".toLowerCase());
    }

    private boolean bShopee() {
        return selectCategory != null && TextUtils.equals(selectCategory.getType().toLowerCase(), "shopee".toLowerCase());
    }

    private boolean bEbay() {
        return selectCategory != null && TextUtils.equals(selectCategory.getType().toLowerCase(), "ebay".toLowerCase());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the field that holds focus is copied into the Shopee option, passed through
     * CommonUtils.getSimpleNumberStr. Programmatic setText on an unfocused field therefore changes
     * nothing in the category.
     */
    TextWatcher shopeeTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (weightInputView.hasFocus()) {
                selectCategory.getShopeeOption().setWeight(CommonUtils.getSimpleNumberStr(weightInputView.getText().toString()));
            }

            if (lengthInputView.hasFocus()) {
                selectCategory.getShopeeOption().setPackage_length(CommonUtils.getSimpleNumberStr(lengthInputView.getText().toString()));
            }

            if (widthInputView.hasFocus()) {
                selectCategory.getShopeeOption().setPackage_width(CommonUtils.getSimpleNumberStr(widthInputView.getText().toString()));
            }

            if (heightInputView.hasFocus()) {
                selectCategory.getShopeeOption().setPackage_height(CommonUtils.getSimpleNumberStr(heightInputView.getText().toString()));
            }
        }
    };

    /**
     * Shows a Lazada option as a picker row when it has recommended values, and as a text row
     * otherwise.
     */
    private class LazadaSpecialAdapt extends BaseQuickAdapter<LazadaInputOptionBean.ResultBean, BaseViewHolder> {

        public LazadaSpecialAdapt(@Nullable List<LazadaInputOptionBean.ResultBean> data) {
            super(R.layout.recycler_item_product_special_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LazadaInputOptionBean.ResultBean item) {
            helper.setText(R.id.nameView, item.getLabel());
            boolean bSelect = item.getValueRecommendations() != null && item.getValueRecommendations().size() != 0;
            helper.setGone(R.id.valueInputLayout, !bSelect);
            helper.setGone(R.id.valueSelectLayout, bSelect);

            // A stored value is shown only when it is non-empty. It goes into whichever of the two
            // views is visible.
            if (!TextUtils.isEmpty(item.getMineInputValue())) {
                if (bSelect)
                    helper.setText(R.id.selectValueView, item.getMineInputValue());
                else helper.setText(R.id.valueInputView, item.getMineInputValue());
            }

            if (bSelect) {
                helper.getView(R.id.valueSelectLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The labels are rebuilt on each click from this row's recommendations,
                        // and the current value is preselected. For example, with recommendations
                        // [S, M, L] and a current value of M, the picker opens at index 1.
                        lastSelectOptionList = new ArrayList<>();
                        int selectIndex = 0;
                        for (int i = 0; i < item.getValueRecommendations().size(); i++) {
                            String name = item.getValueRecommendations().get(i);
                            lastSelectOptionList.add(name);
                            if (TextUtils.equals(name, item.getMineInputValue())) {
                                selectIndex = i;
                            }
                        }

                        // Reads the holder's current position at click time rather than the
                        // position when the row was bound, so the picker writes to the correct
                        // item after the list shifts.
                        lastSelectAdaptPosition = helper.getAdapterPosition();
                        optionsPickerView.setPicker(lastSelectOptionList);
                        optionsPickerView.setSelectOptions(selectIndex);
                        optionsPickerView.show();
                    }
                });
            }
        }
    }


    /**
     * Shows each mandatory Shopee attribute either as a picker over its options or as free text.
     */
    private class ShopeeSpecialAdapt extends BaseQuickAdapter<ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean, BaseViewHolder> {

        public ShopeeSpecialAdapt(@Nullable List<ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean> data) {
            super(R.layout.recycler_item_product_special_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean item) {
            helper.setText(R.id.nameView, item.getAttribute_name());
            boolean bSelect = item.getOptions() != null && item.getOptions().size() != 0;
            helper.setGone(R.id.valueInputLayout, !bSelect);
            helper.setGone(R.id.valueSelectLayout, bSelect);

            if (!bSelect) {
                EditText valueInputView = helper.getView(R.id.valueInputView);
                valueInputView.setInputType(InputType.TYPE_CLASS_TEXT);
                // Recycled views keep their old watcher. Removing the watcher stored in the tag
                // stops typing in this row from also writing into an item that was bound to it
                // earlier.
                if (valueInputView.getTag() != null && valueInputView.getTag() instanceof TextWatcher) {
                    valueInputView.removeTextChangedListener((TextWatcher) valueInputView.getTag());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The focus check keeps setText during binding from writing one item's
                        // value into another.
                        if (valueInputView.hasFocus()) {
                            item.setMineInputValue(valueInputView.getText().toString());
                        }
                    }
                };

                valueInputView.setTag(watcher);
                // The text is set before the new watcher is added, for the same reason.
                if (!TextUtils.isEmpty(item.getMineInputValue()))
                    helper.setText(R.id.valueInputView, item.getMineInputValue());
                valueInputView.addTextChangedListener(watcher);
            } else {
                if (!TextUtils.isEmpty(item.getMineInputValue()))
                    helper.setText(R.id.selectValueView, item.getMineInputValue());

                helper.getView(R.id.valueSelectLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lastSelectOptionList = new ArrayList<>();
                        int selectIndex = 0;
                        // Same selection rule as the other rows: the last option equal to the
                        // current value is preselected, and index 0 is used when none is equal.
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            String name = item.getOptions().get(i);
                            lastSelectOptionList.add(name);
                            if (TextUtils.equals(name, item.getMineInputValue())) {
                                selectIndex = i;
                            }
                        }

                        lastSelectAdaptPosition = helper.getAdapterPosition();
                        optionsPickerView.setPicker(lastSelectOptionList);
                        optionsPickerView.setSelectOptions(selectIndex);
                        optionsPickerView.show();
                    }
                });
            }
        }
    }


    /**
     * Shows eBay options in the same way as the Lazada adapter for picker rows, and in the same
     * way as the Shopee adapter for text rows, including the watcher swap through the view tag.
     */
    private class EbaySpecialAdapt extends BaseQuickAdapter<EbaySpecialOptionListBean.EbayOptionBean, BaseViewHolder> {

        public EbaySpecialAdapt(@Nullable List<EbaySpecialOptionListBean.EbayOptionBean> data) {
            super(R.layout.recycler_item_product_special_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final EbaySpecialOptionListBean.EbayOptionBean item) {
            helper.setText(R.id.nameView, item.getName());
            boolean bSelect = item.getValueRecommendations() != null && item.getValueRecommendations().size() != 0;
            helper.setGone(R.id.valueInputLayout, !bSelect);
            helper.setGone(R.id.valueSelectLayout, bSelect);

            if (!TextUtils.isEmpty(item.getMineInputValue())) {
                if (bSelect)
                    helper.setText(R.id.selectValueView, item.getMineInputValue());
                else helper.setText(R.id.valueInputView, item.getMineInputValue());
            }

            if (bSelect) {
                helper.getView(R.id.valueSelectLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lastSelectOptionList = new ArrayList<>();
                        int selectIndex = 0;
                        for (int i = 0; i < item.getValueRecommendations().size(); i++) {
                            String name = item.getValueRecommendations().get(i);
                            lastSelectOptionList.add(name);
                            if (TextUtils.equals(name, item.getMineInputValue())) {
                                selectIndex = i;
                            }
                        }

                        // This position is checked against the data size in the picker callback
                        // before any write.
                        lastSelectAdaptPosition = helper.getAdapterPosition();
                        optionsPickerView.setPicker(lastSelectOptionList);
                        optionsPickerView.setSelectOptions(selectIndex);
                        optionsPickerView.show();
                    }
                });
            } else {
                EditText valueInputView = helper.getView(R.id.valueInputView);
                valueInputView.setInputType(InputType.TYPE_CLASS_TEXT);
                // Replaces the watcher left by an earlier binding of this recycled EditText.
                if (valueInputView.getTag() != null && valueInputView.getTag() instanceof TextWatcher) {
                    valueInputView.removeTextChangedListener((TextWatcher) valueInputView.getTag());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (valueInputView.hasFocus())
                            item.setMineInputValue(valueInputView.getText().toString());
                    }
                };
                valueInputView.setTag(watcher);
                if (!TextUtils.isEmpty(item.getMineInputValue()))
                    helper.setText(R.id.valueInputView, item.getMineInputValue());
                valueInputView.addTextChangedListener(watcher);
            }
        }
    }

    /**
     * The JSON is read only for Lazada categories, as a list of LazadaInputOptionBean.ResultBean.
     * In every case the caller must also post the sticky category event, because only its delivery
     * starts initViews.
     */
    public static void startActivityInstance(Activity activity, String jsonStr) {
        activity.startActivity(new Intent(activity, ProductListSpecialOptionActivity.class).putExtra(START_ACTIVITY_INTENT_BUNDLE, jsonStr));
    }

    /**
     * Starts the screen without prefilled Lazada rows, so for Lazada they are generated from the
     * category.
     */
    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, ProductListSpecialOptionActivity.class));
    }
}
