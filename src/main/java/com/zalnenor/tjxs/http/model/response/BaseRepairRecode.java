/*
 * Declares a marker interface with no methods, so implementing types share only this type.
 */
package com.zalnenor.tjxs.http.model.response;

public interface BaseRepairRecode {

}
