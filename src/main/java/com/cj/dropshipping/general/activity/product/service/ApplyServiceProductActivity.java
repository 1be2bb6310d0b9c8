/*
 * Screen where the user writes a text request, attaches up to eight local photos and submits both
 * through the presenter. The photos sit in a grid adapter together with one placeholder tile that
 * opens the picker. The placeholder is removed when the photo count reaches eight and added back
 * when a photo is cleared. Tapping the placeholder asks for permissions and opens Matisse, and
 * onActivityResult then inserts the chosen paths ahead of the placeholder. The confirm button is
 * enabled only while the trimmed text is non-empty, and its clicks are throttled. The presenter
 * reports upload progress through showUploadedProgress and success through showSuccApply, which
 * posts a ServiceProductEvent and closes the screen.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.ServiceProductEvent;
import com.cj.dropshipping.dataCore.bean.pojo.usual.AddUploadImageInfo;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ApplyServiceProductPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 申请服务商品
 */
public class ApplyServiceProductActivity extends BaseActivity<ApplyServiceProductPresenter> implements ServiceProductContract.ApplyServiceProductView{

    @BindView(R.id.rv_photo_list)
    NoNestedRecyclerView rvPhotoList;

    /**
     * Grid adapter whose data mixes picked photos (type 0) with the single placeholder entry.
     */
    private PhotoAdapter mPhotoAdapter;

    /**
     * The one placeholder instance. The clear handler finds it with ==, and onActivityResult uses
     * indexOf, so the same instance must be reused rather than recreated.
     */
    private AddUploadImageInfo addPhotoImg;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    @BindView(R.id.inputEdit)
    TextInputEditText inputEdit;

    /**
     * Subscription for throttled confirm clicks; it is disposed in onDetachedFromWindow.
     */
    private Disposable confirmDisposable;

    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(this.getWindow());
        return R.layout.activity_apply_service_product;
    }

    @Override
    protected void initEventAndData() {
        setNoneTextLabel(R.id.titleView, getString(R.string.label_apply_service_products));

        inputEdit.setFilters(WordUtils.setEmojiFilterToTextView(inputEdit));

        // throttleFirst lets the first click through and drops the rest for the next 1000 ms, so a
        // fast double tap submits only once.
        confirmDisposable = RxView.clicks(confirmBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> confirmClick());
        inputEdit.addTextChangedListener(new ViewUtils.SimpleTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only text counts as empty, which matches the trimmed check in
                // confirmClick.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    confirmBtn.setEnabled(true);
                }else{
                    confirmBtn.setEnabled(false);
                }
            }
        });

        initPhotoRv();
    }

    private void initPhotoRv(){
        GridDividerDecoration itemDecoration = new GridDividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.color_white))
                .setHorizontalSpan(R.dimen.dimen6dp)
                .setVerticalSpan(R.dimen.dimen4dp)
                .setShowLastLine(false)
                .build();

        rvPhotoList.addItemDecoration(itemDecoration);
        // Type -1 sets the placeholder apart from picked photos, which are created with type 0.
        if(addPhotoImg == null){
            addPhotoImg = new AddUploadImageInfo("", -1, R.mipmap.ic_take_photo);
        }
        List<AddUploadImageInfo> mList = new ArrayList<>(1);
        mList.add(addPhotoImg);
        // The 4 is the column count the adapter uses to size each tile's width.
        mPhotoAdapter = new PhotoAdapter(mList, 4);
        mPhotoAdapter.bindToRecyclerView(rvPhotoList);
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddUploadImageInfo info = mPhotoAdapter.getItem(position);
            if (info == null) return;
            switch (view.getId()){
                case R.id.img_pay_method:
                    // A type 0 entry is a picked photo, and tapping it previews its file; any
                    // other entry is the placeholder, which opens the picker once permissions are
                    // granted.
                    if(info.getType() == 0){
                        if(!CommonUtils.strIsEmptyOrNullCharacter(info.getLocalPath())){
                            ArrayList<String> showList = new ArrayList<>(1);
                            showList.add(info.getLocalPath());
                            ImageListPreviewActivity.startInstanceActivity(this, showList, REQUEST_CODE_CERT_PREVIEW, false);
                        }
                    }else{
                        checkPermission();
                    }
                    break;
                case R.id.img_clear:
                    // Example: with 8 photos and no placeholder, clearing one leaves 7 items,
                    // below PHOTO_COUNT; no placeholder is found, so it is appended at the end.
                    mPhotoAdapter.remove(position);
                    if(mPhotoAdapter.getData().size() < PHOTO_COUNT){
                        boolean needAdd = true;
                        // The identity scan is needed because the placeholder is already present
                        // whenever fewer than eight photos were there before the removal.
                        for(AddUploadImageInfo addInfo : mPhotoAdapter.getData()){
                            if(addPhotoImg == addInfo){
                                needAdd = false;
                                break;
                            }
                        }
                        if(needAdd){
                            mPhotoAdapter.addData(addPhotoImg);
                        }
                    }

                    break;
            }
        });
    }

    /**
     * Maximum number of photos that may be attached; the placeholder tile is not counted.
     */
    private static final int PHOTO_COUNT = 8;

    @SuppressLint("CheckResult")
    private void checkPermission(){
        RxPermissions permission = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted; a denial shows
        // a toast, and a stream error is only logged.
        permission.request(PERMISSION_PICTURE_CAMERA).subscribe(granted -> {
            if(granted){
                goMatisse();
            }else{
                ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
            }
        }, throwable -> Logger.e(throwable.getMessage()));
    }

    private static final int REQUEST_CODE_SELECT_PHOTO = 291;

    private static final int REQUEST_CODE_CERT_PREVIEW = 83;

    private void goMatisse(){
        // maxSelectable leaves the placeholder out of the item count: 3 photos plus the
        // placeholder make 4 items, so the picker allows 8 - 3 = 5 more.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.cjdropshipping.app.fileprovider"))
                .countable(true)
                .maxSelectable(PHOTO_COUNT - (mPhotoAdapter.getItemCount() - 1))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_SELECT_PHOTO);
    }

    private static final String[] PERMISSION_PICTURE_CAMERA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns the local paths of the picked photos in grid order. The placeholder is skipped
     * because it was built with an empty path, and a missing adapter gives an empty list.
     */
    private ArrayList<String> getSelectPhotoList(){
        ArrayList<String> result = new ArrayList<>();
        if(null != mPhotoAdapter){
            for(AddUploadImageInfo info : mPhotoAdapter.getData()){
                if(info != null && !CommonUtils.strIsEmptyOrNullCharacter(info.getLocalPath())){
                    result.add(info.getLocalPath());
                }
            }
        }
        return result;
    }

    /**
     * <p> Description:  决定PhotoAdapter中item布局的展示 </p>
     */
    public static class PhotoAdapter extends BaseQuickAdapter<AddUploadImageInfo, BaseViewHolder> {

        /**
         * Tile image width in pixels, computed on the first bind and reused for every later item.
         */
        private int mItemImgWidth;
        private int spanCount;

        public PhotoAdapter(@Nullable List<AddUploadImageInfo> data, int spanCount) {
            super(R.layout.item_wallet_charge_photo_list, data);
            this.spanCount = spanCount;
        }
        @Override
        protected void convert(BaseViewHolder helper, AddUploadImageInfo item) {
            if(item != null){
                ImageView imageView = helper.getView(R.id.img_pay_method);
                if(mItemImgWidth == 0){
                    // Screen width minus 24dp, split across the columns, minus 14dp per tile.
                    // Example: at 3 px per dp on a 1080 px screen, (1080 - 72) / 4 - 42 = 210 px.
                    mItemImgWidth = (DpPxUtils.getScreenW(mContext) - DpPxUtils.dip2px(mContext, 24)) / spanCount - DpPxUtils.dip2px(mContext, 14);
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.width = mItemImgWidth;
                imageView.setLayoutParams(params);
                if(item.getType() == 0){
                    helper.setVisible(R.id.img_clear, true);
                    File file = new File(item.getLocalPath());
                    // Nothing is loaded when the file at the stored path no longer exists.
                    if(file.exists()){
                        ImageLoader.loadFileImage(mContext, file, helper.getView(R.id.img_pay_method));
                    }
                }else{
                    helper.setVisible(R.id.img_clear, false);
                    if(item.getResId() != 0){
                        helper.setImageResource(R.id.img_pay_method, item.getResId());
                    }
                }
                // Registering both children routes their taps to the activity's item-child click
                // handler.
                helper.addOnClickListener(R.id.img_pay_method)
                        .addOnClickListener(R.id.img_clear);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the picker's request code and non-null data are processed.
        if(requestCode == REQUEST_CODE_SELECT_PHOTO && data != null){
            List<String> photoList = Matisse.obtainPathResult(data);
            if(CommonUtils.listIsEmpty(photoList)){
                return;
            }
            List<AddUploadImageInfo> dataList = new ArrayList<>(photoList.size());
            for(String url : photoList){
                dataList.add(new AddUploadImageInfo(url, 0, 0));
            }
            // The photos go in where the placeholder sits, so they appear before it.
            int addIndex = mPhotoAdapter.getData().indexOf(addPhotoImg);
            // Example: 3 photos plus the placeholder make 4 items. Picking 5 gives 5 + 4 = 9 > 8,
            // so the placeholder is removed and the grid ends with 8 photos. Picking 4 gives 8, so
            // the placeholder stays after 7 photos.
            if((dataList.size() + mPhotoAdapter.getItemCount() > PHOTO_COUNT) && addIndex >= 0){
                mPhotoAdapter.remove(addIndex);
            }
            mPhotoAdapter.addData(addIndex, dataList);
        }
    }

    private void confirmClick(){
        // Rechecks the trimmed text before passing it, together with the photo paths, to the
        // presenter.
        if(inputEdit.getText() != null && !TextUtils.isEmpty(inputEdit.getText().toString().trim())){
            mPresenter.confirmApplyServiceProduct(inputEdit.getText().toString().trim(), getSelectPhotoList());
        }
    }

    @OnClick(R.id.backView)
    public void onBackClick(){
        // Any text at all, even only spaces, brings up the exit prompt.
        if(!TextUtils.isEmpty(inputEdit.getText())){
            // The dialog's action calls super.onBackPressedSupport, because this class's override
            // routes back to onBackClick and would show the dialog again.
            NormalRemindDialog.getInstance(this).initDialog(getString(R.string.hint_service_product_exit_editing))
                    .setClickListener(() -> super.onBackPressedSupport())
                    .show();
        }else{
            super.onBackPressedSupport();
        }
    }

    /**
     * The system back action shows the same exit prompt as the back view.
     */
    @Override
    public void onBackPressedSupport() {
        onBackClick();
    }



    @Override
    public void showSuccApply() {
        ToastHelper.normal(getString(R.string.suggest_apply_service_product_successful));
        // Tells subscribers that an application succeeded, then the screen closes.
        EventBus.getDefault().post(new ServiceProductEvent(true));
        finish();
    }

    @Override
    public void showFailedApply() {

    }

    @Override
    public void showUploadedProgress(int index, int total, int progress) {
        // runOnUiThread lets this be called from any thread. Example: index 2, total 5 and
        // progress 40 show "2/5 40%".
        runOnUiThread(() -> showLoading(index + "/" + total + " " + progress+"%"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the throttled click subscription so it no longer calls back into this activity.
        if(confirmDisposable != null && !confirmDisposable.isDisposed()){
            confirmDisposable.dispose();
        }
    }

    public static void startInstanceActivity(Context context){
        // A null context is ignored and nothing starts.
        if(context != null){
            Intent intent = new Intent(context, ApplyServiceProductActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch, if focus is in an EditText and the touch lands outside it, the
        // keyboard is hidden and focus moves to the root layout so the field loses it. The event
        // is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View view = this.getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)){
                hideKeyboard(view.getWindowToken());
                normalContentView.setClickable(true);
                normalContentView.setFocusable(true);
                normalContentView.setFocusableInTouchMode(true);//是否获得焦点（true为获焦点）
                normalContentView.requestFocus();//请求获得焦点
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 避免输入法面板遮挡
     * @param evevt 用户的触屏事件
     * @return {@link #dispatchTouchEvent(MotionEvent)}
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent evevt) {
        // Uses window coordinates. Because the comparisons are strict, a touch exactly on an edge
        // counts as outside.
        if (v instanceof EditText){//判断得到的焦点控件是否包含EditText
            int[] leftTop = { 0, 0 };
            //获得当前得到焦点的View，在窗口中的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0]; int top = leftTop[1];
            int bottom = top + v.getHeight(); int right = left + v.getWidth();

            return !(evevt.getX() > left && evevt.getX() < right
                    && evevt.getY() > top && evevt.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null token does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
        // explicitly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(null != im){
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
