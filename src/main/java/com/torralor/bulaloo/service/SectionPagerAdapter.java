/*
 * Serves pager pages from a list filled by addFragment. Page positions are insertion indices, and
 * the page count is the list size at the moment of each call.
 */
package com.torralor.bulaloo.service;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages over the fragments handed to addFragment, in that order. */
public class SectionPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public SectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used as a list index; a position at or above the list size throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
