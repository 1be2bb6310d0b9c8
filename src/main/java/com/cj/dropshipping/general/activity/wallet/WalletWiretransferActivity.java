/*
 * Drives a bank wire-transfer top-up screen. It shows the charge amount and an expected received
 * amount taken from the WalletChargeMoneyInfo passed in the start intent, along with the bank
 * details, an optional note and up to three proof photos. On start it asks the presenter for the
 * final amount and the bank text, and the show* callbacks then overwrite the displayed amount and
 * fill in the bank text. Photos live in PhotoAdapter, whose data is the chosen photo entries plus
 * one shared placeholder entry; tapping the placeholder runs the permission check and the Matisse
 * picker, and picked paths come back through onActivityResult. On success the screen opens the
 * success page, posts a WalletPayEvent and closes itself.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WalletPayEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.dataCore.bean.pojo.usual.AddUploadImageInfo;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletWiretransferAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行兑换
 *
 */
public class WalletWiretransferActivity extends BaseActivity<WalletWiretransferAppPresenter> implements
        WalletContract.WalletWiretransferView {

    /**
     * The two request codes only need to differ so results can be told apart; onActivityResult
     * handles only the picker code.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 0X123;
    private static final int REQUEST_CODE_CERT_PREVIEW = 0X53;
    /**
     * 上传图片最多 3 张
     */
    private final static int PHOTO_COUNT = 3;
    /**
     * Storage and camera permissions are requested together before the picker opens, because the
     * picker can also capture a new photo.
     */
    private final static String[] PERMISSION_PICTURE_CAMERA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @BindView(R.id.tv_charge_amount)
    TextView tvChargeAmount;
    @BindView(R.id.tv_amount_received)
    TextView tvAmountReceived;
    @BindView(R.id.tv_bonus_deposited)
    TextView tvBonusDeposited;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.rv_photo_list)
    NoNestedRecyclerView rvPhotoList;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.card_result)
    CardView cardResult;
    @BindView(R.id.btn_ok)
    Button btnConfirm;

    /**
     * Holds the chosen photos (type 0) plus at most one addPhotoImg placeholder. A full list is
     * three photos, and a shorter list ends with the placeholder.
     */
    private PhotoAdapter mPhotoAdapter;
    /**
     * Placeholder entry with an empty path, type -1 and a camera icon. The code finds it by
     * identity, so this same instance must be reused rather than recreated.
     */
    private AddUploadImageInfo addPhotoImg;
    /**
     * Null when the intent carried no extra. In that case no amounts are shown and the confirm
     * click sends nothing.
     */
    private WalletChargeMoneyInfo moneyInfo;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_wiretransfer;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_wallet_wiretransfer));
        // Must be read before initAmountReceived and the presenter calls, because all of them use
        // it.
        moneyInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
        initEditNote();
        initPhotoRv();
        if (null != moneyInfo) {
            initAmountReceived();
            tvBonusDeposited.setText(getString(R.string.label_wallet_charge_benefits_tips, moneyInfo.getBenefitsRate() + "%"));
            //获取充值金额
            mPresenter.getWalletAmountCharge(moneyInfo.getMoney(), moneyInfo.getCurrencyType());
        }
        // Passes true for US dollars (currency type 0) or when no money info was given, and false
        // otherwise, so the bank details match the charge currency.
        mPresenter.getCJBankAccountInfo((moneyInfo != null ? moneyInfo.getCurrencyType() : 0) == 0);
    }

    /**
     * Computes a local estimate that stays on screen until showFinalChargeAmount replaces it with
     * the server value. The bonus rate is a percentage, divided by 100 to 4 digits and rounded
     * down.
     */
    private void initAmountReceived() {
        double amountReceived;
        if (moneyInfo.getCurrencyType() == 1) {
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_EUR + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            // Euro charge: money is divided by usd2EurRate to 4 digits, rounded down, and then
            // scaled by 1 + bonus. The result is shown with the same money_how format as dollars.
            amountReceived = MathUtils.multiply(MathUtils.divide(moneyInfo.getMoney(), moneyInfo.getUsd2EurRate(), 4, RoundingMode.FLOOR), MathUtils.add(1.0, MathUtils.divide(moneyInfo.getBenefitsRate(), 100.0, 4, RoundingMode.FLOOR)));
        } else {
            tvChargeAmount.setText(LocalDataUtils.CURRENCY_SYMBOL_USD + CommonUtils.format2DotDecimal(moneyInfo.getMoney()));
            // Dollar charge: for example, money 200 with benefitsRate 5 gives 200 × (1 + 0.05) =
            // 210, shown through format2DotDecimal.
            amountReceived = MathUtils.multiply(moneyInfo.getMoney(), MathUtils.add(1.0, MathUtils.divide(moneyInfo.getBenefitsRate(), 100.0, 4, RoundingMode.FLOOR)));
        }
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amountReceived)));
    }

    private void initEditNote() {
        ViewUtils.setEditTextAndScrollViewCompatibility(editNote);
        WordUtils.setEmojiFilterToTextView(editNote);
    }

    private void initPhotoRv() {
        DividerDecoration divider = DividerDecoration.newHorizontalDividerWithMargin(this, 0, R.drawable.divider_horizontal_white_x6dp);
        divider.setDrawLast(true);
        rvPhotoList.addItemDecoration(divider);

        // Created only once, so the reference checks in the click handler and in onActivityResult
        // keep matching.
        if (null == addPhotoImg) {
            addPhotoImg = new AddUploadImageInfo("", -1, R.mipmap.ic_take_photo);
        }
        List<AddUploadImageInfo> list = new ArrayList<>(1);
        list.add(addPhotoImg);
        mPhotoAdapter = new PhotoAdapter(list);
        mPhotoAdapter.bindToRecyclerView(rvPhotoList);
        // One handler serves both child views of every item. The clear icon is visible only on
        // photo entries, so img_clear clicks come from a chosen photo.
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddUploadImageInfo item = mPhotoAdapter.getItem(position);
            if (null == item) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_clear:
                    // After a removal, if the placeholder was dropped while the list was full, it
                    // is appended again at the end. For example, removing one of three photos
                    // leaves two photos, and the placeholder comes back as the third item.
                    mPhotoAdapter.remove(position);
                    if (mPhotoAdapter.getData().size() < PHOTO_COUNT) {
                        boolean contains = false;
                        for (AddUploadImageInfo info : mPhotoAdapter.getData()) {
                            // Compared by reference, so only the shared placeholder instance
                            // counts, not an entry with equal fields.
                            if (addPhotoImg == info) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            mPhotoAdapter.addData(addPhotoImg);
                        }
                    }
                    changedBtnConfirmEnable();
                    break;
                case R.id.img_pay_method:
                    // Type 0 is a chosen photo and opens a single-image preview. Any other type is
                    // the placeholder, which starts the permission check and the picker.
                    if (item.getType() == 0) {
                        if (!CommonUtils.strIsEmptyOrNullCharacter(item.getLocalPath())) {
                            ArrayList<String> previewPaths = new ArrayList<>(1);
                            previewPaths.add(item.getLocalPath());
                            ImageListPreviewActivity.startInstanceActivity(this, previewPaths, REQUEST_CODE_CERT_PREVIEW, false);
                        }
                    } else {
                        // 相机、文件选择
                        checkPermission();
                    }
                    break;
                default:
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        if (null != moneyInfo) {
            // Sends the current photo paths and the trimmed note; with a null moneyInfo the click
            // does nothing.
            mPresenter.wiretransferPay(moneyInfo.getMoney(), moneyInfo.getEurMoney(), moneyInfo.getCurrencyType(), getSelectPhotoList(), editNote.getText() != null ? editNote.getText().toString().trim() : "");
        }
    }

    private void changedBtnConfirmEnable() {
        // Enabled only when at least one adapter entry has a non-empty local path; the
        // placeholder's empty path never counts.
        if (!CommonUtils.listIsEmpty(getSelectPhotoList())) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * Collects local paths in adapter order, skipping the placeholder and any entry without a
     * path. Returns an empty list when the adapter is not built yet.
     */
    private ArrayList<String> getSelectPhotoList() {
        ArrayList<String> list = new ArrayList<>();
        if (null != mPhotoAdapter) {
            for (AddUploadImageInfo info : mPhotoAdapter.getData()) {
                if (null != info && !CommonUtils.strIsEmptyOrNullCharacter(info.getLocalPath())) {
                    list.add(info.getLocalPath());
                }
            }
        }
        return list;
    }

    /**************************************相机、文件选择*****************************************/
    @SuppressLint("CheckResult")
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when every requested permission is granted. A denial shows an
        // error toast, and a failed request is only logged.
        rxPermissions.request(PERMISSION_PICTURE_CAMERA).subscribe(granted -> {
            if (granted) {
                goMatisse();
            } else {
                ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
            }
        }, error -> Logger.e(error.getMessage()));
    }

    private void goMatisse() {
        // maxSelectable counts the placeholder as one item. For example, one photo plus the
        // placeholder (count 2) gives 3 - (2 - 1) = 2 more photos that may be picked.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.cjdropshipping.app.fileprovider"))
                .countable(true)
                .maxSelectable(PHOTO_COUNT - (mPhotoAdapter.getItemCount() - 1))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that returned data are handled here.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (CommonUtils.listIsEmpty(list)) {
                return;
            }
            List<AddUploadImageInfo> insertList = new ArrayList<>(list.size());
            for (String path : list) {
                insertList.add(new AddUploadImageInfo(path, 0, 0));
            }
            // Index of the placeholder; new photos are inserted there so the placeholder stays
            // last.
            int addIndex = mPhotoAdapter.getData().indexOf(addPhotoImg);
            // Drops the placeholder when the new photos fill all three slots. For example, with
            // one photo plus the placeholder (count 2) and two picked, 2 + 2 = 4 > 3, so the
            // placeholder at index 1 is removed and both photos go in at index 1, giving three
            // photos.
            if (insertList.size() + mPhotoAdapter.getItemCount() > PHOTO_COUNT) {
                if (addIndex >= 0) {
                    mPhotoAdapter.remove(addIndex);
                }
            }
            mPhotoAdapter.addData(addIndex, insertList);
            // At least one photo now has a path, so submitting is allowed.
            btnConfirm.setEnabled(true);
        }
    }

    @Override
    public void showFailedUploaded() {

    }

    @Override
    public void showCJBankAccountInfo(String result) {
        // Empty or null-like results clear the text instead of being shown.
        tvBankInfo.setText(CommonUtils.strIsEmptyOrNullCharacter(result) ? "" : result);
    }

    @Override
    public void showWiretransferPaySucc() {
        // The photo list and note are read before finish, so the success page gets the same values
        // that were sent with the payment.
        WalletChargeSuccActivity.startInstanceActivity(this, moneyInfo, getSelectPhotoList(),
                editNote.getText() != null ? editNote.getText().toString().trim() : "");
        // Notifies other EventBus subscribers that the wallet payment succeeded.
        EventBus.getDefault().post(new WalletPayEvent(743));

        finish();
    }

    @Override
    public void showWiretransferFailed() {
        new CommonBaseDialog(this, R.layout.dialog_payoneer_account_update_failed) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.setText(R.id.tv_title, R.string.suggestion_wiretransfer_charging_failed);
                holder.getView(R.id.btn_ok).setOnClickListener(v -> dismiss());
            }
        }.full80Width().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.CENTER).showDialog(false);
    }

    @Override
    public void showUploadedProgress(int completeNum, int totalNum, int progress) {
        // Posted to the UI thread so progress can be reported from any thread. For example, the
        // values 1, 3, 40 show "1/3 40%".
        runOnUiThread(() -> showLoading(completeNum + "/" + totalNum + " " + progress + "%"));
    }

    @Override
    public void showFinalChargeAmount(double amount) {
        //更新后台传过来的信息
        if (null != moneyInfo) {
            // Stored so the success page, which receives moneyInfo, shows the server amount
            // instead of the local estimate.
            moneyInfo.setAmountReceived(amount);
        }
        tvAmountReceived.setText(getString(R.string.money_how, CommonUtils.format2DotDecimal(amount)));
    }

    public static void startInstanceActivity(Context context, WalletChargeMoneyInfo info) {
        if (null != context) {
            // moneyInfo travels as a Parcelable extra under START_ACTIVITY_INTENT_BUNDLE and is
            // read back in initEventAndData. A null context does nothing.
            context.startActivity(new Intent(context, WalletWiretransferActivity.class).putExtra(START_ACTIVITY_INTENT_BUNDLE, info));
        }
    }

    /**************************************点击 EditText 之外区域收起键盘*****************************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch, so a touch outside the focused field closes the keyboard
        // while the touch still reaches its target.
        hideKeyPad(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyPad(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                // Making the card focusable and giving it focus takes focus off the EditText.
                // Later outside touches then find no focused EditText and skip hiding.
                cardResult.setClickable(true);
                cardResult.setFocusable(true);
                cardResult.setFocusableInTouchMode(true);
                cardResult.requestFocus();
            }
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges are exclusive, so a touch exactly on the field's border counts as outside. The
            // field's location in the window is compared with the event's coordinates.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**************************************选择相册图片 PhotoAdapter*****************************************/
    public static class PhotoAdapter extends BaseQuickAdapter<AddUploadImageInfo, BaseViewHolder> {
        /**
         * Image width shared by all rows, computed on the first bind and then reused; zero means
         * it has not been computed yet.
         */
        private int mItemImgWidth;

        public PhotoAdapter(@Nullable List<AddUploadImageInfo> data) {
            super(R.layout.item_wallet_charge_photo_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddUploadImageInfo item) {
            if (null != item) {
                ImageView imgPayMethod = helper.getView(R.id.img_pay_method);
                if (mItemImgWidth == 0) {
                    // Splits the screen width, less 56dp of margins, into three slots and takes
                    // 14dp off each. For example, at 1080px and density 3: (1080 - 168) / 3 - 42 =
                    // 262px.
                    mItemImgWidth = ((DpPxUtils.getScreenW(mContext) - DpPxUtils.dip2px(mContext, 56)) / PHOTO_COUNT) - DpPxUtils.dip2px(mContext, 14);
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgPayMethod.getLayoutParams();
                layoutParams.width = mItemImgWidth;
                imgPayMethod.setLayoutParams(layoutParams);
                // Photo entries show the clear icon and load their file only if it still exists.
                // The placeholder hides the clear icon and shows its resource icon.
                if (item.getType() == 0) {
                    helper.setVisible(R.id.img_clear, true);
                    // 显示本地图片
                    File file = new File(item.getLocalPath());
                    if (file.exists()) {
                        ImageLoader.loadFileImage(mContext, file, helper.getView(R.id.img_pay_method));
                    }
                } else {
                    helper.setVisible(R.id.img_clear, false);
                    if (item.getResId() != 0) {
                        helper.setImageResource(R.id.img_pay_method, item.getResId());
                    }
                }
                // Registers both child views so that their clicks reach the activity's item-child
                // listener.
                helper.addOnClickListener(R.id.img_pay_method)
                        .addOnClickListener(R.id.img_clear);
            }
        }
    }

}
