package com.cj.dropshipping.general.helper;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 类的描述： 选品中心-自己定义的Tab
 */
public class TabViewHelper {

    private Context context;
    private TabLayout tabLayout;
    private String[] mTabs;

    private int lastSelectPosition;
    private int selectTextSize = 16;
    private int unSelectTextSize = 12;
    private @ColorRes
    int labelSelectColor;
    private @ColorRes
    int labelUnSelectColor;
    private int selectBackgroundResource;
    private int unSelectBackgroundResource;
    private int tabIndicatorHeight = -1;
    private int labelTextPadding = -1;
    private onTabSelectChangeListener onTabSelectChangeListener;

    public static TabViewHelper getInstance(TabLayout mTabLayout) {
        return new TabViewHelper(mTabLayout);
    }

    private TabViewHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.context = tabLayout.getContext();
    }

    public TabViewHelper setTabString(String[] tabs) {
        mTabs = tabs;
        return this;
    }

    public TabViewHelper setOnTabSelectChangeListener(onTabSelectChangeListener onTabSelectChangeListener) {
        this.onTabSelectChangeListener = onTabSelectChangeListener;
        return this;
    }

    public void build() {
        initTabView();
    }

    private void initTabView() {
        //（12dp）
        if (labelTextPadding < 0) {
            labelTextPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen12dp);
        }
        if (tabIndicatorHeight != -1) {
            tabLayout.setSelectedTabIndicatorHeight(tabIndicatorHeight);
        }
        tabLayout.setTabRippleColorResource(R.color.transparent);
        tabLayout.setTabIndicatorFullWidth(false);

        //先清空所有监听事件
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        //循环添加Tab
        for (int i = 0; i < mTabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabs[i]));
        }
        //设置自定义的item布局
        for (int i = 0; i < mTabs.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_sourcing_item);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tabLabelView);
            textView.setText(mTabs[i]);
            textView.setPadding(labelTextPadding, 0, labelTextPadding, 0);
            setTabTextStatus(i == 0, tabAt);
        }
        //监听点击事件
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }


    public void resetTabString(String[] tabs) {
        mTabs = tabs;
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        //循环添加Tab
        for (int i = 0; i < mTabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabs[i]));
        }
        //设置自定义的item布局
        for (int i = 0; i < mTabs.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_sourcing_item);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tabLabelView);
            textView.setText(mTabs[i]);
            textView.setPadding(labelTextPadding, 0, labelTextPadding, 0);
            setTabTextStatus(i == 0, tabAt);
        }
        //监听点击事件
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public void updateTabString(String[] tabs) {
        mTabs = tabs;
        //更新Tab string
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tabLabelView);
            textView.setText(mTabs[i]);
            setTabTextStatus(tabAt.isSelected(), tabAt);
            textView.requestLayout();
        }
    }

    private void setTabTextStatus(boolean isSelect, TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tabLabelView);
        if (isSelect) {
            textView.setTextSize(selectTextSize);
            textView.setTextColor(labelSelectColor == 0 ? ContextCompat.getColor(context, R.color.text_label_orange) : ContextCompat.getColor(context, labelSelectColor));
            if (selectBackgroundResource != 0) {
                textView.setBackgroundResource(selectBackgroundResource);
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        } else {
            textView.setTextSize(unSelectTextSize);
            textView.setTextColor(labelUnSelectColor == 0 ? ContextCompat.getColor(context, R.color.text_label_gray) : ContextCompat.getColor(context, labelUnSelectColor));
            if (unSelectBackgroundResource != 0) {
                textView.setBackgroundResource(unSelectBackgroundResource);
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (lastSelectPosition < tabLayout.getTabCount()) {
                setTabTextStatus(false, tabLayout.getTabAt(lastSelectPosition));
            }

            lastSelectPosition = tab.getPosition();
            setTabTextStatus(true, tab);
            if (onTabSelectChangeListener != null) {
                onTabSelectChangeListener.onSelectItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setTabTextStatus(false, tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (lastSelectPosition < tabLayout.getTabCount()) {
                setTabTextStatus(false, tabLayout.getTabAt(lastSelectPosition));
            }

            lastSelectPosition = tab.getPosition();
            setTabTextStatus(true, tab);
            if (onTabSelectChangeListener != null) {
                onTabSelectChangeListener.onSelectItem(tab.getPosition());
            }
        }
    };

    public void scrollToPositionWithNoListener(int position) {
        if (position > mTabs.length - 1) {
            position = 0;
        }
        if (lastSelectPosition < tabLayout.getTabCount()) {
            setTabTextStatus(false, tabLayout.getTabAt(lastSelectPosition));
        }
        tabLayout.setScrollPosition(position, 0, true);//重置滚动到指定的位置
        setTabTextStatus(true, tabLayout.getTabAt(position));
        lastSelectPosition = position;
    }

    public void scrollToPosition(int position) {
        if (position > mTabs.length - 1) {
            position = 0;
        }
        if (tabLayout != null) {
            final int finalPosition = position;
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabLayout != null && finalPosition < tabLayout.getTabCount()) {
                        tabLayout.getTabAt(finalPosition).select();
                    }
                }
            }, 100L);

        }
    }

    public interface onTabSelectChangeListener {
        void onSelectItem(int position);
    }

    //---------------------扩展设置参数：---------------------------
    public TabViewHelper setLabelSelectColor(@ColorRes int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        return this;
    }

    public TabViewHelper setLabelUnSelectColor(@ColorRes int labelUnSelectColor) {
        this.labelUnSelectColor = labelUnSelectColor;
        return this;
    }

    public TabViewHelper setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
        return this;
    }

    public TabViewHelper setUnSelectTextSize(int unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
        return this;
    }

    public TabViewHelper setSelectBackgroundResource(int selectBackgroundResource) {
        this.selectBackgroundResource = selectBackgroundResource;
        return this;
    }

    public TabViewHelper setUnSelectBackgroundResource(int unSelectBackgroundResource) {
        this.unSelectBackgroundResource = unSelectBackgroundResource;
        return this;
    }

    public TabViewHelper setTabIndicatorHeight(int tabIndicatorHeight) {
        this.tabIndicatorHeight = tabIndicatorHeight;
        if (tabLayout != null) {
            tabLayout.setSelectedTabIndicatorHeight(tabIndicatorHeight);
        }
        return this;
    }

    public TabViewHelper setLabelTextPadding(int labelTextPadding) {
        this.labelTextPadding = labelTextPadding;
        return this;
    }

    public TabViewHelper setTabindicatorFullWidth(boolean tabindicatorFullWidth) {
        if (tabLayout != null) {
            tabLayout.setTabIndicatorFullWidth(tabindicatorFullWidth);
        }
        return this;
    }

}
