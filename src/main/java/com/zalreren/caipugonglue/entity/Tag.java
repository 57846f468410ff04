package com.zalreren.caipugonglue.entity;

/**
 * A tab: its title and the type of the rows it lists.
 */
public class Tag {
    private String tag_name;
    private int id;

    public Tag(String tag_name, int id) {
        this.tag_name = tag_name;
        this.id = id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
