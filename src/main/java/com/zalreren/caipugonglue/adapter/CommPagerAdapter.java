/*
 * Serves a ViewPager from a given fragment list, which fixes the page count, and takes the tab
 * labels from the parallel titles array.
 */
package com.zalreren.caipugonglue.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment, titled by the string at the same index.
 */
public class CommPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // Only the visible page's fragment is resumed; off-screen pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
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
        // If titles is shorter than fragments, a later tab throws ArrayIndexOutOfBoundsException
        // here.
        return titles[position];
    }
}
