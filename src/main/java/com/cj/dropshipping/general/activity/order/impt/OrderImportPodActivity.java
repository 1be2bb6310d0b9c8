/*
 * Shows the print-on-demand design details of one imported order product, which arrives as JSON in
 * the "product" extra. After parsing, initView picks one bind method from the product's
 * properties. That method fills the shared `types` list with tab labels and sets
 * `instantiateItemCallback` to build each page. initTabView and initViewpager then read both, so
 * the bind step must run first. Tapping an image calls viewFile, which downloads the full-size
 * picture, copies it into the cache directory and opens it in an external image viewer.
 * startInstance decides whether this screen or OrderPodBlockActivity is launched.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class OrderImportPodActivity extends BaseWithErrorViewActivity<DemoAppPresenter> implements DemoContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pod)
    ViewPager vp_pod;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.tv_pod_detail)
    TextView tv_pod_detail;
    /**
     * Parsed from the intent in initEventAndData and read later by the bind methods and their page
     * and click lambdas.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean productBean;
    /**
     * Tab labels, which also act as page keys: the item at index i names the page at ViewPager
     * position i. The bind methods fill it in a fixed order, Front before Back, so positions stay
     * aligned with tabs.
     */
    List<String> types = new ArrayList<>();
    /**
     * The image copy from the previous viewFile call, deleted when the next one starts so that
     * only the latest copy stays on disk.
     */
    File lastFile;
    private static final String FRONT = "Front";
    private static final String BOTTOM = "Bottom";
    private static final String LEFT = "Left";
    private static final String RIGHT = "Right";
    private static final String TOP = "Top";
    private static final String BACK = "Back";

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // The window flags are applied here as a side step before the layout id is returned.
        Window window = getWindow();
        // Clear the translucent status bar flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout occupies the status bar area, and the status bar is not hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Draw the status bar background ourselves and make it transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_import_pod;
    }

    @Override
    protected void initEventAndData() {
        // The product is parsed after the base setup, and initView runs only when parsing
        // succeeded and properties exist.
        super.initEventAndData();
        try {
            // A missing extra makes Gson return null, so the getProperties call below throws. The
            // catch then shows the parse-failure toast and closes the screen.
            productBean = new Gson().fromJson(getIntent().getStringExtra("product"), OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.class);
            // A product with no properties has nothing to show, so the screen closes without a
            // message.
            if (productBean.getProperties() == null) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }
        initView();
    }


    private void initView() {
        setNormalTitle(getString(R.string.title_pod_detail));
        // The non-null check holds on every path that reaches here, because initEventAndData
        // already finished the screen otherwise.
        if (productBean.getProperties() != null) {
            //异常数据的兼容,验证cj_custom和cj_content
            if (!TextUtils.isEmpty(productBean.getProperties().getCj_custom()) && productBean.getProperties().getCj_content() != null) {
                bindCJContent(productBean.getProperties().getCj_custom(), productBean.getProperties().getCj_content());
            } else {
                // Types other than 0 to 4 bind nothing. The callback then stays null, so no page
                // adapter is set and the tabs are hidden.
                switch (productBean.getProperties().getType()) {
                    case 0:
                        if (productBean.getProperties().getCustomDesign() != null)
                            bindCustomDesign(productBean.getProperties().getCustomDesign());
                        break;
                    case 1:
                        if (productBean.getProperties().getCustomPodDesign() != null)
                            bindCustomPodDesign(productBean.getProperties().getCustomPodDesign());
                        break;
                    case 2:
                        if (productBean.getProperties().getCustomMessgae() != null) {
                            // The resolvable binder is used when the properties carry a top-level
                            // image or text. If both are empty, the unresolvable one shows the
                            // third-party message instead.
                            if (TextUtils.isEmpty(productBean.getProperties().getImage()) && TextUtils.isEmpty(productBean.getProperties().getText())) {
                                bindPluginCustomUnresovlable(productBean.getProperties().getCustomMessgae());
                            } else {
                                bindPluginCustomResovlable(productBean.getProperties().getCustomMessgae());
                            }
                        }
                        break;
                    case 3:
                    case 4:
                        List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomDesign> customDesign = new ArrayList<>();
                        // The custoPodDesignList is preferred, and customDesignList is used only
                        // when it is null. If both are null, the list stays empty and bindCustom
                        // returns without creating pages.
                        if (productBean.getProperties().getCustoPodDesignList() != null) {
                            customDesign.addAll(productBean.getProperties().getCustoPodDesignList());
                        } else if (productBean.getProperties().getCustomDesignList() != null) {
                            customDesign.addAll(productBean.getProperties().getCustomDesignList());
                        }
                        bindCustom(productBean.getProperties().getType(), customDesign);
                        break;
                }
            }

        } else {
            productBean.getRealPropertiesList();
        }
        // Tabs and pager are built after binding because they read the `types` and callback that
        // the bind step just filled.
        initTabView();
        initViewpager();
    }

    private void initViewpager() {
        // With no page factory, the pager is left without an adapter. Every binder that adds tab
        // labels also sets the callback, so tabs never exist without pages.
        if (instantiateItemCallback == null) return;
        vp_pod.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The cj_content binder adds no tab labels but still sets a callback, so it gets a
                // single page. For example, with types empty and a callback set the count is 1,
                // and with [Front, Back] it is 2.
                return types.size() == 0 && instantiateItemCallback != null ? 1 : types.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each callback inflates its page, adds it to the container itself and returns the
                // view, so the view is also the page key.
                return instantiateItemCallback.instantiateItem(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view undoes the addView done in instantiateItem.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as its key.
                return view == object;
            }
        });
        vp_pod.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard covers the single cj_content page, which has no tabs, as well as any
                // case where tabs and pages differ in count.
                if (tabLayout.getTabCount() > position)
                    tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabView() {
        // Tabs appear only when the binder produced at least one label. The cj_content page and
        // the empty cases leave the TabLayout hidden.
        if (types.size() > 0) {
            TabViewHelper.getInstance(tabLayout)
                    .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                        @Override
                        public void onSelectItem(int position) {
                            // The adapter exists here because labels exist only when a callback
                            // was set. The bound check keeps a tab index from going past the page
                            // count.
                            if (position < vp_pod.getAdapter().getCount()) {
                                vp_pod.setCurrentItem(position);
                            }

                        }
                    })
                    .setTabString(types.toArray(new String[types.size()]))
                    .build();
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Page factory set by exactly one bind method and used by the pager adapter for every
     * position. It stays null when binding found nothing to show.
     */
    InstantiateItemCallback instantiateItemCallback;
    // CJ content print
    private void bindCJContent(String cj_custom, List<Map<String, String>> cj_content) {
        // All entries from the cj_content maps go onto one scrolling list on a single page.
        // cj_custom is shown above the pager.
        tv_pod_detail.setText(getString(R.string.label_buyer_design_details));
        tv_custom.setText(cj_custom);
        tv_custom.setVisibility(View.VISIBLE);
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod_list, null);
            container.addView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            List<Map.Entry<String, String>> data = new ArrayList<>();
            // Entries from every map are joined in list order. A key that appears in two maps
            // yields two rows.
            for (Map<String, String> map : cj_content) {
                data.addAll(map.entrySet());
            }
            recyclerView.setAdapter(new BaseQuickAdapter<Map.Entry<String, String>, BaseViewHolder>(R.layout.recycler_item_order_import_pod, data) {
                @Override
                protected void convert(BaseViewHolder helper, Map.Entry<String, String> item) {
                    if ("cj_count".equals(item.getKey()) || item.getValue() == null || !item.getValue().contains("http")) {
                        helper.setGone(R.id.tv_title, true).setGone(R.id.tv_pod_msg, true).setGone(R.id.iv_pod_area, false)
                                .setText(R.id.tv_title, item.getKey())
                                .setText(R.id.tv_pod_msg, item.getValue());
                        // Rows are recycled, so the click listener is cleared here to stop a text
                        // row from keeping a previous image row's handler.
                        helper.itemView.setOnClickListener(null);
                    } else {
                        helper.setGone(R.id.tv_title, true).setGone(R.id.tv_pod_msg, false).setGone(R.id.iv_pod_area, true)
                                .setText(R.id.tv_title, item.getKey());
                        // The item view's click handler opens the same URL full size through
                        // viewFile.
                        ImageLoader.loadOssImage(OrderImportPodActivity.this.mActivity, item.getValue(), helper.getView(R.id.iv_pod_area));
                        helper.itemView.setOnClickListener(v -> viewFile(item.getValue()));
                    }

                }
            });
            return view;
        };

    }

    private void bindCustomDesign(OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomDesignBean customDesign) {
        tv_pod_detail.setText(getString(R.string.label_your_design_details));
        // Each non-null zone adds a tab, Front before Back. For example, a design with only a back
        // zone gives types [Back] and one page.
        if (customDesign.getFront() != null)
            types.add(FRONT);
        if (customDesign.getBack() != null) {
            types.add(BACK);
        }
        // With neither zone present, no callback is set, so no pager adapter is created.
        if (types.size() == 0) return;
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod, null);
            container.addView(view);
            ImageView iv_pod_area = view.findViewById(R.id.iv_pod_area);
            ImageView iv_product_image = view.findViewById(R.id.iv_product_image);
            OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomDesignBean.CjCustomDesignZoneBean data = null;
            // The tab label at this position picks the zone. This relies on `types` holding only
            // the Front and Back labels added above.
            switch (types.get(position)) {
                case FRONT:
                    data = customDesign.getFront();
                    break;
                case BACK:
                    data = customDesign.getBack();
                    break;
            }
            if (data != null) {
                // The zone image goes in the pod-area card and the design sketch in the custom
                // card. Each card is hidden when its URL is empty.
                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getImgUrl(), iv_pod_area);
                } else {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getDesign_sketch())) {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getDesign_sketch(), iv_product_image);
                } else {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.GONE);
                }
                // Each non-empty text field adds one "Label:value" line. The HTML text is rendered
                // to plain text through Html.fromHtml.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(data.getText())) {
                    stringBuilder.append("POD Text:").append(Html.fromHtml(data.getText())).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontsize())) {
                    stringBuilder.append("Font Size:").append(data.getFontsize()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontcolor())) {
                    stringBuilder.append("Font Color:").append(data.getFontcolor()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontfamily())) {
                    stringBuilder.append("Font:").append(data.getFontfamily()).append("\n");
                }
                TextView textView = view.findViewById(R.id.tv_pod_msg);
                if (stringBuilder.length() > 0) {
                    // The substring drops the last newline. For example, "Font
                    // Size:12\nFont:Arial\n" is shown as "Font Size:12\nFont:Arial".
                    textView.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                } else {
                    textView.setVisibility(View.GONE);
                }
                // This binder never uses the separate detail image row.
                view.findViewById(R.id.ll_image).setVisibility(View.GONE);
                if (stringBuilder.length() == 0) {
                    // The whole detail card is hidden when none of the four text fields had a
                    // value.
                    view.findViewById(R.id.cv_detail).setVisibility(View.GONE);
                }
                // The zone is copied into a final local so the click lambdas below can capture it.
                OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomDesignBean.CjCustomDesignZoneBean finalData = data;
                iv_pod_area.setOnClickListener(v -> viewFile(finalData.getImgUrl()));
                iv_product_image.setOnClickListener(v -> viewFile(finalData.getDesign_sketch()));
            }
            return view;
        };
    }

    private void bindCustomPodDesign(OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomPodDesignBean customPodDesign) {
        // Same page layout as bindCustomDesign, but the zones come from the POD design bean. The
        // area image comes from podimage and the text from podtext.
        tv_pod_detail.setText(getString(R.string.label_buyer_design_details));
        // Front is added before Back, so positions map to zones in that order.
        if (customPodDesign.getCj_pod_zone_front() != null)
            types.add(FRONT);
        if (customPodDesign.getCj_pod_zone_back() != null) {
            types.add(BACK);
        }
        // No zones means no callback and no pager adapter.
        if (types.size() == 0) return;
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod, null);
            container.addView(view);
            ImageView iv_pod_area = view.findViewById(R.id.iv_pod_area);
            ImageView iv_product_image = view.findViewById(R.id.iv_product_image);

            OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomPodDesignBean.CjPodZoneBean data = null;
            switch (types.get(position)) {
                case FRONT:
                    data = customPodDesign.getCj_pod_zone_front();
                    break;
                case BACK:
                    data = customPodDesign.getCj_pod_zone_back();
                    break;

            }
            if (data != null) {
                // The area card shows podimage and the custom card shows the design sketch. Each
                // card is hidden when its URL is empty.
                if (!TextUtils.isEmpty(data.getPodimage())) {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getPodimage(), iv_pod_area);
                } else {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getDesign_sketch())) {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getDesign_sketch(), iv_product_image);
                } else {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.GONE);
                }
                // Builds one line per non-empty field, as in bindCustomDesign.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(data.getPodtext())) {
                    stringBuilder.append("POD Text:").append(Html.fromHtml(data.getPodtext())).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontsize())) {
                    stringBuilder.append("Font Size:").append(data.getFontsize()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontcolor())) {
                    stringBuilder.append("Font Color:").append(data.getFontcolor()).append("\n");
                }
                if (!TextUtils.isEmpty(data.getFontfamily())) {
                    stringBuilder.append("Font:").append(data.getFontfamily()).append("\n");
                }
                TextView textView = view.findViewById(R.id.tv_pod_msg);
                if (stringBuilder.length() > 0) {
                    // The trailing newline left by the last appended line is cut off.
                    textView.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The detail image row is always hidden for this binder.
                view.findViewById(R.id.ll_image).setVisibility(View.GONE);
                if (stringBuilder.length() == 0) {
                    // The detail card is hidden when no text lines were built.
                    view.findViewById(R.id.cv_detail).setVisibility(View.GONE);
                }
                // A final copy of the zone is captured by the image click lambdas.
                OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomPodDesignBean.CjPodZoneBean finalData = data;
                iv_pod_area.setOnClickListener(v -> viewFile(finalData.getPodimage()));
                iv_product_image.setOnClickListener(v -> viewFile(finalData.getDesign_sketch()));
            }
            return view;
        };
    }

    private void bindPluginCustomResovlable(OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomMessgaeBean customMessgaeBean) {
        // Used for type 2 when the properties carry a top-level image or text. Zone pages show the
        // edit and preview images, and the shared detail card shows that top-level text and image
        // on every page.
        tv_pod_detail.setText(getString(R.string.label_buyer_design_details));
        // Tabs are added for each zone present, Front first.
        if (customMessgaeBean.getZone().getFront() != null)
            types.add(FRONT);
        if (customMessgaeBean.getZone().getBack() != null) {
            types.add(BACK);
        }
        // No zones means no callback and no pager adapter.
        if (types.size() == 0) return;
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod, null);
            container.addView(view);
            ImageView iv_pod_area = view.findViewById(R.id.iv_pod_area);
            ImageView iv_product_image = view.findViewById(R.id.iv_product_image);
            OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomMessgaeBean.ZoneBean.DirectionBean data = null;
            switch (types.get(position)) {
                case FRONT:
                    data = customMessgaeBean.getZone().getFront();
                    break;
                case BACK:
                    data = customMessgaeBean.getZone().getBack();
                    break;

            }
            if (data != null) {
                // The edit image fills the pod-area card and the show image fills the custom card.
                // Each card is hidden when its URL is empty.
                if (!TextUtils.isEmpty(data.getEditimgurl())) {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getEditimgurl(), iv_pod_area);
                } else {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getShowimgurl())) {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getShowimgurl(), iv_product_image);
                } else {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.GONE);
                }
                TextView textView = view.findViewById(R.id.tv_pod_msg);
                // The text comes from the product properties, not the zone, so every page shows
                // the same text.
                if (!TextUtils.isEmpty(productBean.getProperties().getText())) {
                    textView.setText(String.format(getString(R.string.fmt_pod_text), productBean.getProperties().getText()));
                } else {
                    textView.setVisibility(View.GONE);
                }
                ImageView iv_detail = view.findViewById(R.id.iv_detail);
                // The detail image is tappable to open it full size. Without it, the whole image
                // row is hidden.
                if (!TextUtils.isEmpty(productBean.getProperties().getImage())) {
                    ImageLoader.loadOssImage(mActivity, productBean.getProperties().getImage(), iv_detail);
                    iv_detail.setOnClickListener(v -> viewFile(productBean.getProperties().getImage()));
                } else {
                    view.findViewById(R.id.ll_image).setVisibility(View.GONE);
                }
                // The detail card is hidden only when both the text and the image are empty.
                if (TextUtils.isEmpty(productBean.getProperties().getText()) && TextUtils.isEmpty(productBean.getProperties().getImage())) {
                    view.findViewById(R.id.cv_detail).setVisibility(View.GONE);
                }
                // Tapping the detail card copies the third-party message as a string to the
                // clipboard.
                view.findViewById(R.id.cv_detail).setOnClickListener(v -> CommonUtils.copyClipBoardText(productBean.getProperties().getThirdPardMessage().getAsString()));
            }
            return view;
        };
    }

    private void bindPluginCustomUnresovlable(OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomMessgaeBean customMessgaeBean) {
        // Used for type 2 when the properties have neither a top-level image nor text. Zone pages
        // show the edit and preview images, and the third-party message is shown as the text.
        tv_pod_detail.setText(getString(R.string.label_buyer_design_details));
        if (customMessgaeBean.getZone().getFront() != null)
            types.add(FRONT);
        // This reads the same zone object as the parameter, because initView passes
        // getCustomMessgae() from these same properties.
        if (productBean.getProperties().getCustomMessgae().getZone().getBack() != null) {
            types.add(BACK);
        }
        // No zones means no callback and no pager adapter.
        if (types.size() == 0) return;
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod, null);
            container.addView(view);
            ImageView iv_pod_area = view.findViewById(R.id.iv_pod_area);
            ImageView iv_product_image = view.findViewById(R.id.iv_product_image);
            OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomMessgaeBean.ZoneBean.DirectionBean data = null;
            switch (types.get(position)) {
                case FRONT:
                    data = customMessgaeBean.getZone().getFront();
                    break;
                case BACK:
                    data = customMessgaeBean.getZone().getBack();
                    break;
            }
            if (data != null) {
                // Same image handling as the resolvable binder: edit image in the area card, show
                // image in the custom card.
                if (!TextUtils.isEmpty(data.getEditimgurl())) {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getEditimgurl(), iv_pod_area);
                } else {
                    view.findViewById(R.id.cv_pod_area).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getShowimgurl())) {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.VISIBLE);
                    ImageLoader.loadOssImage(mActivity, data.getShowimgurl(), iv_product_image);
                } else {
                    view.findViewById(R.id.cv_pod_custom).setVisibility(View.GONE);
                }
                TextView textView = view.findViewById(R.id.tv_pod_msg);
                // The detail text is the third-party message, formatted into the POD text string.
                // It is hidden when that message is null.
                if (productBean.getProperties().getThirdPardMessage() != null) {
                    textView.setText(String.format(getString(R.string.fmt_pod_text), productBean.getProperties().getThirdPardMessage().getAsString()));
                } else {
                    textView.setVisibility(View.GONE);
                }
                // This binder has no detail image, so that row is always hidden.
                view.findViewById(R.id.ll_image).setVisibility(View.GONE);
                // The detail card is hidden when there is no third-party message to show.
                if (productBean.getProperties().getThirdPardMessage() == null) {
                    view.findViewById(R.id.cv_detail).setVisibility(View.GONE);
                }
                // Tapping the detail card copies the third-party message to the clipboard.
                view.findViewById(R.id.cv_detail).setOnClickListener(v -> CommonUtils.copyClipBoardText(productBean.getProperties().getThirdPardMessage().getAsString()));
            }
            return view;
        };

    }

    private void bindCustom(int type, List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.PropertyBean.CustomDesign> customDesign) {
        // Type 3 uses the "your design" header and type 4 the buyer header. The page content is
        // the same for both.
        if (type == 3) {
            tv_pod_detail.setText(getString(R.string.label_your_design_details));
        } else {
            tv_pod_detail.setText(getString(R.string.label_buyer_design_details));
        }
        // One tab per design entry, labelled by its index. For example, two designs give tabs "0"
        // and "1", and position i shows customDesign.get(i).
        for (int i = 0; i < customDesign.size(); i++) {
            types.add(String.valueOf(i));
        }
        // An empty design list leaves the callback null, so there are no pages and no tabs.
        if (types.size() == 0) return;
        instantiateItemCallback = (container, position) -> {
            View view = getLayoutInflater().inflate(R.layout.vp_order_import_pod_list, null);
            container.addView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Row kinds: 0 = area, 1 = product image, 2 = type
            List<Integer> data = new ArrayList<>();
            // Each page has rows for area and type. The product-image row is added between them
            // only when the first link exists and is non-empty, giving [0,1,2] or [0,2].
            data.add(0);
            if (customDesign.get(position).getLinks() != null && customDesign.get(position).getLinks().size() > 0 && !TextUtils.isEmpty(customDesign.get(position).getLinks().get(0))) {
                data.add(1);
            }
            data.add(2);
            recyclerView.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.recycler_item_order_import_pod, data) {
                @Override
                protected void convert(BaseViewHolder helper, Integer item) {
                    // Each row kind fills the same item layout. Text rows show the message and
                    // hide the image view, while the image row does the reverse.
                    switch (item) {
                        case 0:
                            helper.setText(R.id.tv_title, "Area")
                                    .setText(R.id.tv_pod_msg, customDesign.get(position).getAreaName())
                                    .setGone(R.id.tv_pod_msg, true)
                                    .setGone(R.id.iv_pod_area, false);
                            break;
                        case 1:
                            helper.setText(R.id.tv_title, "Product Image")
                                    .setGone(R.id.tv_pod_msg, false)
                                    .setGone(R.id.iv_pod_area, true);
                            // Only the first link is shown. The row exists only when that link was
                            // checked to be non-empty.
                            ImageLoader.loadOssImage(mActivity, customDesign.get(position).getLinks().get(0), helper.getView(R.id.iv_pod_area));
                            break;
                        case 2:
                            helper.setText(R.id.tv_title, "Type")
                                    .setText(R.id.tv_pod_msg, customDesign.get(position).getType())
                                    .setGone(R.id.tv_pod_msg, true)
                                    .setGone(R.id.iv_pod_area, false);
                            break;
                    }
                    // Only the product-image row opens the full-size picture. Other rows clear
                    // their listener because the adapter recycles views.
                    if (item == 1) {
                        helper.itemView.setOnClickListener(v -> viewFile(customDesign.get(position).getLinks().get(0)));
                    } else if (item == 3 && !TextUtils.isEmpty(customDesign.get(position).getLinks().get(0)) && customDesign.get(position).getLayer() != null && customDesign.get(position).getLinks().size() > 0) {
                        helper.itemView.setOnClickListener(v -> {
                        });
                    } else {
                        helper.itemView.setOnClickListener(null);
                    }
                }
            });
            return view;
        };
    }

    @Override
    public void reload() {

    }

    final void viewFile(String path) {
        // The loading indicator is hidden in both the success and error callbacks.
        showLoading();
        // The previous copy is deleted before a new download starts, so at most one copy made by
        // this method is kept.
        if (lastFile != null) FileUtils.deleteAimFile(lastFile.getAbsolutePath());
        // SIZE_ORIGINAL for both sizes fetches the file at full size rather than scaled.
        Single.create((SingleOnSubscribe<File>) emitter -> emitter.onSuccess(Glide
                        .with(this)
                        .load(path)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                )).compose(RxUtils.rxSingleSchedulerHelper())
                .subscribe(file -> {
                    // The name joins the downloaded file's name, the current time and ".jpg". The
                    // time part makes each call write a new file even for the same source image.
                    String cachePath = FileUtils.getSDCacheImageFileDir() + File.separator + file.getName() + DateUtils.getCurrentTime() + ".jpg";
                    File cacheFile = new File(cachePath);
                    // Any file that happens to have the same name is removed before copying so the
                    // copy starts fresh.
                    if (cacheFile.exists())
                        FileUtils.deleteAimFile(cacheFile.getAbsolutePath());
                    // The file is copied out of the download so the viewer opens a file in the
                    // app's image cache directory.
                    FileUtils.copyFile(file.getAbsolutePath(), cachePath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(cacheFile), "image/*");
                    startActivity(intent);
                    // Stored only after the viewer is launched, so the next viewFile call deletes
                    // this copy.
                    lastFile = cacheFile;
                    hideLoading();
                }
                , e -> {
                    // A failed download only hides the loading indicator, and no message is shown.
                    hideLoading();
                });
    }

    /**
     * Builds the page for a ViewPager position. Each bind method supplies its own version and the
     * adapter calls it for every page.
     */
    private interface InstantiateItemCallback {
        /**
         * Implementations must add the returned view to the container, because the adapter's
         * destroyItem removes it again.
         */
        View instantiateItem(@NonNull ViewGroup container, int position);
    }

    /**
     * Only products with non-null properties of type 0 or 1 open this screen, with the bean passed
     * as JSON under the "product" key that initEventAndData reads. Any other product opens
     * OrderPodBlockActivity with no extras.
     */
    public static void startInstance(Activity app, OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean bean) {
        if (bean.getProperties() == null ||
                (bean.getProperties().getType() != 0 && bean.getProperties().getType() != 1)
        ) {
            app.startActivity(new Intent(app, OrderPodBlockActivity.class));
        } else {
            app.startActivity(new Intent(app, OrderImportPodActivity.class)
                    .putExtra("product", new Gson().toJson(bean))

            );
        }
    }

}
