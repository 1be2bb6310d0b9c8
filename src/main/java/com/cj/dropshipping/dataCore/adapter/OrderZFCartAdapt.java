/*
 * Binds each product in a direct-shipping cart to one row. A row has an optional selection
 * checkbox, the name, the SKU, the price, an image and an editable quantity with minus and plus
 * buttons. Checked state and quantity changes are written straight into the product beans, so
 * getCheckedList and anything reading getData see what the user entered. Each listener passes the
 * row's current adapter position and this adapter to an empty protected hook that a subclass
 * overrides. The display setters redraw every row through notifyDataSetChanged.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ProductUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.utils.ImageLoader;

/***
 * 直发 购物车
 */

public abstract class OrderZFCartAdapt extends BaseQuickAdapter<OrderZFShoppingCartResponse.ResultBean.ProductListBean, BaseViewHolder> {

    /**
     * When false, convert hides the checkbox and removes its listener, but the beans' checked
     * flags are left unchanged, so turning selection back on restores the earlier choices.
     */
    private boolean checkable = false;
    private boolean deletable = true;
    private int type = 0;
    private Map<View, Disposable> disposableMap = new HashMap<>();

    public OrderZFCartAdapt(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> data) {
        super(R.layout.recycler_item_order_zf_cart, data);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * Only the beans are changed here; the checkboxes pick up the new state when the redraw calls
     * convert for each row.
     */
    public void setAllChecked(boolean checked) {
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean bean : getData()) {
            bean.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list in data order, so it is empty when nothing is checked, and changing it
     * does not change the adapter's data.
     */
    public List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> getCheckedList() {
        List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> checkedList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                checkedList.add(getData().get(i));
            }
        }
        return checkedList;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFShoppingCartResponse.ResultBean.ProductListBean item) {
        // Keeps this holder out of RecyclerView's recycled pool, so its views, listeners and tags
        // are not handed to a different item.
        helper.setIsRecyclable(false);

        // 1.多选部分
        if (this.checkable) {
            helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isChecked());
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                    // The position is read when the click happens rather than when the row was
                    // bound, so it reflects later inserts and removals; it is
                    // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                    onCheckChanged(helper.getAdapterPosition(), OrderZFCartAdapt.this);
                }
            });

        } else {
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        }
        helper.getView(R.id.goodsImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClicked(helper.getAdapterPosition(), OrderZFCartAdapt.this);
            }
        });
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderZFCartAdapt.this.onContentLayoutClicked(helper.getAdapterPosition(), OrderZFCartAdapt.this);
            }
        });

        helper.setText(R.id.productNameInputView, item.getNAMEEN());
        helper.setText(R.id.tv_sku, item.getSKU());
        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.tv_price), (TextView) helper.getView(R.id.originPriceView), item, true, true);
        if (!TextUtils.isEmpty(item.getBIGIMG())) {
            ImageLoader.load(mContext,item.getBIGIMG(), helper.getView(R.id.goodsImageView));
        } else {
            helper.setImageResource(R.id.goodsImageView, R.mipmap.bg_image_loading);
        }
        EditText amountView = helper.getView(R.id.amountView);
        View reduceAmountView = helper.getView(R.id.reduceAmountView);
        amountView.setText(item.getItemcount() + "");
        // The minus button gets the darker drawable only when a decrement is possible; for
        // example, a count of 1 gets the light drawable because the minus handler refuses to go
        // below 1.
        reduceAmountView.setBackgroundResource(item.getItemcount() > 1 ?
                R.drawable.button_count_reduce_gray :
                R.drawable.button_count_reduce_light_gray);
        // The watcher from an earlier bind of this EditText is kept in the view's default tag;
        // removing it stops several watchers, each holding a different item, from piling up on one
        // field.
        if (amountView.getTag() != null && amountView.getTag() instanceof TextWatcher) {
            amountView.removeTextChangedListener((TextWatcher) amountView.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text, such as a field the user has just cleared, is ignored
                // and the item keeps its previous count until the field is refilled.
                if (CommonUtils.canParseInt(amountView.getText().toString().trim())) {
                    int count = Integer.parseInt(amountView.getText().toString().trim());
                    // The comparison makes each change reach onCountChanged once. The minus and
                    // plus handlers update the item before calling setText, so when this watcher
                    // runs it sees equal counts and skips the hook. For example, if the user types
                    // 12 over a count of 3, the item becomes 12 and the hook fires.
                    if (count != item.getItemcount()) {
                        item.setItemcount(count);
                        OrderZFCartAdapt.this.onCountChanged(helper.getAdapterPosition(), OrderZFCartAdapt.this);
                    }
                    reduceAmountView.setBackgroundResource(count > 1 ?
                            R.drawable.button_count_reduce_gray :
                            R.drawable.button_count_reduce_light_gray);
                    // Moves the cursor to the end after each accepted edit, so typing continues
                    // after the digits already there.
                    amountView.setSelection(amountView.getText().length());
                }
            }
        };
        amountView.addTextChangedListener(textWatcher);
        // Stores the watcher so that the next bind of this view can find it and remove it.
        amountView.setTag(textWatcher);
        // If the field is left empty, it is refilled with "1" on layout and on focus change. The
        // watcher then sets the item count to 1.
        // The layout listener reads only the view, so each view gets one, on its first bind.
        if (amountView.getTag(R.id.amountView) == null) {
            amountView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (amountView.getText().length() == 0) {
                        amountView.setText("1");
                    }
                }
            });
            amountView.setTag(R.id.amountView, Boolean.TRUE);
        }
        // A view holds only one focus listener, so this replaces the listener from any earlier
        // bind instead of adding to it.
        amountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (amountView.getText().length() == 0) {
                    amountView.setText("1");
                }
            }
        });
        helper.setOnClickListener(R.id.reduceAmountView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 1: when the count is 1, a click does nothing and the hook is
                // not called.
                if (item.getItemcount() > 1) {
                    item.setItemcount(item.getItemcount() - 1);
                    amountView.setText(item.getItemcount() + "");
                    OrderZFCartAdapt.this.onCountChanged(helper.getAdapterPosition(), OrderZFCartAdapt.this);
                }
            }
        });
        helper.setOnClickListener(R.id.addAmountView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 99999. For example, 99998 becomes 99999, and further clicks
                // are ignored.
                if (item.getItemcount() < 99999) {
                    item.setItemcount(item.getItemcount() + 1);
                    amountView.setText(item.getItemcount() + "");
                    OrderZFCartAdapt.this.onCountChanged(helper.getAdapterPosition(), OrderZFCartAdapt.this);
                }
            }
        });


    }

    /**
     * Each hook below is empty here and does nothing unless a subclass overrides it.
     */
    protected void onCheckChanged(int position, OrderZFCartAdapt adapt) {

    }

    protected void onVideoClicked(int position, OrderZFCartAdapt adapt) {
    }

    protected void onContentLayoutClicked(int position, OrderZFCartAdapt adapt) {
    }

    protected void onCountChanged(int position, OrderZFCartAdapt adapt) {
    }

    protected void onDeleteViewClicked(int position) {

    }
}
