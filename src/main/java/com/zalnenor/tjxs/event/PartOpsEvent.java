/*
 * Describes a change to a parts request through three independent flags and a list position.
 * Setting one flag does not clear the others, so a receiver must decide which to check first.
 */
package com.zalnenor.tjxs.event;

/**
 * 配件申请单的新增、修改或删除；删除时 pos 为该单在列表中的位置
 */
public class PartOpsEvent {
    private boolean add;
    private boolean update;
    private boolean delete;
    /**
     * Defaults to 0 when never set, which is also a valid first list position.
     */
    private int pos;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
