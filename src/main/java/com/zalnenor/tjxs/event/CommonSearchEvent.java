/*
 * Holds an int superior and a String value, set through the constructor or setters; getValue
 * returns an empty string in place of null.
 */
package com.zalnenor.tjxs.event;

public class CommonSearchEvent {
    private int superior;
    private String value;

    /**
     * Leaves superior at 0 and value null.
     */
    public CommonSearchEvent() {}

    public CommonSearchEvent(int superior, String value) {
        this.superior = superior;
        this.value = value;
    }

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(int superior) {
        this.superior = superior;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
