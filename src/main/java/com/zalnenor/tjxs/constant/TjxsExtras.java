/*
 * Intent extra keys. A receiver finds a value only under the exact string the sender used, so both
 * sides should use these constants.
 */
package com.zalnenor.tjxs.constant;

public interface TjxsExtras {

    /**
     * id
     */
    String ID = "id";
    /**
     * 工具基本Extra
     */
    String EXTRA_H5_URL = "extra_h5_url";
    String EXTRA_H5_TITLE = "extra_h5_title";
    String EXTRA_CHECK_UPDATE = "extra_check_update";
    /**
     * extra订单id
     */
    String EXTRA_ORDER_NO = "extra_order_no";
    /**
     * extra投诉id
     */
    String EXTRA_COMPLAIN_NO = "extra_complain_no";
    /**
     * 考试paper id extra
     */
    String EXTRA_EXAM_PAPER_ID = "extra_exam_paper_id";
}
