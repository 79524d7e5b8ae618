// Stand-in for MagicIndicator 1.6's IPagerIndicator (net.lucode.hackware.magicindicator), which
// Maven Central does not serve: the mark drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds, left to right, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> dataList);
}
