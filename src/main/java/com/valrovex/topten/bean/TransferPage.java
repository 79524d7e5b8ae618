/*
 * Wraps a list of TransferVip entries; the setter keeps the given reference, which is null until
 * set.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class TransferPage {



    private List<TransferVip> list;

    public List<TransferVip> getList() {
        return list;
    }

    public void setList(List<TransferVip> list) {
        this.list = list;
    }


}
