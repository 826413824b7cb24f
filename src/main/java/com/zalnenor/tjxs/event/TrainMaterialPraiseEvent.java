/*
 * Carries the id of a training material that was liked, as an int.
 */
package com.zalnenor.tjxs.event;

/**
 * 详情页点赞了 id 对应的培训资料
 */
public class TrainMaterialPraiseEvent {
    private int id;

    public TrainMaterialPraiseEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
