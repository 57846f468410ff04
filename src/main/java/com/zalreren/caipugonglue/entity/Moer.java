package com.zalreren.caipugonglue.entity;

/**
 * One row of caipu.db: its name and the URL of its detail page.
 */
public class Moer {
    private String name;
    private String detail;

    public Moer(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
