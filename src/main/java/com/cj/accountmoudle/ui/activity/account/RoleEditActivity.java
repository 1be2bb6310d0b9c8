/*
 * Lets the user pick a role for an account and, for the employee role, choose which menu entries
 * it may use. The menu list arrives as JSON in the "data" extra. Top-level entries (parentId 0)
 * fill a horizontal header list, and the children of the selected header, led by a made-up "All"
 * row, fill a wrapping grid. The header list, the grid and the field all hold the same bean
 * objects, so a tick in the grid also changes the full list. On confirm the screen returns a
 * comma-separated id string and the access type. initView must run before showAllMenu, because
 * showAllMenu fills the adapters it creates.
 */
package com.cj.accountmoudle.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.RoleEditAdapt;
import com.cj.accountmoudle.dataCore.RoleEditHeadAdapt;
import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;
import com.cj.accountmoudle.ui.mvp.contract.RoleEditContract;
import com.cj.accountmoudle.ui.mvp.presnter.RoleEditPresenter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

public class RoleEditActivity extends BaseActivity<RoleEditPresenter> implements RoleEditContract.View {
    /**
     * Holds the checkStatus extra: 1 blocks the admin option and 2 blocks the employee option.
     */
    private int status;
    private boolean isEdit;
    private RoleEditHeadAdapt headAdapter;
    private RoleEditAdapt roleEditAdapt;
    List<AccountMenuInfoBean> all;
    /**
     * 1 returns every menu id on confirm, and 2 returns only the checked ids.
     */
    private int accessType = 1;
    private int codeStatus;

    /**
     * Without an id extra, every entry starts checked. In edit mode the children keep their
     * incoming flags, and each top-level entry is checked only if at least one child is. For
     * example, a head with id 5 whose children (parentId 5) are unchecked and checked ends up
     * checked.
     */
    @Override
    public void showAllMenu(List<AccountMenuInfoBean> list) {
        //    大类的父类ID都为0,小类的父类id对应的是大类的id
        if (!isEdit) {
            for (AccountMenuInfoBean menuInfoBean : list
            ) {
                menuInfoBean.setChecked(true);
            }
        } else {
            for (AccountMenuInfoBean menuInfoBean : list
            ) {
                if (menuInfoBean.getParentId() == 0) {
                    menuInfoBean.setChecked(false);
                    for (AccountMenuInfoBean menuInfoBean2 : list) {
                        if (menuInfoBean.getId() == menuInfoBean2.getParentId()) {
                            if (menuInfoBean2.isChecked()) {
                                menuInfoBean.setChecked(true);
                            }
                        }
                    }
                }
            }
        }

        // Kept in the field so the click handlers can reach the full list; the local named all
        // below shadows it, hence this.all.
        all = list;
        List<AccountMenuInfoBean> headList = new ArrayList<>();
        for (AccountMenuInfoBean menuInfoBean : all) {
            if (menuInfoBean.getParentId() == 0) {
                headList.add(menuInfoBean);
            }
        }
        if (headList.size() > 0) {
            // The first header starts out selected, and the grid below is built for it.
            headList.get(0).setIsSelect("1");
        }
        headAdapter.setNewData(headList);
        // With no top-level entries the grid is left as it was.
        if (headList.isEmpty()) {
            return;
        }
        List<AccountMenuInfoBean> itemList = new ArrayList<>();
        // The "All" row is checked only when every child of the first header is checked. It is
        // later recognised by its label, and it carries the header id as its parent.
        AccountMenuInfoBean all = new AccountMenuInfoBean();
        all.setChecked(true);
        for (AccountMenuInfoBean menuInfoBean : this.all) {
            if (menuInfoBean.getParentId() == headList.get(0).getId() && !menuInfoBean.isChecked()) {
                all.setChecked(false);
                break;
            }
        }
        all.setMenuName(getString(R.string.label_all));
        all.setParentId(headList.get(0).getId());
        itemList.add(all);
        for (AccountMenuInfoBean menuInfoBean : this.all) {
            if (menuInfoBean.getParentId() == headList.get(0).getId()) {
                itemList.add(menuInfoBean);
            }
        }
        roleEditAdapt.setNewData(itemList);
    }

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_role_edit;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_role));
        View enterView = findViewById(R.id.enterView);
        enterView.setVisibility(View.VISIBLE);
        // With a null or empty list the screen closes without setting a result.
        enterView.setOnClickListener(v -> {
            if (all != null && all.size() > 0) {
                Intent intent = new Intent();
                StringBuilder sb = new StringBuilder();
                if (accessType == 1) {
                    // For type 1, every id is returned whatever its check state.
                    for (AccountMenuInfoBean menuInfoBean : all) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(",");
                        }
                        sb.append(menuInfoBean.getId());
                    }
                    intent.putExtra("type", String.valueOf(accessType));
                    intent.putExtra(RESULT_ACTIVITY_INTENT, sb.toString());
                } else {
                    for (AccountMenuInfoBean menuInfoBean : all) {
                        // A comma goes before a checked id only once something has been written,
                        // so checked ids 3 and 7 around an unchecked 4 give "3,7".
                        if (!TextUtils.isEmpty(sb) && menuInfoBean.isChecked()) {
                            sb.append(",");
                        }
                        if (menuInfoBean.isChecked()) {
                            sb.append(menuInfoBean.getId());
                        }
                    }
                    intent.putExtra("type", String.valueOf(accessType));
                    intent.putExtra(RESULT_ACTIVITY_INTENT, sb.toString());
                }
                setResult(RESULT_OK, intent);
            }
            finish();
        });
        String id = getIntent().getStringExtra("id");
        // A default of 3 blocks neither role option.
        status = getIntent().getIntExtra("checkStatus", 3);
        codeStatus = getIntent().getIntExtra("codeStatus", 0);
        if (!TextUtils.isEmpty(id)) {
            isEdit = true;
        } else {
            isEdit = false;
        }
        // Views and adapters must exist before the parsed list is shown.
        initView();
        // Malformed JSON lands in the catch. So does a missing extra: Gson then returns null and
        // the loop in showAllMenu throws. Either way the screen closes.
        try {
            Gson gson = new Gson();
            String data = getIntent().getStringExtra("data");
            Type type = new TypeToken<List<AccountMenuInfoBean>>() {
            }.getType();
            List<AccountMenuInfoBean> list = gson.fromJson(data, type);
            showAllMenu(list);
        } catch (Exception e) {
            finish();
        }
    }

    private void initView() {
        ImageView adCheck = findViewById(R.id.adCheck);
        ImageView emCheck = findViewById(R.id.emCheck);
        View adView = findViewById(R.id.adView);
        RecyclerView headRecyclerView = findViewById(R.id.headRecyclerView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // With codeStatus 0 the preselected role follows status: 1 means employee, anything else
        // means admin, with both lists hidden and adView shown. codeStatus 1 forces admin, and any
        // other value selects employee while leaving the lists visible.
        if (codeStatus == 0) {
            if (status == 1) {
                emCheck.setImageResource(R.mipmap.ic_account_check_yes);
                accessType = 2;
            } else {
                adCheck.setImageResource(R.mipmap.ic_account_check_yes);
                headRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                accessType = 1;
            }
        } else if (codeStatus == 1) {
            adCheck.setImageResource(R.mipmap.ic_account_check_yes);
            headRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            accessType = 1;
        } else {
            emCheck.setImageResource(R.mipmap.ic_account_check_yes);
            accessType = 2;
        }
        // Choosing admin is refused with a toast while status is 1.
        findViewById(R.id.adLayout).setOnClickListener(v -> {
            if (status == 1) {
                ToastHelper.normal(getString(R.string.toast_here_are_3_admin_account_already_and_no_more_can_be_added));
                return;
            }
            adCheck.setImageResource(R.mipmap.ic_account_check_yes);
            emCheck.setImageResource(R.mipmap.ic_account_check_no);
            headRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            accessType = 1;
            adView.setVisibility(View.VISIBLE);
        });
        // Choosing employee is refused with a toast while status is 2, and otherwise shows the
        // menu lists again.
        findViewById(R.id.emLayout).setOnClickListener(v -> {
            if (status == 2) {
                ToastHelper.normal(getString(R.string.toast_here_are_27_employee_accounts_already_and_no_more_can_be_added));
                return;
            }
            emCheck.setImageResource(R.mipmap.ic_account_check_yes);
            adCheck.setImageResource(R.mipmap.ic_account_check_no);
            headRecyclerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            accessType = 2;
            adView.setVisibility(View.GONE);
        });
        LinearLayoutManager headLayoutManager =
                new LinearLayoutManager(this);
        headLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        recyclerView.setLayoutManager(newFlexboxLayoutManager(this));
        headAdapter = new RoleEditHeadAdapt(new ArrayList<>());
        // Marks only the tapped header as selected. It then rebuilds the grid for that header the
        // same way showAllMenu does for the first one.
        headAdapter = new RoleEditHeadAdapt(new ArrayList<>()) {
            @Override
            protected void onClickChanged(AccountMenuInfoBean data) {
                for (AccountMenuInfoBean menuInfoBean : headAdapter.getData()
                ) {
                    menuInfoBean.setIsSelect("0");
                    if (data.getId() == menuInfoBean.getId()) {
                        menuInfoBean.setIsSelect("1");
                    }
                }
                headAdapter.notifyDataSetChanged();
                List<AccountMenuInfoBean> itemList = new ArrayList<>();
                AccountMenuInfoBean all = new AccountMenuInfoBean();
                all.setChecked(true);
                all.setMenuName(getString(R.string.label_all));
                for (AccountMenuInfoBean menuInfoBean : RoleEditActivity.this.all) {
                    if (menuInfoBean.getParentId() == data.getId() && !menuInfoBean.isChecked()) {
                        all.setChecked(false);
                        break;
                    }
                }
                all.setParentId(data.getId());
                itemList.add(all);
                for (AccountMenuInfoBean menuInfoBean : RoleEditActivity.this.all) {
                    if (menuInfoBean.getParentId() == data.getId()) {
                        itemList.add(menuInfoBean);
                    }
                }
                roleEditAdapt.setNewData(itemList);
            }
        };
        roleEditAdapt = new RoleEditAdapt(new ArrayList<>()) {
            @Override
            protected void onCheckChanged(AccountMenuInfoBean data) {
                List<AccountMenuInfoBean> itemRows = roleEditAdapt.getData();
                if (TextUtils.equals(data.getMenuName(), getString(R.string.label_all))) {
                    for (AccountMenuInfoBean menuInfoBean : all) {
                        if (menuInfoBean.getParentId() == data.getParentId()) {
                            menuInfoBean.setChecked(data.isChecked());
                        }
                    }
                    for (AccountMenuInfoBean menuInfoBean : itemRows
                    ) {
                        menuInfoBean.setChecked(data.isChecked());
                    }
                    roleEditAdapt.notifyDataSetChanged();
                } else {
                    for (AccountMenuInfoBean menuInfoBean : all) {
                        if (menuInfoBean.getId() == data.getId()) {
                            menuInfoBean.setChecked(data.isChecked());
                        }
                    }
                    // Row 0 is always the "All" row, because each grid list adds it first. Setting
                    // it true before the scan makes it stay checked only if every row is checked.
                    itemRows.get(0).setChecked(true);
                    for (AccountMenuInfoBean menuInfoBean : itemRows
                    ) {
                        if (!menuInfoBean.isChecked()) {
                            itemRows.get(0).setChecked(false);
                            break;
                        }
                    }
                    // Only the "All" row is refreshed here.
                    roleEditAdapt.notifyItemChanged(0);
                }

                // the head category stays checked while any of its items is checked
                boolean anyItemChecked = false;
                // The scan includes the "All" row, but that row can be checked only when every
                // child is.
                for (AccountMenuInfoBean menuInfoBean : itemRows
                ) {
                    if (menuInfoBean.isChecked()) {
                        anyItemChecked = true;
                        break;
                    }
                }
                List<AccountMenuInfoBean> headRows = headAdapter.getData();
                for (int i = 0; i < headRows.size(); i++) {
                    if (headRows.get(i).getId() == data.getParentId()) {
                        // The header row is redrawn only when its state actually flips.
                        if (headRows.get(i).isChecked() != anyItemChecked) {
                            headRows.get(i).setChecked(anyItemChecked);
                            headAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        };
        // Binding comes after both adapters are built, because each one's callback uses the other.
        headAdapter.bindToRecyclerView(headRecyclerView);
        roleEditAdapt.bindToRecyclerView(recyclerView);
    }

    /**
     * Rows wrap and start at the left, so the menu chips flow onto new lines.
     */
    private FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
}
