/*
 * Full-screen preview of a product image from an imported order. startInstance passes the order
 * and the product as Gson JSON extras. initEventAndData parses them back and closes the screen
 * with a toast if parsing throws. initView then sets a ViewPager adapter whose pages each create
 * an ImageView and choose an image URL from the store name and the SKU. tv_index shows the current
 * page as "page/count".
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.google.gson.Gson;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;

/**
 * <p>
 * 订单导入，pod，图片预览
 */
public class OrderImportPodImageViewActivity extends BaseWithErrorViewActivity<DemoAppPresenter> implements DemoContract.View {


    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_direction)
    TextView tv_direction;
    /**
     * Parsed from the "product" extra; provides the image URLs and SKU for the page.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean productBean;
    /**
     * Parsed from the "order" extra; only its store name is read, to choose which product image to
     * show.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean order;
    String img;
    /**
     * Same window setup as the remark screen: content is drawn under a transparent status bar.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_import_pod_image_view;
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        try {
            // Gson returns null for a null string, so a missing extra leaves the bean null without
            // an exception, and initView then sets no adapter.
            order = new Gson().fromJson(getIntent().getStringExtra("order"),OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.class);
            productBean = new Gson().fromJson(getIntent().getStringExtra("product"),OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.class);
        }catch (Exception e){
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            // Returns after finish so initView does not run with partly parsed data.
            finish();
            return;
        }
        initView();
    }

    private void initView(){
        View backView = findViewById(R.id.backView);
        View rightImageView = findViewById(R.id.rightImageView);
        if (backView!=null){
            // Back and the right icon both just close the preview; nothing is returned to the
            // caller.
            backView.setOnClickListener(view -> finish());
        }
        if (rightImageView!=null){
            rightImageView.setOnClickListener(view -> finish());
        }
        // Both beans are needed: the page reads the store name from order and the URLs from
        // productBean.
        if (productBean!=null && order!=null){
            vp_container.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // Only one page, so the indicator always reads "1/1".
                    return 1;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    // Each page's key object is its ImageView itself, so identity is enough to
                    // match them.
                    return view == o;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView imageView = new ImageView(container.getContext());
                    // Rule order: orders from "Excel Imported" or "Shipstation" always use
                    // cjImage; otherwise a SKU containing "BZSP" uses cjImage and any other SKU
                    // uses image. For example, an "Excel Imported" order with an empty cjImage
                    // shows the loading placeholder.
                    if ("Excel Imported".equals(order.getSTORE_NAME()) || "Shipstation".equals(order.getSTORE_NAME())) {
                        if (!TextUtils.isEmpty(productBean.getCjImage())) {
                            ImageLoader.loadOssImage(mActivity, productBean.getCjImage(), imageView);
                        } else {
                            imageView.setImageResource(R.mipmap.bg_image_loading);
                        }
                    } else {
                        if (productBean.getSKU()!=null && productBean.getSKU().contains("BZSP")){
                            if (!TextUtils.isEmpty(productBean.getCjImage())) {
                                ImageLoader.loadOssImage(mActivity, productBean.getCjImage(), imageView);
                            } else {
                                imageView.setImageResource(R.mipmap.bg_image_loading);
                            }
                        }else {
                            // image is read through toString, so any non-null value is treated as
                            // a URL string.
                            if (productBean.getImage() != null && !TextUtils.isEmpty(productBean.getImage().toString())) {
                                ImageLoader.loadOssImage(mActivity, productBean.getImage().toString(), imageView);
                            } else {
                                imageView.setImageResource(R.mipmap.bg_image_loading);
                            }
                        }

                    }
                    // Adding the view here and returning it pairs with destroyItem, which removes
                    // the same object.
                    container.addView(imageView);
                    return imageView;
                }


                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.setPrimaryItem(container, position, object);
                    // setPrimaryItem runs for the current page, so the indicator follows swipes;
                    // position 0 of 1 gives "1/1".
                    tv_index.setText(String.format("%d/%d", position + 1, getCount()));
                }
            });
        }else if (img!=null){
            vp_container.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // Three pages, so the indicator runs from "1/3" to "3/3".
                    return 3;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    return view == o;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView imageView = new ImageView(container.getContext());
                    if ("Excel Imported".equals(order.getSTORE_NAME()) || "Shipstation".equals(order.getSTORE_NAME())) {
                        if (!TextUtils.isEmpty(productBean.getCjImage())) {
                            ImageLoader.loadOssImage(mActivity, productBean.getCjImage(), imageView);
                        } else {
                            imageView.setImageResource(R.mipmap.bg_image_loading);
                        }
                    } else {
                        if (productBean.getSKU()!=null && productBean.getSKU().contains("BZSP")){
                            if (!TextUtils.isEmpty(productBean.getCjImage())) {
                                ImageLoader.loadOssImage(mActivity, productBean.getCjImage(), imageView);
                            } else {
                                imageView.setImageResource(R.mipmap.bg_image_loading);
                            }
                        }else {
                            if (productBean.getImage() != null && !TextUtils.isEmpty(productBean.getImage().toString())) {
                                ImageLoader.loadOssImage(mActivity, productBean.getImage().toString(), imageView);
                            } else {
                                imageView.setImageResource(R.mipmap.bg_image_loading);
                            }
                        }

                    }
                    container.addView(imageView);

                    return imageView;
                }


                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.setPrimaryItem(container, position, object);
                    // Same 1-based indicator as the first adapter.
                    tv_index.setText(String.format("%d/%d", position + 1, getCount()));
                }
            });
        }
    }
    /**
     * Empty body, so a reload request leaves the screen as it is.
     */
    @Override
    public void reload() {

    }

    /**
     * Serialises both beans to JSON under "product" and "order", the keys initEventAndData parses.
     * It uses startActivity, so no result comes back.
     */
    public static void startInstance(Activity context, OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean order,OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean product) {
        context.startActivity(new Intent(context,
                OrderImportPodImageViewActivity.class).putExtra("product", new Gson().toJson(product)).putExtra("order", new Gson().toJson(order)));
    }
    /**
     * Puts the given string under the "img" extra and starts the preview without asking for a
     * result.
     */
    public static void startInstance(Activity context,String img) {
        context.startActivity(new Intent(context,
                OrderImportPodImageViewActivity.class).putExtra("img", img));
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }
}
