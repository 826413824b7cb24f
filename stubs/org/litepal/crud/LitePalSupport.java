// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served): the base of every
// stored entity; its row id is baseObjId, the table's id column.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }

    /** Inserts a new row, or updates this object's row when it was saved or read before. */
    public boolean save() {
        long id = LitePal.store(this);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    public boolean saveOrUpdate() {
        return save();
    }

    /** Updates every row that matches the conditions with this object's values; inserts when none matches. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        boolean done = true;
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            done &= save();
        }
        return done;
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int count = LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
        clearSavedState();
        return count;
    }
}
