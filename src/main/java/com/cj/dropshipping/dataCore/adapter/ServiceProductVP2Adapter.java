/*
 * Supplies ViewPager2 pages for service products in two sets chosen by type. Type 0 makes one
 * MineServiceProductFragment per product tab; any other type makes one
 * ShipmentServiceProductFragment per shipment tab. Tab counts come from LocalDataUtils. Built
 * fragments are cached by type and position so that doSearchCurrentFragment can reach a page. Item
 * ids keep the two sets apart, so after changeType the pager sees different ids and does not reuse
 * fragments from the other set.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cj.dropshipping.general.activity.product.service.MineServiceProductFragment;
import com.cj.dropshipping.general.activity.product.service.ShipmentServiceProductFragment;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.HashMap;

public class ServiceProductVP2Adapter extends FragmentStateAdapter {
    /**
     * The outer key is the type; the inner map goes from tab position to the last fragment built
     * for it.
     */
    private SparseArray<HashMap<Integer, Fragment>> fragmentSparseArray;

    private int type;

    public ServiceProductVP2Adapter(@NonNull FragmentActivity fragmentActivity, int fragmentType) {
        super(fragmentActivity);
        type = fragmentType;
        if (fragmentSparseArray == null)
            fragmentSparseArray = new SparseArray();
    }

    /**
     * Only the field changes. getItemCount, createFragment and the id methods read type on every
     * call, so they follow the new value at once.
     */
    public void changeType(int changeType) {
        type = changeType;
    }

    /**
     * Fills the current type's map with a fragment for every tab, but only when that type has no
     * map yet.
     */
    private void setFragmentDataType() {
        if (fragmentSparseArray.get(type) == null) {
            HashMap<Integer, Fragment> fragmentHashMap;

            if (type == 0) {
                fragmentHashMap = new HashMap(LocalDataUtils.getProductTabbyServiceProducts().length);
                for (int i = 0; i < LocalDataUtils.getProductTabbyServiceProducts().length; i++) {
                    fragmentHashMap.put(i, newProductFragmentByPosition(i));
                }

            } else {
                fragmentHashMap = new HashMap(LocalDataUtils.getShipmentTabbyServiceProducts().length);
                for (int i = 0; i < LocalDataUtils.getShipmentTabbyServiceProducts().length; i++) {
                    fragmentHashMap.put(i, newShipmentFragmentbyPosition(i));
                }
            }
            fragmentSparseArray.put(type, fragmentHashMap);
        }
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        return newFragment(position);
    }

    private Fragment newFragment(int position) {
        // Cached per type and position; created lazily
        if (fragmentSparseArray.get(type) == null) {
            if (type == 0) {
                HashMap<Integer, Fragment> fragmentHashMap = new HashMap(LocalDataUtils.getProductTabbyServiceProducts().length);
                fragmentSparseArray.put(type, fragmentHashMap);
            } else {
                HashMap<Integer, Fragment> fragmentHashMap = new HashMap(LocalDataUtils.getShipmentTabbyServiceProducts().length);
                fragmentSparseArray.put(type, fragmentHashMap);
            }
        }

        Fragment fragment;
        // A new fragment is built each time and replaces the one cached for this type and position.
        if (type == 0) {//产品
            fragment = newProductFragmentByPosition(position);
        } else {//发货
            fragment = newShipmentFragmentbyPosition(position);
        }
        fragmentSparseArray.get(type).put(position, fragment);
        return fragment;
    }

    private Fragment newProductFragmentByPosition(int position) {

        return new MineServiceProductFragment(position);

    }

    private Fragment newShipmentFragmentbyPosition(int position) {
        return new ShipmentServiceProductFragment(position);

    }

    /**
     * Calls doSearch on the fragment cached for pos under the current type; a null entry, or one
     * of neither class, is ignored.
     */
    public void doSearchCurrentFragment(int pos){
        Fragment fragment = fragmentSparseArray.get(type).get(pos);
        if (fragment instanceof MineServiceProductFragment){
            ((MineServiceProductFragment) fragment).doSearch();
        }else if (fragment instanceof ShipmentServiceProductFragment){
            ((ShipmentServiceProductFragment) fragment).doSearch();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever tab array matches the current type.
        return type == 0 ? LocalDataUtils.getProductTabbyServiceProducts().length : LocalDataUtils.getShipmentTabbyServiceProducts().length;
    }


    @Override
    public long getItemId(int position) {
        // Stable ids let FragmentStateAdapter match saved fragment state to pages across data
        // changes.
        return positionToItemId(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter checks each fragment it holds against this and removes those whose
        // ids are rejected.
        return containsItemId(itemId);
    }

    // Shipment ids are offset by the product tab count so both types get distinct ids
    private long positionToItemId(int position) {
        if (type == 0) {
            return position;
        }
        // For example, with 3 product tabs, shipment position 1 gets id 4, while product position
        // 1 keeps id 1.
        return LocalDataUtils.getProductTabbyServiceProducts().length + position;
    }

    /**
     * Type 0 accepts ids 0 to productCount-1. Otherwise ids productCount to
     * productCount+shipmentCount-1 are accepted.
     */
    private boolean containsItemId(long itemId) {
        if (type == 0) {
            return itemId >= 0 && itemId < LocalDataUtils.getProductTabbyServiceProducts().length;
        }
        return itemId >= LocalDataUtils.getProductTabbyServiceProducts().length && itemId < LocalDataUtils.getProductTabbyServiceProducts().length + LocalDataUtils.getShipmentTabbyServiceProducts().length;
    }
}
