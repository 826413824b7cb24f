package com.zalnenor.tjxs.http.model.response;

/**
 * 一个学历选项
 */
public class EducationResponse {


}
