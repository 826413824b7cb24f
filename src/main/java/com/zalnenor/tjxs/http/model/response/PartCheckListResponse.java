/*
 * An empty response type with no fields or methods.
 */
package com.zalnenor.tjxs.http.model.response;

public class PartCheckListResponse {
}
