package com.valrovex.topten.model;

/**
 * Posted on the bus under "SYSTEM_MSG": the system messages changed. It carries no data.
 */
public class SystemMessageEvent {
}
