/*
 * Shows the result page after a wallet charge, for a WalletChargeMoneyInfo passed in the launch
 * intent. Callers use one of two startInstanceActivity overloads. One passes a Payoneer account
 * string under START_ACTIVITY_INTENT. The other passes a list of local image file paths under that
 * key and a note under INTENT_WIRETRANSFER_NOTE. initEventAndData reads these extras back
 * according to the charge type and switches the layout sections to match. Wire-transfer images are
 * listed through PhotoAdapter, and tapping one opens a full-screen preview.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

/**
 * 充值结果
 */
public class WalletChargeSuccActivity extends BaseCenterActivity {
  @BindView(R.id.img_succ_mark)
  ImageView imgSuccMark;
  @BindView(R.id.tv_succ_tips)
  TextView tvSuccTips;
  @BindView(R.id.tv_amount_charge)
  TextView tvAmountCharge;
  @BindView(R.id.tv_benefits)
  TextView tvBenefits;
  @BindView(R.id.tv_amount_received)
  TextView tvAmountReceived;
  @BindView(R.id.ll_charge_method)
  LinearLayout llChargeMethod;
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.ll_charge_account)
  LinearLayout llChargeAccount;
  @BindView(R.id.tv_note)
  TextView tvNote;
  @BindView(R.id.ll_charge_note)
  LinearLayout llChargeNote;
  @BindView(R.id.rv_photo_list)
  NoNestedRecyclerView rvPhotoList;
  @BindView(R.id.tv_charge_method)
  TextView tvChargeMethod;

  /**
   * Read from the intent in initEventAndData; if absent, every view keeps its layout default.
   */
  private WalletChargeMoneyInfo moneyInfo;

  /**
   * Extra key used only for the wire-transfer note, because START_ACTIVITY_INTENT already carries
   * the picture list in that flow.
   */
  private static final String INTENT_WIRETRANSFER_NOTE = "INTENT_WIRETRANSFER_NOTE";

  @Override
  protected int getLayoutId() {
    // Runs as a side effect of supplying the layout, so the transparent status bar is set up
    // before the content is shown.
    StatusBarUtils.modifyStatusBarTransparent(getWindow());
    return R.layout.activity_wallet_charge_succ;
  }

  @Override
  protected void initEventAndData() {
    setNormalTitle(getString(R.string.label_wallet_charge_result));
    moneyInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
    if (moneyInfo != null) {
      // A currency type of 0 selects the USD symbol and every other value selects EUR, so with
      // type 0 and money 100 the text is the USD symbol followed by format2DotDecimal(100).
      tvAmountCharge.setText((moneyInfo.getCurrencyType() == 0 ?
              LocalDataUtils.CURRENCY_SYMBOL_USD : LocalDataUtils.CURRENCY_SYMBOL_EUR) + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
      // The rate is shown as stored with a percent sign appended, so 5 becomes "5%".
      tvBenefits.setText(moneyInfo.getBenefitsRate() + "%");
      tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(moneyInfo.getAmountReceived())));
      // Any type other than Payoneer or wire transfer shows only the three amount lines and leaves
      // the other sections as the layout defines them.
      if (moneyInfo.getType() == LocalDataUtils.ORDER_PAY_CODE_PAYONNER) {//Payoneer充值
        // START_ACTIVITY_INTENT holds a String in this flow because the Payoneer overload of
        // startInstanceActivity put it there.
        String account = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        tvAccount.setText(account);
        tvChargeMethod.setText(R.string.label_wallet_payoneer);
      } else if (moneyInfo.getType() == LocalDataUtils.ORDER_PAY_CODE_WIRE_TRANSFER) {//wire transfer 电汇
        imgSuccMark.setImageResource(R.mipmap.bg_charge_wire_transfer_succ);
        llChargeMethod.setVisibility(View.GONE);//充值方式
        llChargeAccount.setVisibility(View.GONE);//充值账户
        llChargeNote.setVisibility(View.VISIBLE);//备注
        rvPhotoList.setVisibility(View.VISIBLE);
        tvSuccTips.setText(R.string.label_wallet_charged_success2);

        // The same key holds an ArrayList of local file paths here, put by the wire-transfer
        // overload.
        ArrayList<String> picList = getIntent().getStringArrayListExtra(START_ACTIVITY_INTENT);//本地的磁盘文件路径
        //备注
        String note = getIntent().getStringExtra(INTENT_WIRETRANSFER_NOTE);
        // A missing or empty note becomes an empty string, so the previous text never shows
        // through.
        tvNote.setText(CommonUtils.strIsEmpty(note) ? "" : note);
        //图片
        if (!CommonUtils.listIsEmpty(picList)) {
          // setDrawLast(true) also draws the white divider after the final photo.
          DividerDecoration decoration = DividerDecoration.newHorizontalDividerWithMargin(this, 0, R.drawable.divider_horizontal_white_x16dp);
          decoration.setDrawLast(true);
          rvPhotoList.addItemDecoration(decoration);
          PhotoAdapter adapter = new PhotoAdapter(picList);
          // bindToRecyclerView both sets the adapter on the list and lets the click listener below
          // receive positions from it.
          adapter.bindToRecyclerView(rvPhotoList);
          adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!CommonUtils.strIsEmpty(picList.get(position))) {
              // The preview receives a one-item list, so it starts at index 0 and shows only the
              // tapped photo.
              ArrayList<String> urlList = new ArrayList<>(1);
              urlList.add(picList.get(position));
              ImageListPreviewActivity.startInstanceActivity(this, urlList, 0, false);
            }
          });
        }
      }
    }
  }

  @OnClick(R.id.btn_ok)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onBackPressedSupport() {
    super.onBackPressedSupport();
  }

  public static void startInstanceActivity(Context context, WalletChargeMoneyInfo moneyItem,
                                           String payoneerAccount) {
    // A null context or money info makes both overloads do nothing, so no result page opens
    // without data.
    if (context != null && moneyItem != null) {
      Intent intent = new Intent(context, WalletChargeSuccActivity.class);
      intent.putExtra(START_ACTIVITY_INTENT_BUNDLE, moneyItem);
      intent.putExtra(START_ACTIVITY_INTENT, payoneerAccount);
      context.startActivity(intent);
    }
  }

  public static void startInstanceActivity(Context context, WalletChargeMoneyInfo moneyItem,
                                           ArrayList<String> picList, String note) {
    if (context != null && moneyItem != null) {
      Intent intent = new Intent(context, WalletChargeSuccActivity.class);
      intent.putExtra(START_ACTIVITY_INTENT_BUNDLE, moneyItem);
      intent.putExtra(INTENT_WIRETRANSFER_NOTE, note);
      intent.putStringArrayListExtra(START_ACTIVITY_INTENT, picList);
      context.startActivity(intent);
    }
  }

  /**
   * Lays out local image files as equal-width thumbnails, with the width worked out once per
   * adapter from the screen size.
   */
  public static class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stays 0 until the first bound item computes it; later items reuse the value.
     */
    private int mItemImgWidth;

    public PhotoAdapter(@Nullable List<String> data) {
      super(R.layout.item_wallet_charge_photo_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      // Items that the CommonUtils empty check rejects are left unbound.
      if (!CommonUtils.strIsEmptyOrNullCharacter(item)) {
        ImageView imageView = helper.getView(R.id.img_pay_method);
        if (mItemImgWidth == 0) {
          // Fits three thumbnails per row. For example, on a 1080px screen where 26dp is 78px and
          // 14dp is 42px, this gives (1080 - 78) / 3 - 42 = 334 - 42 = 292px.
          mItemImgWidth = (DpPxUtils.getScreenW(mContext) - DpPxUtils.dip2px(mContext, 26f)) / 3 - DpPxUtils.dip2px(mContext,
                  14f);
        }
        // The cast requires the item layout to place img_pay_method directly inside a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = mItemImgWidth;
        imageView.setLayoutParams(layoutParams);
        File file = new File(item);
        // A path that no longer exists on disk still gets the width set but no image is loaded.
        if (file.exists()) {
          ImageLoader.loadFileImage(mContext, file, helper.getView(R.id.img_pay_method));
        }
      }
    }
  }
}
