/*
 * Feeds a fragment pager from two parallel lists given by the caller. The page count follows the
 * fragment list alone, and the titles list only labels the tabs.
 */
package com.dorvoza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab screen: one fragment per title, used with TabLayout.setupWithViewPager.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or one shorter than the fragments, gives an empty title rather than
        // an exception. For example, three fragments with two titles give "" for page 2.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
