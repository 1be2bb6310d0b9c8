/*
 * Shows the sub-account list on a pull-to-refresh screen and lets the user search it, add
 * accounts, edit them, reset passwords and enable or disable them. Every list load goes through
 * the presenter's getAllSubAccountInfo with the trimmed search text, or an empty string to clear
 * the filter. checkAddStatus reads the loaded list and counts enabled accounts per role against
 * caps of 3 administrators (codStatus 1) and 27 employees (codStatus 2). The add, edit and enable
 * handlers turn its answers into a checkStatus code or a toast. Status changes come back through
 * onUpdateOk, which updates the matching row in place.
 */
package com.cj.accountmoudle.ui.activity.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.AccountManagementAdapt;
import com.cj.accountmoudle.dataCore.bean.pojo.AllSubAccountInfoResponse;
import com.cj.accountmoudle.ui.mvp.contract.AccountManagementContract;
import com.cj.accountmoudle.ui.mvp.presnter.AccountManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

/**
 * @Description: 账号管理
 */

@Route(path = "/account/account/AccountManagementActivity")
public class AccountManagementActivity extends BaseRefreshActivity<AccountManagementPresenter> implements AccountManagementContract.View {

    /**
     * Built once in getAdapt; its overridden click callbacks send each row action to the edit,
     * password-reset or enable/disable flow.
     */
    private AccountManagementAdapt adapt;

    EditText searchInputView;
    View rl_title, searchLayout;
    ImageView clearTextImageView, backView;
    /**
     * Last non-empty query sent from the keyboard action or the search button; the clear icon asks
     * for the unfiltered list only when this is set.
     */
    private String content;
    /**
     * Created on first use and then reused; its confirm callback reads selectedAccountId, so that
     * field must be set before each show.
     */
    private NormalRemindDialog remindDialog;
    /**
     * Same pattern as remindDialog, but confirming enables the account instead of disabling it.
     */
    private NormalRemindDialog remindDialogAble;
    // 当前弹框所操作的账号
    private String selectedAccountId;
    /**
     * Caps on enabled accounts per role used by checkAddStatus: a role has room only while its
     * enabled count is below its cap.
     */
    private final int adminCount = 3;
    private final int employeeCount = 27;


    @Override
    protected int getLayoutId() {
        // Runs before the layout is returned, so the window is made transparent under the status
        // bar first.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_account_management;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.title_account_management));
        initView();
        iniSearchViews();
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // The whole list arrives in one request, so load-more stays off and getLoadMoreData does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private void initView() {
        rl_title = findViewById(R.id.rl_title);
        searchLayout = findViewById(R.id.searchLayout);
        searchInputView = findViewById(R.id.searchInputView);
        clearTextImageView = findViewById(R.id.clearTextImageView);
        backView = findViewById(R.id.backView);
        findViewById(R.id.searchImageView).setOnClickListener(view -> onSearch());
        findViewById(R.id.addImageView).setOnClickListener(view -> {
            // Code passed as checkStatus: 1 means no administrator may be added, 2 means no
            // employee, 3 means either. For example, 3 enabled admins and 10 enabled employees
            // make checkAddStatus(1) false and checkAddStatus(2) true, so status becomes 1.
            int status = 0;
            // 管理员经理已经有了
            if (!checkAddStatus(1) && !checkAddStatus(2)) {
                // Both roles are full, so the add screen is not opened.
                ToastHelper.normal(getString(R.string.toast_here_are_3_admin_account_and_27_employee_accounts_already));
                return;
            } else if (checkAddStatus(1) && checkAddStatus(2)) {
                status = 3;
            } else if (checkAddStatus(1) && !checkAddStatus(2)) {
                status = 2;
            } else if (!checkAddStatus(1) && checkAddStatus(2)) {
                status = 1;
            }
            startActivity(new Intent(this, AddAccountActivity.class).putExtra("checkStatus", status));
        });
        // backView also works as the close button while the search bar is showing; oBack decides
        // which action to take.
        backView.setOnClickListener((view) -> {
            oBack();
        });
    }

    private void iniSearchViews() {
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action sends a query, and blank input is ignored;
                // returning false lets the editor still run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchInputView.getText().toString().trim())) {
                        mPresenter.getAllSubAccountInfo(searchInputView.getText().toString().trim());
                        content = searchInputView.getText().toString().trim();
                        CommonUtils.hideInput(searchInputView);
                    }
                }
                return false;
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is checked before trimming, so the clear icon also appears for input
                // made only of spaces.
                if (searchInputView.getText().toString().length() > 0) {
                    clearTextImageView.setVisibility(View.VISIBLE);
                } else {
                    clearTextImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
        clearTextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the unfiltered list only if a query was sent earlier; clearing text
                // that was never sent just empties the field.
                if (!TextUtils.isEmpty(content))
                    mPresenter.getAllSubAccountInfo("");
                searchInputView.setText("");
            }
        });
        // Same send path as the keyboard action, but the keyboard is hidden even when the input is
        // blank.
        findViewById(R.id.searchView).setOnClickListener(view -> {
            CommonUtils.hideInput(searchInputView);
            if (!TextUtils.isEmpty(searchInputView.getText().toString().trim())) {
                mPresenter.getAllSubAccountInfo(searchInputView.getText().toString().trim());
                content = searchInputView.getText().toString().trim();
            }
        });
    }

    /**
     * Replaces the title bar with the search bar, and the back icon becomes a close icon.
     */
    public void onSearch() {
        searchLayout.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.INVISIBLE);
        onSearchLayoutStatusChanged();
    }

    private void onSearchLayoutStatusChanged() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            backView.setImageResource(R.mipmap.ic_search_close);
        } else {
            backView.setImageResource(R.mipmap.ic_back_white);
        }
    }

    /**
     * While searching, this closes the search bar instead of leaving the screen; a non-empty query
     * is cleared and the list refreshed so it is unfiltered again.
     */
    public void oBack() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            rl_title.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(searchInputView.getText().toString().trim())) {
                //再次请求刷新
                searchInputView.setText("");
                startReFresh();
            }
            CommonUtils.hideInput(searchInputView);
        } else {
            onBackPressed();
        }
        // Runs after either branch, so the icon matches the search bar's new visibility.
        onSearchLayoutStatusChanged();
    }

    /**
     * Applies a status change confirmed by the presenter to the first row with the same id; an id
     * that is not in the list changes nothing.
     */
    @Override
    public void onUpdateOk(String accountId, int status) {
        List<AllSubAccountInfoResponse.ResultBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(accountId, list.get(i).getId())) {
                list.get(i).setStatus(status);
                adapt.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        if (null == adapt) {
            adapt = new AccountManagementAdapt(new ArrayList<>()) {
                @Override
                protected void onEditViewClicked(int position) {
                    super.onEditViewClicked(position);
                    AllSubAccountInfoResponse.ResultBean bean = (AllSubAccountInfoResponse.ResultBean) adapter.getData().get(position);
                    // The edit screen also gets a checkStatus code. An account already in a full
                    // role keeps 3, because editing it adds no one to that role. For example, if
                    // employees are full and admins are not, editing an admin gives 2, which
                    // blocks a switch to employee, while editing an employee gives 3.
                    int status = 3; // 都可
                    if (checkAddStatus(1) && !checkAddStatus(2)) {
                        if (bean.getCodStatus() != 2) {
                            status = 2;
                        }
                    } else if (!checkAddStatus(1) && checkAddStatus(2)) {
                        if (bean.getCodStatus() != 1) {
                            status = 1;
                        }
                    } else if (!checkAddStatus(1) && !checkAddStatus(2)) {
                        // Both roles are full, so an account may only stay in its own role: an
                        // admin gets 2 and any other account gets 1.
                        if (bean.getCodStatus() == 1) {
                            status = 2;
                        } else {
                            status = 1;
                        }
                    }

                    AddAccountActivity.startInstance(AccountManagementActivity.this, true, adapt.getData().get(position), status);
                }

                @Override
                protected void onLockViewClicked(int position) {
                    super.onLockViewClicked(position);
                    ResetAccountPasswordActivity.startActivityInstance(AccountManagementActivity.this, adapt.getData().get(position).getId());
                }

                @Override
                protected void onEnableViewClicked(int position) {
                    super.onEnableViewClicked(position);
                    AllSubAccountInfoResponse.ResultBean bean = adapt.getData().get(position);
                    if (bean.getStatus() == 1) {//启用变成禁用，直接点击禁用
                        if (remindDialog == null) {
                            remindDialog = new NormalRemindDialog(AccountManagementActivity.this).setClickListener(() -> {
                                mPresenter.updateSubAccountStatus(selectedAccountId, 2);
                            });
                            remindDialog.initDialog("");
                            remindDialog.setTileAndContent(getString(R.string.label_are_you_sure_you_want_to_disable_this_account),
                                    getString(R.string.label_if_disabled_the_account_will_not_be_able_to_login));
                        }
                        // Set before show because the dialog is built once and reads the id only
                        // when the user confirms, so it acts on the row that opened it most
                        // recently.
                        selectedAccountId = bean.getId();
                        remindDialog.show();
                    } else {// 禁用变成启用 先判断是什么账号 在确认
                        // A disabled account may be enabled again only while its role is under the
                        // cap, since the caps count only enabled accounts.
                        if (checkAddStatus(bean.getCodStatus())) {
                            if (remindDialogAble == null) {
                                remindDialogAble = new NormalRemindDialog(AccountManagementActivity.this).setClickListener(() -> {
                                    mPresenter.updateSubAccountStatus(selectedAccountId, 1);
                                });
                                remindDialogAble.initDialog("");
                                remindDialogAble.setTileAndContent(getString(R.string.label_are_you_sure_you_want_to_enable_this_account),
                                        getString(R.string.label_once_enabled_the_account_will_be_able_to_login));
                            }
                            selectedAccountId = bean.getId();
                            remindDialogAble.show();
                        } else {
                            // codStatus 1 gets the administrator message; any other value gets the
                            // employee message.
                            if (bean.getCodStatus() == 1) {
                                ToastHelper.normal(getString(R.string.toast_here_are_3_admin_account_already_and_no_more_can_be_enabled));
                            } else {
                                ToastHelper.normal(getString(R.string.toast_here_are_27_employee_accounts_already_and_no_more_can_be_enabled));
                            }
                        }
                    }
                }
            };
        }
        return adapt;
    }

    /**
     * Counts enabled (status 1) accounts per role in the adapter's current data and reports
     * whether the given role is still below its cap. For example, 27 enabled employees give 27 <
     * 27, which is false. Any codStatus other than 1 or 2 returns false.
     */
    private boolean checkAddStatus(int codStatus) {
        int adminNumberOfActivate = 0;
        int employeeNumberOfActivate = 0;//已经启用的数量
        for (AllSubAccountInfoResponse.ResultBean bean : (List<AllSubAccountInfoResponse.ResultBean>) adapter.getData()) {
            if (bean.getCodStatus() == 1 && bean.getStatus() == 1) {
                adminNumberOfActivate++;
            } else if (bean.getCodStatus() == 2 && bean.getStatus() == 1) {
                employeeNumberOfActivate++;
            }
        }
        if (codStatus == 1) {
            if (adminNumberOfActivate < adminCount) {//启用上限
                return true;
            }
        } else if (codStatus == 2) {
            if (employeeNumberOfActivate < employeeCount) {//启用上限
                return true;
            }
        }
        return false;
    }

    @Override
    protected void getReFreshData() {
        // Keeps the current search text on refresh, so a pull-down reloads the same filtered
        // results.
        mPresenter.getAllSubAccountInfo(searchInputView.getText().toString().trim());
    }

    @Override
    public void getLoadMoreData() {

    }

}
