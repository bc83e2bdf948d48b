/*
 * Gives a ViewPager a fixed list of fragments, one page per list entry. Each page's tab label is
 * read from the title array at the same index.
 */
package com.chat.cirlce.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，每页的标题取自titles（与fragments按下标对应）
 */
public class AdapterViewPager extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private CharSequence[] mTitles;

    /**
     * Keeps the caller's list and array themselves, not copies of them.
     */
    public AdapterViewPager(FragmentManager fragmentManager, List<Fragment> fragments, CharSequence[] titles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for indexes below getCount, which is the list size.
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title shows an empty tab label.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
