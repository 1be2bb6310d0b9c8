/*
 * Shows the result of a finished withdrawal from three intent extras: the amount, the fee
 * percentage and the account. The amount received is derived from the amount and the fee rate.
 * startInastanceActivity is the way to pass those extras, under the keys declared here.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.math.RoundingMode;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.MathUtils;

public class WalletWithdrawalSuccActivity extends BaseCenterActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_fees)
    TextView tvFees;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_received)
    TextView tvReceived;

    /**
     * These keys are shared by startInastanceActivity and initEventAndData and must match.
     */
    private final static String KEY_MONEY = "MONEY";
    private final static String KEY_FEES_RATE = "FEES";
    private final static String KEY_ACCOUNT = "ACCOUNT";

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_withdrawal_succ;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_wallet_withdraw_succ));
        // Missing extras give 0 for the amount and fee rate, and null for the account.
        double money = getIntent().getDoubleExtra(KEY_MONEY,0);
        double feesRate = getIntent().getDoubleExtra(KEY_FEES_RATE,0);
        String account = getIntent().getStringExtra(KEY_ACCOUNT);
        tvAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(money)));
        tvFees.setText(feesRate+"%");
        // A null or empty account is shown as an empty string.
        tvAccount.setText(CommonUtils.strIsEmpty(account)?"":account);
        // amount after the fee percentage is taken off
        double received = MathUtils.multiply(money,MathUtils.subtract(1,MathUtils.divide(feesRate,100,4, RoundingMode.FLOOR)));
        tvReceived.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(received)));

    }


    @OnClick(2131296558)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Back press only uses the base class behaviour.
        super.onBackPressedSupport();
    }

    public static void startInastanceActivity(Context context, double money,double feesRate,String account){
        context.startActivity(new Intent(context,WalletWithdrawalSuccActivity.class)
                .putExtra(KEY_MONEY,money)
                .putExtra(KEY_FEES_RATE,feesRate)
                .putExtra(KEY_ACCOUNT,account));
    }
}
