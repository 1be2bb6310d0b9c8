/*
 * Backs a ViewPager with one PreviewItemFragment per string in items, in list order. Callers fill
 * it with addAll and remove pages with removeAtPosition. Item ids and POSITION_NONE make the pages
 * rebuild after such changes.
 */
package com.cj.dropshipping.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> items;

    private FragmentManager fm;

    public PreviewPagerAdapter(FragmentManager fm) {
        super(fm);
        items = new ArrayList<String>();
        this.fm=fm;
    }

    public ArrayList<String> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    @Override
    public long getItemId(int position) {
        // An id from the string's hash ties each cached fragment to its string, not its index, so
        // after a removal the later pages get their own fragments back; equal strings share an id.
        return   items.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return PreviewItemFragment.newInstance(items.get(position));
    }

    public void removeAtPosition(int selPosition) {
        Logger.d("removeAtPosition: %d", selPosition);
        // Out-of-range positions are ignored.
        if (selPosition < 0 || selPosition >= items.size()) {
            return;
        }
        items.remove(selPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void addAll(List<String> paths) {
        // This does not call notifyDataSetChanged, so the caller must do so once the adapter is
        // attached.
        items.addAll(paths);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged recreate all pages, so a removed item's
        // page disappears.
        return POSITION_NONE;
    }
}
