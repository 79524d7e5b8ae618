package com.valrovex.topten.ui.mould.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.MouldBean;
import com.valrovex.topten.ui.mould.contract.MouldContract;

import rx.Observable;

/**
 * Implements MouldContract.Model for the mould screen, keyed by category id.
 */
public class MouldModel implements MouldContract.Model {

    @Override
    public Observable<BaseRespose<MouldBean>> getMould(int category_id) {
        return null;
    }
}
