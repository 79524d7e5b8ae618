package com.valrovex.topten.model;

/**
 * Posted on the bus under "MSG_NUM": the unread message count changed. It carries no data.
 */
public class MessageNumEvent {
}
