/*
 * Shows the signed-in user's account page: balances, points, sourcing count, avatar, name and
 * level badge, plus a set of entries that open other screens. Each time the view resumes, a
 * logged-out user is sent to MainActivity's index. Otherwise mPresenter.getMineInfo() is called,
 * and the MineContract.View methods below take the results and write them into the bound views.
 * Pull-to-refresh makes the same request, and getDataFinish ends the refresh animation. Which
 * feature entries show is decided in initViews from APPController flags, and setMultiLanguage
 * swaps the labels for translated text.
 */
package com.cj.dropshipping.general.fragment.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineUserLevelResponse;
import com.cj.dropshipping.general.activity.forum.login.ForumLoginGuideActivity;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.authorization.AuthorizationActivity;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectShopActivity;
import com.cj.dropshipping.general.activity.main.mine.SettingActivity;
import com.cj.dropshipping.general.activity.main.mine.inventory.MineInventoryActivity;
import com.cj.dropshipping.general.activity.main.subscribe.ManageSubscribeCategoryActivity;
import com.cj.dropshipping.general.activity.main.ticket.TicketActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceActivity;
import com.cj.dropshipping.general.activity.order.deliver.UndeliverOrderProductActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingActivity;
import com.cj.dropshipping.general.activity.order.impt.OrderImportActivity;
import com.cj.dropshipping.general.activity.order.zf.OrderZFMainActivity;
import com.cj.dropshipping.general.activity.product.ProductWishlistActivity;
import com.cj.dropshipping.general.activity.product.list.ProductListHistoryActivity;
import com.cj.dropshipping.general.activity.product.service.ServiceProductsMainActivity;
import com.cj.dropshipping.general.activity.video.VideoManagementActivity;
import com.cj.dropshipping.general.activity.wallet.WalletChargeActivity;
import com.cj.dropshipping.general.activity.wallet.WalletMainActivity;
import com.cj.dropshipping.general.activity.wallet.WalletWithdrawalActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.MineContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.MineAppPresenter;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import moudle.cj.common.Constants;
import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.base.fragment.BaseFragment;
import moudle.cj.common.utils.MathUtils;

/**
 * Views are bound with ButterKnife, and mPresenter is used without a null check, so BaseFragment
 * must have created the presenter before initEventAndData and onViewResume run.
 */
public class MineFragment extends BaseFragment<MineAppPresenter> implements MineContract.View {

    @BindView(R.id.ic_vip)
    ImageView ic_vip;

    @BindView(R.id.userLevel)
    TextView userLevel;

    @BindView(R.id.headImageView)
    CommonAvatarView headImageView;

    @BindView(R.id.usernameInputView)
    TextView usernameInputView;

    @BindView(R.id.sourcingAmountView)
    TextView sourcingAmountView;

    @BindView(R.id.saleAmountView)
    TextView saleAmountView;

    @BindView(R.id.pointAmountView)
    TextView pointAmountView;

    //钱包余额
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;

    @BindView(R.id.inventoryLayout)
    LinearLayout inventoryLayout;

    @BindView(R.id.connectionLayout)
    LinearLayout connectionLayout;

    @BindView(R.id.ticketLayout)
    LinearLayout ticketLayout;

    @BindView(R.id.purchaseListLayout)
    LinearLayout purchaseListLayout;


    /**
     * Divider that is shown and hidden together with inventoryLayout, so no stray separator is
     * left when the inventory row is gone.
     */
    @BindView(R.id.inventoryLineView)
    View inventoryLineView;

    @BindView(R.id.serviceProductsLayout)
    LinearLayout serviceProductsLayout;

    /**
     * Divider tied to serviceProductsLayout in the same way as inventoryLineView.
     */
    @BindView(R.id.serviceProductsLineView)
    View serviceProductsLineView;

    /**
     * Pull-to-refresh container; its spinner is stopped only by getDataFinish.
     */
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;

    /**
     * Header background whose height is set at runtime from headLayout rather than fixed in the
     * layout.
     */
    @BindView(R.id.headBgImageView)
    ImageView headBgImageView;

    @BindView(R.id.headLayout)
    LinearLayout headLayout;

    /**
     * Name chosen by showMineInfo, the full name or else the login name. showLevel and
     * showLevelFailed write it to usernameInputView, so it is null until showMineInfo has run.
     */
    private String userName;

    @Override
    protected void initEventAndData() {
        // All one-time view wiring is done in initViews.
        initViews();
    }

    /**
     * Opens SettingActivity with no extras.
     */
    @OnClick(2131297587)
    public void goSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }


    private void initViews() {

        // Repeats the request made in onViewResume; the spinner keeps going until getDataFinish
        // calls finishRefresh.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getMineInfo();
        });

        // The flags are read only here, not on resume, so a flag that changes later does not show
        // or hide entries when the fragment simply resumes.
        if (APPController.getInstance().showConnectFunction()) {
            connectionLayout.setVisibility(View.VISIBLE);
        } else {
            connectionLayout.setVisibility(View.GONE);
        }

        if (APPController.getInstance().showTicketFunction()) {
            ticketLayout.setVisibility(View.VISIBLE);
        } else {
            ticketLayout.setVisibility(View.GONE);
        }

        if (APPController.getInstance().showZFOrderFunction()) {
            purchaseListLayout.setVisibility(View.VISIBLE);
        } else {
            purchaseListLayout.setVisibility(View.GONE);
        }

        // Each optional row with a divider sets both views together, so the row and its line are
        // never out of step.
        if (APPController.getInstance().showMineInventoryFunction()) {
            inventoryLayout.setVisibility(View.VISIBLE);
            inventoryLineView.setVisibility(View.VISIBLE);
        } else {
            inventoryLineView.setVisibility(View.GONE);
            inventoryLayout.setVisibility(View.GONE);
        }

        if (APPController.getInstance().showServiceProductFunction()) {
            serviceProductsLayout.setVisibility(View.VISIBLE);
            serviceProductsLineView.setVisibility(View.VISIBLE);
        } else {
            serviceProductsLayout.setVisibility(View.GONE);
            serviceProductsLineView.setVisibility(View.GONE);
        }

        if (headBgImageView != null) {
            // The header's height is not known until layout has run, so the resize is posted to
            // run after the view is measured.
            headBgImageView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the bound views may have been
                    // cleared by the time it runs.
                    if (headBgImageView == null || headLayout == null) {
                        return;
                    }
                    int height = headLayout.getHeight();
                    // A zero height means no size has been measured yet; the background then keeps
                    // its layout height. Example: a 300 px header plus R.dimen.dimen5dp resolving
                    // to 15 px gives a 315 px background.
                    if (height > 0) {
                        headBgImageView.getLayoutParams().height = height + getResources().getDimensionPixelSize(R.dimen.dimen5dp);
                        headBgImageView.requestLayout();
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Runs each time the fragment becomes visible. A logged-out user never triggers the
        // request. If the host is MainActivity it switches to the index; under any other host
        // nothing happens.
        if (!UserDataManager.instance().bUserLogin()) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) fragmentActivity;
                mainActivity.goIndex();
            }
            return;
        }
        // Reloads on every resume, so the balances reflect changes made on screens opened from
        // here.
        mPresenter.getMineInfo();
    }

    @Override
    public void showMineInfo(UserInfoBean.ResultBean data) {
        // Both money values go through MathUtils.formatString2DotMoneyByFloorMode and get the
        // currency_symbol_usd string in front of them. setNoneTextLabel is used for each field
        // instead of setText.
        setNoneTextLabel(saleAmountView, getString(R.string.currency_symbol_usd) + MathUtils.formatString2DotMoneyByFloorMode(data.getSalesBalance()));
        setNoneTextLabel(pointAmountView, data.getTotalIntegral() + "");
        setNoneTextLabel(tv_account_balance, getString(R.string.currency_symbol_usd) + MathUtils.formatString2DotMoneyByFloorMode(data.getBalance()));
        String fullName = data.getFullName();
        // A null or empty full name falls back to the login name from UserDataManager's stored
        // user info. The avatar and the cached userName both get the chosen name.
        if (TextUtils.isEmpty(fullName)) {
            fullName = UserDataManager.instance().getUserInfo().getLoginName();
        }
        userName = fullName;
        headImageView.updateMine(data.getImg(), fullName);
    }

    @Override
    public void showMineInfoAmountCount(int data) {
        // The count is shown as plain digits, so zero appears as 0.
        setNoneTextLabel(sourcingAmountView, data + "");
    }

    @Override
    public void showLevel(MineUserLevelResponse.DateBean dateBean) {
        // The name is written here and in showLevelFailed, not in showMineInfo, so it appears only
        // after the level request ends.
        setNoneTextLabel(usernameInputView, userName);
        if (dateBean != null) {
            // getVip() equal to 1 shows only the VIP icon. Any other value hides the icon and
            // shows LV plus getMoneyLevel(), so a level of 3 reads LV3. A null bean leaves both
            // badges as they were.
            if (dateBean.getVip() == 1) {
                ic_vip.setVisibility(View.VISIBLE);
                userLevel.setVisibility(View.GONE);
            } else {
                ic_vip.setVisibility(View.GONE);
                userLevel.setVisibility(View.VISIBLE);
                userLevel.setText("LV" + dateBean.getMoneyLevel());
            }
        }
    }

    @Override
    public void showLevelFailed() {
        // The failure path still shows the name so the header is not left blank; the level badges
        // keep their previous state.
        setNoneTextLabel(usernameInputView, userName);
    }

    @Override
    public void showGetForumInfoOkView() {
        // Opens the forum profile using the id stored in UserDataManager at the time of the call,
        // the same screen the forum entry opens directly when that id is already set.
        ForumMineActivity.startActivityInstance(getActivity(), UserDataManager.instance().getForumLoginInfoBean().getId());
    }

    @Override
    public void showTopicAttentionView() {
        ForumLoginGuideActivity.startActivityInstance(getActivity());
    }

    @Override
    public void getDataFinish() {
        // Ends the pull-to-refresh animation started by the listener in initViews.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Most cases only set the target class, and the check at the end starts it. Ids with no case
     * leave the intent without a component, so nothing starts.
     */
    @OnClick({2131296354, 2131297393, 2131297789, 2131297981, 2131296448, 2131296773, 2131297589, 2131298290,
            2131297140, 2131297088, 2131296889, 2131296438, 2131297727, 2131298771, 2131298508, 2131297954, 2131298352,
            2131297872, 2131298805, 2131298081, 2131297240})
    public void onListItemClicked(View view) {
        // A detached fragment has no context to build intents with, so the click is ignored.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.dropshippingLayout:
                intent.setClass(getContext(), OrderDropshippingActivity.class);
                break;
            case R.id.asServiceLayout:
                intent.setClass(getContext(), OrderASServiceActivity.class);
                break;
            case R.id.undeliveredLayout:
                intent.setClass(getContext(), UndeliverOrderProductActivity.class);
                break;
            case R.id.purchaseListLayout:
                intent.setClass(getContext(), OrderZFMainActivity.class);
                break;
            case R.id.mineVideoLayout:
                intent.setClass(getContext(), VideoManagementActivity.class);
                break;
            case R.id.inventoryLayout:
                intent.setClass(getContext(), MineInventoryActivity.class);
                break;
            case R.id.helpCenterLayout:
                // Started through its own helper. The intent stays without a component, so the
                // check at the end does not launch a second screen.
                WebViewActivity.startActivityInstance(_mActivity, getString(R.string.label_help_center), Constants.HELP_CENTER_MAIN_URL, false, "FROM_MINE_HELP_CENTER");
                break;
            case R.id.subscribeLayout:
                intent.setClass(getContext(), ManageSubscribeCategoryActivity.class);
                break;
            case R.id.serviceProductsLayout:
                intent.setClass(getContext(), ServiceProductsMainActivity.class);
                break;
            case R.id.authorizationLayout:
                intent.setClass(getContext(), AuthorizationActivity.class);
                break;
            case R.id.connectionLayout:
                intent.setClass(getContext(), ConnectShopActivity.class);
                break;
            case R.id.ticketLayout:
                intent.setClass(getContext(), TicketActivity.class);
                break;
            case R.id.orderImportLayout:
                intent.setClass(getContext(), OrderImportActivity.class);
                break;
            case R.id.listedLayout:
                intent.setClass(getContext(), ProductListHistoryActivity.class);
                break;
            case R.id.saveLayout:
                intent.setClass(getContext(), ProductWishlistActivity.class);
                intent.putExtra(BaseCenterActivity.START_ACTIVITY_INTENT_BUNDLE, new Gson().toJson(todoResultBean));
                break;
            case R.id.forumPersonCenterLayout:
                // Only users logged into the forum are taken anywhere. With no stored forum id the
                // presenter is asked for the forum login info; otherwise the profile opens at
                // once. A user not logged into the forum sees no response.
                if (UserDataManager.instance().bUserForumLogin()) {
                    if (TextUtils.isEmpty(UserDataManager.instance().getForumLoginInfoBean().getId())) {
                        mPresenter.getForumLoginInfo();
                    } else {
                        ForumMineActivity.startActivityInstance(getActivity(), UserDataManager.instance().getForumLoginInfoBean().getId());
                    }
                }
                // Returns instead of breaking because navigation for this entry is done by the
                // calls above, not by the shared intent.
                return;
            case R.id.rl_wallet:
                intent.setClass(getContext(), WalletMainActivity.class);
                break;
            case R.id.tv_charge:
                intent.setClass(getContext(), WalletChargeActivity.class);
                break;
            case R.id.tv_withdrawal:
                intent.setClass(getContext(), WalletWithdrawalActivity.class);
                break;
            default:
                break;
        }
        // Skips the empty intent left by the help center case, by the default case and by any id
        // that set no class.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }


    @OnClick(R.id.headImageView)
    public void onHeadImage() {
    }

    @OnClick(2131297588)
    public void goMineSourcing() {
        // Lets MainActivity show the sourcing screen itself; under any other host the click does
        // nothing.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).goMineSourcing();
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Each getMLP entry pairs a view id with a string resource and a LanguageCodeConstants
        // key, and all of them go to setStaticMultiLanguageText in one call. A new translatable
        // label needs one more entry here. The super call runs first.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.sourcingLabelView, R.string.label_sourcing, LanguageCodeConstants.label_sourcing),
                mMLHelper.getMLP(R.id.saleAmountLabelView, R.string.label_sales_amount, LanguageCodeConstants.label_sales_amount),
                mMLHelper.getMLP(R.id.pointLabelView, R.string.label_points, LanguageCodeConstants.label_points),
                mMLHelper.getMLP(R.id.tv_label_account_balance, R.string.label_account_balance, LanguageCodeConstants.label_account_balance),
                mMLHelper.getMLP(R.id.tv_charge, R.string.label_charge, LanguageCodeConstants.label_charge),
                mMLHelper.getMLP(R.id.tv_withdrawal, R.string.label_withdrawal, LanguageCodeConstants.label_withdrawal),
                mMLHelper.getMLP(R.id.myOrderLabelView, R.string.label_my_orders, LanguageCodeConstants.label_my_orders),
                mMLHelper.getMLP(R.id.orderImportLayout, R.string.label_imported, LanguageCodeConstants.label_imported),
                mMLHelper.getMLP(R.id.dropshippingLayout, R.string.label_dropshipping_order, LanguageCodeConstants.label_dropshipping_order),
                mMLHelper.getMLP(R.id.asServiceLayout, R.string.label_as_service, LanguageCodeConstants.label_as_service),
                mMLHelper.getMLP(R.id.undeliveredLayout, R.string.label_undelivered, LanguageCodeConstants.label_undelivered),
                mMLHelper.getMLP(R.id.purchaseListLabelView, R.string.label_purchase_list, LanguageCodeConstants.label_purchase_list),
                mMLHelper.getMLP(R.id.myInventoryLabelView, R.string.label_my_inventory, LanguageCodeConstants.label_my_inventory),
                mMLHelper.getMLP(R.id.videoLabelView, R.string.label_videos, LanguageCodeConstants.label_videos),
                mMLHelper.getMLP(R.id.elitesLabelView, R.string.label_elites, LanguageCodeConstants.label_elites),
                mMLHelper.getMLP(R.id.wishlistLabelView, R.string.label_wishlist, LanguageCodeConstants.label_wishlist),
                mMLHelper.getMLP(R.id.listLabelView, R.string.label_listed, LanguageCodeConstants.label_listed),
                mMLHelper.getMLP(R.id.authorizationLabelView, R.string.label_authorization, LanguageCodeConstants.label_authorization),
                mMLHelper.getMLP(R.id.serviceProductsLabelView, R.string.label_service_products, LanguageCodeConstants.label_service_products),
                mMLHelper.getMLP(R.id.subscriptionLabelView, R.string.label_subscription, LanguageCodeConstants.label_subscription),
                mMLHelper.getMLP(R.id.connectLabelView, R.string.label_connection, LanguageCodeConstants.label_connection),
                mMLHelper.getMLP(R.id.ticketLabelView, R.string.label_ticket, LanguageCodeConstants.label_ticket));
    }

    private AgentWeb mAgentWeb;
    private ToDoResponse.ResultBean todoResultBean;

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment. Every id bound above must exist in it, because
        // ButterKnife throws for a required binding it cannot find.
        return R.layout.fragment_mine;
    }

}
