/*
 * Base activity that sets up each screen in a fixed order in onCreate: it sets the layout and the
 * enter animation, sets the status bar, binds views with ButterKnife, creates the language helper,
 * calls onViewCreated and then initEventAndData, and finally applies dark-theme and language
 * hooks. It also provides a shared, lazily built loading overlay with a Lottie animation; hiding
 * it is delayed so that a quick hide followed by a show does not flicker. The remaining helpers
 * handle null-tolerant label setting, the custom title bar, and passing memory-pressure callbacks
 * on to Glide.
 */
package moudle.cj.common.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.cj.common.R;

import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.helper.MultiLanguageHelper;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

public abstract class BaseCenterActivity extends AppCompatActivity {

    /**
     * 给 parent 传回的数据
     */
    public final static int NORMAL_RESULT_CODE_BACK = 0x1001;
    public final static int NORMAL_REQUEST_ACTIVITY_CODE = 0x1186;
    /**
     * A subclass returns this value from getLayoutId when it sets its own content view; in that
     * case onCreate skips setContentView.
     */
    public final static int CREATE_CONTENT_VIEW_BY_MYSELF = -1;

    public BaseCenterActivity mActivity;

    private Unbinder unBinder;

    /**
     * 第三方多语言功能库的帮助
     */
    protected MultiLanguageHelper mMLHelper;

    public static String START_ACTIVITY_INTENT="START_ACTIVITY_INTENT";
    /**
     * This holds the same string as START_ACTIVITY_INTENT, so both constants name the same extra.
     */
    public static String RESULT_ACTIVITY_INTENT="START_ACTIVITY_INTENT";
    public static String START_ACTIVITY_INTENT_BUNDLE="START_ACTIVITY_INTENT_BUNDLE";
    public static String START_ACTIVITY_INTENT_BUNDLE2="START_ACTIVITY_INTENT_BUNDLE2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != CREATE_CONTENT_VIEW_BY_MYSELF) {
            setContentView(getLayoutId());
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        if (getIsNeedStatusBarShade()) {
            if (!ThemeDarkUtils.isNightMode(BaseCenterActivity.this)) {
                // 避免暗黑主题下出现【主题色状态栏白色字体】的场景
                StatusBarUtils.setStatusBarLightMode(this, Color.WHITE);
            }
        }
        // Binding has to come after setContentView so that the annotated views can be found.
        unBinder = ButterKnife.bind(this);
        mActivity = this;

        View decorView = findViewById(android.R.id.content);
        if (decorView == null) {
            // Falls back to the custom content container when the standard content frame is not
            // found.
            decorView = findViewById(R.id.normalContentView);
        }
        mMLHelper = MultiLanguageHelper.getInstance(decorView);

        // onViewCreated runs first so that subclasses such as BaseActivity have their presenter
        // attached before initEventAndData uses it.
        onViewCreated();
        initEventAndData();

        // 切换主题
        if (ThemeDarkUtils.isNightMode(BaseCenterActivity.this)) {
            setDarkThemeStyle();
        }

        if (APPController.getInstance().showMultiTranslateFunction()) {
            setMultiLanguage();
        }

        disableAutoFill();
    }

    /**
     * Android 8
     * 禁用自动填充
     */
    private void disableAutoFill() {
        // The autofill API exists only from Android 8 (API 26), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIsNeedFixThemeBar returns true by default, so the height is recalibrated on every
        // resume unless a subclass overrides it.
        if (getIsNeedFixThemeBar() || ThemeDarkUtils.isNightMode(BaseCenterActivity.this)) {
            fixStatusBarHeight();
        }
    }

    /**
     * 标签赋值:不对空数据进行处理
     */
    protected void setNoneTextLabel(TextView labelView,String labelString){
        if (labelView != null && !TextUtils.isEmpty(labelString)) {
            labelView.setText(labelString);
        }
    }

    /**
     * 标签赋值:不对空数据进行处理
     */
    protected void setNoneTextLabel(TextView labelView,float amount){
        // The amount is first formatted as money; an empty result leaves the label's existing text
        // unchanged.
        String labelString = MathUtils.formatString2DotMoneyByFloorMode(amount);
        if (labelView != null && !TextUtils.isEmpty(labelString)) {
            labelView.setText(labelString);
        }
    }

    /**
     * 标签赋值:不对空数据进行处理
     */
    protected void setNoneTextLabel(int labelResID,String labelString){
        TextView labelView = findViewById(labelResID);
        if (labelView != null && !TextUtils.isEmpty(labelString)) {
            labelView.setText(labelString);
        }
    }

    protected void setVisiableLabel(int labelResID,boolean visiable){
        TextView labelView = findViewById(labelResID);
        if (labelView != null) {
            // Hidden labels use GONE rather than INVISIBLE, so they also give up their layout
            // space.
            labelView.setVisibility(visiable?View.VISIBLE : View.GONE);
        }
    }

    /**
     * 默认使用普通头部view设置标题，赋值有页面关闭事件,一般用于无title的activity
     */
    protected void setNormalTitle(String titleName){
        TextView titleLabel = findViewById(R.id.titleView);
        if (titleLabel != null) {
            if (titleName != null) {
                titleLabel.setText(titleName);
            }
        }

        View backView = findViewById(R.id.backView);
        // A listener already set on the back view is kept. Otherwise the back view calls
        // onBackClickListener and then closes the screen.
        if (backView != null && !backView.hasOnClickListeners()) {
            backView.setOnClickListener(v -> {
                onBackClickListener();
                finish();
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends the framework title to the custom title bar and does not call the parent
        // implementation.
        setNormalTitle(title.toString());
    }

    protected void setTitleRightIcon(int iconResId) {
        ImageView imageView = findViewById(R.id.rightImageView);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconResId);
            // Each call replaces the click listener; clicks go to the onRightIconClicked hook.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightIconClicked();
                }
            });
        }
    }

    protected void onRightIconClicked() {

    }

    protected void onBackClickListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings created in onCreate.
        unBinder.unbind();
    }

    protected void setToolBar(Toolbar toolBar, CharSequence title){
        toolBar.setTitle(title);
        setSupportActionBar(toolBar);
    }

    /**
     * 校准状态栏高度，适配不同的手机设备
     */
    protected void fixStatusBarHeight() {
        View view = findViewById(R.id.spaceView);
        if (view != null) {
            StatusBarUtils.fixStatusBarHeight(view);
        }
    }

    /**
     * @return 是否需要校准状态栏高度
     */
    protected boolean getIsNeedFixThemeBar() {
        return true;
    }

    /**
     * @return 是否需要设置浅色状态栏
     */
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected void onViewCreated() {

    }


    /**
     * The overlay is created on first use and reused afterwards. pendingHideTask holds the delayed
     * hide so that a later show can cancel it.
     */
    protected View progressView;
    private LottieAnimationView lottieProgressView;
    private Runnable pendingHideTask;

    private void initProgressView() {
        FrameLayout layout = getWindow().getDecorView().findViewById(android.R.id.content);
        View contentView = layout.findViewById(R.id.normalContentView);

        progressView = LayoutInflater.from(this).inflate(R.layout.include_progress, null);
        progressView.setVisibility(View.GONE);
        // Making the overlay clickable lets it catch taps so they do not reach the views beneath
        // it while loading.
        progressView.setClickable(true);
        progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费掉点击事件避免点到底层
            }
        });

        // When the custom content container is a RelativeLayout, the overlay is added inside it;
        // otherwise it is added to the window's content frame. In both cases it is added last, so
        // it sits above the other children.
        if (contentView instanceof RelativeLayout) {
            ((RelativeLayout) contentView).addView(progressView);
            contentView.requestLayout();
        } else {
            layout.addView(progressView);
            layout.requestLayout();
        }
        // Looked up through the activity after the overlay has been attached, so the animation
        // view inside it can be found.
        lottieProgressView = findViewById(R.id.lottieProgressView);
    }


    /**
     * When the overlay already exists, it is made visible again and its animation is started.
     */
    public void showProgressView() {
        if (progressView != null) {
            // Cancels a hide that is still waiting, so a show that arrives soon after a hide keeps
            // the overlay on screen.
            progressView.removeCallbacks(pendingHideTask);
            progressView.setVisibility(View.VISIBLE);
            playOrPauseProgressAnimation(true);
        } else {
            initProgressView();

            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
                //设置lottie动画循环播放
                playOrPauseProgressAnimation(true);
            }
        }
    }

    private void playOrPauseProgressAnimation(boolean bPlay) {
        if (null != lottieProgressView) {
            if (bPlay) {
                lottieProgressView.playAnimation();
            } else {
                lottieProgressView.pauseAnimation();
            }
        }
    }

    /**
     * 有信息提醒的加载中状态
     */
    public void showProgressView(String msg) {
        if (progressView != null) {
            progressView.removeCallbacks(pendingHideTask);
            progressView.setVisibility(View.VISIBLE);
            //设置lottie动画循环播放
            playOrPauseProgressAnimation(true);
        } else {
            initProgressView();

            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
                //设置lottie动画循环播放
                playOrPauseProgressAnimation(true);
            }
        }

        // The hint text is updated whether the overlay was just built or reused.
        if (progressView != null) {
            TextView hintLabel = progressView.findViewById(R.id.loadingLabelView);
            if (TextUtils.isEmpty(msg)) {
                //为空时隐藏提示文案
                hintLabel.setVisibility(View.GONE);
            } else {
                hintLabel.setVisibility(View.VISIBLE);
                hintLabel.setText(msg);
            }
        }

    }

    /**
     * 更新加载中的提示文案
     */
    public void updateProgresssView(String msg) {
        if (progressView != null) {
            TextView hintLabel = progressView.findViewById(R.id.loadingLabelView);
            // An empty message leaves the current hint as it is; it does not hide it.
            if (!TextUtils.isEmpty(msg)) {
                hintLabel.setVisibility(View.VISIBLE);
                hintLabel.setText(msg);
            }
        }
    }

    public void hideProgressView() {
        // Example: a hide at 0 ms followed by a show at 200 ms cancels the task, and the overlay
        // stays up. With no show, the overlay disappears at 300 ms and the animation is paused.
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            // Hiding waits 300 ms. A show call made within that time cancels the pending hide.
            progressView.removeCallbacks(pendingHideTask);
            pendingHideTask = new Runnable() {
                @Override
                public void run() {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                        //停止播放lottie动画
                        playOrPauseProgressAnimation(false);
                    }
                }
            };
            progressView.postDelayed(pendingHideTask, 300);
        }
    }

    protected int getNormalTitleLayoutHeight() {
        View titleLayout = findViewById(R.id.titleLayout);
        // Returns 0 when there is no title layout, and also before it has been laid out.
        return titleLayout != null ? titleLayout.getHeight() : 0;
    }

    // 只对非空且不为"null"的字符串赋值
    protected void setUnNullText(TextView view,String str){
        if (view != null) {
            if (str != null) {
                if (str.length() > 0) {
                    // Only these three exact spellings of "null" are skipped; any other non-empty
                    // string is set.
                    if (!str.equals("null") && !str.equals("NULL") && !str.equals("Null")) {
                        view.setText(str);
                    }
                }
            }
        }
    }

    /**
     * 判断是否是空数组
     * @return true代表是空数组
     */
    protected <T> boolean bEmptyList(List<T> list) {
        // Both null and an empty list count as empty.
        if (list == null) {
            return true;
        } else if (list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks Glide to clear its memory cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }


    @Override
    public void onBackPressed() {
        //返回路由上一界面
        onBackPressedSupport();
    }

    /**
     * 可以通过重写该方法提供屏幕的退出动效
     */
    public void onBackPressedSupport() {
        // By default this is the ordinary back behaviour; subclasses override it to add an exit
        // animation or other handling.
        super.onBackPressed();
    }

    /**
     * 暗黑主题样式，子类自行实现
     */
    protected void setDarkThemeStyle() {

    }

    /**
     * 多语言功能 给界面去设置语言切换
     */
    protected void setMultiLanguage() {

    }

}
