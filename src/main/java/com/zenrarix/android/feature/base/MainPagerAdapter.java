/*
 * Supplies the three main tab fragments to a pager: RecommendFragment at position 0, FeedFragment
 * at 1 and MyDacoFragment at 2. Each fragment is created on the first request for its position and
 * kept in a field, so later requests return the same object. getCount fixes the page count at
 * three.
 */
package com.zenrarix.android.feature.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrarix.android.feature.feed.FeedFragment;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.recommend.RecommendFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String tag = MainPagerAdapter.class.getSimpleName();
    private RecommendFragment recommendFragment = null;
    private FeedFragment feedFragment = null;
    private MyDacoFragment myDacoFragment = null;


    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position; the cached
     * fields make a repeated call return the same instance.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                }
                return recommendFragment;
            case 1:
                if (feedFragment == null) {
                    feedFragment = new FeedFragment();
                }
                return feedFragment;
            case 2:
                if (myDacoFragment == null) {
                    myDacoFragment = new MyDacoFragment();
                }
                return myDacoFragment;
            // Any position outside 0 to 2 yields null; getCount keeps the pager within that range.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem(int).
        return 3;
    }
}
