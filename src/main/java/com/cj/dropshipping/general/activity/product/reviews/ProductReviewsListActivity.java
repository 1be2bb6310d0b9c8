/*
 * Shows the paged review list for one product, using the refresh and load-more flow of
 * BaseRefreshActivity. startActivityInstance supplies the product id and review count as intent
 * extras. The id goes to the presenter on every refresh and load-more, while the count only picks
 * the title. A ProductReviewsAdapter that starts empty draws the results, and an empty-state image
 * and label are set up for products with no reviews.
 */
package com.cj.dropshipping.general.activity.product.reviews;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.ProductReviewsAdapter;
import com.cj.dropshipping.general.mvp.contract.product.reviews.ProductReviewsListContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.reviews.ProductReviewsListPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class ProductReviewsListActivity extends BaseRefreshActivity<ProductReviewsListPresenter> implements ProductReviewsListContract.View {

    public static void startActivityInstance(Activity activity, String productId, int reviewCount) {
        activity.startActivity(new Intent(activity, ProductReviewsListActivity.class)
                .putExtra(START_ACTIVITY_INTENT, productId)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, reviewCount));
    }

    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;

    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;

    @BindView(R.id.baseRefreshLayout)
    View baseRefreshLayout;

    private String productId;

    @Override
    protected void initEventAndData() {

        // Unlike the category screen, base setup runs before the product id is checked, so it runs
        // even when the screen then closes.
        super.initEventAndData();

        productId = getIntent().getStringExtra(START_ACTIVITY_INTENT);

        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }

        setTitle(getString(R.string.label_reviews));

        // A missing count reads as 0. A count of 0 or 1 switches the title to the singular label,
        // while a count of 5 keeps label_reviews.
        int reviewCount = getIntent().getIntExtra(START_ACTIVITY_INTENT_BUNDLE, 0);

        if (reviewCount <= 1) {
            setTitle(getString(R.string.label_review));
        }

        emptyLabelView.setText(R.string.label_no_product_reviews_yet);
        emptyImageView.setImageResource(R.mipmap.ic_product_reviews_empty);

        // Starts the first load through getReFreshData once the empty view is prepared.
        autoRefresh();
        baseRefreshLayout.setBackgroundResource(R.color.color_white);

    }

    @Override
    public ProductReviewsAdapter getAdapt() {
        // Each call makes a new adapter with an empty list; the presenter supplies the data later.
        return new ProductReviewsAdapter(new ArrayList<>());
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData(productId);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(productId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_reviews_list;
    }

}
