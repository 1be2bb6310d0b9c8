/*
 * Supplies ViewPager2 pages, one per OurServiceBean in the list. Each page is built the first time
 * it is requested and reused afterwards from a map keyed by position. A bean with an empty title
 * or no values gets a plain empty Fragment. Every other bean gets an OurServiceFragment that
 * shares the callback listener passed to the constructor.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;
import com.cj.dropshipping.general.fragment.other.OurServiceFragment;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class OurServiceVP2Adapter extends FragmentStateAdapter {

    private HashMap<String, Fragment> fragmentMap;
    private List<OurServiceBean> mList;
    private OurServiceFragment.CallbackListener callbackListener;

    public OurServiceVP2Adapter(@NonNull FragmentActivity activity, List<OurServiceBean> list, OurServiceFragment.CallbackListener listener) {
        super(activity);
        this.mList = list;
        this.callbackListener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {

        return getFragment(i);
    }

    /**
     * Fragments are created lazily and cached by position, so each page gets its own instance.
     */
    private Fragment getFragment(int position) {
        if (fragmentMap == null) {
            fragmentMap = new HashMap<>(mList != null ? mList.size() : 0);
        }
        OurServiceBean bean;
        // A null entry at this position is replaced by a new OurServiceBean, so the page is still
        // built from a bean and not from null.
        if (mList != null && mList.get(position) != null) {
            bean = mList.get(position);
        } else {
            bean = new OurServiceBean();
        }

        // fragments are cached by position
        String key = String.valueOf(position);
        // Entries are never removed, so after the list changes a position still returns the
        // fragment first built for it. For example, key "1" keeps the page made from the old
        // second bean.
        if (fragmentMap.get(key) != null) {
            return fragmentMap.get(key);
        } else {
            Fragment fragment;
            if ("".equals(bean.getTitle()) || CommonUtils.listIsEmpty(bean.getValues())) {
                fragment = new Fragment();
            } else {
                fragment = new OurServiceFragment(bean, callbackListener);
            }
            fragmentMap.put(key, fragment);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

}
