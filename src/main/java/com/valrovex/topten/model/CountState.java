/*
 * Mutable pair of an integer count and an enabled flag.
 */
package com.valrovex.topten.model;

public class CountState {

    private int count;
    private boolean enabled;

    /**
     * Leaves enabled at its default, false, until setEnabled is called.
     */
    public CountState(int count) {
        this.count = count;
    }

    public CountState(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
