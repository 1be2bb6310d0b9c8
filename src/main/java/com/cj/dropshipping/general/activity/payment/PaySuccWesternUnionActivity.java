/*
 * Shows a titled screen with two buttons. btn_no just closes it, and btn_yes opens
 * WalletChargeActivity and then closes it.
 */
package com.cj.dropshipping.general.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.wallet.WalletChargeActivity;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.base.activity.BaseCenterActivity;

public class PaySuccWesternUnionActivity extends BaseCenterActivity {
    @Override
    protected int getLayoutId() {
        // The status bar is made transparent as a side effect here, every time the layout id is
        // requested.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());

        return R.layout.activity_pay_succ_western_union;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_pay));
    }

    @OnClick({R.id.btn_no, R.id.btn_yes})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method; any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.btn_no:
                finish();
                break;

            case R.id.btn_yes:
                WalletChargeActivity.startInstanceActivity(this);
                // Finishing after the start removes this screen, so going back from the wallet
                // screen does not return to it.
                finish();
                break;
        }
    }

    public static void startInstanceActivity(Context context) {
        Intent intent = new Intent(context, PaySuccWesternUnionActivity.class);
        context.startActivity(intent);
    }
}
