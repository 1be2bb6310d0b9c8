/*
 * Lets the user add a collection to the shop whose name is passed in the intent. initEventAndData
 * closes the screen at once when no shop name is given. Otherwise, saving sends the shop name and
 * the typed name to the presenter. The screen closes only when the presenter reports success
 * through addCollectionSucceedView, which posts the returned collection as a sticky
 * AddNewShopifyCollectionEvent.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductShopifyAddCollectionContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductShopifyAddCollectionAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName : AddNewCollectionActivity
 * @Description : 添加新Collection
 */

public class AddNewCollectionActivity extends BaseActivity<ProductShopifyAddCollectionAppPresenter> implements ProductShopifyAddCollectionContract.View {

    @BindView(R.id.categoryInputView)
    EditText categoryInputView;
    @BindView(R.id.clearInputView)
    ImageView clearInputView;
    @BindView(R.id.enterView)
    TextView enterView;

    private ClearEditTextHelper helper;

    /**
     * Required; it is passed with every add request so the collection goes to that shop.
     */
    private String shopName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_product_add_category;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.label_collections));
        shopName = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // A null or empty shop name ends the screen before the input helper is created.
        if (TextUtils.isEmpty(shopName)) {
            finish();
            return;
        }

        helper = ClearEditTextHelper.getInstance(categoryInputView, clearInputView).init();
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_save));
    }

    @OnClick(R.id.enterView)
    public void onSave() {
        String categoryName = helper.getStringLabel();
        if (!TextUtils.isEmpty(categoryName)) {
            // Nothing closes here; the screen waits for addCollectionSucceedView. An empty name
            // sends nothing.
            mPresenter.addShopifyCollection(shopName, categoryName);
        }
    }

    /**
     * The shop name goes under START_ACTIVITY_INTENT, the same key initEventAndData reads back.
     */
    public static void startActivityInstance(Activity activity, String shopName) {
        activity.startActivity(new Intent(activity, AddNewCollectionActivity.class).putExtra(START_ACTIVITY_INTENT, shopName));
    }

    /**
     * Carries the collection object returned by the presenter, not just the typed name.
     */
    public static class AddNewShopifyCollectionEvent {
        private ShopifyCollectionPojo.ResultBean collection;

        public ShopifyCollectionPojo.ResultBean getCollection() {
            return collection;
        }

        public void setCollection(ShopifyCollectionPojo.ResultBean collection) {
            this.collection = collection;
        }
    }

    @Override
    public void addCollectionSucceedView(ShopifyCollectionPojo.ResultBean collection) {
        AddNewShopifyCollectionEvent addNewCategoryEvent = new AddNewShopifyCollectionEvent();
        addNewCategoryEvent.setCollection(collection);
        // Sticky, so the screen that opened this one still receives the new collection after this
        // one has finished.
        EventBus.getDefault().postSticky(addNewCategoryEvent);
        finish();
    }
}
