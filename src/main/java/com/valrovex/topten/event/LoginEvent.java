package com.valrovex.topten.event;

/**
 * Posted on the bus under "LOGIN": a user has signed in. It carries no data.
 */
public class LoginEvent {
}
