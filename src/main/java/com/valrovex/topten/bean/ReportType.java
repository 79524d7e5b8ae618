/*
 * Pairs a complaint type's int id with its display text, read-only.
 */
package com.valrovex.topten.bean;

/**
 * A complaint type.
 */
public class ReportType {

    private int id;
    private String complaintType;

    public int getId() {
        return id;
    }

    public String getComplaintType() {
        return complaintType;
    }
}
