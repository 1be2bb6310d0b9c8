package com.cj.dropshipping.general.fragment.chat;

import com.cj.dropshipping.R;

import moudle.cj.common.base.fragment.BaseCenterFragment;

/**
 * The order-tracking page of SmartAgentActivity. It holds the order search in its container; a
 * tapped result opens OrderTranslateDetailFragment on top of it, on this fragment's child back
 * stack, which SmartAgentActivity pops on back.
 */
public class OrderTranslateWrapperFragment extends BaseCenterFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_translate_wrapper;
    }

    @Override
    protected void initEventAndData() {
        OrderTranslateSearchFragment orderTranslateSearchFragment = new OrderTranslateSearchFragment();
        orderTranslateSearchFragment.setParentFragment(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, orderTranslateSearchFragment)
                .commit();
    }
}
