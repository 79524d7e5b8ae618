// Stand-in for MagicIndicator 1.6's IPagerTitleView (net.lucode.hackware.magicindicator), which
// Maven Central does not serve: a title that is told when it becomes, or stops being, the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
