/*
 * Feeds the about screen pager one StaticWebPageFragment per AboutActivity tab subtitle, titled
 * from the tab title at the same position. The page count comes from the subtitles alone, so the
 * titles array must be at least as long.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import hk.syvano.wesharemobile.fragment.StaticWebPageFragment;
import hk.syvano.wesharemobile.ui.AboutActivity;

public class AboutPagerAdapter extends FragmentPagerAdapter {
  final AboutActivity activity;

  public AboutPagerAdapter(AboutActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return AboutActivity.getTabTitles(activity)[position];
  }
  
  @Override
  public Fragment getItem(int position) {
    return StaticWebPageFragment.newInstance(AboutActivity.getTabSubtitles(activity)[position]);
  }

  @Override
  public int getCount() {
    return AboutActivity.getTabSubtitles(activity).length;
  }
}
