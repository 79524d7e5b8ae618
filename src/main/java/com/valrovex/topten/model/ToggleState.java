/*
 * Mutable holder for one enabled flag; the no-argument constructor leaves it false until
 * setEnabled is called.
 */
package com.valrovex.topten.model;

public class ToggleState {

    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public ToggleState(){

    }
}
