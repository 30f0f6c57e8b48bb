package com.alvolia.gurugranthsahib;

import b.j.a.B;

/**
 * This is a PagerAdapter extension which enables paging (viewing item by item with swiping)
 * functionality for a list of items.
 */
public class SectionPagerAdapter extends B {

    public SectionPagerAdapter(b.j.a.o fm, float defaultSize) {

        super(fm);
        // The size is stored on the activity before any page exists, so c() can hand it to every
        // new fragment.
        MyFragmentActivity.setFontSize(defaultSize);
    }

    // Total number of pages.
    @Override
    public int a() {
        // The title in a(int) hard-codes the same 1430; keep both in step.
        return 1430;
    }

    // Returning -2 (POSITION_NONE) makes the pager recreate every page.
    @Override
    public int a(Object object) {
        return -2;
    }

    /**
     * @return the title to be added to tab.
     **/
    @Override
    public CharSequence a(int position) {
        // Position 0 gives "1/1430".
        return (position+1)+ "/1430";
    }


    // Get the fragment for the given position.
    /*
    Positions are 0 based; newInstance adds one to get the page number.
     */
    @Override
    public b.j.a.h c(int position) {
        return SectionFragment.newInstance(position,MyFragmentActivity.getFontSize());
    }
}
