/*
 * Binds each product as a swipe-to-delete row with its own checkbox and a nested list of variants.
 * Row and variants are kept in step through "1"/"0" string flags stored on the beans. On its first
 * bind a row filters its selected variants by quantity and builds a child CreateOrderListSonAdapt.
 * Later binds rebuild the child list from the variants marked as shown. The parent checkbox is
 * checked only when every listed variant is selected, and the child callback and partial payload
 * binds recompute it. Checkbox taps also post a CarListModifyEvent, and deletion is left to
 * subclasses through onDeleteViewClicked.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.CarListModifyEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.activity.order.createorder.CreateOrderModifyActivity;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.NewLeftSlideView;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表适配器
 */
public abstract class OrderListCarAdapt extends BaseQuickAdapter<ProductSkuListBean.ResultBean, BaseViewHolder> {

   /**
    * Uses the fixed create-order list layout. Binding and taps change the data beans in place.
    */
   public OrderListCarAdapt(@Nullable List<ProductSkuListBean.ResultBean> data) {
        super(R.layout.recycler_item_creat_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductSkuListBean.ResultBean item) {
        // The content layout width is reset on every bind to the value of
        // DpPxUtils.getWidth(mContext).
        helper.getView(R.id.contentLayout).getLayoutParams().width = DpPxUtils.getWidth(mContext);
        helper.setText(R.id.productNameInputView, item.getNAMEEN());
        helper.setText(R.id.priceView, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPrice())));
        helper.setText(R.id.sourcingTypeNameView, item.getpSku());
        String img = item.getIMG();
        // IMG may hold a comma-separated list, and only the first entry is loaded. For example,
        // "a.jpg,b.jpg" gives "a.jpg". A lone "," splits into an empty array, so img stays ",".
        if (!TextUtils.isEmpty(img) && img.contains(",")) {
            String imgs[] = img.split(",");
            if (imgs.length > 0) {
                img = imgs[0];
            }
        }
        ImageLoader.loadOssRoundImage(mContext, img, (ImageView) helper.getView(R.id.goodsImageView));
        final NewLeftSlideView itemLayout = (NewLeftSlideView) helper.getView(R.id.itemLayout);
        final ImageView checkbox = (ImageView) helper.getView(R.id.checkbox);
        // Sets the first checkbox image from the stored flag. Later steps in this method may
        // overwrite both the flag and the image.
        if ("1".equals(item.getIsSelected())) {
            checkbox.setImageResource(R.mipmap.ic_check_box_select);
        } else {
            checkbox.setImageResource(R.mipmap.ic_check_box_un_select);

        }
        // A null or "0" flag counts as unchecked. Checking selects every shown variant whose num
        // is above 0 and leaves zero-quantity ones off. Unchecking clears every shown variant.
        // Variants not marked as shown are left untouched either way.
        checkbox.setOnClickListener(v -> {
            if (item.getIsSelected() == null || "0".equals(item.getIsSelected())) {
                item.setIsSelected("1");
                checkbox.setImageResource(R.mipmap.ic_check_box_select);
                if (!CommonUtils.listIsEmpty(item.getVariants())) {
                    for (ProductSkuListBean.ResultBean.VariantsBean bean : item.getVariants()
                    ) {
                        if ("1".equals(bean.getIsShow())) {
                            if (bean.getNum()>0){
                                bean.setIsSelected("1");
                            }
                        }
                    }
                }
                // When getShowList is empty, the row stays checked but a toast asks the user to
                // choose specifications first.
                if (item.getShowList().size() == 0) {
                    ToastHelper.errorWithicon(mContext.getString(R.string.label_please_select_specifications_first));
                }
            } else if ("1".equals(item.getIsSelected())) {
                item.setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                if (!CommonUtils.listIsEmpty(item.getVariants())) {
                    for (ProductSkuListBean.ResultBean.VariantsBean bean : item.getVariants()  ) {
                        if ("1".equals(bean.getIsShow())) {
                            bean.setIsSelected("0");
                        }
                    }
                }
            }
            // Posts event type 2 with the row's current position so listeners learn the selection
            // changed. It is posted even when the flag was some other value and nothing was
            // changed.
            EventBus.getDefault().post(new CarListModifyEvent(2, helper.getAdapterPosition()));
        });
        itemLayout.setSlidingListener(new NewLeftSlideView.IonSlidingListener() {
            @Override
            public void onDownOrMove(NewLeftSlideView slideView) {
            }

            @Override
            public void onMenuStatusChanged(boolean status) {
            }
        });
        helper.getView(R.id.deleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it follows
                // moved rows. The swipe menu is closed after the hook runs.
                onDeleteViewClicked(helper.getAdapterPosition());
                if (itemLayout != null) {
                    itemLayout.closeMenu();
                }
            }
        });

        /*
         * 子列表显示
         * */
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // An isFirst of 0 marks a bean that has never been bound. It is set to 2 at once, so this
        // setup runs only once per bean.
        if (item.getIsFirst() == 0) {
            item.setIsFirst(2);
            if (item.getVariants() != null && item.getVariants().size() > 0) {
                // The first variant's name is replaced with the product's pSku.
                item.getVariants().get(0).setName(item.getpSku());
                List<ProductSkuListBean.ResultBean.VariantsBean> list = new ArrayList<>();
                for (ProductSkuListBean.ResultBean.VariantsBean bean : item.getVariants()
                ) {
                    // Only variants that are already selected are considered. Those with num above
                    // 0 are shown and kept; those with num 0 or below are hidden and deselected.
                    // Unselected variants keep their isShow value.
                    if ("1".equals(bean.getIsSelected())) {
                        if (bean.getNum()>0) {
                            list.add(bean);
                            bean.setIsShow("1");
                        }else {
                            bean.setIsShow("0");
                            bean.setIsSelected("0");
                        }
                    }
                }
                if (list.size() > 0) {
                    // The callback first marks the parent checked, then unchecks it at the first
                    // listed variant that is not selected. It therefore ends checked only if all
                    // listed variants are selected, which includes an empty list.
                    CreateOrderListSonAdapt adapt = new CreateOrderListSonAdapt(list, new CreateOrderListSonAdapt.CanCheck() {
                        @Override
                        public void change() {
                            checkbox.setImageResource(R.mipmap.ic_check_box_select);
                            item.setIsSelected("1");
                            for (ProductSkuListBean.ResultBean.VariantsBean bean : list
                            ) {
                                if (!"1".equals(bean.getIsSelected())) {
                                    checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                                    item.setIsSelected("0");
                                    break;
                                }
                            }
                        }
                    });
                    adapt.setPosition(helper.getAdapterPosition());
                    adapt.bindToRecyclerView(recyclerView);
                    // With at least one kept variant, the row starts checked and the child list is
                    // visible.
                    checkbox.setImageResource(R.mipmap.ic_check_box_select);
                    item.setIsSelected("1");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Even with an empty list, a child adapter is bound and replaces any adapter
                    // left on the recycled RecyclerView. The child list is then hidden and the row
                    // unchecked.
                    CreateOrderListSonAdapt adapt = new CreateOrderListSonAdapt(list, new CreateOrderListSonAdapt.CanCheck() {
                        @Override
                        public void change() {
                            checkbox.setImageResource(R.mipmap.ic_check_box_select);
                            item.setIsSelected("1");
                            for (ProductSkuListBean.ResultBean.VariantsBean bean : list
                            ) {
                                if (!"1".equals(bean.getIsSelected())) {
                                    checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                                    item.setIsSelected("0");
                                    break;
                                }
                            }
                        }
                    });
                    adapt.setPosition(helper.getAdapterPosition());
                    adapt.bindToRecyclerView(recyclerView);
                    checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                    item.setIsSelected("0");
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                // With no variants, only the checkbox and flag are reset, and no child adapter is
                // bound in this case.
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                item.setIsSelected("0");
            }

        } else {
            // Later binds rebuild the child list from shown variants with num above 0. Shown
            // variants whose num is 0 or below are hidden here but keep their selected flag.
            List<ProductSkuListBean.ResultBean.VariantsBean> list = new ArrayList<>();
            if (!CommonUtils.listIsEmpty(item.getVariants())) {
                for (ProductSkuListBean.ResultBean.VariantsBean bean : item.getVariants()
                ) {
                    if ("1".equals(bean.getIsShow())) {
                        if (bean.getNum()>0) {
                            list.add(bean);
                        }else {
                            bean.setIsShow("0");
                        }
                    }
                }
            }
            if (list.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                recyclerView.setVisibility(View.GONE);
            }
            CreateOrderListSonAdapt adapt = new CreateOrderListSonAdapt(list, new CreateOrderListSonAdapt.CanCheck() {
                @Override
                public void change() {
                    checkbox.setImageResource(R.mipmap.ic_check_box_select);
                    item.setIsSelected("1");
                    for (ProductSkuListBean.ResultBean.VariantsBean bean : list
                    ) {
                        if (!"1".equals(bean.getIsSelected())) {
                            checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                            item.setIsSelected("0");
                            break;
                        }
                    }
                }
            });
            adapt.setPosition(helper.getAdapterPosition());
            adapt.bindToRecyclerView(recyclerView);
            // Sets the parent check state. For example, 3 listed variants with 2 selected gives
            // num 2 ≠ 3, so the row is unchecked; with all 3 selected it is checked. An empty list
            // has num 0 equal to size 0, so the num == 0 check below is what leaves it unchecked.
            int num = 0;
            for (ProductSkuListBean.ResultBean.VariantsBean bean : list
            ) {
                if ("1".equals(bean.getIsSelected())) {
                    num = num + 1;
                }
            }
            if (num == list.size()) {
                item.setIsSelected("1");
                checkbox.setImageResource(R.mipmap.ic_check_box_select);
            } else {
                item.setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
            }
            if (num == 0) {
                item.setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
            }
        }
        /*
         * 修改SKU
         * */
        helper.getView(R.id.modifyLayout).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, CreateOrderModifyActivity.class).putParcelableArrayListExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, (ArrayList<? extends Parcelable>) item.getVariants())));


    }



    /**
     * A partial bind (non-empty payloads) only recomputes the parent checkbox, using the variants
     * marked as shown without the num filter that convert applies. An empty payload list takes the
     * full bind path through onBindViewHolder(holder, position).
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads); // fall back to full update
            onBindViewHolder(holder, position);
        } else {
            ImageView checkbox = (ImageView) holder.getView(R.id.checkbox);
            List<ProductSkuListBean.ResultBean.VariantsBean> list = new ArrayList<>();
            if (!CommonUtils.listIsEmpty(getData().get(position).getVariants())) {
                for (ProductSkuListBean.ResultBean.VariantsBean bean : getData().get(position).getVariants()
                ) {
                    if ("1".equals(bean.getIsShow())) {
                        list.add(bean);
                    }
                }
            }
            int num = 0;
            for (ProductSkuListBean.ResultBean.VariantsBean bean : list
            ) {
                if ("1".equals(bean.getIsSelected())) {
                    num = num + 1;
                }
            }
            // Same rule as in convert: the checkbox is checked only when all shown variants are
            // selected and there is at least one.
            if (num == list.size()) {
                getData().get(position).setIsSelected("1");
                checkbox.setImageResource(R.mipmap.ic_check_box_select);
            } else {
                getData().get(position).setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);

            }
            if (num == 0) {
                getData().get(position).setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
            }


        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    protected void onContentLayoutClicked(int position, OrderListCarAdapt adapt) {

    }

    /**
     * Called from the delete button with the row's current adapter position. It is empty here, so
     * deletion happens only if a subclass overrides it.
     */
    protected void onDeleteViewClicked(int position) {

    }
}
