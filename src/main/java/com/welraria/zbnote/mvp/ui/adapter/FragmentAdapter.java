/*
 * Pages a fixed list of fragments in a ViewPager and stores the current page's fragment in a
 * static field that other code can read. Pages leaving the retained range are hidden instead of
 * removed, because super.destroyItem is not called. When a page is instantiated again, its
 * fragment is shown again.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    /**
     * Static, so it keeps the last primary fragment across adapter instances until another page
     * becomes primary.
     */
    public static Fragment instantFragment;

    public static Fragment getInstantFragment() {
        return instantFragment;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentManager = fm;
        this.fragmentList = list;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this whenever the primary page changes, which keeps instantFragment
        // current.
        instantFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The fragment is shown here because destroyItem may have hidden it earlier.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is looked up by position in the list, not taken from the passed object.
        Fragment fragment = fragmentList.get(position);
        //只隐藏，不销毁
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
