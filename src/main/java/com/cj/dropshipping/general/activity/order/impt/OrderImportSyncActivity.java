/*
 * Shows a narrow dialog-style screen that slides in from the bottom, starts an order sync through
 * the presenter and shows progress across four phases. The presenter reports back through the
 * contract View: updateStatus sets the phase icons, while onSyncFailed and onSyncComplete switch
 * between the start, progress and refresh states. The status string also decides how closing
 * works: "0" and "5" close at once, and any other value asks for confirmation first. A caller
 * started through startInstance receives RESULT_OK only from the refresh button.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportSyncContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportSyncAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;

public class OrderImportSyncActivity extends BaseActivity<OrderImportSyncAppPresenter> implements OrderImportSyncContract.View {

    @BindView(R.id.fl_sync)
    View fl_sync;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.tv_order_import_sync_phase_1)
    TextView tv_order_import_sync_phase_1;
    @BindView(R.id.tv_order_import_sync_phase_2)
    TextView tv_order_import_sync_phase_2;
    @BindView(R.id.tv_order_import_sync_phase_3)
    TextView tv_order_import_sync_phase_3;
    @BindView(R.id.tv_order_import_sync_phase_4)
    TextView tv_order_import_sync_phase_4;
    @BindView(R.id.spaceView)
    View spaceView;


    @Override
    protected int getLayoutId() {
        // Window flags are set here, in the layout callback; on API levels that support each flag
        // they make the status bar transparent and let content draw behind it.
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
        return R.layout.activity_order_import_sync;
    }

    @Override
    protected void initEventAndData() {
        getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 90% of the screen width; for example, 1080 px gives 972, and the cast drops any
        // fraction.
        params.width = (int) (DpPxUtils.getScreenW(this) * 0.9f);
        getWindow().setAttributes(params);
        // Touching outside the window does not close it, so leaving always goes through
        // onCloseClick or the refresh button.
        setFinishOnTouchOutside(false);

        // Drawables are loaded once. setBounds is required because setCompoundDrawables draws with
        // bounds that are already set, here 12 dp square.
        for (int i = 0; i < icons.length; i++) {
            drawables[i] = getResources().getDrawable(icons[i]);
            drawables[i].setBounds(new Rect(0, 0, DpPxUtils.dip2px(this, 12), DpPxUtils.dip2px(this, 12)));
        }
        initView();
    }

    private void initView() {
        // Status "0" maps to no phase, so all four phases start with drawables[0].
        updateStatus("0");
    }

    /**
     * Starts at "0"; updateStatus and the sync callbacks change it, and only onCloseClick reads
     * it.
     */
    String status = "0";
    /**
     * In updateStatus, drawables[0] marks a phase not yet reached and drawables[1] a phase that
     * has been reached.
     */
    int[] icons = {R.mipmap.ic_order_import_sync_0, R.mipmap.ic_order_import_sync_1};
    /**
     * Filled in initEventAndData; field initializers run at construction, so icons is ready before
     * that loop.
     */
    Drawable[] drawables = new Drawable[icons.length];

    public static void startInstance(Activity activity, int requestCode) {
        // Started for a result so the caller can react to the RESULT_OK that onRefreshClick sets.
        activity.startActivityForResult(new Intent(activity, OrderImportSyncActivity.class), requestCode);
    }

    @Override
    public void updateStatus(String status) {
        // Stored before the mapping, so any status the presenter reports, even one not listed
        // below, changes how onCloseClick behaves.
        this.status = status;
        int index = -1;
        // Statuses "2" to "5" become indexes 0 to 3. For example, "4" gives index 2, so phases 1
        // to 3 show drawables[1] and phase 4 shows drawables[0]. Any other string, "0" and "1"
        // included, falls through to default and resets all four phases.
        switch (status) {
            case "2":
                index = 0;
                break;
            case "3":
                index = 1;
                break;
            case "4":
                index = 2;
                break;
            case "5":
                index = 3;
                break;
        }
        switch (index) {
            case 0:
                tv_order_import_sync_phase_1.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_2.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_3.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_4.setCompoundDrawables(drawables[0], null, null, null);
                break;
            case 1:
                tv_order_import_sync_phase_1.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_2.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_3.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_4.setCompoundDrawables(drawables[0], null, null, null);
                break;
            case 2:
                tv_order_import_sync_phase_1.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_2.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_3.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_4.setCompoundDrawables(drawables[0], null, null, null);
                break;
            case 3:
                tv_order_import_sync_phase_1.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_2.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_3.setCompoundDrawables(drawables[1], null, null, null);
                tv_order_import_sync_phase_4.setCompoundDrawables(drawables[1], null, null, null);
                break;
            default:
                tv_order_import_sync_phase_1.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_2.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_3.setCompoundDrawables(drawables[0], null, null, null);
                tv_order_import_sync_phase_4.setCompoundDrawables(drawables[0], null, null, null);
                break;
        }
    }

    @Override
    public void onSyncFailed() {
        // Failure brings back the start button and sets status "0", so closing no longer asks for
        // confirmation; the phase icons stay as they were.
        btn_start.setVisibility(View.VISIBLE);
        btn_refresh.setVisibility(View.GONE);
        fl_sync.setVisibility(View.GONE);
        status = "0";
    }

    @Override
    public void onSyncComplete() {
        fl_sync.setVisibility(View.GONE);
        btn_start.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.VISIBLE);
        // Status "5" lets the screen close without confirmation, and the refresh button becomes
        // the way to return a result.
        status = "5";
    }




    @OnClick(R.id.btn_start)
    public void onStartClick() {
        // The sync request goes out first, then the screen switches to its progress state; status
        // "1" makes closing ask for confirmation.
        mPresenter.syncOrder();
        fl_sync.setVisibility(View.VISIBLE);
        btn_start.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.GONE);
        // Resets every phase icon to drawables[0]; updateStatus also stores "1" itself.
        updateStatus("1");
        status = "1";
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the close icon instead of finishing directly.
        onCloseClick();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        if ("0".equals(status) || "5".equals(status)) {
            finish();
        } else {
            // Confirming only finishes the activity; no result is set, so the caller sees
            // RESULT_CANCELED.
            new NormalRemindDialog(this).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    OrderImportSyncActivity.this.finish();
                }
            }).initDialog(getString(R.string.label_are_you_sure_to_stop_syncing_latest_orders)).show();
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick() {
        // RESULT_OK is the only result this screen sets.
        OrderImportSyncActivity.this.setResult(RESULT_OK);
        finish();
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
