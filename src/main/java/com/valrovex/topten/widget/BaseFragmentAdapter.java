/*
 * Supplies a ViewPager with pages from a list of fragments and optional titles. setFragments
 * removes the old fragments from the FragmentManager before the new list is swapped in. Because
 * getItemPosition answers POSITION_NONE, every notifyDataSetChanged rebuilds all pages instead of
 * keeping cached ones.
 */
package com.valrovex.topten.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.valrovex.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts as an empty list, so the first setFragments call from the titled constructor has
     * nothing to remove. The untitled constructor replaces this list directly, without any
     * removal.
     */
    List<Fragment> fragments=new ArrayList<>();
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        setFragments(fm, fragments, titles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // A null list is possible when the untitled constructor received null; removal is then
        // skipped.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removal at once, so the old fragments are gone before the new list is
            // installed and the pager refreshes.
            fm.executePendingTransactions();
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * When titles is non-empty it must hold an entry for every page index; null or empty titles
     * give "" for every page.
     */
    public CharSequence getPageTitle(int position) {
        if (!CollectionUtils.isNullOrEmpty(titles)) {
            return titles.get(position);
        } else {
            return "";
        }
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
