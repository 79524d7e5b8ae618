package com.valrovex.topten.model;

/**
 * Posted on the bus under "VIP_CENTER": the membership changed. It carries no data.
 */
public class VipCenterEvent {
}
