/*
 * Runs the screen for a single sourcing request. The user attaches up to eight images, fills in
 * name, target price, purchasing type, category, country and an optional URL, and submits through
 * the presenter. Picked or captured images are compressed into the cache directory and kept in one
 * list whose last entry is an add placeholder while there is room; that list feeds the grid
 * adapter, the similar-photo search and the final upload. Searches are chained: each presenter
 * result updates the matching entry and calls startSearchIfCan again, which starts the next one
 * only when no entry reports bSearching. Text watchers, the category picker and the country event
 * all restyle the submit button from canSubmit, and onSubmit checks canSubmit again before
 * posting.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.UploadImageAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.UploadImageInfo;
import com.cj.dropshipping.general.activity.product.SearchImageActivity;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingAddByIndividualContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.add.SourcingAddByIndividualAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of SourcingAddByIndividualContract; the presenter answers through showLimitView,
 * showSourcingCategoryListView, showSearchImageResultView and showAddSourcingResult.
 */
public class SourcingAddByIndividualActivity extends BaseActivity<SourcingAddByIndividualAppPresenter> implements SourcingAddByIndividualContract.View {

    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.purchasingSelectView)
    TextView purchasingSelectView;
    @BindView(R.id.limitRemindLayout)
    LinearLayout limitRemindLayout;
    @BindView(R.id.dayLimitAmountView)
    TextView dayLimitAmountView;
    @BindView(R.id.imageUploadRecyclerView)
    RecyclerView imageUploadRecyclerView;
    @BindView(R.id.productNameInputView)
    EditText productNameView;
    @BindView(R.id.clearProductNameInputView)
    ImageView clearProductNameInputView;
    @BindView(R.id.targetPriceInputView)
    EditText targetPriceView;
    @BindView(R.id.clearTargetPriceInputView)
    ImageView clearTargetPriceInputView;
    @BindView(R.id.estimatedQuantityLayout)
    LinearLayout estimatedQuantityLayout;
    @BindView(R.id.estimatedQuantityUnderLine)
    View estimatedQuantityUnderLine;
    @BindView(R.id.estimatedQuantityInputView)
    EditText estimatedQuantityInputView;
    @BindView(R.id.clearEstimatedQuantityInputView)
    ImageView clearEstimatedQuantityInputView;
    @BindView(R.id.sourcingUrlInputView)
    EditText sourcingUrlView;
    @BindView(R.id.clearSourcingUrlInputViewView)
    ImageView clearSourcingUrlInputViewView;
    @BindView(R.id.descriptionInputView)
    EditText descriptionInputView;
    @BindView(R.id.selectCountryView)
    TextView selectCountryView;
    @BindView(R.id.submitView)
    TextView submitView;
    @BindView(R.id.categorySelectView)
    TextView categorySelectView;

    /**
     * Bottom sheet for choosing camera or gallery; created on first use in showImagePickDialog and
     * reused afterwards.
     */
    private LabelsBottomDialog dialog;

    /**
     * Cap on images per request; once the list holds this many images no add placeholder is kept,
     * and that missing placeholder is what canContinueSelectImage detects.
     */
    private final int MAX_IMAGE_SELECT = 8;// 可选择的图片数
    /**
     * Request codes let onActivityResult tell gallery results from camera results.
     */
    private final int SELECT_IMAGE_REQUEST_CODE = 4230;// 图片选择的请求码
    private final int CAMERA_REQUEST_CODE = 4231;// 拍照的请求码
    /**
     * Fixed name for the camera output in the cache image directory; onActivityResult deletes it
     * after compressing, so each capture starts without a leftover file.
     */
    private final String CAMERA_CACHE_PHOTO = "CAMERA_CACHE_PHOTO.jpg";

    private UploadImageAdapter uploadImageAdapter;
    /**
     * Picked images in order, followed by one entry with bAddIcon set while fewer than
     * MAX_IMAGE_SELECT images are present. The adapter shows this same list, so every change must
     * be followed by a notify call.
     */
    private List<UploadImageInfo> uploadImageInfoList;
    /**
     * English country name from the last matching SelectCountryEvent; empty until one arrives,
     * which keeps canSubmit false.
     */
    private String country = "";

    /**
     * Index 0 is treated as wholesale by bWholesale and sent as source type 1; index 1 is sent as
     * 2.
     */
    private final String[] PURCHASING_TYPE_ARRAY = {"Wholesale","Dropshipping"};
    private OptionsPickerView typePickerView;    //采购类目选择
    /**
     * Index into PURCHASING_TYPE_ARRAY; starts at 0 to match the text set in initViews.
     */
    private int mineSelectTypePosition = 0;

    /**
     * One watcher shared by four inputs; the description field is not watched, and canSubmit does
     * not read it either.
     */
    private TextWatcher mTextWatcher;

    private OptionsPickerView categoryPickerView;    //类目选择
    /**
     * Null until the presenter delivers the category list; onCategorySelect treats null as the
     * signal to fetch it.
     */
    private List<AddStoreSourcingCategoryPojo.DataBean> categoryList;
    /**
     * -1 means no category chosen, which keeps canSubmit false and stops onSubmit from posting.
     */
    private int mineSelectCategoryPosition = -1;



    @Override
    protected int getLayoutId() {
        // Set before the layout id is handed back, so the window pans instead of resizing when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_sourcing_add_by_individual;
    }

    @Override
    protected void initEventAndData() {
        // Registering here lets a sticky SelectCountryEvent posted earlier be delivered at once;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.initViews();
        // Asks the presenter for today's sourcing quota; the answer comes back through
        // showLimitView.
        mPresenter.getMineDaySourcingLimit();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_individual_product));
        initImageRecyclerView();
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSubmitButtonStatusChanged();
            }
        };
        productNameView.addTextChangedListener(mTextWatcher);
        sourcingUrlView.addTextChangedListener(mTextWatcher);
        targetPriceView.addTextChangedListener(mTextWatcher);
        estimatedQuantityInputView.addTextChangedListener(mTextWatcher);
        // Matches the default mineSelectTypePosition of 0, so the label agrees with bWholesale
        // before the picker is ever opened.
        purchasingSelectView.setText(PURCHASING_TYPE_ARRAY[0]);

        ClearEditTextHelper.getInstance(productNameView, clearProductNameInputView).init();
        ClearEditTextHelper.getInstance(targetPriceView, clearTargetPriceInputView).init();
        ClearEditTextHelper.getInstance(estimatedQuantityInputView, clearEstimatedQuantityInputView).init();
        ClearEditTextHelper.getInstance(sourcingUrlView, clearSourcingUrlInputViewView).init();
    }

    /**
     * Only restyles the submit button; onSubmit calls canSubmit itself, so an outdated style
     * cannot let an incomplete form through.
     */
    private void onSubmitButtonStatusChanged() {
        if (canSubmit()) {
            submitView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
        } else {
            submitView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
        }
    }


    private void initImageRecyclerView() {
        // The list starts with just the add placeholder, so the grid first shows one tappable
        // cell.
        uploadImageInfoList = new ArrayList<>();
        UploadImageInfo uploadImageInfo = new UploadImageInfo();
        uploadImageInfo.setbAddIcon(true);
        uploadImageInfoList.add(uploadImageInfo);

        // Four columns, so eight images with no placeholder fill two rows.
        imageUploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        uploadImageAdapter = new UploadImageAdapter(uploadImageInfoList);
        uploadImageAdapter.bindToRecyclerView(imageUploadRecyclerView);
        uploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.uploadImageDeleteView) {
                    // Positions past the end of the list are ignored, but the search check below
                    // still runs.
                    if (position <= uploadImageInfoList.size() - 1) {
                        // A full list holds eight images and no add entry. The add entry is
                        // appended before the removal, so it ends up last afterwards. Because it
                        // goes on the end, the index being removed still points at the tapped
                        // image.
                        if (uploadImageInfoList.size() == MAX_IMAGE_SELECT
                                && !uploadImageInfoList.get(uploadImageInfoList.size() - 1).isbAddIcon()) {
                            UploadImageInfo uploadImageInfo = new UploadImageInfo();
                            uploadImageInfo.setbAddIcon(true);
                            uploadImageInfoList.add(uploadImageInfo);
                        }
                        uploadImageInfoList.remove(position);

                        // A full refresh is used because the removal and a possible new
                        // placeholder shift every later cell.
                        uploadImageAdapter.notifyDataSetChanged();
                    }
                    // Runs the search check again after the list changed; it starts a search only
                    // if no remaining entry is mid-search and one can still be searched.
                    startSearchIfCan();

                } else if (view.getId() == R.id.similarImageLabelView) {
                    // Similar results open only when a result is stored, its getAll count is
                    // non-zero and its location list exists; that list goes to SearchImageActivity
                    // as JSON along with the image path.
                    if (position <= uploadImageInfoList.size() - 1) {
                        if (uploadImageInfoList.get(position).getSimilarImageResult() != null
                                && uploadImageInfoList.get(position).getSimilarImageResult().getAll() != 0) {

                            List<NormalCJProductInfoPojo> similarImageResultList
                                    = uploadImageInfoList.get(position).getSimilarImageResult().getLocation();

                            if (similarImageResultList != null) {
                                SearchImageActivity.startActivityInstance(SourcingAddByIndividualActivity.this,
                                        uploadImageInfoList.get(position).getImageUrl(),
                                        new Gson().toJson(similarImageResultList));
                            }
                        }
                    }
                }
            }
        });

        uploadImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell reacts, and only when it is the add placeholder; tapping the
                // last image of a full list does nothing.
                if (position == adapter.getItemCount() - 1) {
                    if (canContinueSelectImage()) {
                        showImagePickDialog();
                    }
                }
            }
        });
    }

    /**
     * 是否有空闲位置用于添加图片
     *
     * @return
     */
    private boolean canContinueSelectImage() {
        // Reads only the last entry: addImagePath and the delete handler keep the placeholder
        // there whenever fewer than MAX_IMAGE_SELECT images are held.
        return uploadImageInfoList.get(uploadImageInfoList.size() - 1).isbAddIcon();
    }

    /**
     * 显示图片选择框
     */
    private void showImagePickDialog() {
        if (dialog == null) {
            dialog = LabelsBottomDialog.newInstance(this);
        }
        // Position 0 of the label array leads to the camera, position 1 to the gallery; any other
        // position does nothing.
        dialog.setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(getResources().getStringArray(R.array.listImagePickDialog), ""), new LabelsBottomDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    checkMinePermission(true);
                } else if (position == 1) {
                    checkMinePermission(false);
                }
            }
        }).showLabelsBottomDialog();
    }

    /**
     * 检查权限 相机权限 相册权限 存储权限
     */
    @SuppressLint("CheckResult")
    private void checkMinePermission(final boolean bCamera) {
        // All three permissions are asked for both camera and gallery; with RxPermissions.request
        // the single boolean is true only when every one is granted, otherwise an error toast is
        // shown.
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(
                        granted -> {
                            if (granted) {
                                if (bCamera) {
                                    goCamera();
                                } else {
                                    goMatisse();
                                }
                            } else {
                                ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
                            }
                        },
                        throwable -> LogHelper.e(throwable.getMessage())
                );
    }

    /**
     * 打开系统相机
     */
    private void goCamera() {
        // The camera app writes the full photo into the Uri given as EXTRA_OUTPUT, and
        // onActivityResult then looks for CAMERA_CACHE_PHOTO in the cache image directory.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getCameraPhotoFileUri(this, CAMERA_CACHE_PHOTO);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);// 回调参数码
    }

    /**
     * 打开图片选择器
     */
    private void goMatisse() {
        // Room left for new picks: with three images and the placeholder the size is 4, giving 8 -
        // 4 = 4, and the placeholder adds 1 back, so 5 more may be chosen, bringing the total to
        // 8.
        int totalCanAdd = MAX_IMAGE_SELECT - uploadImageInfoList.size();
        if (canContinueSelectImage()) {
            totalCanAdd += 1;
        }
        // Only PNG and JPEG can be picked, and the picker caps the count at totalCanAdd so
        // addImagePath stays within MAX_IMAGE_SELECT.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))    // 选择图片
                .showSingleMediaType(true)                           // 只显示一种媒体类型
                .countable(true)                                     // 是否显示选中数量
                .maxSelectable(totalCanAdd)                            // 最大可选图片数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)   // 屏幕方向
                .thumbnailScale(0.85f)                               // 缩略图倍数
                .imageEngine(new Glide4Engine())                     // 图片加载引擎
                .spanCount(3)
                .forResult(SELECT_IMAGE_REQUEST_CODE);                                  // 回调参数码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: each picked path is compressed into its own cache file before it joins
        // the list.
        if (requestCode == SELECT_IMAGE_REQUEST_CODE && data != null) {
            List<String> pathList = Matisse.obtainPathResult(data);

            // Nothing changes when the picker returns no paths, so the placeholder stays in place.
            if (pathList == null || pathList.size() == 0) {
                return;
            }

            List<String> imagePathList = new ArrayList<>();
            for (int iLoop = 0; iLoop < pathList.size(); iLoop++) {
                imagePathList.add(getScaleFilePath(pathList.get(iLoop)));
            }

            addImagePath(imagePathList);
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            File mPhotoFile = new File(FileUtils.getSDCacheImageFileDir() + File.separator + CAMERA_CACHE_PHOTO);
            if (mPhotoFile.exists()) {
                String comPressImagePath = getComPressImagePath();
                FileUtils.compressImageFile(mPhotoFile.getAbsolutePath(), comPressImagePath);
                File scaledFile = new File(comPressImagePath);
                List<String> pathList = new ArrayList<>();
                pathList.add(comPressImagePath);
                addImagePath(pathList);
                // Deleting the raw capture means a later cancelled capture finds no file and adds
                // nothing.
                mPhotoFile.delete();
            }
        }
    }

    /**
     * 获取缩放后的文件
     *
     * @param realFilePath
     * @return
     */
    private String getScaleFilePath(String realFilePath) {
        // A fresh destination per call; when compression leaves no file at that path, the empty
        // string is returned instead.
        String comPressImagePath = getComPressImagePath();
        FileUtils.compressImageFile(realFilePath, comPressImagePath);
        File scaledFile = new File(comPressImagePath);
        if (scaledFile.exists()) {
            return comPressImagePath;
        } else {
            return "";
        }
    }

    /**
     * 获取压缩图片的路径
     *
     * @return
     */
    private String getComPressImagePath() {
        // Cache directory plus a date string and a UUID, so several images compressed in the same
        // loop still get distinct names.
        return FileUtils.getSDCacheImageFileDir() + File.separator + DateUtils.getDateToStringCN(DateUtils.getCurrentTime())
                + "_" + MathUtils.getUUID() + ".jpg";
    }

    /**
     * 向列表中添加图片的记录
     *
     * @param imagePathList
     */
    private void addImagePath(List<String> imagePathList) {
        // Assumes the last entry is the add placeholder, which holds because picking is only
        // reachable from that cell; it is dropped so the new images go before it.
        uploadImageInfoList.remove(uploadImageInfoList.size() - 1);
        for (String imageItem : imagePathList) {
            UploadImageInfo uploadImageInfo = new UploadImageInfo();
            uploadImageInfo.setImageUrl(imageItem);
            uploadImageInfoList.add(uploadImageInfo);
        }

        // Example: three images and the placeholder, then five picks; removing the placeholder
        // leaves 3, adding five gives 8, which is not below 8, so no placeholder returns and the
        // grid is full.
        if (uploadImageInfoList.size() < MAX_IMAGE_SELECT) {
            UploadImageInfo uploadImageInfo = new UploadImageInfo();
            uploadImageInfo.setbAddIcon(true);
            uploadImageInfoList.add(uploadImageInfo);
        }

        uploadImageAdapter.notifyDataSetChanged();

        // Starts searching the new images unless a search is already running.
        startSearchIfCan();
    }

    /**
     * 如果可以进行搜图，则进行搜图操作
     */
    private void startSearchIfCan() {
        // 如果有图片还在搜索，则不再执行下面的逻辑
        if (checkSearchStatus()) {
            // Only one image is started per call; status 1 is set before the request and the cell
            // redrawn, and showSearchImageResultView continues the chain.
            int uploadImagePosition = getSearchUploadImagePosition();
            if (uploadImagePosition >= 0) {
                // 索引合法，根据合法索引进行搜索操作
                uploadImageInfoList.get(uploadImagePosition).setSearchStatus(1);
                mPresenter.searchPhotoByPhoto(uploadImageInfoList.get(uploadImagePosition).getImageUrl());
                uploadImageAdapter.notifyItemChanged(uploadImagePosition);
            }
        } else {
            // 可以对使用者宣布搜索已经完毕了
            MineLogUtils.e("搜图完毕了....");
        }
    }

    /**
     * 检查搜索情况
     * 如果有文件正在搜索，那么直接返回false，不再继续执行后续操作
     * 如果没有文件在搜索，且至少有一个文件可以搜索，那么就返回true
     * 没有文件在搜索，且没有文件可以搜索，那么就返回false
     *
     * @return true可以继续执行搜图操作，false搜图执行完毕
     */
    private boolean checkSearchStatus() {
        // The loop stops at the first entry still searching, since one running search is reason
        // enough to wait; otherwise it counts entries that can still be searched, skipping the
        // placeholder.
        boolean bisFinished = true;
        int uploadImagesAmount = 0;

        for (UploadImageInfo uploadImageInfo : uploadImageInfoList) {
            if (!uploadImageInfo.isbAddIcon()) {
                if (uploadImageInfo.bSearching()) {
                    bisFinished = false;
                    break;
                } else {
                    if (uploadImageInfo.canSearching()) {
                        uploadImagesAmount++;
                    }
                }
            }
        }

        if (bisFinished && uploadImagesAmount > 0) {
            // 所有图片搜索完毕，且还有图片可以进行搜索操作
            return true;
        } else {
            // 有图片在搜索，或者所有图片搜索完毕，但搜索的图片数目为0，返回false，不需要继续执行搜索操作
            return false;
        }
    }

    /**
     * 获取将要进行搜索的图片的下标
     *
     * @return -1没有可搜索的图片，其他为位置下标
     */
    private int getSearchUploadImagePosition() {
        // Returns the first searchable entry in list order, so images are searched from the front
        // of the grid to the back.
        for (int iLoop = 0; iLoop < uploadImageInfoList.size(); iLoop++) {
            if (uploadImageInfoList.get(iLoop).canSearching()) {
                return iLoop;
            }
        }

        return -1;
    }

    @Override
    public void showSearchImageResultView(SearchPhotoWithPhotoBean.ResultBean resultBean,
                                          String searchUrl, boolean bSearchSuccess) {
        // Results are matched to entries by image path; paths from getComPressImagePath differ per
        // image, so normally one entry is updated, and if that entry was deleted meanwhile nothing
        // matches.
        if (uploadImageInfoList != null && uploadImageAdapter != null) {
            for (int iLoop = 0; iLoop < uploadImageInfoList.size(); iLoop++) {
                if (searchUrl.equals(uploadImageInfoList.get(iLoop).getImageUrl())) {
                    // Success stores the result and sets status 2; failure sets -1.
                    if (bSearchSuccess) {
                        uploadImageInfoList.get(iLoop).setSimilarImageResult(resultBean);
                        uploadImageInfoList.get(iLoop).setSearchStatus(2);
                    } else {
                        uploadImageInfoList.get(iLoop).setSearchStatus(-1);
                    }
                    uploadImageAdapter.notifyItemChanged(iLoop);
                }
            }

        }

        // Called whether or not a match was found, which keeps the chain moving to the next image.
        startSearchIfCan();
    }

    /**
     * 当前是否选择了第一种采购类型（Wholesale）
     * @return
     */
    private boolean bWholesale(){
        if (mineSelectTypePosition == 0) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.hideLimitRemindLayoutView)
    public void onHideLimitRemindLayout() {
        // Only hides the quota banner for this screen instance.
        limitRemindLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.purchasingSelectView)
    public void onPurchasingSelect() {
        // Hides the soft keyboard before the picker opens.
        CommonUtils.hideInput(submitView);

        // The picker is built once; later taps only reselect the stored position and show it.
        if (typePickerView == null) {
            final List typeList = Arrays.asList(PURCHASING_TYPE_ARRAY);
            typePickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Bounds check on the picked index; wholesale shows the estimated quantity
                    // row, which canSubmit then requires, and the other type hides it.
                    if(options1<typeList.size()){
                        mineSelectTypePosition = options1;
                        setNoneTextLabel(purchasingSelectView, (String) typeList.get(options1));
                        if(bWholesale()){
                            estimatedQuantityLayout.setVisibility(View.VISIBLE);
                            estimatedQuantityUnderLine.setVisibility(View.VISIBLE);
                        } else {
                            estimatedQuantityLayout.setVisibility(View.GONE);
                            estimatedQuantityUnderLine.setVisibility(View.GONE);
                        }
                    }
                }
            });

            typePickerView.setPicker(typeList);
        }
        typePickerView.setSelectOptions(mineSelectTypePosition);

        typePickerView.show();
    }

    @OnClick(R.id.categorySelectView)
    public void onCategorySelect() {
        // First tap fetches categories; the presenter answers through
        // showSourcingCategoryListView, which stores them and opens the picker, and later taps
        // reuse the stored list.
        if (categoryList == null) {
            mPresenter.getAddSourcingCategoryInfo();
        } else {
            showCategoryPickerView();
        }
    }

    /**
     * 展示类目选择布局
     */
    private void showCategoryPickerView() {
        CommonUtils.hideInput(submitView);

        // Built once and bound to the category list present at that time.
        if (categoryPickerView == null) {
            final List typeList = Arrays.asList(PURCHASING_TYPE_ARRAY);
            categoryPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The chosen index is kept rather than the bean, and onSubmit looks the bean
                    // up again with the same bounds check.
                    if(options1<categoryList.size()){
                        mineSelectCategoryPosition = options1;
                        setNoneTextLabel(categorySelectView, categoryList.get(mineSelectCategoryPosition).getNameEn());

                        // Category is part of canSubmit and no text watcher covers it, so the
                        // button style is refreshed here.
                        onSubmitButtonStatusChanged();
                    }
                }
            });
            categoryPickerView.setPicker(categoryList);
        }

        categoryPickerView.setSelectOptions(mineSelectCategoryPosition);

        categoryPickerView.show();
    }

    @Override
    public void showSourcingCategoryListView(List<AddStoreSourcingCategoryPojo.DataBean> dataList) {
        this.categoryList = dataList;

        showCategoryPickerView();
    }

    @OnClick(R.id.selectCountryView)
    public void goCountrySelectActivity() {
        // The key travels to CountrySearchActivity and comes back as the event's aim, letting
        // Event ignore country picks meant for other screens.
        CountrySearchActivity.startActivityInstance(this, SELECT_COUNTRY_KEY, country);
    }

    /**
     * An instance field set at construction, so it already holds its value when the click handler
     * and Event declared above it read it.
     */
    private final String SELECT_COUNTRY_KEY = "AIM_SOURCING_ADD_BY_INDIVIDUAL_ACTIVITY";

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(SelectCountryEvent event) {
        // The sticky event is removed once consumed, so it is not delivered again on a later
        // registration.
        if (SELECT_COUNTRY_KEY.equals(event.getAim())) {
            EventBus.getDefault().removeStickyEvent(event);
            // The English name is what gets submitted, while the label shows the country id.
            country = event.getCountry().getNameEn();
            setNoneTextLabel(selectCountryView, event.getCountry().getId());

            onSubmitButtonStatusChanged();
        }
    }

    @OnClick(R.id.submitView)
    public void onSubmit() {
        // Collects real images only; these are the same objects as in uploadImageInfoList, so the
        // path changes below also show there, including in showAddSourcingResult.
        List<UploadImageInfo> imageList = new ArrayList<>();
        for (UploadImageInfo uploadImageInfo : uploadImageInfoList) {
            if (!uploadImageInfo.isbAddIcon()) {
                imageList.add(uploadImageInfo);
            }
        }

        if (canSubmit()) {
            String productName = productNameView.getText().toString().trim();
            String url = sourcingUrlView.getText().toString().trim();
            String targetPrice = targetPriceView.getText().toString().trim();
            String description = descriptionInputView.getText().toString().trim();
            String estimatedQuantity = estimatedQuantityInputView.getText().toString().trim();

            // The URL is optional, but a non-empty one must pass CommonUtils.isURLOK or nothing is
            // submitted.
            if (!TextUtils.isEmpty(url) && !CommonUtils.isURLOK(url)) {
                ToastHelper.warningWithicon(getString(R.string.toast_product_url_invalid));
                return;
            }

            // Progress text is singular for one image and plural for more; with no images no
            // progress view is shown.
            if (imageList.size() == 1) {
                showProgressView(getString(R.string.label_upload_image));
            } else if (imageList.size() > 1) {
                showProgressView(getString(R.string.label_upload_images));
            }

            if (imageList.size() > 0) {
                for (UploadImageInfo uploadImageInfo : imageList) {
                    // Entries whose getFileSize exceeds 300 are compressed again into a new cache
                    // file, and their path is replaced before upload.
                    if (uploadImageInfo.getFileSize() > 300) {
                        String comPressImagePath = getComPressImagePath();
                        FileUtils.compressImageFile(new File(uploadImageInfo.getImageUrl()).getAbsolutePath(), comPressImagePath);
                        uploadImageInfo.setImageUrl(comPressImagePath);
                    }
                }
            }

            String sourceType;
            // Wholesale is sent as source type 1, the other type as 2.
            if(bWholesale()){
                sourceType = "1";
            }else{
                sourceType = "2";
            }

            // Posts only with a category index inside the loaded list, the same condition
            // canSubmit checked, so the bean lookup cannot go out of range.
            if(categoryList!=null && mineSelectCategoryPosition>=0 && mineSelectCategoryPosition<categoryList.size()){
                mPresenter.postIndividualSourcing(productName, url, targetPrice, country,
                        description, imageList,sourceType, estimatedQuantity,categoryList.get(mineSelectCategoryPosition));
            }
        }
    }

    /**
     * 判断是否可以提交
     * @return
     */
    private boolean canSubmit() {
        // Requires name, target price and a country; wholesale also needs an estimated quantity
        // that parses as a double, and every case needs a category index inside the loaded list.
        // Image count and URL are not part of this check.
        if (!TextUtils.isEmpty(productNameView.getText().toString().trim())
                && !TextUtils.isEmpty(targetPriceView.getText().toString().trim())
                && !TextUtils.isEmpty(country)) {
            if(bWholesale()){
                // The empty branch means the quantity passed; only the else path rejects.
                if(!TextUtils.isEmpty(estimatedQuantityInputView.getText().toString().trim())
                    && CommonUtils.canParseDouble(estimatedQuantityInputView.getText().toString().trim())){
                } else {
                    return false;
                }
            }

            if(mineSelectCategoryPosition>=0 &&categoryList!=null && mineSelectCategoryPosition<categoryList.size()){
                return true;
            }
        }

        return false;
    }

    @Override
    public void showAddSourcingResult(boolean bAddResult) {
        if (bAddResult) {
            // 添加需求成功后，将之前缓存的图片删除
            if (uploadImageInfoList != null && uploadImageInfoList.size() > 0) {
                // Deletes each cached file the entries point at, including copies made in
                // onSubmit; entries with an empty path are skipped.
                try {
                    for (UploadImageInfo uploadImageInfo : uploadImageInfoList) {
                        String imageUrl = uploadImageInfo.getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            File file = new File(imageUrl);
                            if (file.exists()) {
                                file.delete();
                                MineLogUtils.e("SourcingAddByIndividual","目录："+imageUrl+"   的图片缓存被清理");
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure on one file stops the remaining deletions but does not block
                    // closing the screen.
                    e.printStackTrace();
                }
            }

            this.finish();
            ToastHelper.successWithicon(getString(R.string.label_add_success));
        } else {
            // On failure the screen stays open with its inputs and images, so the user can submit
            // again.
            hideLoading();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_try_again));
        }
    }

    @Override
    public void showLimitView(long usedLimit, long totalLimit) {
        // Shows remaining over total: used 3 of 10 displays 7/10.
        dayLimitAmountView.setText((totalLimit - usedLimit) + "/" + totalLimit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Each entry binds a view id to a string resource and a language constant; the input
        // fields use the overload with an extra null argument.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.titleView, R.string.title_individual_product, LanguageCodeConstants.title_individual_product),
                mMLHelper.getMLP(R.id.imageLabelView, R.string.label_image, LanguageCodeConstants.label_image),
                mMLHelper.getMLP(R.id.uploadImageLimitLabelView, R.string.label_upload_eight_images_at_most, LanguageCodeConstants.label_upload_eight_images_at_most),
                mMLHelper.getMLP(R.id.productNameLabelView, R.string.label_product_name_coma, LanguageCodeConstants.label_product_name_coma),
                mMLHelper.getMLP(R.id.targetPriceLabelView, R.string.label_target_price_colon, LanguageCodeConstants.label_target_price_colon),
                mMLHelper.getMLP(R.id.purchaseTypeLabelView, R.string.label_purchasing_type_, LanguageCodeConstants.label_purchasing_type_),
                mMLHelper.getMLP(R.id.estimatedQuantityLabelView, R.string.label_estimated_quantity_, LanguageCodeConstants.label_estimated_quantity_),
                mMLHelper.getMLP(R.id.categoryLabelView, R.string.label_category_, LanguageCodeConstants.label_category_),
                mMLHelper.getMLP(R.id.selectMainCountryLabelView, R.string.label_select_main_country, LanguageCodeConstants.label_select_main_country),
                mMLHelper.getMLP(R.id.sourcingUrlLabelView, R.string.label_sourcing_url_colon, LanguageCodeConstants.label_sourcing_url_colon),
                mMLHelper.getMLP(R.id.descriptionInputView, R.string.label_add_description_,null, LanguageCodeConstants.label_add_description_),
                mMLHelper.getMLP(R.id.productNameInputView, R.string.label_product_name,null, LanguageCodeConstants.label_product_name),
                mMLHelper.getMLP(R.id.targetPriceInputView, R.string.label_target_price,null, LanguageCodeConstants.label_target_price),
                mMLHelper.getMLP(R.id.estimatedQuantityInputView, R.string.label_estimated_quantity,null, LanguageCodeConstants.label_estimated_quantity),
                mMLHelper.getMLP(R.id.sourcingUrlInputView, R.string.label_sourcing_url,null, LanguageCodeConstants.label_sourcing_url),
                mMLHelper.getMLP(R.id.submitView, R.string.label_submit, LanguageCodeConstants.label_submit),
                mMLHelper.getMLP(R.id.limitLabelView, R.string.label_sourcing_limit_colon, LanguageCodeConstants.label_sourcing_limit_colon)
            );
    }
}
