/*
 * Binds selectable quantity rows for product variants inside one parent row, whose index is kept
 * in position. Checkbox taps, the plus and minus buttons and a debounced TextWatcher keep each
 * variant's count and selection flag in step. Each change is posted on EventBus as a
 * CarListModifyEvent so the parent list can refresh, and typed edits also call the CanCheck
 * callback. A package button opens the package screen for variants whose pack flag is "true" or
 * "1".
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.CarListModifyEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.activity.order.createorder.CreateOrderPackageActivity;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.MathUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateOrderListSonAdapt extends BaseQuickAdapter<ProductSkuListBean.ResultBean.VariantsBean, BaseViewHolder> {

    /**
     * Index of the parent row, sent with checkbox events; the other events here send -1.
     */
    private int position;
    private CanCheck canCheck;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CreateOrderListSonAdapt(List<ProductSkuListBean.ResultBean.VariantsBean> data, CanCheck canCheck) {
        super(R.layout.recycler_item_creat_order_list_son, data);
        this.canCheck = canCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSkuListBean.ResultBean.VariantsBean item) {

        // A nonzero nowPrice is shown as the price with price struck through beside it; zero shows
        // price alone.
        helper.setText(R.id.skuView, item.getVARIANTKEY())
                .setText(R.id.priceView, mContext.getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(item.getNowPrice() == 0 ?
                        item.getPrice() : item.getNowPrice()));
        TextView oldPriceView = helper.getView(R.id.oldPriceView);
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPriceView.setVisibility(item.getNowPrice() == 0 ? View.GONE : View.VISIBLE);
        if (item.getNowPrice() != 0) {
            oldPriceView.setText(mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPrice())));
        }

        ImageView checkbox = helper.getView(R.id.checkbox);

        if ("1".equals(item.getIsSelected())) {
            checkbox.setImageResource(R.mipmap.ic_check_box_select);
        } else {
            checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
        }

        // Every bound variant is marked shown, whatever its selection state.
        item.setIsShow("1");
        checkbox.setOnClickListener(v -> {
            // A variant with a null or "0" count can't be selected: the box is ticked and at once
            // reverted to unselected.
            if (item.getIsSelected() == null || "0".equals(item.getIsSelected())) {
                item.setIsSelected("1");
                checkbox.setImageResource(R.mipmap.ic_check_box_select);
                if (item.getCount() == null || "0".equals(item.getCount())) {
                    item.setIsSelected("0");
                    checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                }
            } else if ("1".equals(item.getIsSelected())) {
                item.setIsSelected("0");
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
            }
            //更新主适配器UI
            EventBus.getDefault().post(new CarListModifyEvent(2, getPosition()));
        });

        EditText orderListNum = helper.getView(R.id.numberView);
        // Removes the watcher left by the previous binding of this recycled field, so edits don't
        // reach the earlier item.
        if (orderListNum.getTag() != null && orderListNum.getTag() instanceof TextWatcher) {
            orderListNum.removeTextChangedListener((TextWatcher) orderListNum.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            // Each row's watcher keeps its own flag, so a pending update in one row does not block
            // edits in another.
            private boolean isPost;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first edit schedules one update 1000 ms later and later edits in that window
                // are ignored, so the update reads the final text. For example, typing "1" then
                // "12" quickly stores 12 once.
                if (isPost) {
                    return;
                }
                isPost = true;
                orderListNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The second tag holds the item this field was last bound to; if the row
                        // has since been rebound to another variant, the delayed update is
                        // dropped.
                        if (orderListNum == null || checkbox == null || orderListNum.getTag(R.id.numberView) != item) {
                            return;
                        }

                        String numberStr = orderListNum.getText().toString().trim();
                        int number = 1;
                        // Clearing the field or typing "0" stores count "0" and deselects; other
                        // text is parsed, falls back to 1 if it isn't a number, and selects the
                        // variant.
                        if (numberStr.length() == 0 || "0".equals(numberStr)) {
                            item.setCount("0");
                            item.setIsSelected("0");
                            checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                        } else {
                            number = CommonUtils.canParseInt(numberStr) ? Integer.parseInt(numberStr) : 1;
                            orderListNum.setSelection(String.valueOf(number).length());
                            item.setCount(String.valueOf(number));
                            item.setIsSelected("1");
                            item.setIsShow("1");
                            checkbox.setImageResource(R.mipmap.ic_check_box_select);
                        }
                        canCheck.change();
                        EventBus.getDefault().post(new CarListModifyEvent(2, -1));
                        isPost = false;
                    }
                }, 1000);
            }
        };
        // Set before attaching the watcher, so binding does not start a delayed update.
        helper.setText(R.id.numberView, item.getCount());
        orderListNum.addTextChangedListener(textWatcher);
        orderListNum.setTag(textWatcher);
        orderListNum.setTag(R.id.numberView, item);

        helper.getView(R.id.addAmountView).setOnClickListener(v -> {
            String numberStr = orderListNum.getText().toString().trim();
            // Non-numeric text restarts at 1, and any add selects the variant; the setText also
            // fires the watcher, which schedules the delayed update as well.
            int number = CommonUtils.canParseInt(numberStr) ? Integer.parseInt(numberStr) + 1 : 1;
            orderListNum.setText(String.valueOf(number));
            item.setCount(String.valueOf(number));
            item.setIsSelected("1");
            item.setIsShow("1");
            checkbox.setImageResource(R.mipmap.ic_check_box_select);
            EventBus.getDefault().post(new CarListModifyEvent(2, -1));
        });

        helper.getView(R.id.reduceAmountView).setOnClickListener(v -> {
            String numberStr = orderListNum.getText().toString().trim();
            // The button never goes below 1: at "1" or "0" it does nothing, and e.g. "5" becomes
            // 4.
            if (numberStr.equals("1") || numberStr.equals("0")) {
                return;
            }
            int number = CommonUtils.canParseInt(numberStr) ? Integer.parseInt(numberStr) - 1 : 1;
            if (number <= 0) {
                checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                item.setIsSelected("0");
            }

            orderListNum.setText(String.valueOf(number));
            item.setCount(String.valueOf(number));

            EventBus.getDefault().post(new CarListModifyEvent(2, -1));
        });

        helper.getView(R.id.packageView).setOnClickListener(v -> {
            CreateOrderPackageActivity.startInstance(mContext, item.getID());
        });

        // The pack flag is accepted as either "true" or "1"; anything else hides the package
        // button.
        if (TextUtils.equals("true", item.getIsPackConnection()) || TextUtils.equals("1", item.getIsPackConnection())) {
            helper.getView(R.id.packageView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.packageView).setVisibility(View.GONE);
        }

    }

    /**
     * Called by the delayed quantity update after the item's count and selection are stored.
     */
    interface CanCheck {
        void change();
    }
}
