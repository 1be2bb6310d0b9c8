/*
 * Lets the user pick any number of attribute strings from a list sent by the caller, and returns
 * the picked ones. startInstance puts the full list and any earlier picks into the intent under
 * "arr" and "selected". initEventAndData reads them back and builds the list. Each tap toggles a
 * string in the selected list, which the adapter also holds. The confirm view sends that list back
 * as the result under "selected" and closes the screen.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderCalcAttributeChooserAdapt;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseActivity;

public class OrderPostageCalcAttributeSelectorActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.enterView)
    TextView enterView;


    private OrderCalcAttributeChooserAdapt mAdapter;
    /**
     * Current picks, also handed to the adapter, so a change made here shows after
     * notifyDataSetChanged; it is never null once initEventAndData has run.
     */
    private ArrayList<String> selected;
    ArrayList<String> arr;

    @Override
    protected int getLayoutId() {
        // Clears the translucent status flag and lays the content out under the status bar. On API
        // 21 and up it paints that bar transparent, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        // each call is gated to the API level that has it.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_postage_calc_attribute_selector;
    }

    @Override
    protected void initEventAndData() {
        arr = getIntent().getStringArrayListExtra("arr");
        selected = getIntent().getStringArrayListExtra("selected");
        // With no earlier picks the list starts empty, so the toggle in initView can add to it
        // without a null check.
        if (selected == null) {
            selected = new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_confirm));
        setTitle(getString(R.string.title_attribute));



        mAdapter = new OrderCalcAttributeChooserAdapt(arr, selected);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle example: with picks ["Red"], tapping "Red" gives [] and tapping "Blue"
                // gives ["Red", "Blue"], so the list keeps tap order.
                if (selected.contains(mAdapter.getItem(position))) {
                    selected.remove(mAdapter.getItem(position));
                } else {
                    selected.add(mAdapter.getItem(position));//设置新选中的item
                }
                mAdapter.notifyDataSetChanged();//刷新
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.enterView)
    public void onConfirmClick() {
        // Returns the picks even when they are unchanged or empty; leaving with back instead sends
        // no list.
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected", selected));
        finish();
    }

    /**
     * The caller gets the answer in onActivityResult under the request code given here.
     */
    public static void startInstance(Activity context, int code, ArrayList<String> arr, ArrayList<String> selected) {
        context.startActivityForResult(new Intent(context, OrderPostageCalcAttributeSelectorActivity.class)
                .putStringArrayListExtra("arr", arr)
                .putStringArrayListExtra("selected", selected)
                , code);
    }

    @Override
    public void reload() {


    }
}
