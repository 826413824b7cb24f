// Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served): a query built by
// LitePal.where(...), with order and limit, run against the stand-in's tables.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] mConditions;
    private String mOrderBy;
    private String mLimit;

    FluentQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, mConditions, mOrderBy, mLimit);
    }

    /** The matching row with the highest id, or null. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> rows = LitePal.query(modelClass, mConditions, "id desc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
