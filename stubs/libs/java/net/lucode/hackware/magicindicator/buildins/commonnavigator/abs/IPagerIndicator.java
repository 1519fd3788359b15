/*
 * Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served by any reachable
 * registry), written from the app's callers: the mark a CommonNavigator draws under its titles; it
 * follows the pager's callbacks and reads the title views' bounds.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
