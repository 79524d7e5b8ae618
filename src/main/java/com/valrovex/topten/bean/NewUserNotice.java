/*
 * Read-only notice record; id is an int that reads 0 when absent, and create_time stays plain text
 * that nothing here parses.
 */
package com.valrovex.topten.bean;

/**
 * The newest notice shown to a user once.
 */
public class NewUserNotice {

    private int id;
    private String title;
    private String create_time;
    private String noticeContent;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
