/*
 * Chat screen variant on the base chat fragment that uses its own layout and keeps the operation
 * panel backdrop hidden. It hides the backdrop right after base setup, and again whenever the
 * backdrop is tapped.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.View;

import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.presenter.chat.CooperationSmartChartAppPresenter;

public class CooperationSmartChatFragment extends BaseChatFragment<CooperationSmartChartAppPresenter> {

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Hides the backdrop at startup without waiting for a tap.
        onOperateBaseLayoutClicked();
    }

    @Override
    @OnClick(R.id.operateBaseLayout)
    public void onOperateBaseLayoutClicked() {
        operateBaseLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooperation_smart_chat;
    }
}
