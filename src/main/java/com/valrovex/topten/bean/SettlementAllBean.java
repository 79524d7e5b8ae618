/*
 * Serializable wrapper around one list of SettlementBean entries. The setter stores the caller's
 * list reference without copying it.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 结算
 */
public class SettlementAllBean  implements Serializable{

    private List<SettlementBean> list;

    public List<SettlementBean> getList() {
        return list;
    }

    public void setList(List<SettlementBean> list) {
        this.list = list;
    }
}
