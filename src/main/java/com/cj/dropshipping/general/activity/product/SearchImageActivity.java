/*
 * Shows products that match a photo. The launching intent supplies a photo path and, optionally, a
 * JSON list of earlier results. The photo is shown sharp and as a blurred header, and a two-column
 * grid is filled either with the supplied results or with what SearchImageAppPresenter returns
 * from searchPhotoByPhoto. Tapping a product opens the regular or the sourcing detail screen
 * depending on isbSourcingProduct; tapping goodsListedView on a sourcing product asks the
 * presenter for the sourcing limit, and showLimitView then offers to source it. The presenter also
 * drives the loading overlay and the empty state through the contract's View methods.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.ShoppingProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.SearchImageContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.SearchImageAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MineLogUtils;

public class SearchImageActivity extends BaseActivity<SearchImageAppPresenter> implements SearchImageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.aimImageView)
    ImageView aimImageView;
    @BindView(R.id.bgTopView)
    ImageView bgTopView;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.searchLoadingLayout)
    View searchLoadingLayout;
    private String aimPhotoPath;
    private ShoppingProductAdapter shoppingProductAdapter;
    private NormalRemindDialog sourcingLimitDialog;
    /**
     * Intent extra carrying results as a JSON array of NormalCJProductInfoPojo; the photo path
     * travels in the inherited START_ACTIVITY_INTENT extra.
     */
    public static final String START_ACTIVITY_INTENT_SEARCH_RESULT = "START_ACTIVITY_INTENT_SEARCH_RESULT";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_image;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.label_related_products));
        aimPhotoPath = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        MineLogUtils.e("xxxx","------"+aimPhotoPath);
        // Without a path or an existing file there is nothing to show or search, so the screen
        // closes at once; the return keeps the rest of setup from running on a finishing activity.
        if (TextUtils.isEmpty(aimPhotoPath)) {
            finish();
            return;
        }
        File file = new File(aimPhotoPath);
        if (!file.exists()) {
            finish();
            return;
        }
        String searchResult = getIntent().getStringExtra(START_ACTIVITY_INTENT_SEARCH_RESULT);
        List<NormalCJProductInfoPojo> resultLists = new ArrayList<>();

        // A parse error is swallowed and leaves resultLists as the empty list; fromJson can also
        // return null (for the text null, for example), which the check further down covers.
        if (!TextUtils.isEmpty(searchResult)) {
            try {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<NormalCJProductInfoPojo>>() {
                }.getType();
                resultLists = gson.fromJson(searchResult, type);
            } catch (Exception e) {

            }
        }

        ViewGroup.LayoutParams params = bgTopView.getLayoutParams();
        // The header is sized to 88 dp plus the status bar height; only the height of the existing
        // params object is changed.
        params.height = DpPxUtils.dip2px(this, 88) + CommonUtils.getStatusHeight(this);


        ImageLoader.loadFileImage(this, file, aimImageView);
        aimImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreviewActivity.startImagePreviewActivity(SearchImageActivity.this, aimPhotoPath, "", false);
            }
        });


        // BlurTransformation(25, 3) blurs with radius 25 after down-sampling the image by 3,
        // giving a soft backdrop behind the sharp preview.
        Glide.with(this).load(file)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(bgTopView);


        recyclerView.setPadding(DpPxUtils.dip2px(11), DpPxUtils.dip2px(9), DpPxUtils.dip2px(11), DpPxUtils.dip2px(2));
        recyclerView.setClipToPadding(false);
        // Two columns separated by transparent dividers sized by dimen6dp.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        RecyclerView.ItemDecoration itemDecoration = new GridDividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.transparent))
                .setHorizontalSpan(R.dimen.dimen6dp)
                .setVerticalSpan(R.dimen.dimen6dp)
                .setShowLastLine(true)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        shoppingProductAdapter = new ShoppingProductAdapter(new ArrayList<>());
        shoppingProductAdapter.bindToRecyclerView(recyclerView);
        shoppingProductAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check drops a click whose position no longer exists in the adapter's
                // list, for example after setNewData has replaced it with a shorter one.
                if (shoppingProductAdapter != null && position < shoppingProductAdapter.getData().size()) {

                    // Sourcing products open a different detail screen; both screens receive the
                    // product id and a ViewProductHistoryBean built from the same item.
                    if (!shoppingProductAdapter.getItem(position).isbSourcingProduct()) {
                        ProductDetailActivity.startInstanceActivity(SearchImageActivity.this, shoppingProductAdapter.getData().get(position).getId(),
                                new ViewProductHistoryBean(shoppingProductAdapter.getData().get(position)));
                    } else {
                        SourcingProductDetailActivity.startActivityInstance(SearchImageActivity.this,
                                shoppingProductAdapter.getData().get(position).getId(), new ViewProductHistoryBean(shoppingProductAdapter.getData().get(position)), false);
                    }


                }
            }
        });

        // A null or empty supplied list triggers a fresh search by the photo path; otherwise the
        // supplied results are shown and no request is made.
        if (resultLists == null || resultLists.size() == 0) {
            mPresenter.searchPhotoByPhoto(aimPhotoPath);
        } else {
            shoppingProductAdapter.setNewData(resultLists);
        }

        shoppingProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (shoppingProductAdapter != null && position < shoppingProductAdapter.getData().size()) {
                    // Only the goodsListedView child is handled, and only for a non-null sourcing
                    // product; the item itself is handed to the presenter along with the limit
                    // request.
                    if (view.getId() == R.id.goodsListedView) {
                        NormalCJProductInfoPojo normalCJProductInfoPojo = shoppingProductAdapter.getItem(position);
                        if (normalCJProductInfoPojo == null || !normalCJProductInfoPojo.isbSourcingProduct()) {
                            return;
                        }
                        mPresenter.getMineDaySourcingLimit(shoppingProductAdapter.getItem(position));
                    }
                }
            }
        });
    }

    @Override
    public void showLimitView(long leftLimit, long totalLimit, NormalCJProductInfoPojo normalCJProductInfoPojo) {
        // The dialog is built on first use and reused for later taps.
        if (sourcingLimitDialog == null) {
            sourcingLimitDialog = NormalRemindDialog.getInstance(this).initDialog("");
        }
        // The listener is set on every call so it always acts on the current product and limit.
        sourcingLimitDialog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                // With no sourcing left (leftLimit 0), confirming does nothing here; with, say, 2
                // left, it asks the presenter to source this product's id.
                if (leftLimit > 0) {
                    mPresenter.sourcingProduct(normalCJProductInfoPojo.getId());
                }
            }
        });


        // totalLimit is passed before leftLimit, so a total of 10 and 3 left fill the string's
        // first and second placeholders with 10 and 3.
        sourcingLimitDialog.setContent(String.format(getString(R.string.dialog_sourcing_limit_remind), totalLimit, leftLimit));
        sourcingLimitDialog.show();
    }

    /**
     * source is the photo file path and data is the JSON result list; data may be null, in which
     * case the screen runs its own search.
     */
    public static void startActivityInstance(Activity activity, String source, String data) {
        activity.startActivity(new Intent(activity, SearchImageActivity.class)
                .putExtra(START_ACTIVITY_INTENT, source)
                .putExtra(START_ACTIVITY_INTENT_SEARCH_RESULT, data));
    }

    @Override
    public void showSearchResultView(List<NormalCJProductInfoPojo> searchResultList) {
        // Replaces whatever list the adapter held with the presenter's results.
        shoppingProductAdapter.setNewData(searchResultList);
    }

    @Override
    public void showEmptyView() {
        // Swaps the grid for the empty layout; nothing in this class switches them back.
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (searchLoadingLayout != null) {
            searchLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Hiding is delayed by 300 ms, and the null check inside run covers fields cleared by
        // unbind before the delay ends.
        searchLoadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchLoadingLayout != null) {
                    searchLoadingLayout.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    @OnClick(R.id.stopLoadingView)
    public void onStopSearch() {
        // Cancelling closes the screen; this class does not itself stop the running search.
        finish();
    }


}
