package com.valrovex.topten.model;

/**
 * The payload MeFragment expects on its "" subscription (a reload of the user data). It carries
 * no data.
 */
public class RefreshEvent {
}
