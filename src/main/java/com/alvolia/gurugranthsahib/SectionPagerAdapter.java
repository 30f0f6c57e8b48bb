package com.alvolia.gurugranthsahib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * This is a PagerAdapter extension which enables paging (viewing item by item with swiping)
 * functionality for a list of items.
 */
public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    public SectionPagerAdapter(FragmentManager fm, float defaultSize) {

        super(fm);
        // The size is stored on the activity before any page exists, so getItem() can hand it to every
        // new fragment.
        MyFragmentActivity.setFontSize(defaultSize);
    }

    // Total number of pages.
    @Override
    public int getCount() {
        // The title in getPageTitle(int) hard-codes the same 1430; keep both in step.
        return 1430;
    }

    // Returning POSITION_NONE makes the pager recreate every page.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * @return the title to be added to tab.
     **/
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gives "1/1430".
        return (position+1)+ "/1430";
    }


    // Get the fragment for the given position.
    /*
    Positions are 0 based; newInstance adds one to get the page number.
     */
    @Override
    public Fragment getItem(int position) {
        return SectionFragment.newInstance(position,MyFragmentActivity.getFontSize());
    }
}
