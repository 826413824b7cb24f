/*
 * A parent scope and its child scopes, each holding only a name. Absent names read as empty
 * strings, and absent children read as a new empty list that is not kept.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试范围：父考察点及其子考察点
 */
public class TrainExamScope {

    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<ChildrenBean> getChildren() {
        return children == null ? new ArrayList<ChildrenBean>() : children;
    }

    public static class ChildrenBean {

        private String name;

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
