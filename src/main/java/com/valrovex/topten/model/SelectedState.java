/*
 * Mutable holder for a single selected flag, set at construction and changeable through the
 * setter.
 */
package com.valrovex.topten.model;

public class SelectedState {
    private boolean selected;
    public SelectedState(boolean selected) {
        this.selected = selected;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
