/*
 * Wallet home screen. It asks its presenter for wallet info and shows balance, charging and
 * withdrawing amounts when the presenter calls back showWalletInfo. The cached info feeds the
 * withdrawal screen's arguments. The charge, withdrawal and transaction cards launch their own
 * activities. The right title icon opens a small popup aligned under the icon. onNewIntent repeats
 * the info request so the amounts refresh when the activity receives a new intent.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletInfoResponse;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletMainAppPresenter;
import com.cj.dropshipping.view.CommonPopupWindow;
import com.cj.dropshipping.view.SourcingAddBelowView;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

/**
 * 钱包首页
 */
public class WalletMainActivity extends BaseActivity<WalletMainAppPresenter> implements WalletContract.WalletMainView {
  @BindView(R.id.tv_wallet_balance)
  TextView tvWalletBalance;
  @BindView(R.id.tv_charging_amount)
  TextView tvChargingAmount;
  @BindView(R.id.tv_withdrawing_amount)
  TextView tvWithdrawingAmount;
  @BindView(R.id.rightImageView)
  ImageView rightImageView;
  @BindView(R.id.enterView)
  TextView enterView;

  /**
   * Filled with the icon's screen x and y in onRightIconClicked and read in getChildView, so the
   * popup callback depends on that earlier call.
   */
  private int[] rightImageViewLocation = new int[2];
  /**
   * Stays null until the presenter's first callback; the withdrawal click falls back to zeros
   * while it is null.
   */
  private WalletInfoResponse.DataBean mWalletInfo;

  @Override
  protected boolean getIsNeedStatusBarShade() {
    // In night mode the light status bar is skipped; either way false is returned, so the base
    // class adds no shade.
    boolean canAddLightMode = !ThemeDarkUtils.isNightMode(this);
    if (canAddLightMode) {
      StatusBarUtils.setStatusBarLightMode2(this, ContextCompat.getColor(this, R.color.bg_theme));
    }
    return false;
  }

  @Override
  protected boolean getIsNeedFixThemeBar() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wallet_main;
  }

  @Override
  protected void initEventAndData() {
    setNormalTitle(getString(R.string.label_title_wallet));
    // The title bar's text button is reused as the entry to transaction history.
    enterView.setText(getString(R.string.label_transaction));
    enterView.setTextColor(ContextCompat.getColor(this, R.color.text_label_black));
    enterView.setVisibility(View.VISIBLE);

    // The result arrives through showWalletInfo; until then the amount views keep their layout
    // text.
    mPresenter.getWalletInfo();
  }

  @Override
  protected void onRightIconClicked() {
    super.onRightIconClicked();
    // The icon's position is read on every open, so the popup follows the icon if the layout
    // moved.
    rightImageView.getLocationOnScreen(rightImageViewLocation);

    // The popup is 160dp wide. x = screen width minus 173dp puts its right edge 13dp from the
    // screen edge, and y = icon top + icon height - 10dp makes it overlap the icon's bottom by
    // 10dp.
    CommonPopupWindow.newBuilder().setView(R.layout.layout_wallet_transaction_history_window)
            .setSize(DpPxUtils.dip2px(this, 160), LinearLayout.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .setViewOnClickListener((window, view, layoutResId) -> getChildView(window, view, layoutResId))
            .setBackgroundDarkEnable(true)
            .setBackgroundAlpha(0.3f)
            .build(this).showAtLocation(rightImageView, Gravity.NO_GRAVITY,
            DpPxUtils.getScreenW(this) - DpPxUtils.dip2px(this, 173),
            rightImageViewLocation[1] + rightImageView.getMeasuredHeight() - DpPxUtils.dip2px(this,
                    10));
  }

  private void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
    SourcingAddBelowView sourcingAddBelowView = view.findViewById(R.id.sourcingAddBelowView);
    // Places the arrow under the icon's center as a right-margin distance. For example, with a
    // 1080px width, icon x 960, icon width 96 and 13dp at 39px, the margin is 1080 - 960 - 48 - 39
    // = 33px.
    sourcingAddBelowView.setMarginRightLength(DpPxUtils.getWidth(this) - rightImageViewLocation[0] - rightImageView.getWidth() / 2 - DpPxUtils.dip2px(this, 13));
    TextView tvTransactionHistory = view.findViewById(R.id.tv_transaction_history);
    // This item only closes the popup.
    tvTransactionHistory.setOnClickListener(v -> CommonPopupWindow.dismiss());
  }

  @Override
  public void showWalletInfo(WalletInfoResponse.DataBean info) {
    mWalletInfo = info;
    // The balance shown is balance plus the not-withdrawable amount, while withdrawal below passes
    // only getBalance().
    tvWalletBalance.setText(MathUtils.formatString2DotMoneyByFloorMode(MathUtils.add(info.getBalance(),
            info.getNoWithdrawalAmount())));
    tvChargingAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(info.getUncollected())));
    tvWithdrawingAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(info.getWaitWithdrawalAmount())));
  }

  @OnClick({R.id.cardview_charge, R.id.cardview_whitdrawal, R.id.enterView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cardview_charge:
        WalletChargeActivity.startInstanceActivity(this);//充值
        break;
      case R.id.cardview_whitdrawal:
        // Before the wallet info arrives, the withdrawal screen gets an amount of 0 and a rate of
        // 0.
        double amount = mWalletInfo != null ? mWalletInfo.getBalance() : 0;
        double rate = mWalletInfo != null ? mWalletInfo.getWithdrawalRatio() : 0;
        WalletWithdrawalActivity.startInstanceActivity(this, amount, rate);//提现
        break;
      case R.id.enterView://交易记录
        WalletTransactionHistoryActivity.startInstanceActivity(this);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Refetches wallet info so the amounts are updated each time the activity receives a new
    // intent.
    mPresenter.getWalletInfo();
  }

  public static void startInstanceActivity(Context context) {
    context.startActivity(new Intent(context, WalletMainActivity.class));
  }
}
