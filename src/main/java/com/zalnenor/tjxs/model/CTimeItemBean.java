/*
 * Mutable FilterItemContract item: its chosen flag and name are set through setters. The name
 * stays null until set.
 */
package com.zalnenor.tjxs.model;

public class CTimeItemBean implements FilterItemContract {

    private boolean isChosen;
    private String name;

    @Override
    public boolean isChosen() {
        return isChosen;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public void setName(String name) {
        this.name = name;
    }
}
