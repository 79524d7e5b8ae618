package com.valrovex.common.basebean;

import java.io.Serializable;

/**
 * The server's envelope for every answer: a result code, a message for the user and the payload.
 */
public class BaseRespose<T> implements Serializable {
    public String code;
    public String desc;
    public T data;

    /** The request did what it asked; the server answers code "1" then. */
    public boolean success() {
        return "1".equals(code);
    }
}
