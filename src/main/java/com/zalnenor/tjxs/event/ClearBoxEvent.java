/*
 * Empty class with no fields; only its type can carry meaning.
 */
package com.zalnenor.tjxs.event;

public class ClearBoxEvent {
}
