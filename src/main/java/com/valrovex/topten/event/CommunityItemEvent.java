package com.valrovex.topten.event;

/**
 * Posted on the bus under "COMMUNITY_ITEM": the community lists must reload (after sign-in or sign-out). It carries no data.
 */
public class CommunityItemEvent {
}
