package com.valrovex.topten.model;

/**
 * Posted on the bus under "WALLET_PRICE": the wallet balance changed. It carries no data.
 */
public class WalletPriceEvent {
}
