/*
 * Mutable holder for one active flag, set at construction and changeable through the setter.
 */
package com.valrovex.topten.model;

public class ActiveState {
    private boolean active;

    public ActiveState(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
