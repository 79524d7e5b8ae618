/*
 * Mutable holder for a single enabled flag, given at construction and changeable later through the
 * setter.
 */
package com.valrovex.topten.model;

public class FlagHolder {

    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
