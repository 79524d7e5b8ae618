/*
 * Serializable holder whose public String fields are read and written directly, with no accessors
 * or logic.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

public class RegGetByPhoneBean implements Serializable{
    public String byUserId;
    public String phone;
    public String id;
    public String invitationCode;
    public String user_task_id;
    public String name;
    public String idcard;
}
