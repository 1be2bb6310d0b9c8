/*
 * Binds editable quantity rows for product variants, each showing SKU, effective price, a
 * struck-through original price when discounted, and a quantity field with plus and minus buttons.
 * The quantity field, the buttons and a TextWatcher all write the count straight into the
 * variant's count string. The minus button's background tracks whether the count is above one.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.MathUtils;

public class CreateOrderListModifyAdapt extends BaseQuickAdapter<ProductSkuListBean.ResultBean.VariantsBean, BaseViewHolder> {

    public CreateOrderListModifyAdapt(List<ProductSkuListBean.ResultBean.VariantsBean> data) {
        super(R.layout.recycler_item_creat_order_list_modify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSkuListBean.ResultBean.VariantsBean item) {

        // A nonzero nowPrice counts as the sale price and is shown, while zero falls back to
        // price; e.g. price 12 and nowPrice 9 show 9 with 12 struck through.
        helper.setText(R.id.skuView, item.getVARIANTKEY())
                .setText(R.id.priceView, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getNowPrice() == 0 ?
                        item.getPrice() : item.getNowPrice())));
        TextView oldPriceView = helper.getView(R.id.oldPriceView);
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPriceView.setVisibility(item.getNowPrice() == 0 ? View.GONE : View.VISIBLE);
        if (item.getNowPrice() != 0) {
            oldPriceView.setText(mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPrice())));
        }

        // The watcher from the previous binding is kept in the view tag and removed first;
        // otherwise a recycled field would keep writing into the item it was bound to before.
        EditText orderListNum = helper.getView(R.id.numberView);
        if (orderListNum.getTag() != null && orderListNum.getTag() instanceof TextWatcher) {
            orderListNum.removeTextChangedListener((TextWatcher) orderListNum.getTag());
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
                String numberStr = orderListNum.getText().toString().trim();
                // Empty or "0" text stores "0"; any other text is stored as typed, and a value
                // that does not parse counts as 0 for the button state.
                if (numberStr.length() == 0 || "0".equals(numberStr)) {
                    item.setCount("0");
                } else {
                    item.setCount(numberStr);
                }
                int count = CommonUtils.canParseInt(item.getCount()) ? Integer.parseInt(item.getCount()) : 0;
                if (count > 1) {
                    helper.setBackgroundRes(R.id.reduceAmountView, R.drawable.button_count_reduce_gray);
                } else {
                    helper.setBackgroundRes(R.id.reduceAmountView, R.drawable.button_count_reduce_light_gray);
                }
            }
        };
        // Text is set before the new watcher is attached, so binding does not run
        // afterTextChanged; a null count displays as "0".
        helper.setText(R.id.numberView, item.getCount() == null ? "0" : item.getCount());
        int orderCount = CommonUtils.canParseInt(item.getCount()) ? Integer.parseInt(item.getCount()) : 0;
        if (orderCount > 1) {
            helper.setBackgroundRes(R.id.reduceAmountView, R.drawable.button_count_reduce_gray);
        } else {
            helper.setBackgroundRes(R.id.reduceAmountView, R.drawable.button_count_reduce_light_gray);
        }

        orderListNum.addTextChangedListener(textWatcher);
        orderListNum.setTag(textWatcher);

        helper.getView(R.id.addAmountView).setOnClickListener(v -> {
            String numberStr = orderListNum.getText().toString().trim();
            // Non-numeric text restarts at 1, and e.g. "3" becomes 4; setText also fires the
            // watcher, which stores the same count.
            int number = CommonUtils.canParseInt(numberStr) ? Integer.parseInt(numberStr) + 1 : 1;
            orderListNum.setText(String.valueOf(number));
            item.setCount(String.valueOf(number));
            orderListNum.setSelection(String.valueOf(number).length());
        });

        helper.getView(R.id.reduceAmountView).setOnClickListener(v -> {
            String numberStr = orderListNum.getText().toString().trim();
            // Stops at zero: "1" becomes 0, "0" returns at once, and non-numeric text is reset to
            // 1.
            if (numberStr.equals("0")) {
                return;
            }
            int number = CommonUtils.canParseInt(numberStr) ? Integer.parseInt(numberStr) - 1 : 1;
            orderListNum.setText(String.valueOf(number));
            item.setCount(String.valueOf(number));
            orderListNum.setSelection(String.valueOf(number).length());
        });

    }
}
