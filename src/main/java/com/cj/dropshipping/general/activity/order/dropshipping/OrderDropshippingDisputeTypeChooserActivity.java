/*
 * Lets the user pick one dispute type from a list of labels passed in the launching Intent and
 * returns the picked index to the caller. The caller starts it through one of the startInstance
 * methods and reads the "selected" int extra in its onActivityResult. The optional "check" list
 * limits which labels may be picked: a tap on any other label shows an error toast and the screen
 * stays open. getLayoutId also makes the status bar transparent so the content draws behind it.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingDisputeChooserAdapt;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportSelectShopContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportSelectShopAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

/**
 *
 * 选择dispute type
 */

public class OrderDropshippingDisputeTypeChooserActivity extends BaseActivity<OrderImportSelectShopAppPresenter> implements OrderImportSelectShopContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OrderDropshippingDisputeChooserAdapt mAdapter;

    @Override
    protected int getLayoutId() {
        // getLayoutId is used here to adjust the window before the layout is set. Each flag or
        // call is guarded by the API level where it first exists, so older devices skip the steps
        // they cannot run.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_order_dropshipping_dispute_type_chooser;
    }

    /**
     * arr holds the labels shown, check holds the labels that may be picked, and selected is the
     * index to highlight, -1 when the extra is absent.
     */
    ArrayList<String> arr, check;
    int selected;

    @Override
    protected void initEventAndData() {
        arr = getIntent().getStringArrayListExtra("arr");
        check = getIntent().getStringArrayListExtra("check");
        selected = getIntent().getIntExtra("selected", -1);
        initView();

    }


    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    private void initView() {
        setNormalTitle("");

        mAdapter = new OrderDropshippingDisputeChooserAdapt(arr);
        mAdapter.setSelected(selected);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is accepted when listIsEmpty reports no check list, or when the check list
                // contains the tapped label; for arr [A, B, C] and check [B], tapping index 0
                // shows the toast and tapping index 1 returns 1.
                if (CommonUtils.listIsEmpty(check) || check.contains(arr.get(position))) {
                    selected = position;
                    mAdapter.setSelected(selected);
                    mAdapter.notifyDataSetChanged();
                    // The result holds only the position within arr, not the label, so the caller
                    // must look it up in the same list it passed in.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("selected", selected));
                    finish();
                    return;
                }
                ToastHelper.errorWithicon(getString(R.string.toast_please_select_other_dispute_type));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * Starts the chooser without a check list, which leaves every label open to selection.
     */
    public static void startInstance(Activity activity, int requestCode, ArrayList<String> arr, int selected) {
        activity.startActivityForResult(new Intent(activity, OrderDropshippingDisputeTypeChooserActivity.class)
                .putStringArrayListExtra("arr", arr)
                .putExtra("selected", selected), requestCode);
    }

    /**
     * Starts the chooser with a check list; only labels contained in check can be returned.
     */
    public static void startInstance(Activity activity, int requestCode, ArrayList<String> arr, ArrayList<String> check, int selected) {
        activity.startActivityForResult(new Intent(activity, OrderDropshippingDisputeTypeChooserActivity.class)
                .putStringArrayListExtra("arr", arr)
                .putStringArrayListExtra("check", check)
                .putExtra("selected", selected), requestCode);
    }


}
