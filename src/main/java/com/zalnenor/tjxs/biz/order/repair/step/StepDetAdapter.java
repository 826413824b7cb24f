/*
 * Registers the six row types used to render StepDetActivity's flat list of item and level
 * objects. Every type except the title row receives the view-only flag, and only the input and
 * picture rows also receive the activity.
 */
package com.zalnenor.tjxs.biz.order.repair.step;

import android.app.Activity;

import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.repair.step.item.MutiChooseItem;
import com.zalnenor.tjxs.biz.order.repair.step.item.PictureChoseItem;
import com.zalnenor.tjxs.biz.order.repair.step.item.SingleChooseMutiOptionsItem;
import com.zalnenor.tjxs.biz.order.repair.step.item.SingleChosenItem;
import com.zalnenor.tjxs.biz.order.repair.step.item.StepInputItem;
import com.zalnenor.tjxs.biz.order.repair.step.item.StepTitleItem;

public class StepDetAdapter extends RVAdapter<Object> {

    public StepDetAdapter(Activity activity, boolean viewOnly) {
        addItemViewType(new StepTitleItem());
        addItemViewType(new StepInputItem(activity, viewOnly));
        addItemViewType(new SingleChooseMutiOptionsItem(viewOnly));
        addItemViewType(new SingleChosenItem(viewOnly));
        addItemViewType(new PictureChoseItem(activity, viewOnly));
        addItemViewType(new MutiChooseItem(viewOnly));
    }
}
