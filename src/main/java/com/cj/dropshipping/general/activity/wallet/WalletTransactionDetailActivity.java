/*
 * Shows the details of one wallet transaction, either as income or as an expense, depending on a
 * boolean extra. It is opened through one of two startInstanceActivity overloads: one passes only
 * a transaction id, the other a parcelled TransactionInfo. With TransactionInfo the header is
 * filled at once. In both cases initEventAndData asks the presenter to load the detail by id. The
 * presenter answers through showTransactionDetailData, which rewrites the header and fills the
 * income or expense panel according to the detail's detailType. reload() repeats the same request
 * for the stored id.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionResponse;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletTransactionDetailAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

public class WalletTransactionDetailActivity extends BaseWithErrorViewActivity<WalletTransactionDetailAppPresenter> implements WalletContract.WalletTransactionDetailView {


    /**
     * Extra key for the income/expense flag. When the extra is absent, getBooleanExtra falls back
     * to true, so such an intent shows the income layout.
     */
    private static final String KEY_INTENT_INCOME_OR_EXPEND = "INTENT_INCOME_OR_EXPEND";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_transaction_time)
    TextView tvTransactionTime;
    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;


    @BindView(R.id.income_ll_charge_method)
    LinearLayout incomeLlChargeMethod;
    @BindView(R.id.income_tv_charge_method)
    TextView incomeTvChargeMethod;
    @BindView(R.id.income_ll_account)
    LinearLayout incomeLlAccount;
    @BindView(R.id.income_tv_account)
    TextView incomeTvAccount;
    @BindView(R.id.income_tv_note_title)
    TextView incomeTvNoteTitle;
    @BindView(R.id.income_tv_remarks)
    TextView incomeTvRemarks;

    @BindView(R.id.expenses_ll_account)
    LinearLayout expenseLlAccount;
    @BindView(R.id.expense_tv_account)
    TextView expenseTvAccount;
    @BindView(R.id.income_ll_cause_failure)
    LinearLayout incomeLlCauseFailure;
    @BindView(R.id.income_tv_cause_failure)
    TextView incometvCauseFailure;


    @BindView(R.id.income_ll_note)
    LinearLayout incomeLlNote;
    @BindView(R.id.income_rv_remarks_photo_list)
    NoNestedRecyclerView incomeRvRemarksPhotoList;


    @BindView(R.id.expense_rv_remarks_photo_list)
    NoNestedRecyclerView expenseRvRemarksPhotoList;
    @BindView(R.id.income_ll_note_ll_photo)
    LinearLayout incomeLlNoteLlPhoto;

    @BindView(R.id.income_ll_refund)
    LinearLayout incomeLlRefund;
    @BindView(R.id.income_tv_refund)
    TextView incomeTvRefund;

    @BindView(R.id.expense_tv_remarks)
    TextView expenseTvRemarks;
    @BindView(R.id.expense_pay_method)
    TextView expensePayMethod;

    @BindView(R.id.expense_tv_cj_order_id)
    TextView expenseTvCjOrderId;
    @BindView(R.id.expenses_ll_cj_order_id)
    LinearLayout expensesLlCjOrderId;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.tv_label_pay_or_withdraw_method)
    TextView tvLabelPayOrWithdrawMethod;
    @BindView(R.id.expense_ll_note)
    LinearLayout expenseLlNnote;
    @BindView(R.id.expense_tv_cause)
    TextView expenseTvCause;
    @BindView(R.id.expense_ll_cause)
    LinearLayout expenseLlCause;
    /**
     * Transaction id used by both the initial load and reload(). It comes from the string extra,
     * or from the parcel when one is present.
     */
    private String id;
    private boolean isInCome;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_transaction_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        id = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Read before updateCommon runs, because that method uses the flag to choose the title,
        // the money sign and the visible panel.
        isInCome = getIntent().getBooleanExtra(KEY_INTENT_INCOME_OR_EXPEND, true);
        // The title starts empty and gets its real text from updateCommon, either right away from
        // the parcel or once the detail arrives.
        setNormalTitle("");
        //把actity参数赋值给实体
        WalletTransactionResponse.TransactionInfo parcelableExtra = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
        if (parcelableExtra != null){
            // The parcel's id takes precedence over any string extra, so the presenter loads the
            // same transaction that the header shows.
            id = parcelableExtra.getId();

            // createDate is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000, which would overflow an int.
            updateCommon(parcelableExtra.getCopeMoney(),1000L * parcelableExtra.getCreateDate(),
                    LocalDataUtils.getStringTransactionType(parcelableExtra.getType()),
                    parcelableExtra.getStatus());
        }

        // Runs in both launch paths, so a parcel launch still fetches the full detail behind the
        // prefilled header.
        mPresenter.getWalletTransactionDeatilById(id);
    }


    /**
     * Fills the header parts shared by both panels. It toggles llIncome and llExpense so only one
     * is ever visible. It is called at most twice: once from the parcel and once from the loaded
     * detail, with the later call overwriting the earlier.
     */
    private void updateCommon(double copeMoney, long createDate,String type,String status) {
        // 设置title
        String tile;
        if (isInCome) {
            tile = getString(R.string.label_title_income_details);
            llIncome.setVisibility(View.VISIBLE);
            llExpense.setVisibility(View.GONE);
        } else {
            tile = getString(R.string.label_title_expenses_details);
            llIncome.setVisibility(View.GONE);
            llExpense.setVisibility(View.VISIBLE);
        }
        setNormalTitle(tile);
        //money
        String moneyPrefix = isInCome ? "+" : "-";
        // The sign comes only from isInCome, not from the sign of copeMoney.
        tvMoney.setText(moneyPrefix + getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(copeMoney)));
        //Time
        tvTransactionTime.setText(createDate > 0 ? DateUtils.getDateToStringDetail(createDate) : "");
        //type
        tvTransactionType.setText(type);
        //status
        tvTransactionStatus.setText(LocalDataUtils.getStringTransactionReviewStatus(status));

    }

    @Override
    public void reload() {
        mPresenter.getWalletTransactionDeatilById(id);

    }

    /**
     * Fills the header, then only the panel chosen by isInCome. A detailType not matched by any
     * case leaves that panel's optional rows as the layout defines them.
     */
    @Override
    public void showTransactionDetailData(WalletTransactionDetailResponse.DataBean data) {
        // The detail carries no type code, only detailType, so the header keeps the type mapped
        // from the parcel. Only an entry by id shows the server's detailType.
        updateCommon(data.getCopeMoney(),data.getCreateDate() * 1000L,TextUtils.isEmpty(tvTransactionType.getText()) ? data.getDetailType() : tvTransactionType.getText().toString(),data.getStatus());
        if (isInCome) {
            // Trimming and lowercasing let values such as " Charging " still reach the charging
            // case.
            String type = data.getDetailType().trim().toLowerCase();
            switch (type) {
                case "charging":
                    incomeLlChargeMethod.setVisibility(View.VISIBLE);
                    incomeTvChargeMethod.setText(CommonUtils.strIsEmpty(data.getPaymentType()) ? "-" : data.getPaymentType());
                    incomeLlAccount.setVisibility(View.VISIBLE);
                    // The account row shows "-" when the email is empty or holds a null marker, so
                    // the row never appears blank.
                    incomeTvAccount.setText(CommonUtils.strIsEmptyOrNullCharacter(data.getEmail()) ? "-" : data.getEmail());

                    // The note block appears when there is an image or a message. Inside it, the
                    // remarks text and the photo row are each shown only when their own source is
                    // non-empty.
                    if (!CommonUtils.strIsEmptyOrNullCharacter(data.getImage()) || !CommonUtils.strIsEmpty(data.getMessage())) {
                        incomeLlNote.setVisibility(View.VISIBLE);
                        if (!CommonUtils.strIsEmpty(data.getMessage())) {
                            incomeTvRemarks.setText(data.getMessage());
                            incomeTvRemarks.setVisibility(View.VISIBLE);
                        } else {
                            incomeTvRemarks.setVisibility(View.GONE);
                        }
                        if (!CommonUtils.strIsEmptyOrNullCharacter(data.getImage())) {

                            incomeLlNoteLlPhoto.setVisibility(View.VISIBLE);
                            // The row is gated on the single image string but filled from
                            // getImageList(). setRvPhotoList leaves the list hidden when that list
                            // is empty.
                            setRvPhotoList(incomeRvRemarksPhotoList, data.getImageList());

                        }
                    }

                    if (!CommonUtils.strIsEmpty(data.getErrorInfo())) {
                        // The failure cause needs both a non-empty errorInfo and the raw status
                        // "2". An error text on any other status stays hidden.
                        if(data.getStatus().equals("2")){
                            incomeLlCauseFailure.setVisibility(View.VISIBLE);
                            incometvCauseFailure.setText(data.getErrorInfo());
                        }
                    }
                    break;
                case "refund":
                    incomeLlRefund.setVisibility(View.VISIBLE);
                    // The refund source falls back to the wallet label when no payment type is
                    // given.
                    incomeTvRefund.setText(!CommonUtils.strIsEmpty(data.getPaymentType()) ? data.getPaymentType() : getString(R.string.label_title_wallet));
                    incomeLlAccount.setVisibility(View.GONE);
                    incomeTvAccount.setText("-");
                    // For a failed refund, the note block is retitled as the cause of failure and
                    // shows errorInfo. Otherwise the message is shown under the note title.
                    if (LocalDataUtils.getStringTransactionReviewStatus(data.getStatus()).equals("Failed")) {
                        incomeLlNote.setVisibility(View.VISIBLE);
                        incomeTvNoteTitle.setText(R.string.label_wallet_cause_of_failure);
                        if (!CommonUtils.strIsEmpty(data.getErrorInfo())) {
                            incomeLlNoteLlPhoto.setVisibility(View.VISIBLE);
                            incomeTvRemarks.setText(data.getErrorInfo());
                        }
                    } else if (!TextUtils.isEmpty(data.getMessage())) {
                        incomeLlNote.setVisibility(View.VISIBLE);
                        incomeTvNoteTitle.setText(R.string.label_wallet_note);
                        incomeLlNoteLlPhoto.setVisibility(View.VISIBLE);
                        incomeTvRemarks.setText(data.getMessage());
                    }
                    break;
            }

        } else {
            //支出的
            expenseLlAccount.setVisibility(View.VISIBLE);
            // The account row and the payment method are set for every expense type before the
            // switch, with "-" as the fallback text.
            expensePayMethod.setText(CommonUtils.strIsEmpty(data.getPaymentType()) ? "-" : data.getPaymentType());
            String errorInfo = data.getErrorInfo();
            String type = data.getDetailType().trim().toLowerCase();
            switch (type) {
                // "withdraw" has no break and falls through, so it is handled exactly like
                // "withdrawal".
                case "withdraw":
                    //提现
                case "withdrawal":
                    expenseTvAccount.setText(!CommonUtils.strIsEmpty(data.getWithdrawalEmail()) ? data.getWithdrawalEmail() : "-");
                    // Relabels the shared method row for withdrawals. Orders set the payment
                    // method label instead.
                    tvLabelPayOrWithdrawMethod.setText(R.string.label_wallet_withdraw_method);
                    if (LocalDataUtils.getStringTransactionReviewStatus(data.getStatus()).equals("Failed")) {
                        if (!CommonUtils.strIsEmpty(errorInfo)) {
                            expenseLlCause.setVisibility(View.VISIBLE);
                            expenseTvCause.setText(errorInfo);
                        }
                    }
                    break;
                // "order" falls through to "orders", so both spellings share one branch.
                case "order":
                    //订单
                case "orders":
                    expenseTvAccount.setText(!CommonUtils.strIsEmpty(data.getEmail()) ? data.getEmail() : "-");
                    tvLabelPayOrWithdrawMethod.setText(R.string.label_payment_method);
                    // The order id row stays hidden unless an id is present.
                    if (!CommonUtils.strIsEmpty(data.getCjOrderId())) {
                        expensesLlCjOrderId.setVisibility(View.VISIBLE);
                        expenseTvCjOrderId.setText(data.getCjOrderId());
                    }
                    if (!CommonUtils.strIsEmptyOrNullCharacter(data.getImage()) || !CommonUtils.strIsEmpty(data.getMessage())) {
                        expenseLlNnote.setVisibility(View.VISIBLE);
                        if (!CommonUtils.strIsEmpty(data.getMessage())) {
                            expenseTvRemarks.setText(data.getMessage());
                            expenseTvRemarks.setVisibility(View.VISIBLE);
                        } else {
                            expenseTvRemarks.setVisibility(View.GONE);
                        }
                        if (!CommonUtils.strIsEmptyOrNullCharacter(data.getImage())) {
                            expenseRvRemarksPhotoList.setVisibility(View.VISIBLE);
                            setRvPhotoList(expenseRvRemarksPhotoList, data.getImageList());
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Shows picList as a horizontal photo strip. An empty list returns at once and leaves the
     * view's visibility unchanged.
     */
    private void setRvPhotoList(RecyclerView recyclerView, List<String> picList) {
        if (!CommonUtils.listIsEmpty(picList)) {
            recyclerView.setVisibility(View.VISIBLE);
            // Adds a transparent divider as spacing between photos, applied to this RecyclerView
            // on each call.
            recyclerView.addItemDecoration(DividerDecoration.newHorizontalDividerWithMargin(this, 0, R.drawable.divider_transparent_width_x10dp));

            PhotoAdapter photoAdapter = new PhotoAdapter(picList);
            photoAdapter.bindToRecyclerView(recyclerView);
            photoAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Empty items do nothing on tap. Otherwise a one-element list is built, so the
                // preview opens on index 0 showing only the tapped photo.
                if (!CommonUtils.strIsEmpty(photoAdapter.getItem(position))) {
                    ArrayList<String> clickPicList = new ArrayList<>(1);
                    // prefix https:// when the URL has no scheme
                    String url = photoAdapter.getItem(position).startsWith("http") ? photoAdapter.getItem(position) : "https://" + photoAdapter.getItem(position);
                    clickPicList.add(url);
                    ImageListPreviewActivity.startInstanceActivity(this, clickPicList, 0, false);
                }
            });

        }

    }

    /**
     * Launches by id only. The header stays empty until the presenter returns the detail.
     */
    public static void startInstanceActivity(Context context, String transactionId, boolean isInCome) {
        context.startActivity(new Intent(context, WalletTransactionDetailActivity.class)
                .putExtra(START_ACTIVITY_INTENT, transactionId)
                .putExtra(KEY_INTENT_INCOME_OR_EXPEND, isInCome));
    }

    /**
     * Launches with the list item, so the header can show data before the detail request finishes.
     */
    public static void startInstanceActivity(Context context, WalletTransactionResponse.TransactionInfo info, boolean isInCome) {
        context.startActivity(new Intent(context, WalletTransactionDetailActivity.class)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE,info)
                .putExtra(KEY_INTENT_INCOME_OR_EXPEND, isInCome));
    }

    /**
     * Adapter for the note photos. It gives each image a width that fits three across the screen
     * and loads it with rounded corners.
     */
    public static class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Cached image width in pixels. Zero means not yet computed, so the value is calculated
         * once per adapter, on the first non-empty item.
         */
        private int mItemImgWidth;

        public PhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_wallet_charge_photo_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Clears the item background so the strip blends into the card behind it.
            helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(mContext, R.color.transparent));
            // Blank items or null-marker items keep the row but load no image.
            if (!CommonUtils.strIsEmptyOrNullCharacter(item)) {
                if (mItemImgWidth == 0) {
                    // Takes the screen width minus 46dp of margins, splits it by three, then
                    // subtracts 18dp of item padding. On a 1080px screen at 3px per dp: (1080 -
                    // 138) / 3 = 314, and 314 - 54 = 260px.
                    mItemImgWidth = (DpPxUtils.getScreenW(mContext) - DpPxUtils.dip2px(mContext, 12 + 17 * 2)) / 3 - DpPxUtils.dip2px(mContext, 9 * 2);
                }
                ImageView imgPayMethod = helper.getView(R.id.img_pay_method);
                // The cast requires img_pay_method's parent in item_wallet_charge_photo_list to be
                // a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgPayMethod.getLayoutParams();
                layoutParams.width = mItemImgWidth;
                imgPayMethod.setLayoutParams(layoutParams);
                // prefix https:// when the URL has no scheme
                String url = item.startsWith("http") ? item : "https://" + item;
                ImageLoader.loadOssRoundImage(mContext, url, helper.getView(R.id.img_pay_method));

            }
        }
    }
}
