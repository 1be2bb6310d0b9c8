/*
 * Shows the remark text of one imported order and lets the user edit and save it, then passes the
 * saved text back to the screen that opened it. startInstance opens the screen for a result with
 * the order number, the current text and a type. initEventAndData reads those extras, and initView
 * fills the field with at most 280 characters. Types 1, 2 and 3 make the field read-only and hide
 * the save button. Saving sends the order number, text and type to the presenter, and
 * updateSucceed returns the text under "msg".
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateMessageContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportUpdateShippingMessageAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

/**
 * <p>
 * 订单导入，备注信息
 */
public class OrderImportDetailMessageActivity extends BaseActivity<OrderImportUpdateShippingMessageAppPresenter> implements OrderImportUpdateMessageContract.View {


    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Limit in characters, used both when filling the field and when trimming typed text.
     */
    private static final int MAXLENTH = 280;
    /**
     * Text received at launch; the back check compares against its first 280 characters.
     */
    String original;
    String orderNum = "";
    int type = 0;


    /**
     * Clears translucent status, lays content out under the status bar and makes the status bar
     * transparent, with each step guarded by the API level that introduced it.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_import_detail_message;
    }

    @Override
    protected void initEventAndData() {
        try {
            original = getIntent().getStringExtra("msg");
            // getStringExtra returns null when the extra is absent, so orderNum can end up null
            // despite its "" default.
            orderNum = getIntent().getStringExtra("orderNum");
            // Defaults to -1 when no type was passed, which leaves the field editable.
            type = getIntent().getIntExtra("type", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    private void initView() {
        setNormalTitle(getString(R.string.label_message));
        View backView = findViewById(R.id.backView);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressedSupport();
                }
            });
        }

        // Only the first 280 characters are shown: a 300-character remark fills the field with
        // characters 0 to 279.
        if (!TextUtils.isEmpty(original)) {
            et_content.setText(original.substring(0, original.length() > MAXLENTH
                    ? MAXLENTH : original.length()));


        }
        //类型1、2、3不可以编辑
        if (type == 1 || type == 2 || type == 3) {
            et_content.setEnabled(false);
            tv_save.setVisibility(View.GONE);
        } else {
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimming with setText fires this watcher again, but the new length is
                    // exactly 280, which is not over the limit, so it does not loop.
                    if (s.length() > MAXLENTH) {
                        et_content.setText(s.subSequence(0, MAXLENTH));
                        ToastHelper.normalRectBg(getString(R.string.label_the_message_exceeds_the_word_count));
                    }
                }
            });
        }
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        // Asks before leaving only if the field is non-empty and differs from the text shown at start.
        // An emptied field exits without asking.
        if (et_content.getText().length() > 0 && !TextUtils.equals(original == null ? null : original.substring(0, Math.min(original.length(), MAXLENTH)), et_content.getText().toString())) {
            NormalRemindDialog remindDialog = new NormalRemindDialog(OrderImportDetailMessageActivity.this);
            remindDialog.initDialog(getString(R.string.forum_hint_exit_answer)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    // Calls the superclass directly so that this override, and its dialog, is not
                    // entered a second time.
                    OrderImportDetailMessageActivity.super.onBackPressedSupport();
                }
            }).show();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Does not set a result itself; the caller gets the text only through updateSucceed.
     */
    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        mPresenter.update(orderNum, et_content.getText().toString(), type);
    }

    @Override
    public void updateSucceed() {
        // Sends back the field's current text, which a caller can read from the "msg" extra in its
        // onActivityResult under its requestCode.
        setResult(RESULT_OK, new Intent().putExtra("msg", et_content.getText().toString()));
        finish();
    }

    /**
     * The extra keys must match those read in initEventAndData; the caller gets the result under
     * requestCode.
     */
    public static void startInstance(Activity context, int requestCode, String orderNum, String msg, int type) {
        context.startActivityForResult(new Intent(context,
                OrderImportDetailMessageActivity.class).putExtra("type", type).putExtra("orderNum", orderNum).putExtra("msg", msg), requestCode);
    }
}
