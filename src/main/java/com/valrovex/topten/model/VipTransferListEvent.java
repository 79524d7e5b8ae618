package com.valrovex.topten.model;

/**
 * Posted on the bus under "VIP_TRANSFER_LIST": the membership transfer list changed. It carries no data.
 */
public class VipTransferListEvent {
}
