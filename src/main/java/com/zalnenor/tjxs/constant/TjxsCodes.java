/*
 * Holds integer codes in commented groups: HTTP and platform result codes, order and part codes,
 * record, step, attribute and status types, search types, and share, pay and complaint codes.
 * Interface fields are implicitly public static final, so each one is a compile-time constant
 * inlined into its callers, and changing a value needs those callers rebuilt. Values repeat across
 * groups: 101 is both FAULT_HARD and ORDER_APPEAL, and 11 is STEP_SINGLE, RECODE_DEFAULT and
 * REGISTER_TYPE. A code therefore only has meaning within the group its caller expects.
 */
package com.zalnenor.tjxs.constant;

public interface TjxsCodes {

    /**
     * http返回成功code
     */
    int HTTP_SUCCESS = 0;
    /**
     * http服务器异常
     */
    int HTTP_ERROR = 500;
    /**
     * http请求数量受限
     */
    int HTTP_LIMIT = 403;
    /**
     * http请求拒绝，需要用户重新登陆APP
     */
    int HTTP_REFUSE = 401;

    /**
     * 平台业务相关错误码
     */
    int HTTP_MISSING_HEADER = 999000;
    /**
     * The platform codes run from 999000 to 999004 and then jump to 999010 through 999012. None of
     * them overlaps the HTTP statuses or the negative network codes, so one int can be checked
     * against all of them.
     */
    int HTTP_MISSING_PARAMS = 999001;
    int HTTP_PARAMS_ERROR = 999002;
    int HTTP_JWT_NO_PERMISSION = 999003;
    int HTTP_JWT_DECODE_FAIL = 999004;
    int HTTP_JWT_EXPIRED = 999010;
    int HTTP_JWT_INVALID = 999011;
    int HTTP_JWT_TOKEN_INVALID = 999012;

    /**
     * 网络请求默认IO超时错误码
     */
    int HTTP_NET_ERROR = -6660001;
    /**
     * 网络请求数据异常错误码
     */
    int HTTP_OTHER_ERROR = -6660002;
    /**
     * 网络请求超时
     */
    int HTTP_TIME_OUT = -6660003;
    /**
     * 网络请求数据为空
     */
    int HTTP_GET_DATA_NULL = -6660004;

    /**
     * 服务类型
     */
    int FAULT_HARD = 101;
    /**
     * Pairs with FAULT_HARD; 101 is also ORDER_APPEAL, so those two cannot be case labels in one
     * switch.
     */
    int FAULT_SOFT = 201;

    //--------------- 订单相关错误码 start -------------------
    /**
     * 进入订单详情
     */
    int JUMP_ORDER_DET = 1930001;
    /**
     * 进入配件详情
     */
    int JUMP_PART_DET = 1930002;
    /**
     * 进入接受订单页面
     */
    int JUMP_ORDER_ACCEPT = 1930021;
    /**
     * 申诉详情1-工程师申诉跳转
     */
    int JUMP_APPEAL_DET_1 = 1960002;
    /**
     * 申诉详情2-站长谁楚跳转
     */
    int JUMP_APPEAL_DET_2 = 1960003;
    /**
     * 推荐工程师跳转--订单ID不匹配
     */
    int JUMP_RECOMMEND = 1970001;
    /**
     * 额外值参数（说明走哪个流程）
     */
    int ORDER_EXT_TAG_SERVICE = 0;//普通维修
    /**
     * Each ext tag is a distinct whole value (0, 11, 21 and 100011), so all of them can be cases
     * of a single switch.
     */
    int ORDER_EXT_TAG_SUBSIDYAMOUNT =11;//有补助流程：（自动抢单，派工跳转这里标识为11）-走重修流程，自动标识拍照第一次开机拍照
    int ORDER_EXT_TAG_REWARD = 100011;//有赏金流程：赏金订单独有- 自动标识第一次开机拍照（佣金参考服务佣金）
    int ORDER_EXT_TAG_TWICESTARTWORK = 21;//重修流程：对应普通维修流程的重修流程，不涉及到预约开工走重修，自动标识开始维修拍照
    /**
     * 115 fills the gap in the 111 to 124 run of the broadcast group below, so a new code there
     * must avoid it.
     */
    int ORDER_OEM_PHONE = 115;
    int ORDER_GRAB_FAILURE = 130103;
    int ORDER_SIGN_OUT = 1102;
    /**
     * 订单预览
     */
    int ORDER_PREVIEW_ERROR = 190715;
    //--------------- 订单相关错误码 end -------------------

    //--------------- 订单播单相关错误码 start -------------------
    /**
     * 订单待处理、播单已取消、订单已过期、订单指定工程师与当前工程师不一致
     */
    int ORDER_CONTACT = 111;
    /**
     * 未签到
     */
    int ORDER_RECORD = 112;
    /**
     * 保内服务费和使用保外配件提示
     */
    int ORDER_REMARK = 113;
    /**
     * Has no doc comment; 114 sits between ORDER_REMARK and the 115 already taken by
     * ORDER_OEM_PHONE.
     */
    int ORDER_SUPPORT = 114;
    /**
     * 测试镜头拍照
     */
    int ORDER_CHECK_APPLY = 116;
    /**
     * 重要技巧提示
     */
    int ORDER_IMP_TIPS = 117;
    /**
     * 配件验证
     */
    int ORDER_PART_VERIFY = 118;
    /**
     * 点击开始二次服务时使用中配件没有被处理
     */
    int ORDER_TWICE_START_WORK = 119;
    /**
     * 点击查看设备服务历史
     */
    int ORDER_DEVICE_SERVICE_HISTORY = 120;
    /**
     * 更新序列
     */
    int ORDER_UPDATE_SWT = 121;
    /**
     * 查看/添加服务日志
     */
    int ORDER_DIARY = 122;
    /**
     * 待回访
     */
    int ORDER_FEEDBACK = 123;
    /**
     * 退货提醒
     */
    int ORDER_PART_REPAIR = 124;
    /**
     * 抢单操作失败
     */
    int ORDER_GRAB = 103;
    /**
     * 1.使用中配件被修复 2.配件条码为空 3.签到时间大于等于两小时
     */
    int ORDER_PHONE = 106;
    /**
     * 联系现场客户
     */
    int ORDER_START_ONSITE = 107;
    /**
     * 配件申诉
     */
    int ORDER_APPEAL = 101;
    /**
     * 点确定时，才会提示当前有配件未处理完，保存不会提示
     */
    int ORDER_COMPLETE = 102;
    /**
     * 是否预计服务
     */
    int ORDER_RESERVE_START = 1107;
    //--------------- 订单播单相关错误码 end -------------------

    //------------------- 保存资料 start ---------------------
    /**
     * 保存维修方式步骤填写记录
     */
    int RECODE_STEPS = 1011;
    /**
     * 1021 sits beside RECODE_STEPS at 1011, clear of the two-digit record codes that follow.
     */
    int RECODE_STEPS2 = 1021;
    /**
     * 点击下一步时，暂存勘测信息
     */
    int RECODE_CHECK = 31;
    /**
     * I-6 默认勘测-上门服务
     */
    int RECODE_DEFAULT = 11;
    /**
     * I-7 默认安装-服务产品安装记录-上门服务
     */
    int RECODE_INSTALL = 21;
    /**
     * I-8 默认安装-设备安置、使用记录-上门服务
     */
    int RECODE_INSTALL2 = 22;
    /**
     * I-9 默认安装-设备安装、测试、验收-上门服务
     */
    int RECODE_INSTALL3 = 23;
    /**
     * I-3 默认服务-步骤录入-上门服务
     */
    int RECODE_SURVEY = 41;
    /**
     * I-5 医疗特有服务-检查测试记录-用户操作说明-上门服务、寄修服务
     */
    int RECODE_SUPPORT = 61;
    /**
     * I-4 医疗特有服务-设备安置、使用记录-上门服务、寄修服务
     */
    int RECODE_PLACE = 81;
    /**
     * I-36 默认修复-步骤录入-上门服务
     */
    int RECODE_REPAIR = 71;
    /**
     * I-37 默认修复-故障排查-上门服务
     */
    int RECODE_REAPIR2 = 72;
    /**
     * I-38 默认修复-设备维护-上门服务
     */
    int RECODE_REAPIR3 = 73;
    //------------------- 保存资料 end ---------------------

    /***
     * 分享成功埋点
     */
    int SHARE_WX = 1;
    /**
     * The share codes are 1 and 3; 2 is not assigned here.
     */
    int SHARE_WX_CIRCLE = 3;

    /**
     * 配件违规原因代码
     */
    int PART_USE = 1;
    int PART_SPARE = 2;
    int PART_RECYCLER = 11;
    int PART_DESTROY = 21;
    int PART_KEGONG = 31;
    /**
     * Shares 21 with PART_DESTROY. The compiler rejects duplicate case labels, so both cannot
     * appear in one switch, and a stored 21 alone cannot tell them apart.
     */
    int PART_CHANGE_TO_SPARE = 21;
    //用于前端使用
    int PART_NO = 2;
    /**
     * These front-end values overlap the reason codes above: PART_YES equals PART_USE at 1, and
     * PART_NO equals PART_SPARE at 2.
     */
    int PART_YES = 1;
    int PART_RETURN = 3;
    /**
     * Return statuses ascend 1, 11, 31, 51, with gaps between them.
     */
    int PART_RETURN_STATUS_UNSUBMIT = 1;
    int PART_RETURN_STATUS_UNCHECK = 11;
    int PART_RETURN_STATUS_UN_RETURN = 31;
    int PART_RETURN_STATUS_DONE = 51;

    /**
     * 新配件申诉
     */
    int PART_APPEAL = 108;
    /**
     * 配件智能
     */
    int PART_VIEW = 109;

    /**
     * 支付方式
     */
    int PAY_ALI = 1;
    /**
     * PAY_WX is 2 while SHARE_WX is 1; the two groups are numbered independently.
     */
    int PAY_WX = 2;
    int PAY_OTHER = 3;

    /**
     * 勘测方式
     */
    int SINGLE_CHECK = 1;
    /**
     * Survey modes run consecutively from 1 to 5.
     */
    int SINGLE_SUPPORT = 2;
    int SINGLE_ISNTALL_ENV = 3;
    int SINGLE_ISNTALL_WAY = 4;
    int SINGLE_HEIGHT = 5;

    /**
     * 步骤类型
     */
    int STEP_SINGLE = 11;
    /**
     * Step types use the tens digit: 1 for the single kinds, 2 for multi, 3 for input and 5 for
     * image, with 12 as the single-multi variant.
     */
    int STEP_SINGLE_MUTI = 12;
    int STEP_MUTI = 21;
    int STEP_INPUT = 31;
    int STEP_IMG = 51;

    /**
     * 服务要求类型
     */
    int QUESTION_SINGLE = 1;
    /**
     * Question types 1 to 3 overlap the pay and survey values numerically.
     */
    int QUESTION_MULTI = 2;
    int QUESTION_JUDGE = 3;// 附带文本操作的题目

    /**
     * 属性类型
     */
    int SERVICE_ATTR_TYPE_SINGLE_CHOOSE = 11;//关联：prop
    /**
     * The tens digit follows the kind in each name: 1x single choose, 2x multi choose, 3x input,
     * 4x picture.
     */
    int SERVICE_ATTR_TYPE_SINGLE_CHOOSE2 = 12;//关联：gener
    int SERVICE_ATTR_TYPE_MUTI_CHOOSE = 21;//关联：prop
    int SERVICE_ATTR_TYPE_MUTI_CHOOSE2 = 22;//关联：gener
    int SERVICE_ATTR_TYPE_SINGLE_CHOSNE_INPUT = 31;//关联：prop
    int SERVICE_ATTR_TYPE_MUTI_INPUT = 32;//关联：prop
    int SERVICE_ATTR_TYPE_SINGLE_INPUT = 33; //关联：prop
    int SERVICE_ATTR_TYPE_PIC = 41;//关联：prop

    /**
     * 审核状态
     */
    int USER_VERIFY_NONE = 1;
    /**
     * Verify states run from 1 to 4 with no zero, so 0 matches none of them.
     */
    int USER_VERIFY_ING = 2;
    int USER_VERIFY_SUCCESS = 3;
    int USER_VERIFY_FAILED = 4;

    /***
     * 资格证状态
     */
    int CERT_ACCEPT = 1;
    /**
     * Certificate states are 1 to 3, with 99 standing apart for CERT_FORBID.
     */
    int CERT_FROSEN = 2;
    int CERT_CHECK_FAILED = 3;
    int CERT_FORBID = 99;

    /***
     * 授权证状态
     */

    int MEDAL_PASSED=1;
    /**
     * Medal states use 0, 1 and 3; 2 is not assigned.
     */
    int MEDAL_NOT_PASSED=0;
    int MEDAL_CHECK_FAILED=3;
    /**
     * 用户被禁用
     */
    int USER_DISABLED = 139801;
    /**
     * 被抢单无效
     */
    int USER_GRAB_INVALID = 139802;
    /**
     * 无资格证
     */
    int USER_GRAB_NO_CERT = 139803;
    /**
     * 资格证过期
     */
    int USER_GRAB_CERT_ERROR = 139805;

    /**
     * 119902 shares the 1199xx range with USER_VERIFY_OVER_TAKE_DAY_MAX at 119903, separate from
     * the 1398xx user codes.
     */
    int REFUND_NO_BAND_CARD = 119902;

    /**
     * 超出领取收益时间
     */
    int USER_VERIFY_OVER_TAKE_DAY_MAX = 119903;

    /*****
     * 抢单ACE_TIMEOUT 订单被抢
     */
    int ORDER_STATUS = 105;//订单被抢

    int CHANGE_ACCOUNT_TYPE = 15;//账户类型改变

    /**
     * 注册类型
     */
    int REGISTER_TYPE = 11;

    /**
     * 短信验证类型,重设密码
     */
    int FORGET_PWD_TYPE = 12;

    /**
     * 搜索类型 - 工作台
     */
    int SEARCH_HOMEPAGE = 1;
    /**
     * 搜索类型 - 订单列表
     */
    int SEARCH_ORDER = 2;
    /**
     * 搜索类型 - 帮助中心
     */
    int SEARCH_HELP_CENTER = 3;
    /**
     * 搜索类型 - 我的消息
     */
    int SEARCH_MSG = 4;
    /**
     * 搜索类型 - 我的申诉
     */
    int SEARCH_APPEAL = 5;
    /**
     * 搜索类型 - 申请配件
     */
    int SEARCH_PART = 6;
    /**
     * 搜索类型 - 超时订单车电
     */
    int SEARCH_TIMEOUT = 7;
    /**
     * 搜索类型 - 配件申请审核
     */
    int SEARCH_PART_CHECK = 8;
    /**
     * 搜索类型 - 培训中心
     */
    int SEARCH_TRAIN = 9;
    /**
     * 搜索类型 - 考试资格
     */
    int SEARCH_EXAM = 11;
    /**
     * 搜索类型 - 考试资格
     */
    int SEARCH_EXAM_RESOURCES = 10;
    /**
     * 搜索类型 - 退货配件
     */
    int SEARCH_PART_RETURN = 13;
    /**
     * 搜索类型 - 投诉中心
     */
    int SEARCH_REPORT = 14;
    /**
     * 搜索类型 - 帮助中心和工程师天地考试资格示例 企业类型
     */
    int SEARCH_ENT = 12;

    /**
     * 投诉进度
     */
    int COMPLAIN_PROGRESS = 19600101;
    int COMPLAIN_ADD_TRACE = 19600102;//补充说明列表为空

    /**
     * 答题超时已自动交卷
     */
    int EXAM_ANSWER_TIMEOUT = 159001;

}
