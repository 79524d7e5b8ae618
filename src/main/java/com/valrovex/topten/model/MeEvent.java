package com.valrovex.topten.model;

/**
 * Posted on the bus under "ME": the user data on the Me page must reload. It carries no data.
 */
public class MeEvent {
}
