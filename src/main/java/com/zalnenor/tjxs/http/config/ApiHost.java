/*
 * Holds the gateway address and the API's endpoint paths as string constants. Nothing here keeps
 * state or runs logic beyond one lookup. getBaseUrl picks the gateway on each call, from a JVM
 * system property or from the built-in address. The paths carry no host, so each needs a base such
 * as the one getBaseUrl returns. The paths fall into groups by their leading segment, such as
 * user, order, training, article, complain and push, and related calls share deeper prefixes.
 */
package com.zalnenor.tjxs.http.config;

/**
 * Every member is static, so nothing here needs an instance.
 */
public class ApiHost {

    public static final String BASE_URL = "https://gateway.example";

    /**
     * The gateway in use: the system property tjxs.api.base when set, else BASE_URL. Read at
     * call time, so callers should ask for it when they build their clients.
     */
    public static String getBaseUrl() {
        // System.getProperty uses the default only when the key has no mapping, so a property set
        // to any value, even an empty one, is returned as is. The lookup runs on every call, so
        // setting the property later changes later results but not URLs already built.
        return System.getProperty("tjxs.api.base", BASE_URL);
    }

    /**
     * Each path below is a compile-time constant, so javac copies its value into every class that
     * reads it. After editing a path, rebuild those classes or they keep the old string.
     */
    public static final String FORGET_PWD = "/user/forget";

    public static final String UPDATE_PWD = "/user/updatePwd";

    /**
     * ORDER_ORDERS, ORDER_STAT and ORDER_DETAIL sit directly under /order. Later order constants
     * reuse that segment with deeper subpaths such as /order/part, /order/diary and
     * /order/service.
     */
    public static final String ORDER_ORDERS = "/order/orders";

    public static final String ORDER_STAT = "/order/stat";

    public static final String USER_INFO = "/user/info";

    public static final String ORDER_DETAIL = "/order/detail";

    public static final String USER_LOGIN = "/user/login";

    public static final String USER_LOGOUT = "/user/logout";

    public static final String USER_SENDSMS = "/user/sendSms";

    public static final String USER_REGISTER = "/user/register";

    public static final String USER_UPDATE = "/user/update";

    public static final String ORDER_STARTWORK = "/order/startWork";//到达工作地点

    public static final String ORDER_GRAB = "/order/grab";//抢单

    public static final String USER_UPDATEAVATAR = "/user/updateAvatar";

    /**
     * BASE_UPTOKEN shares /base with BASE_ADS, STATIC_CONFIG and COMMON_EDU further down.
     */
    public static final String BASE_UPTOKEN = "/base/upToken";

    public static final String USER_ACCOUNT_AWARDS = "/user/account/awards";

    /**
     * Both popular paths share /popular. The constant spelled HOT_CITYS maps to /popular/citys, so
     * use both the name and the path exactly as written.
     */
    public static final String POPULAR_KEYWORDS = "/popular/keywords";
    public static final String HOT_CITYS = "/popular/citys";

    public static final String BASE_ADS = "/base/ads";

    public static final String BANK_CARDS = "user/bankCard/bankCards";

    public static final String BIND_BANK_CARDS = "/user/bankCard/bind";

    public static final String UNBIND_BANK_CARDS = "user/bankCard/unbind";

    public static final String CITY_MANAGER_CALL = "/user/city/manager/call";//拨打城市经理
    public static final String TECHNICIST_CALL = "/order/technicist/call";//拨打技术员
    public static final String SECRET_NO_GET = "/order/dypls/secretNo/get";//双加密获取
    public static final String AXB_IS_CALLED = "/axb/isCalled";//是否打过双加密

    /**
     * The two bill paths share /bill/eng/, and the V2 suffix is part of each path string.
     */
    public static final String MY_BILL = "/bill/eng/homeV2";//代金券,红包账单，结算中

    public static final String BILL_SUBLIST = "/bill/eng/detail/subListV2";//账单，已结算

    public static final String ORDER_SEARCH = "/order/search";

    public static final String ORDER_UPDATE_STARTWORKTIME = "/order/swt/apply/add";

    public static final String ORDER_COUNTBYENGTIMEOUT = "/order/countByEngTimeout";

    public static final String USER_VERIFY_INFO = "/user/verify/get";//实名认证获取信息

    public static final String USER_VERIFY_ADD = "/user/verify/add";//添加实名认证信息

    public static final String USER_FEEDBACK_SUBMIT = "/user/feedback/submit";//反馈

    /**
     * The path ends in the singular urgentContact although the constant name ends in a plural.
     * Callers get exactly the string shown.
     */
    public static final String USER_URGENTCONTACT_URGENTCONTACTS = "/user/urgentContact/urgentContact";

    public static final String USER_URGENTCONTACT_UPDATE = "/user/urgentContact/update";

    public static final String USER_URGENTCONTACT_ADD = "/user/urgentContact/add";

    /**
     * Extends the ORDER_STATUS_CONFIG path with /eng/timeout. The two are separate literals, so
     * changing one does not change the other.
     */
    public static final String ORDER_STATUS_CONFIG_TIMEOUT = "/order/status/config/eng/timeout";

    public static final String USER_CHANGE_ACCOUNT = "/user/changeAccount";

    public static final String MY_INDEX = "user/my/index";

    public static final String ORDER_REMARK = "/order/remark";

    public static final String ORDER_REMARK_UPDATE = "/order/remark/update";

    /**
     * Uses the plural /order/remarks, a different path from ORDER_REMARK and its /update child.
     */
    public static final String ORDER_REMARK_QUERY = "/order/remarks";

    public static final String ORDER_FILTER = "/order/filter/config";

    public static final String USER_GET_CHECK_SERVICE = "/user/getCheckService";//第三方人脸识别

    public static final String USER_YELLOW_CONTENT_KNOW = "/user/yellowContent/know";//签注知晓

    public static final String ORDER_STATUS_CONFIG = "/order/status/config";

    public static final String USER_LB_DETECT_GETVERIFYTOKEN = "/user/lb/detect/getVerifyToken";//龙备侦测获取token

    public static final String USER_LB_DETECT_GETVERIFYSTATUS = "/user/lb/detect/getVerifyStatus";//龙备侦测获取状态

    public static final String GET_VERIFY_TOKEN = "/user/verify/getVerifyToken";//获取人脸识别Token

    public static final String VERIFY_COMPLETED = "/user/verify/completed";//技术员实名认证流程结束

    public static final String STATIC_CONFIG = "/base/static/config";

    public static final String ORDER_TIMEOUT_REASON_CONFIG = "/order/timeout/reason/config/visit";

    public static final String ORDER_TIMEOUT_REASON_SAVE = "/order/timeout/reason/save";

    public static final String COMMON_EDU = "/base/common/edu";//获取学历信息

    public static final String ORDER_COMPLETE = "/order/complete";//工单完工

    public static final String ORDER_START_ONSITE = "/order/startOnSite";//工单开始工作

    public static final String ORDER_PHONE_COMPLETE = "/order/phone/complete";//电话结案

    public static final String REPAIR_STEP_SAVE = "/order/service/step/save";//维修步骤保存

    /**
     * Holds the same string as REPAIR_DETAIL, so both names reach one path. Editing either one
     * alone makes them point at different endpoints.
     */
    public static final String REPAIR_STEP = "/order/service/detail";//维修步骤获取

    public static final String ORDER_LOCATION_UPDATE = "/order/dispatch/location/update";//上报地理空间

    public static final String ORDER_FEEDBACK_DETAIL = "/order/feedback/detail";

    public static final String ORDER_FEEDBACK_SAVE = "/order/feedback/save";

    public static final String ORDER_CHECK_DETAIL = "/order/check/detail";//工单查看线下费用详情

    /**
     * The CERT_ constants share /training/custom/cert/, while MEDAL_DETAIL and TRAINING_CERT_CERTS
     * use /training/cert/ without custom, a separate prefix.
     */
    public static final String CERT_LIST = "/training/custom/cert/certs";//技能认证记录

    public static final String CERT_ADDED =  "/training/custom/cert/added";//个人中心技能认证

    public static final String MEDAL_DETAIL = "/training/cert/details";//勋章

    public static final String TRAINING_CERT_CERTS = "/training/cert/certs";//我的认证

    public static final String TRAINING_EXAMPAPER = "/training/examPaper";//试卷详情

    public static final String TRAINING_EXAM_START = "/training/exam/start";//开始考试

    public static final String TRAINING_EXAM_ANSWER = "/training/exam/answer";//获取已经保存的答案

    public static final String TRAINING_EXAM_SUBMIT = "/training/exam/submit";//考试提交答案

    public static final String CERT_DETAIL = "/training/custom/cert/detail";//获取认证信息

    public static final String ORDER_CHECK = "/order/check";//现场签注提交

    public static final String CERT_SAVE = "/training/custom/cert/save";//保存认证信息

    public static final String LOC_REPORT = "/loc/report";//上报地理位置

    /**
     * Skill and area lookups use a plural segment (/user/skills, /user/areas). Their save and
     * config calls use the singular (/user/skill/save, /user/area/save).
     */
    public static final String ENG_SKILLS = "/user/skills";//查询技能

    public static final String ENG_SKILLS_SAVE = "/user/skill/save";//保存技能

    public static final String ENG_SKILL_CONFIG = "/user/skill/config";//获取技能类型

    public static final String ENG_AREAS = "/user/areas";//查询区域

    public static final String ENG_AREAS_SAVE = "/user/area/save";//保存区域

    /**
     * RECOMMEND_ENGS and RECOMMEND_HOME share /act/recommend, and the ticket paths further down
     * also sit under /act.
     */
    public static final String RECOMMEND_ENGS = "/act/recommend/recommends";

    public static final String RECOMMEND_HOME = "/act/recommend/home";//一键好评

    /**
     * Same string as REPAIR_STEP. Both names resolve to /order/service/detail.
     */
    public static final String REPAIR_DETAIL = "/order/service/detail";

    public static final String REPAIR_RECODE_SAVE = "/order/service/save";

    public static final String CNTR_ENG_GET = "/cntrEng/detail";//查询负责工程师

    public static final String ORDER_DEVICE_ORDERS = "/order/device/orders";//产品大列表

    public static final String ORDER_ALLOW_COMPLETE = "/order/allowComplete";

    /**
     * Eight constants share the /article prefix. ARTICLE_ARTICLES and ARTICLE_ARTICLE differ only
     * by a final s, in both name and path.
     */
    public static final String ARTICLE_ARTICLES = "/article/articles";

    public static final String ARTICLE_ARTICLE = "/article/article";

    public static final String ARTICLE_PRAISE = "/article/praise";

    public static final String ARTICLE_CATEGORIES = "/article/categories";

    public static final String ARTICLE_READALL = "/article/readAll";

    public static final String ARTICLE_UNREAD = "/article/unread";

    public static final String ARTICLE_SHARE = "/article/share";

    public static final String ARTICLE_DEL = "/article/del";

    /**
     * Paths up to PARTS_STOCKS sit directly under /order/part. The apply family that follows adds
     * /apply before the action.
     */
    public static final String PART_CATEGORIES = "/order/part/categories";//配件分类--类型

    public static final String PARTS_SEARCH = "/order/part/search";//配件搜索

    public static final String PARTS_STOCKS = "/order/part/stocks";

    public static final String PART_ADD = "/order/part/apply/add";//创建配件申请

    public static final String PART_UPDATE = "/order/part/apply/update";//修改配件申请

    public static final String PART_CONDITION = "/order/part/apply/check";//查询配件申请条件

    /**
     * PART_SEARCH (/order/part/apply/search) and PARTS_SEARCH (/order/part/search) differ by one
     * letter in their names but point at different paths.
     */
    public static final String PART_SEARCH = "/order/part/apply/search";

    public static final String PART_DELETE = "/order/part/apply/delete";

    public static final String PART_DETAIL = "/order/part/apply/detail";//配件流程详情

    public static final String ORDER_TRACES = "/order/traces";

    /**
     * Five constants share /order/part/verify: status config, detail, search, submit and
     * getUnreadCount.
     */
    public static final String PART_VERIFY_STATUS = "/order/part/verify/status/config";//维修配件申请审核状态列表

    public static final String LOGISTIC_TRACES = "/order/part/logistic/traces";//获取用户条形码快递轨迹信息

    public static final String PART_VERIFY_DETAIL = "/order/part/verify/detail";

    public static final String PART_VERIFY_LIST = "/order/part/verify/search";//配件申请流程维修待审核列表

    public static final String PART_VERIFY_SUBMIT = "/order/part/verify/submit";//维修申请配件审核

    public static final String PART_UNREAD_COUNT = "/order/part/verify/getUnreadCount";

    public static final String LOGISTIC_BRANDS = "/order/part/logistic/brands";//获取快递清单

    public static final String PART_ENT_LIST = "/order/part/entList";//电子保卡数据

    /**
     * The four return paths share /order/part/return, and each ends in its own action segment.
     */
    public static final String PART_RETURN_LIST = "/order/part/return/search";

    public static final String PART_RETURN_DETAIL = "/order/part/return/detail";

    public static final String PART_RETURN_ADD = "/order/part/return/submit";//配件申请返件

    public static final String PART_RETURN_PREVIEW = "/order/part/return/preview";//配件申请可退配件列表

    public static final String RED_TICKETS_EXCHANGE = "/act/ticket/exchange";//领取待领取的代金券和红包

    public static final String RED_TICKETS_STATUS = "/act/ticket/status/config";//领取红包代金券状态类型

    public static final String RED_TICKETS = "/act/ticket/tickets";

    /**
     * The four address paths share order/part/apply/address. The bare prefix is the list call, and
     * save, del and def are child segments.
     */
    public static final String ADDRESS_LIST = "order/part/apply/address";
    public static final String ADDRESS_SAVE = "order/part/apply/address/save";
    public static final String ADDRESS_DELETE = "order/part/apply/address/del";
    public static final String ADDRESS_DEFAULT = "order/part/apply/address/def";

    /**
     * The only path in this class under /admin.
     */
    public static final String REPORT_DOWNLOAD = "/admin/manage/sr/download";//SR单excel下载

    /**
     * Seven constants start with /complain. ADD_TRACE and COMPLAIN_TRACES share /complain/trace,
     * and COMPLAIN_ORDER_COMPLAINS extends the COMPLAIN_ORDER path with /complains.
     */
    public static final String COMPLAIN_DTL = "/complain/detail";//投诉详情

    public static final String COMPLAIN_ORDER = "/complain/order";//投诉工单详情

    public static final String COMPLAIN_SUBMIT = "/complain/submit";//投诉提交

    public static final String COMPLAIN_STATUS_CONFIG = "/complain/status/config";//投诉处理页状态列表

    public static final String ADD_TRACE = "/complain/trace/save";//回复

    public static final String COMPLAIN_TRACES = "/complain/trace/traces";

    public static final String COMPLAIN_COMPLAINS = "/complain/complains";//投诉列表

    public static final String AGREE_DETAIL = "/user/protocol/detail";//用户协议详情

    public static final String AGREE_DETAIL_SIGN = "/user/protocol/agree";//同意协议或撤销协议

    public static final String COMPLAIN_ORDER_COMPLAINS = "/complain/order/complains";

    /**
     * PUSH_BIND is the one push path outside /push/history.
     */
    public static final String PUSH_BIND = "/push/bind";//推送绑定

    /**
     * PUSH_HISTORY is the bare /push/history prefix that this constant and the two read paths
     * extend.
     */
    public static final String PUSH_HISTORY_DEL = "/push/history/del";

    public static final String PUSH_HISTORY_READ = "/push/history/read";

    public static final String PUSH_HISTORY_READALL = "/push/history/readAll";

    public static final String PUSH_HISTORY = "/push/history";

    /**
     * Five diary paths share /order/diary. ORDER_DIARY_WORKSTATUS_LIST nests one level deeper
     * under /workStatus.
     */
    public static final String ORDER_DIARY_LIST = "/order/diary/list";//获取签到列表

    public static final String ORDER_DIARY_SIGNIN = "/order/diary/signIn";

    public static final String ORDER_DIARY_SIGNOUT = "/order/diary/signOut";

    public static final String ORDER_DIARY_WORKSTATUS_LIST = "/order/diary/workStatus/list";

    public static final String ORDER_DIARY_UPDATE = "/order/diary/update";//签到更新

    public static final String ORDER_CHECK_UPDATE = "/order/check/update";//现场签注更新

    public static final String ORDER_SERVICE_GROUPS = "/order/service/groups";//根据设备类型和服务类型获取对应故障类型列表

    /**
     * FAULT_LOCATION, ORDER_SERVICE_GROUPS and ORDER_SERVICE_OPTIONS all sit under /order/service,
     * alongside the repair paths above.
     */
    public static final String FAULT_LOCATION = "/order/service/serviceItemFaults"; //构件位置维修构件列表

    public static final String ORDER_SERVICE_OPTIONS = "/order/service/options";//故障位置

    public static final String SERVICE_REPORTS = "/order/sr/search";//服务报告列表

    /**
     * The project search, config and apply paths share /training/project. TRAINING_PROJECT_CONFIG
     * ends in /config/status rather than at /config.
     */
    public static final String TRAINING_PROJECT_SEARCH = "/training/project/search";//工程师培训活动

    public static final String TRAINING_PLAN_SEARCH = "/training/plan/search";//培训课程

    public static final String TRAINING_PROJECT_CONFIG = "/training/project/config/status";

    public static final String TRAINING_PROJECT_APPLY = "/training/project/apply";//培训活动报名

    public static final String TRAIN_INDEX = "/training/index";//培训首页

    public static final String TRAINING_RESOURCE_SEARCH = "/training/resource/search";//培训资料

    /**
     * EXAM_LIST uses /training/exam/exams and shares the /training/exam prefix with the start,
     * answer, submit, undone and wrong paths.
     */
    public static final String EXAM_LIST = "/training/exam/exams";//考试记录列表

    public static final String SHARE = "/training/knowledge/share";//课程分享

    public static final String PRAISE = "/training/knowledge/praise";//课程点赞

    public static final String KNOWLEDGE_CATEGORYS = "/training/knowledge/categorys";//在线课程类型

    public static final String KNOWLEDGE_LIST = "/training/knowledge/knowledges";//在线课程列表

    /**
     * TRAINING_EXAM_WRONG and TRAINING_EXAM_WRONGS differ only by a final s, in both name and
     * path.
     */
    public static final String TRAINING_EXAM_UNDONE = "/training/exam/undone";

    public static final String TRAINING_EXAM_WRONG = "/training/exam/wrong";

    public static final String TRAINING_EXAM_WRONGS = "/training/exam/wrongs";//考试错题

    public static final String KNOWLEDGE_SCANE = "/training/knowledge/knowledge";//课程详情

    /**
     * The four multi-visit paths share /order/multiVisit/apply. IS_SEC_SER_ENABLE extends
     * SEC_SER_APPLY's path with /valid, so renaming the add segment affects both.
     */
    public static final String SEC_SER_REASON = "/order/multiVisit/apply/tags";//多次上门原因标签

    public static final String IS_SEC_SER_ENABLE = "/order/multiVisit/apply/add/valid";//多次上门申请是否可用

    public static final String SEC_SER_LIST = "/order/multiVisit/apply/search";//多次上门申请查询

    public static final String SEC_SER_APPLY = "/order/multiVisit/apply/add";//多次上门申请提交

    /**
     * Like skills and areas, the time lookup is plural (/user/times), while config and save use
     * the singular /user/time.
     */
    public static final String ENG_TIME = "/user/times";//查询时间

    public static final String ENG_TIME_CONFIG = "/user/time/config";

    public static final String ENG_TIME_SAVE = "/user/time/save";//时间保存

}
