/*
 * Sourcing list screen. Status tabs and a type selector each pick an index, and every refresh and
 * load-more asks the presenter for data filtered by those two indexes. initEventAndData localises
 * the tab labels, builds the add and select drop-down panels, then starts a first refresh. A row
 * tap opens its detail screen. The delete control asks for confirmation first, then asks the
 * presenter to delete the row, and the presenter reports back through showDeleteSucceedView. Each
 * time the view resumes, a user who is not logged in is sent to MainActivity's index.
 */
package com.cj.dropshipping.general.fragment.sourcing;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SourcingAdapt;
import com.cj.dropshipping.dataCore.adapter.SourcingSelectAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.activity.main.sourcing.add.SourcingAddByIndividualActivity;
import com.cj.dropshipping.general.activity.main.sourcing.add.SourcingAddByStoreActivity;
import com.cj.dropshipping.general.activity.main.sourcing.search.SourcingSearchActivity;
import com.cj.dropshipping.general.helper.BelowTagHelper;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.SourcingContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.SourcingAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;
import moudle.cj.common.helper.MultiLanguageHelper;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

public class SourcingFragment extends BaseRefreshFragment<SourcingAppPresenter> implements SourcingContract.View {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sourcingAddView)
    ImageView sourcingAddView;
    @BindView(R.id.sourcingSelectView)
    ImageView sourcingSelectView;
    @BindView(R.id.sourcingAddBelowView)
    SourcingAddBelowView sourcingAddBelowView;
    @BindView(R.id.sourcingSelectBelowView)
    SourcingAddBelowView sourcingSelectBelowView;
    @BindView(R.id.sourcingAddBelowLayout)
    RelativeLayout sourcingAddBelowLayout;
    @BindView(R.id.sourcingSelectBelowLayout)
    RelativeLayout sourcingSelectBelowLayout;
    @BindView(R.id.sourcingSelectLayout)
    LinearLayout sourcingSelectLayout;
    @BindView(R.id.emptyAddNowView)
    View emptyAddNowView;
    @BindView(R.id.emptyLabelView)
    View emptyLabelView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.spaceView)
    View spaceView;

    private SourcingAdapt mAdapter;
    private BelowTagHelper addBelowTagHelper;
    private BelowTagHelper selectBelowTagHelper;

    /**
     * Index of the selected status tab; typePosition is the index picked in the type selector.
     * Both start at 0 and go with every presenter request.
     */
    private int statusPosition = 0;
    private int typePosition = 0;
    NormalRemindDialog deleteDialog;
    /**
     * Row waiting for delete confirmation. The dialog callback reads this field when the user
     * confirms, not when the dialog is built.
     */
    private int selectDeletePosition = 0;

    /**
     * 初始化
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);

        initTabView();
        // Two panels differing only in the last flag: the add panel, also opened by
        // emptyAddNowView below, and the type-select panel that initSelectListView closes after a
        // pick.
        addBelowTagHelper = BelowTagHelper.getInstance(sourcingAddView, sourcingAddBelowView, sourcingAddBelowLayout, false);
        selectBelowTagHelper = BelowTagHelper.getInstance(sourcingSelectView, sourcingSelectBelowView, sourcingSelectBelowLayout, true);
        emptyAddNowView.setVisibility(View.VISIBLE);
        emptyLabelView.setVisibility(View.GONE);
        emptyAddNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBelowTagHelper.show();
            }
        });
        initSelectListView();
        // Runs after the tabs, helpers and selector exist, so the first request goes out with
        // statusPosition and typePosition both 0.
        autoRefresh();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Checked on every resume, so logging out elsewhere moves this screen to the index when it
        // returns.
        if (!UserDataManager.instance().bUserLogin()) {
            FragmentActivity _parentAct = getActivity();
            if (_parentAct instanceof MainActivity) {
                ((MainActivity) _parentAct).goIndex();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initSelectListView() {
        // Not stored in a field; it is given sourcingSelectLayout and reports picks through
        // onItemSelect.
        new SourcingSelectAdapt(sourcingSelectLayout) {
            @Override
            public void onItemSelect(int position) {
                selectBelowTagHelper.hide();
                // Picking the type already in use only closes the panel; a different type stores
                // the new index and forces a refresh.
                if (typePosition != position) {
                    typePosition = position;
                    autoEnforceRefresh();
                }
            }
        };
    }

    private void initTabView() {
        // Labels are swapped for multi-language strings pairwise by index, and only the first four
        // have a language code; a fifth status from LocalDataUtils would keep its local text.
        String[] tabListString = LocalDataUtils.getSourcingStatusArray();
        LanguageCodePojo[] multiList = {
                LanguageCodeConstants.array_all_status, LanguageCodeConstants.array_on_sourcing,
                LanguageCodeConstants.array_sourcing_success, LanguageCodeConstants.array_sourcing_fail
        };

        MultiLanguageHelper mHelper =MultiLanguageHelper.getInstance(null);
        for (int i = 0; i < tabListString.length; i++) {
            if(i<multiList.length){
                tabListString[i] =mHelper.getMultiStringLabelSafeLy(tabListString[i],multiList[i]);
            }
        }

        TabViewHelper.getInstance(tabLayout)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // Unlike the type selector, this has no same-position check and refreshes
                        // on every selection change it is told about.
                        statusPosition = position;
                        autoEnforceRefresh();
                    }
                }).setTabString(tabListString).build();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // mAdapter is assigned only here, so getReFreshData does nothing until getAdapt has run.
        // The adapter starts with an empty list.
        mAdapter = new SourcingAdapt(new ArrayList<>()) {
            @Override
            protected void onDeleteViewClicked(int position) {
                deleteSourcing(position);
            }

            @Override
            protected void onContentLayoutClicked(int position, SourcingAdapt mAdapter) {
                if (mAdapter == null) {
                    return;
                }
                // Bounds check so a stale position from a removed row does not throw when the bean
                // is read.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    return;
                }
                SourcingDataBean.ResultBean.ListBean mListBean = mAdapter.getData().get(position);
                // The whole row bean goes to the detail screen under START_ACTIVITY_INTENT.
                getActivity().startActivity(new Intent(getContext(), SourcingDetailActivity.class).putExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, mListBean));
            }
        };
        return mAdapter;
    }

    private void deleteSourcing(int position) {
        if (mAdapter == null) {
            return;
        }
        // Out-of-range positions are ignored before selectDeletePosition changes, so a pending
        // confirmation keeps its row.
        if (position >= mAdapter.getData().size() || position < 0) {
            return;
        }
        selectDeletePosition = position;
        // Built once and reused. Because the callback reads selectDeletePosition at confirm time,
        // deleting row 2 and later row 5 sends row 5's ID and source type the second time.
        if (deleteDialog == null) {
            deleteDialog = new NormalRemindDialog(getContext()).setClickListener(() -> {
                mPresenter.deleteSourcing(selectDeletePosition, mAdapter.getItem(selectDeletePosition).getID(), mAdapter.getItem(selectDeletePosition).getSourcetype());
            });
            deleteDialog.initDialog(getString(R.string.suggest_delete_confirm));
        }
        deleteDialog.show();
    }


    @Override
    public void getReFreshData() {
        if (mAdapter == null) {
            return;
        }
        // Request arguments are an empty string, the type index, then the status index.
        mPresenter.getReFreshData("", typePosition, statusPosition);
    }

    @Override
    public void getLoadMoreData() {
        // Unlike getReFreshData, this does not check mAdapter first.
        mPresenter.getLoadMoreData("", typePosition, statusPosition);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sourcing;
    }

    @OnClick(R.id.sourcingSearchView)
    public void onSourcingSearch() {
        startActivity(new Intent(getContext(), SourcingSearchActivity.class));
    }

    @OnClick(R.id.addByStoreView)
    public void addByStore() {
        startActivity(new Intent(getContext(), SourcingAddByStoreActivity.class));
        if (addBelowTagHelper != null) {
            addBelowTagHelper.hide();
        }
    }

    @OnClick(R.id.addByIndividualView)
    public void addByIndividual() {
        startActivity(new Intent(getContext(), SourcingAddByIndividualActivity.class));
        addBelowTagHelper.hide();
    }

    /**
     * On success, the row at the position the presenter reports is removed; the loading indicator
     * is hidden on both success and failure.
     */
    @Override
    public void showDeleteSucceedView(boolean isSucceed, int position) {
        if (isSucceed) {
            mAdapter.remove(position);
        }
        hideLoading();
    }

    /**
     * After unbind, nestedScrollView is null and this does nothing.
     */
    public void onSlideToTop() {
        if (nestedScrollView != null) {
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Pairs each of the three views with a local string resource and a language code for the
        // multi-language helper.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP( R.id.sourcingTitleView, R.string.label_sourcing, LanguageCodeConstants.label_sourcing),
                mMLHelper.getMLP( R.id.addByStoreView, R.string.label_store_existed_product, LanguageCodeConstants.label_store_existed_product),
                mMLHelper.getMLP( R.id.addByIndividualView, R.string.label_individual_product, LanguageCodeConstants.label_individual_product)
        );


    }
}
