/*
 * Holds one list of ReportType entries. The setter keeps the caller's list reference as is.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class ReportBean {

    private List<ReportType> list;

    public List<ReportType> getList() {
        return list;
    }

    public void setList(List<ReportType> list) {
        this.list = list;
    }
}
