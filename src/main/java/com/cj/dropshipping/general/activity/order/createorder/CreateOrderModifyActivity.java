/*
 * Shows the product variants passed in by the launching intent in a vertical list, using
 * CreateOrderListModifyAdapt. When the user confirms, each variant is flagged by its quantity, the
 * whole list is posted on the default EventBus and the screen closes. If the intent holds no
 * variants, the screen finishes at once.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.CreateOrderListModifyAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;

import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;

import org.greenrobot.eventbus.EventBus;

public class CreateOrderModifyActivity extends BaseCenterActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_modify_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");
        findViewById(R.id.enterView).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CreateOrderListModifyAdapt adapt = new CreateOrderListModifyAdapt(null);
        // Reads the variants stored under OrderListActivity.START_ACTIVITY_INTENT. A missing or
        // empty list ends the screen instead of showing an empty adapter.
        List<ProductSkuListBean.ResultBean.VariantsBean> newData = getIntent().getParcelableArrayListExtra(OrderListActivity.START_ACTIVITY_INTENT);
        if (newData != null && newData.size() > 0) {
            adapt.setNewData(newData);
            adapt.bindToRecyclerView(recyclerView);
        } else {
            finish();
        }

        findViewById(R.id.enterView).setOnClickListener(v -> {
            // Disabled first so that a second tap cannot post the list twice before finish takes
            // effect.
            findViewById(R.id.enterView).setEnabled(false);
            List<ProductSkuListBean.ResultBean.VariantsBean> data = adapt.getData();
            for (ProductSkuListBean.ResultBean.VariantsBean datum : data) {
                // Rows with a quantity of zero or less are hidden and keep their selection flag.
                // For example, num 0 gives isShow 0, while num 3 gives isShow 1 and isSelected 1.
                // The whole list is posted, hidden rows included.
                if (datum.getNum()<=0){
                    datum.setIsShow("0");
                    continue;
                }
                datum.setIsShow("1");
                datum.setIsSelected("1");
            }
            EventBus.getDefault().post(data);
            finish();
        });
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CreateOrderModifyActivity.class));
    }
}
