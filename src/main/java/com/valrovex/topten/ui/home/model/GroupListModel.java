package com.valrovex.topten.ui.home.model;

import com.valrovex.topten.ui.home.contract.GroupListContract;

/**
 * The GroupList screen makes no requests of its own.
 */
public class GroupListModel implements GroupListContract.Model {
}
