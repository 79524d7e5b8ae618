// Stand-in for MagicIndicator 1.6's FragmentContainerHelper (net.lucode.hackware.magicindicator),
// which Maven Central does not serve: keeps indicators in step with a selection made in code
// (fragments switched without a ViewPager).
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex = -1;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
        if (selectedIndex >= 0) {
            magicIndicator.onPageSelected(selectedIndex);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Marks the index selected on every attached indicator; re-selecting the same index does nothing. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }
}
