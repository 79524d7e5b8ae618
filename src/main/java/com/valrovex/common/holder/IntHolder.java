package com.valrovex.common.holder;

/**
 * An int handed through the event bus.
 */
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
