package com.valrovex.common.base;

/**
 * Marker for contract models; the base activity and fragment create them from their type argument.
 */
public interface BaseModel {
}
