/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.zalnenor.tjxs.http.model.response;

public class TrainExamResponse {
}
