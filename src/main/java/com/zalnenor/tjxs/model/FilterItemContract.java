/*
 * Contract for selectable items that report a display name and whether they are chosen.
 */
package com.zalnenor.tjxs.model;

public interface FilterItemContract {
    boolean isChosen();

    String getName();
}
