/*
 * Serves two modes chosen by intent extras: creating a sub-account, and editing the menu
 * permissions of an existing one. In add mode the presenter fetches every menu, showAllMenu joins
 * their ids into allIds, and onSave checks the form before insertSubAccount. In edit mode the
 * account arrives as Gson JSON in accountInfo, and the form fields are disabled and reused to show
 * its details. showEditMenu keeps only the checked menu ids in editIds for updateMenusIds. The
 * role editor returns a type and an id list through onActivityResult, which overwrites both id
 * strings; the checkStatus extra blocks picking or saving a role whose cap is reached.
 */
package com.cj.accountmoudle.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;
import com.cj.accountmoudle.dataCore.bean.pojo.AllSubAccountInfoResponse;
import com.cj.accountmoudle.ui.mvp.contract.AddAccountContract;
import com.cj.accountmoudle.ui.mvp.presnter.AddAccountPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

public class AddAccountActivity extends BaseWithErrorViewActivity<AddAccountPresenter> implements AddAccountContract.View {

    /**
     * Role type sent with menu updates: "1" for administrator, "2" for employee. It is set from
     * the account in edit mode or from the role editor's result.
     */
    private String type = "1";
    /**
     * Comma-separated menu ids: allIds holds every menu for a new account, and editIds holds only
     * the checked ones for an edit.
     */
    private String allIds, editIds;
    private TextView roleView;
    boolean isEdit;
    private List<AccountMenuInfoBean> allMenu, editMenu;
    AllSubAccountInfoResponse.ResultBean resultBean;
    private EditText et_name, et_username, et_password, etConfirmPassword;
    private View enterView;
    private String accountId;
    /**
     * checkStatus from the caller: 1 blocks administrator, 2 blocks employee, 3 allows either; it
     * defaults to 3 when the extra is absent.
     */
    private int status;
    /**
     * The edited account's codStatus, passed on to the role editor; it stays 0 in add mode.
     */
    private int codeStatus;


    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_add_account;
    }

    @Override
    public void showErrorMsg(int code, boolean isExists) {
        // Maps presenter result codes to toasts. Code 202 is split by isExists into an existing
        // account or a missing parameter, and codes not listed show nothing.
        switch (code) {
            case 201:
                ToastHelper.normal(getString(R.string.toast_account_information_query_failed_please_try_again));
                break;
            case 204:
                ToastHelper.normal(getString(R.string.toast_password_do_not_match));
                break;
            case 202:
                if (isExists)
                    ToastHelper.normal(getString(R.string.toast_the_account_already_exists_please_login_in_with_another_account));
                else
                    ToastHelper.normal(getString(R.string.toast_the_parameter_cannot_be_null));
                break;
            case 301:
                ToastHelper.normal(getString(R.string.toast_no_more_sub_accounts_can_be_added));
                break;
            case 302:
                ToastHelper.normal(getString(R.string.toast_only_3_admin_can_be_added));
                break;
            case 303:
                ToastHelper.normal(getString(R.string.toast_only_27_employee_can_be_added));
                break;
        }
    }

    @Override
    public void showAllMenu(List<AccountMenuInfoBean> list) {
        enterView.setVisibility(View.VISIBLE);
        allMenu = list;
        // Joins every id with commas, so menus 4, 5 and 6 give "4,5,6". An empty list leaves
        // allIds empty, which onSave answers with another fetch.
        StringBuilder ids = new StringBuilder();
        for (AccountMenuInfoBean bean : list) {
            if (!TextUtils.isEmpty(ids)) {
                ids.append(",");
            }
            ids.append(bean.getId());
        }
        allIds = ids.toString();
    }

    @Override
    public void onAddOk() {
        ToastHelper.normal(getString(R.string.toast_the_new_subaccount_was_successfully_added));
        finish();
    }

    @Override
    public void onUpdateOk() {
        ToastHelper.normal(getString(R.string.toast_successfully_modified));
        finish();
    }

    @Override
    public void showEditMenu(List<AccountMenuInfoBean> systemList) {
        enterView.setVisibility(View.VISIBLE);
        editMenu = systemList;
        // Only checked menus are joined, and a comma is added only when the builder already holds
        // an id. For example, 4 checked, 5 unchecked and 6 checked give "4,6".
        StringBuilder ids = new StringBuilder();
        for (AccountMenuInfoBean bean : systemList) {
            if (!TextUtils.isEmpty(ids)) {
                if (bean.isChecked()) {
                    ids.append(",");
                }
            }
            if (bean.isChecked()) {
                ids.append(bean.getId());
            }
        }
        editIds = ids.toString();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        status = getIntent().getIntExtra("checkStatus", 3); // 1 不能添加管理员 2 不能添加员工 3 都可
        initView();
    }

    /**
     * Fetches again whatever the current mode needs: the account's menus when editing, or the full
     * menu list when adding.
     */
    @Override
    public void reload() {
        if (isEdit) {
            mPresenter.getSubAccountInfo(resultBean.getId());
        } else {
            mPresenter.getAllMenu();
        }
    }

    private void onSave() {
        String role;
        // The role is read back from roleView's label, so it follows whichever label was set last,
        // by the edited account or by the role editor; checkStatus can reject it before any field
        // is checked.
        if (TextUtils.equals(getString(R.string.label_adminstrator), roleView.getText().toString().trim())) {
            if (status == 1) {
                ToastHelper.errorWithicon(getString(R.string.toast_here_are_3_admin_account_already_and_no_more_can_be_added));
                return;
            }
            role = "1";
        } else {
            if (status == 2) {
                ToastHelper.errorWithicon(getString(R.string.toast_here_are_27_employee_accounts_already_and_no_more_can_be_added));
                return;
            }
            role = "2";
        }
        //编辑情况
        if (isEdit) {
            // Edit mode skips every field check, because in this mode the fields only display the
            // account's details.
            onUpdate();
        } else {
            String name = et_name.getText().toString().trim();
            if (name.length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_enter_name));
                return;
            }
            String username = et_username.getText().toString().trim();
            if (username.length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_enter_username));
                return;
            }
            // Trimming removes only outer spaces, so spaces inside the user name are still
            // rejected here.
            if (username.contains(" ")) {
                ToastHelper.normal(getString(R.string.common_toast_no_spaces_are_allowed));
                et_username.requestFocus();
                return;
            }
            String pwd = et_password.getText().toString().trim();
            if (pwd.length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_enter_password));
                return;
            }
            // The helper returns an error message, or an empty string when the password passes.
            String pwdError = CommonUtils.newValiaPassword2(pwd);
            if (!TextUtils.isEmpty(pwdError)) {
                ToastHelper.errorWithicon(pwdError);
                return;
            }
            String checkPwd = etConfirmPassword.getText().toString().trim();
            if (checkPwd.length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_enter_confirm_password));
                return;
            }
            if (!TextUtils.equals(pwd, checkPwd)) {
                ToastHelper.errorWithicon(getString(R.string.toast_two_passwords_must_match));
                return;
            }
            //新增一切ok
            if (TextUtils.isEmpty(allIds)) {
                // There are no menu ids yet, so this fetches them and stops; the user has to tap
                // save again once showAllMenu has filled allIds.
                mPresenter.getAllMenu();
                return;
            }
            mPresenter.insertSubAccount(role, username, allIds, name, pwd, checkPwd);
        }
    }

    private void onUpdate() {
        // Nothing is sent, and no message shown, while no menu is checked.
        if (TextUtils.isEmpty(editIds)) {
            return;
        }
        mPresenter.updateMenusIds(resultBean.getId(), type, editIds);
    }

    private void initView() {
        enterView = findViewById(R.id.enterView);
        enterView.setOnClickListener(view -> {
            onSave();
        });
        findViewById(R.id.roleLayout).setOnClickListener(view -> {
            // When employees are capped the role editor does not open at all, whichever role is
            // showing.
            if (status == 2) {
                ToastHelper.normal(getString(R.string.toast_here_are_27_employee_accounts_already_and_no_more_can_be_added));
            } else {
                List<AccountMenuInfoBean> data = new ArrayList<>();
                // Edit mode passes the account's menus with their checked states and add mode
                // passes the full list; if the chosen list is empty, the screen closes.
                if (isEdit && editMenu != null && editMenu.size() > 0) {
                    data = editMenu;
                } else if (!isEdit) {
                    if (allMenu != null && allMenu.size() > 0) {
                        data = allMenu;
                    }
                }
                if (data.size() == 0) {
                    finish();
                    return;
                }
                // The menu list is sent as Gson JSON; the result comes back through
                // onActivityResult under NORMAL_REQUEST_ACTIVITY_CODE.
                startActivityForResult(new Intent(AddAccountActivity.this, RoleEditActivity.class)
                        .putExtra("id", accountId)
                        .putExtra("checkStatus", status)
                        .putExtra("codeStatus", codeStatus)
                        .putExtra("data", new Gson().toJson(data)), NORMAL_REQUEST_ACTIVITY_CODE);
            }
        });
        et_name = findViewById(R.id.et_name);
        et_username = findViewById(R.id.et_username);
        WordUtils.setEditTextInhibitInputSpace(et_username);
        et_password = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        roleView = findViewById(R.id.roleView);

        // Invalid accountInfo JSON closes the screen and skips the rest of the setup.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accountInfo"))) {
            try {
                resultBean = new Gson().fromJson(getIntent().getStringExtra("accountInfo"), AllSubAccountInfoResponse.ResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        // Read after parsing, so edit mode without a parsed account reaches the finish call below.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        View star1View = findViewById(R.id.star1);
        View star2View = findViewById(R.id.star2);
        View star3View = findViewById(R.id.star3);
        View star4View = findViewById(R.id.star4);

        TextView name1View = findViewById(R.id.name1);
        TextView name2View = findViewById(R.id.name2);
        TextView name3View = findViewById(R.id.name3);
        TextView name4View = findViewById(R.id.name4);
        if (isEdit) {
            if (resultBean != null) {
                codeStatus = resultBean.getCodStatus();
                setNormalTitle(getString(R.string.title_edit_account));
                // In edit mode the four form rows are relabeled and disabled, so they show the
                // account's login name, name, status and creation date instead of taking input.
                star1View.setVisibility(View.GONE);
                star2View.setVisibility(View.GONE);
                star3View.setVisibility(View.GONE);
                star4View.setVisibility(View.GONE);
                name1View.setText(getString(R.string.label_user_name_));
                name2View.setText(getString(R.string.label_name_account));
                name3View.setText(getString(R.string.label_status_account));
                name4View.setText(getString(R.string.label_date_account));
                accountId = resultBean.getId();
                et_name.setEnabled(false);
                et_username.setEnabled(false);
                et_password.setEnabled(false);
                etConfirmPassword.setEnabled(false);
                // This field holds a date in edit mode, so its limit is 20 characters instead of
                // the 15 used when it holds a password.
                etConfirmPassword.setMaxEms(20);
                etConfirmPassword.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(20)
                });
                et_name.setText(resultBean.getLoginName());
                et_username.setText(resultBean.getName());
                etConfirmPassword.setText(resultBean.getCreateDate());
                et_password.setText(getString((resultBean.getStatus() == 1) ? R.string.label_enable : R.string.label_disable));
                roleView.setText(getString((resultBean.getCodStatus() == 1) ? R.string.label_adminstrator : R.string.label_employee));
                // Maps codStatus to the role type: 1 becomes "1" and any other value becomes "2".
                type = (resultBean.getCodStatus() == 1) ? "1" : "2";
                mPresenter.getSubAccountInfo(resultBean.getId());
            } else
                finish();
        } else {
            setNormalTitle(getString(R.string.title_add_account));
            etConfirmPassword.setMaxEms(15);
            etConfirmPassword.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(15)
            });
            mPresenter.getAllMenu();
            // Warns after every change that leaves a space in the user name; onSave also blocks
            // such a name.
            et_username.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (et_username.getText().toString().contains(" ")) {
                        ToastHelper.normal(getString(R.string.common_toast_no_spaces_are_allowed));
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == NORMAL_REQUEST_ACTIVITY_CODE && resultCode == RESULT_OK) {
            // Both id strings get the same result, so onSave works in either mode; any type other
            // than "2" is shown as administrator.
            type = data.getStringExtra("type");
            editIds = data.getStringExtra(RESULT_ACTIVITY_INTENT);
            allIds = data.getStringExtra(RESULT_ACTIVITY_INTENT);
            if (TextUtils.equals("2", type))
                roleView.setText(getString(R.string.label_employee));
            else
                roleView.setText(getString(R.string.label_adminstrator));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens this screen with the account as Gson JSON and the checkStatus code that limits which
     * roles can be chosen.
     */
    public static void startInstance(Activity activity, boolean isEdit, AllSubAccountInfoResponse.ResultBean bean, int status) {
        activity.startActivity(new Intent(activity, AddAccountActivity.class)
                .putExtra("isEdit", isEdit)
                .putExtra("checkStatus", status)
                .putExtra("accountInfo", new Gson().toJson(bean)));
    }
}
