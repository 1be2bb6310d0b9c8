/*
 * Hosts the service product screens. A title menu switches between product and shipment types, a
 * tab bar picks the page in a ViewPager2, and a search box sets the filter. The filter lives in
 * the static searchCondition, which page fragments read through getSearchCondition, so a search
 * only has to ask the adapter to refresh the current tab. Changing the type resets the tab strings
 * and the adapter type, then scrolls back to the first tab. EventBus events after an application
 * or an added tracking number move the user to the matching tab or type.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ServiceProductVP2Adapter;
import com.cj.dropshipping.dataCore.bean.events.AddTrackingNoEvent;
import com.cj.dropshipping.dataCore.bean.events.ServiceProductEvent;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ServiceProductMainPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.TabLayoutTools;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.custom.view.ClearTextInputEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ServiceProductsMainActivity extends BaseActivity<ServiceProductMainPresenter> implements ServiceProductContract.ServiceProductMainView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager;
    @BindView(R.id.searchEditText)
    ClearTextInputEditText searchEditText;
    @BindView(R.id.coverLayout)
    LinearLayout coverLayout;
    @BindView(R.id.titleView)
    TextView titleView;

    /**
     * Index of the selected tab, updated by the tab listener. Search and the apply event use it to
     * pick the page to refresh.
     */
    private int tabPosition = 0;
    /**
     * Holds either TYPE_PRODUCT or TYPE_SHIPMENT. It decides the title, the tab strings, the
     * adapter type and whether the apply button shows.
     */
    private int mType = 0;//默认是产品服务

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_SHIPMENT = 1;
    private TabViewHelper tabViewHelper;
    /**
     * Static so page fragments can read it without a reference to this activity. It is restored in
     * onCreate, saved in onSaveInstanceState and cleared in onDestroy.
     */
    private static String searchCondition = "";

    public static final String SAVE_STORE_KEY_SEARCH = "SAVE_STORE_KEY_SEARCH";
    private ServiceProductVP2Adapter viewPager2Adapter;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    @BindView(R.id.selProductView)
    ImageView selProductView;
    @BindView(R.id.productTypeView)
    TextView productTypeView;
    @BindView(R.id.selShipmentView)
    ImageView selShipmentView;

    private Disposable searchDisposable;
    @BindView(R.id.shipmentTypeView)
    TextView shipmentTypeView;

    @Override
    protected int getLayoutId() {
        // As a side effect, the status bar is made transparent whenever the layout id is
        // requested.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_service_products_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the search text after the activity is rebuilt, including after a restarted
        // process has lost the static field. It falls back to "" when nothing was saved.
        if (savedInstanceState != null)
            searchCondition = savedInstanceState.getString(SAVE_STORE_KEY_SEARCH, "");
    }

    @Override
    protected void initEventAndData() {
        // Starts in product mode, which matches mType's initial value of TYPE_PRODUCT.
        changedSelectedTextStatus(true);
        initTabLayout();
        initViewPager2();
        changedRightImageIcon();
        if (!TextUtils.isEmpty(searchCondition))
            searchEditText.setText(searchCondition);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search or done action, or a hardware Enter on key release.
            // Returning true consumes the event, and other actions fall through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The trimmed text becomes the shared condition before the current tab refreshes,
                // so "  lamp " is searched as "lamp". Null text counts as "".
                searchCondition = searchEditText.getText() == null ? "" : searchEditText.getText().toString().trim();
                doSearchByCurrent();
                hideKeyboard(searchEditText.getWindowToken());
                return true;
            }
            return false;
        });
        // Clearing the box drops the filter and reloads the current tab with "".
        searchEditText.setClearClickeListener(text -> {
            searchCondition = "";
            doSearchByCurrent();
        });
    }

    private void changedRightImageIcon() {
        rightImageView.setVisibility(mType == TYPE_PRODUCT ? View.VISIBLE : View.GONE);
    }

    private void initTabLayout() {
        if (tabViewHelper == null)
            tabViewHelper = TabViewHelper.getInstance(tabLayout);
        tabViewHelper.setTabString(LocalDataUtils.getProductTabbyServiceProducts())
                .setSelectTextSize(14)
                .setTabindicatorFullWidth(true)
                .setLabelTextPadding(0)
                .setUnSelectTextSize(14)
                .setLabelSelectColor(R.color.text_label_orange)//设置字体选中颜色
                .setOnTabSelectChangeListener((position) -> {
                    tabPosition = position;
                    viewpager.setCurrentItem(tabPosition, false);
                })
                .build();
        // Padding is applied after the tab bar has been laid out, and skipped if tabLayout is null
        // by then.
        tabLayout.post(() -> {
            if (tabLayout != null)
                TabLayoutTools.setTabPadding(tabLayout, 5, 5);
        });
    }

    private void initViewPager2() {
        viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewpager.setUserInputEnabled(false);
        // The adapter is created with the current type, and changeType switches it later.
        viewPager2Adapter = new ServiceProductVP2Adapter(this, mType);
        viewpager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewpager.setAdapter(viewPager2Adapter);
    }

    private void doSearchByCurrent() {
        // Only the fragment of the selected tab is asked to search.
        viewPager2Adapter.doSearchCurrentFragment(tabPosition);
    }

    /**
     * 修改类型改变
     * true：产品
     * fasle：发运单
     *
     * @param isTypeProduct
     */
    private void changedSelectedTextStatus(boolean isTypeProduct) {
        if (isTypeProduct) {
            setNormalTitle(getString(R.string.title_products_service));
            selProductView.setVisibility(View.VISIBLE);
            selShipmentView.setVisibility(View.INVISIBLE);
        } else {
            setNormalTitle(getString(R.string.label_shipment));
            selProductView.setVisibility(View.INVISIBLE);
            selShipmentView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.coverGreyView, R.id.productTypeView, R.id.shipmentTypeView, R.id.titleView})
    public void onViewClicked(@NotNull View view) {
        switch (view.getId()) {
            case R.id.coverGreyView:
                coverLayout.setVisibility(View.GONE);
                titleView.setSelected(false);
                break;
            case R.id.shipmentTypeView:
            case R.id.productTypeView:
                // Acts only when the chosen type differs from the current one. Picking the type
                // already shown just closes the open menu.
                if ((view.getId() == R.id.productTypeView && mType != TYPE_PRODUCT) || (view.getId() == R.id.shipmentTypeView && mType != TYPE_SHIPMENT)) {
                    mType = (view.getId() == R.id.productTypeView ? TYPE_PRODUCT : TYPE_SHIPMENT);
                    if (mType == TYPE_PRODUCT) {
                        changedSelectedTextStatus(true);
                        tabViewHelper.resetTabString(LocalDataUtils.getProductTabbyServiceProducts());
                    } else {
                        changedSelectedTextStatus(false);
                        tabViewHelper.resetTabString(LocalDataUtils.getShipmentTabbyServiceProducts());
                    }
                    changedRightImageIcon();

                    // Read before changeType and scrollToPosition(0). If the selected tab already
                    // equals tabPosition, the page at tabPosition is also notified so it rebuilds
                    // for the new type.
                    int currentItem = tabLayout.getSelectedTabPosition();
                    viewPager2Adapter.changeType(mType);

                    tabViewHelper.scrollToPosition(0);
                    if (currentItem == tabPosition)
                        viewPager2Adapter.notifyItemChanged(tabPosition);
                }

                // The menu closes after any type choice, whether or not the type changed.
                if (titleView.isSelected())
                    toggleCoverLayout();
                break;
            case R.id.titleView:
                toggleCoverLayout();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rightImageView)
    protected void onRightClicked() {
        ApplyServiceProductActivity.startInstanceActivity(this);
    }

    /**
     * 展开或折叠布局
     */
    private void toggleCoverLayout() {
        // The title's selected state doubles as the menu's open flag: selected shows coverLayout,
        // unselected hides it.
        titleView.setSelected(!titleView.isSelected());
        coverLayout.setVisibility(titleView.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only a non-empty search is saved, and onCreate then falls back to "".
        if (!TextUtils.isEmpty(searchCondition))
            outState.putString(SAVE_STORE_KEY_SEARCH, searchCondition);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyEvent(ServiceProductEvent msg) {
        if (msg == null) return;
        // After a successful application in product mode, tab 1 is refreshed if it is shown;
        // otherwise the tab bar moves to tab 1.
        if (msg.isApplySucc()) {
            if (mType == TYPE_PRODUCT) {
                if (tabPosition == 1) {
                    viewPager2Adapter.doSearchCurrentFragment(1);
                } else
                    tabViewHelper.scrollToPosition(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTrackingNoEvent(AddTrackingNoEvent msg) {
        if (msg == null) return;
        // Reuses the click handler as if the shipment entry were tapped. It switches to shipment
        // mode unless already there, and closes the menu if it is open.
        onViewClicked(shipmentTypeView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window, so events arrive only while the activity is attached to
        // one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();
        // Nulling the static condition keeps a search from carrying into the next launch, and
        // getSearchCondition then reports "".
        searchCondition = null;
        super.onDestroy();
    }

    /**
     * 获取当前搜索条件
     *
     * @return 搜索条件
     */
    public static String getSearchCondition() {
        // Never returns null, so callers can compare or send the value directly.
        return searchCondition == null ? "" : searchCondition;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused text field, the keyboard is hidden and focus
        // moves to the title bar, so the field loses its cursor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
                // titleLayout is made focusable on each hide so that requestFocus can take focus
                // away from the field.
                titleLayout.setClickable(true);
                titleLayout.setFocusable(true);
                titleLayout.setFocusableInTouchMode(true);
                titleLayout.requestFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断点击范围
     *
     * @param view
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // Bounds come from getLocationInWindow. A field at (40, 100) sized 200x50 spans x 40..240
        // and y 100..150, so a tap at (300, 120) returns true. Edges count as outside because the
        // comparisons are strict, and focus that is not an EditText returns false.
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // Without a token, or without the input service, nothing happens.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null)
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 开启服务产品界面
     *
     * @param context 上下文
     */
    public static void startInstanceActivity(Context context) {
        // A null context is ignored.
        if (context == null)
            return;
        context.startActivity(new Intent(context, ServiceProductsMainActivity.class));
    }

}
