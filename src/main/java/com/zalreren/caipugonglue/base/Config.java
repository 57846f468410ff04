package com.zalreren.caipugonglue.base;

/**
 * One remote setting: its id and value.
 */
public class Config {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
