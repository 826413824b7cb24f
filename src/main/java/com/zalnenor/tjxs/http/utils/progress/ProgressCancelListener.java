/*
 * Callback interface with a single method, onProgressCancel, for reacting when progress is
 * cancelled.
 */
package com.zalnenor.tjxs.http.utils.progress;

public interface ProgressCancelListener {
    void onProgressCancel();
}
