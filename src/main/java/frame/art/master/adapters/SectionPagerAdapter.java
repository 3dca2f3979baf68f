/*
 * Backs a pager of sticker categories. The same position indexes the names list for both the
 * page's fragment and its tab title, so each page stays paired with its title, and the list's size
 * sets how many pages there are.
 */
package frame.art.master.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import frame.art.master.fragments.StickersFragment;

import java.util.ArrayList;

/**
 * One stickers page per category name, titled by that name.
 */
public class SectionPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> names;

    public SectionPagerAdapter(FragmentManager fm, ArrayList<String> names) {
        super(fm);
        this.names = names;
    }

    @Override
    public Fragment getItem(int position) {
        return StickersFragment.newInstance(names.get(position));
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
