/*
 * Declares the Retrofit service interface that the app's HTTP layer calls. Each abstract method
 * maps one server endpoint: the annotation gives the verb and path, @Query arguments become URL
 * parameters, and a @Body argument is serialized as the request body. Most methods return an
 * RxJava Flowable of BaseResponse parameterized with the payload type, so results feed reactive
 * chains. Three methods differ: the login call emits the raw Retrofit Response, the ads call emits
 * its model unwrapped, and one service-detail call emits a plain String. Two methods return
 * Retrofit Call objects for direct execute or enqueue use. The interface holds no state; the
 * Retrofit instance that implements it supplies the base URL, converters and call adapter, which
 * decide how paths resolve and how bodies are read and written.
 */
package com.zalnenor.tjxs.http.config;

import com.zalnenor.tjxs.http.model.BaseParam;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.StepSaveParam;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.model.requestparam.ArticleReadAllParam;
import com.zalnenor.tjxs.http.model.requestparam.BindCardParam;
import com.zalnenor.tjxs.http.model.requestparam.CertificateSaveParam;
import com.zalnenor.tjxs.http.model.requestparam.ChangeAccountParam;
import com.zalnenor.tjxs.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs.http.model.requestparam.DeletePushMsgParam;
import com.zalnenor.tjxs.http.model.requestparam.ExchangeTicketParam;
import com.zalnenor.tjxs.http.model.requestparam.FeedBackParam;
import com.zalnenor.tjxs.http.model.requestparam.ForgetPwdParam;
import com.zalnenor.tjxs.http.model.requestparam.LocReportParam;
import com.zalnenor.tjxs.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs.http.model.requestparam.MsgPraiseParam;
import com.zalnenor.tjxs.http.model.requestparam.MsgShareParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderCheckUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderCompleteParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderFeedBackSaveParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderLocationUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderOperParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderPhoneCompleteParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderRemarkParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderRemarkUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderSignParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderTimeOutReasonSaveParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderUpdateStartWorkTimeParam;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.requestparam.PartDeleteParam;
import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;
import com.zalnenor.tjxs.http.model.requestparam.PartUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.PartVerifySubmitParam;
import com.zalnenor.tjxs.http.model.requestparam.PraiseParam;
import com.zalnenor.tjxs.http.model.requestparam.PushBindParam;
import com.zalnenor.tjxs.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs.http.model.requestparam.RecruitJoinParam;
import com.zalnenor.tjxs.http.model.requestparam.RegisterParam;
import com.zalnenor.tjxs.http.model.requestparam.ReportParam;
import com.zalnenor.tjxs.http.model.requestparam.ResetPwdParam;
import com.zalnenor.tjxs.http.model.requestparam.SaveDiaryParam;
import com.zalnenor.tjxs.http.model.requestparam.SaveDistrictParam;
import com.zalnenor.tjxs.http.model.requestparam.SaveSkillParam;
import com.zalnenor.tjxs.http.model.requestparam.SecSerApplyParam;
import com.zalnenor.tjxs.http.model.requestparam.ShareParam;
import com.zalnenor.tjxs.http.model.requestparam.TimeRangeSaveParam;
import com.zalnenor.tjxs.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamAnswerParam;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamStartParam;
import com.zalnenor.tjxs.http.model.requestparam.UnbindCardParam;
import com.zalnenor.tjxs.http.model.requestparam.UpdateAvatarParam;
import com.zalnenor.tjxs.http.model.requestparam.UrgentContactAddParam;
import com.zalnenor.tjxs.http.model.requestparam.UrgentContactUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.model.requestparam.UserVerifyAddParam;
import com.zalnenor.tjxs.http.model.response.AccountBindingBean;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs.http.model.response.AppealPartSuccessResponse;
import com.zalnenor.tjxs.http.model.response.ApplySecResponse;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs.http.model.response.BaseAdsResponse;
import com.zalnenor.tjxs.http.model.response.BaseUpTokenResponse;
import com.zalnenor.tjxs.http.model.response.CertDetailResponse;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;
import com.zalnenor.tjxs.http.model.response.CertificateBean;
import com.zalnenor.tjxs.http.model.response.CityManagerCallResponse;
import com.zalnenor.tjxs.http.model.response.CntrEngInfoResponse;
import com.zalnenor.tjxs.http.model.response.ComplainListResponse;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.http.model.response.DiaryStatusResponse;
import com.zalnenor.tjxs.http.model.response.DistrictResponse;
import com.zalnenor.tjxs.http.model.response.DownloadCenterResponse;
import com.zalnenor.tjxs.http.model.response.EducationResponse;
import com.zalnenor.tjxs.http.model.response.EntResponse;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;
import com.zalnenor.tjxs.http.model.response.GetVerifyTokenResponse;
import com.zalnenor.tjxs.http.model.response.LoginResponse;
import com.zalnenor.tjxs.http.model.response.LoginVerifyTokenResponse;
import com.zalnenor.tjxs.http.model.response.LogisticRespons;
import com.zalnenor.tjxs.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs.http.model.response.MedalResponse;
import com.zalnenor.tjxs.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs.http.model.response.MsgListResponse;
import com.zalnenor.tjxs.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs.http.model.response.MyBillResponse;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.http.model.response.MyIndexResponse;
import com.zalnenor.tjxs.http.model.response.OrderAppealDetailResponse;
import com.zalnenor.tjxs.http.model.response.OrderCheckResponse;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.http.model.response.OrderFeedBackDetResponse;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs.http.model.response.OrderRemarkQueryResponse;
import com.zalnenor.tjxs.http.model.response.OrderSearchResponse;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;
import com.zalnenor.tjxs.http.model.response.OrderStatResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.model.response.OrderTimeOutReasonResponse;
import com.zalnenor.tjxs.http.model.response.PBPreviewParam;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.model.response.PartBackResponse;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.http.model.response.PartRepairResponse;
import com.zalnenor.tjxs.http.model.response.PartResponse;
import com.zalnenor.tjxs.http.model.response.PartSearchResult;
import com.zalnenor.tjxs.http.model.response.PartUnReadResponse;
import com.zalnenor.tjxs.http.model.response.PartVerifyDetail;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;
import com.zalnenor.tjxs.http.model.response.PushBindResponse;
import com.zalnenor.tjxs.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs.http.model.response.RecommendEngsResponse;
import com.zalnenor.tjxs.http.model.response.RecommendResponse;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;
import com.zalnenor.tjxs.http.model.response.RecruitStatusResponse;
import com.zalnenor.tjxs.http.model.response.RedTicketConfigBean;
import com.zalnenor.tjxs.http.model.response.RedTicketResponse;
import com.zalnenor.tjxs.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs.http.model.response.RepairStep;
import com.zalnenor.tjxs.http.model.response.ReportResponse;
import com.zalnenor.tjxs.http.model.response.SecSerListResponse;
import com.zalnenor.tjxs.http.model.response.SecSerReasons;
import com.zalnenor.tjxs.http.model.response.ShareParamResponse;
import com.zalnenor.tjxs.http.model.response.SkillBean;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs.http.model.response.TechnicistCallResponse;
import com.zalnenor.tjxs.http.model.response.TimeConfigBean;
import com.zalnenor.tjxs.http.model.response.TradeListResponse;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamSubmitResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamWrongListResponse;
import com.zalnenor.tjxs.http.model.response.TrainPlanResponse;
import com.zalnenor.tjxs.http.model.response.TrainResponse;
import com.zalnenor.tjxs.http.model.response.TrainingExamPaperResponse;
import com.zalnenor.tjxs.http.model.response.UpdateAvatarResponse;
import com.zalnenor.tjxs.http.model.response.UrgentContactResponse;
import com.zalnenor.tjxs.http.model.response.UserCheckServiceResponse;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.http.model.response.VerifyInfoResponse;
import com.zalnenor.tjxs.model.AreaBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation when create is called with this interface. Flowable return
 * types need an RxJava 2 call adapter on that Retrofit instance, and every request and response
 * type needs a registered converter that can handle it. A Flowable from this adapter is cold:
 * nothing is sent until it is subscribed, and each new subscription sends the request again, so a
 * retry operator re-issues the HTTP call.
 */
public interface HttpApi {
    /**
     * Plain GET with no parameters or body. The payload type is Object, so its runtime shape is
     * whatever the converter builds for an untyped target; callers cannot rely on a specific model
     * class here.
     */
    @GET("/user/lb/detect/getVerifyStatus")
    Flowable<BaseResponse<Object>> USER_LB_DETECT_GETVERIFYSTATUS();

    /**
     * Shares the /user/lb/detect prefix with the status call above, but its payload is bound to
     * LoginVerifyTokenResponse, so the converter maps fields by that model.
     */
    @GET("/user/lb/detect/getVerifyToken")
    Flowable<BaseResponse<LoginVerifyTokenResponse>> USER_LB_DETECT_GETVERIFYTOKEN();

    /**
     * Wrapping the body in Response changes error handling. The adapter emits an item for every
     * HTTP status instead of failing with HttpException on non-2xx codes. Callers must check
     * isSuccessful(), and body() is null on failure while errorBody() holds the raw reply. Headers
     * are also readable, which the other login method on this path does not expose through Rx.
     */
    @POST("/user/login")
    Flowable<Response<BaseResponse<LoginResponse>>> USER_LOGIN(@Body LoginParam param);

    /**
     * Posts a LogoutParam as the JSON body. The untyped payload means success is judged from the
     * envelope rather than a response model.
     */
    @POST("/user/logout")
    Flowable<BaseResponse<Object>> USER_LOGOUT(@Body LogoutParam param);

    @GET("/user/sendSms")
    Flowable<BaseResponse<VCodeResponse>> USER_SENDSMS(@Query("account") String account, @Query("type") int type, @Query("bid") int bid);

    /**
     * Registration posts a RegisterParam body and gets no typed payload back.
     */
    @POST("/user/register")
    Flowable<BaseResponse<Object>> USER_REGISTER(@Body RegisterParam param);

    /**
     * The method name mentions password update, and it posts a ResetPwdParam body to
     * /user/updatePwd.
     */
    @POST("/user/updatePwd")
    Flowable<BaseResponse<Object>> UPDATE_PWD(@Body ResetPwdParam param);

    /**
     * Forgotten-password flow with a ForgetPwdParam body. It is a separate endpoint and body type
     * from the update-password call above.
     */
    @POST("/user/forget")
    Flowable<BaseResponse<Object>> FORGET_PWD(@Body ForgetPwdParam param);

    /**
     * Returns the same LoginResponse model that the login calls return, so profile data fetched
     * later can be handled by the same code as the login result.
     */
    @GET("/user/info")
    Flowable<BaseResponse<LoginResponse>> USER_INFO();

    /**
     * Profile edits go through a UserUpdateParam body; the avatar has its own endpoint just below.
     */
    @POST("/user/update")
    Flowable<BaseResponse<Object>> USER_UPDATE(@Body UserUpdateParam param);

    /**
     * Unlike the general update, this returns a typed UpdateAvatarResponse payload alongside the
     * envelope.
     */
    @POST("/user/updateAvatar")
    Flowable<BaseResponse<UpdateAvatarResponse>> USER_UPDATEAVATAR(@Body UpdateAvatarParam param);

    /**
     * Posts a ChangeAccountParam body; the reply payload is untyped.
     */
    @POST("/user/changeAccount")
    Flowable<BaseResponse<Object>> USER_CHANGE_ACCOUNT(@Body ChangeAccountParam param);

    /**
     * Reads verification info as VerifyInfoResponse; USER_VERIFY_ADD below submits new data with a
     * different body type.
     */
    @GET("/user/verify/get")
    Flowable<BaseResponse<VerifyInfoResponse>> USER_VERIFY_INFO();

    /**
     * Submits a UserVerifyAddParam body; the reply carries no typed payload.
     */
    @POST("/user/verify/add")
    Flowable<BaseResponse<Object>> USER_VERIFY_ADD(@Body UserVerifyAddParam param);

    /**
     * This token comes from /user/verify, not from the /user/lb/detect token call near the top,
     * and it maps to a different model, GetVerifyTokenResponse.
     */
    @GET("/user/verify/getVerifyToken")
    Flowable<BaseResponse<GetVerifyTokenResponse>> GET_VERIFY_TOKEN();

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * slash-prefixed paths resolve from the host root instead, and the two only differ when the
     * base URL itself contains a path segment.
     */
    @GET("user/my/index")
    Flowable<BaseResponse<MyIndexResponse>> MY_INDEX();

    /**
     * Returns a list, so the BaseResponse payload is a JSON array mapped to DistrictResponse
     * elements.
     */
    @GET("/user/areas")
    Flowable<BaseResponse<List<DistrictResponse>>> ENG_AREAS();

    /**
     * Saves the selection as a SaveDistrictParam body; pairs with ENG_AREAS above, which reads the
     * saved list.
     */
    @POST("/user/area/save")
    Flowable<BaseResponse<Object>> ENG_AREAS_SAVE(@Body SaveDistrictParam param);

    /**
     * Posts a FeedBackParam body with no typed result.
     */
    @POST("/user/feedback/submit")
    Flowable<BaseResponse<Object>> USER_FEEDBACK_SUBMIT(@Body FeedBackParam param);

    /**
     * Both this call and ENG_TIME_CONFIG below yield TimeConfigBean lists, so saved entries and
     * the available options share one model.
     */
    @GET("/user/times")
    Flowable<BaseResponse<List<TimeConfigBean>>> ENG_TIME();

    /**
     * Reads from /user/time/config, a different path from /user/times above, with the same element
     * type.
     */
    @GET("/user/time/config")
    Flowable<BaseResponse<List<TimeConfigBean>>> ENG_TIME_CONFIG();

    /**
     * Writes the chosen ranges as a TimeRangeSaveParam body.
     */
    @POST("/user/time/save")
    Flowable<BaseResponse<Object>> ENG_TIME_SAVE(@Body TimeRangeSaveParam param);

    /**
     * Mirrors the time calls: this list and ENG_SKILL_CONFIG share the SkillBean element type.
     */
    @GET("/user/skills")
    Flowable<BaseResponse<List<SkillBean>>> ENG_SKILLS();

    /**
     * Reads the skill options under /user/skill/config, separate from the saved list at
     * /user/skills.
     */
    @GET("/user/skill/config")
    Flowable<BaseResponse<List<SkillBean>>> ENG_SKILL_CONFIG();

    /**
     * Saves skills with a SaveSkillParam body.
     */
    @POST("/user/skill/save")
    Flowable<BaseResponse<Object>> ENG_SKILLS_SAVE(@Body SaveSkillParam param);

    /**
     * Takes the shared BaseParam body type rather than a dedicated parameter class, as
     * AGREE_DETAIL_SIGN does further down.
     */
    @POST("/user/yellowContent/know")
    Flowable<BaseResponse<Object>> USER_YELLOW_CONTENT_KNOW(@Body BaseParam param);

    /**
     * GET with no arguments, mapped to UserCheckServiceResponse.
     */
    @GET("/user/getCheckService")
    Flowable<BaseResponse<UserCheckServiceResponse>> USER_GET_CHECK_SERVICE();

    /**
     * A GET with no parameters and an untyped payload; the caller reads the result from the
     * envelope.
     */
    @GET("/user/verify/completed")
    Flowable<BaseResponse<Object>> VERIFY_COMPLETED();

    /**
     * Cursor-style paging: maxOrMinId and size are primitives and always sent, while a null date
     * is dropped from the query, so the same call serves filtered and unfiltered listings.
     */
    @GET("/user/account/awards")
    Flowable<BaseResponse<TradeListResponse>> USER_ACCOUNT_AWARDS(@Query("maxOrMinId") long maxOrMinId, @Query("size") int size,
                                                                  @Query("date") String date);

    /**
     * Adding and updating urgent contacts use separate body types; this one posts
     * UrgentContactAddParam.
     */
    @POST("/user/urgentContact/add")
    Flowable<BaseResponse<Object>> USER_URGENTCONTACT_ADD(@Body UrgentContactAddParam param);

    /**
     * Posts UrgentContactUpdateParam to the update path.
     */
    @POST("/user/urgentContact/update")
    Flowable<BaseResponse<Object>> USER_URGENTCONTACT_UPDATE(@Body UrgentContactUpdateParam param);

    /**
     * Reads the stored contacts into UrgentContactResponse.
     */
    @GET("/user/urgentContact/urgentContact")
    Flowable<BaseResponse<UrgentContactResponse>> USER_URGENTCONTACT_URGENTCONTACTS();

    // 订单

    @GET("/order/orders")
    Flowable<BaseResponse<OrderOrdersResponse>> ORDER_ORDERS(
            @Query("maxOrMinTime") Long maxOrMinTime,
            @Query("status") int status, @Query("size") int size,
            @Query("lng") double lng, @Query("lat") double lat,
            @Query("keyword") String keyword,
            @Query("sort") Integer sort
    );

    /**
     * orderNo and size are primitives and always sent. maxOrMinTime is a boxed Long, so passing
     * null removes it from the query; a request can then be sent without a time cursor, for
     * example orderNo=42&size=20.
     */
    @GET("/order/device/orders")
    Flowable<BaseResponse<OrderOrdersResponse>> ORDER_DEVICE_ORDERS(@Query("orderNo") long orderNo,
                                                                    @Query("maxOrMinTime") Long maxOrMinTime,
                                                                    @Query("size") int size);

    /**
     * The payload is a list of OrderStatResponse entries rather than a single object.
     */
    @GET("/order/stat")
    Flowable<BaseResponse<List<OrderStatResponse>>> ORDER_STAT();

    /**
     * The payload is a boxed Integer, so it can be null; auto-unboxing a null value into an int
     * throws NullPointerException.
     */
    @GET("/order/countByEngTimeout")
    Flowable<BaseResponse<Integer>> ORDER_COUNTBYENGTIMEOUT();

    /**
     * Takes the order number as a primitive long query value and maps the array payload to
     * OrderProgressResponse items.
     */
    @GET("/order/traces")
    Flowable<BaseResponse<List<OrderProgressResponse>>> ORDER_TRACES(@Query("orderNo") long orderNo);

    /**
     * Returns the diary entries of one order. The status options used alongside them come from
     * ORDER_DIARY_WORKSTATUS_LIST.
     */
    @GET("/order/diary/list")
    Flowable<BaseResponse<List<OrderDiaryListResponse>>> ORDER_DIARY_LIST(@Query("orderNo") long orderNo);

    /**
     * Lists DiaryStatusResponse options with no arguments.
     */
    @GET("/order/diary/workStatus/list")
    Flowable<BaseResponse<List<DiaryStatusResponse>>> ORDER_DIARY_WORKSTATUS_LIST();

    /**
     * Diary edits are posted as a SaveDiaryParam body with an untyped reply.
     */
    @POST("/order/diary/update")
    Flowable<BaseResponse<Object>> ORDER_DIARY_UPDATE(@Body SaveDiaryParam param);

    /**
     * The order detail payload is declared as Object, so no model binding happens here and callers
     * handle the converter's generic structure.
     */
    @GET("/order/detail")
    Flowable<BaseResponse<Object>> ORDER_DETAIL(@Query("orderNo") long orderNo);

    /**
     * startWork, startOnSite and grab all post the same OrderOperParam body type and differ only
     * by path.
     */
    @POST("/order/startWork")
    Flowable<BaseResponse<Object>> ORDER_STARTWORK(@Body OrderOperParam param);

    /**
     * Same body type as ORDER_STARTWORK, sent to /order/startOnSite.
     */
    @POST("/order/startOnSite")
    Flowable<BaseResponse<Object>> ORDER_START_ONSITE(@Body OrderOperParam param);

    /**
     * Same OrderOperParam body, sent to /order/grab.
     */
    @POST("/order/grab")
    Flowable<BaseResponse<Object>> ORDER_GRAB(@Body OrderOperParam param);

    /**
     * Uses its own OrderPhoneCompleteParam body, distinct from the OrderCompleteParam used by
     * ORDER_COMPLETE.
     */
    @POST("/order/phone/complete")
    Flowable<BaseResponse<Object>> ORDER_PHONE_COMPLETE(@Body OrderPhoneCompleteParam param);

    /**
     * Adds a remark with OrderRemarkParam. Editing uses ORDER_REMARK_UPDATE with a different body,
     * and reading uses ORDER_REMARK_QUERY.
     */
    @POST("/order/remark")
    Flowable<BaseResponse<Object>> ORDER_REMARK(@Body OrderRemarkParam param);

    /**
     * The path is /order/remarks while the method is named for a query; it returns
     * OrderRemarkQueryResponse for one order number.
     */
    @GET("/order/remarks")
    Flowable<BaseResponse<OrderRemarkQueryResponse>> ORDER_REMARK_QUERY(@Query("orderNo") long orderNo);

    /**
     * Posts OrderRemarkUpdateParam to the update path.
     */
    @POST("/order/remark/update")
    Flowable<BaseResponse<Object>> ORDER_REMARK_UPDATE(@Body OrderRemarkUpdateParam param);

    /**
     * A GET keyed by order number whose payload is untyped.
     */
    @GET("/order/allowComplete")
    Flowable<BaseResponse<Object>> ORDER_ALLOW_COMPLETE(@Query("orderNo") long orderNo);

    /**
     * Sign-in and sign-out post the same OrderSignParam type to different paths.
     */
    @POST("/order/diary/signIn")
    Flowable<BaseResponse<Object>> ORDER_DIARY_SIGNIN(@Body OrderSignParam param);

    /**
     * Same body type as ORDER_DIARY_SIGNIN.
     */
    @POST("/order/diary/signOut")
    Flowable<BaseResponse<Object>> ORDER_DIARY_SIGNOUT(@Body OrderSignParam param);

    /**
     * Both orderNo and historyId are primitive longs, so both always appear in the query, for
     * example orderNo=42&historyId=7.
     */
    @GET("/order/check/detail")
    Flowable<BaseResponse<OrderAppealDetailResponse>> ORDER_CHECK_DETAIL(@Query("orderNo") long orderNo, @Query("historyId") long historyId);

    /**
     * Takes a primitive int type alongside the order number and returns OrderCheckResponse.
     */
    @GET("/order/check")
    Flowable<BaseResponse<OrderCheckResponse>> ORDER_CHECK(@Query("orderNo") long orderNo, @Query("type") int type);

    /**
     * The body is a raw Map, so the converter serializes whatever keys and values the caller puts
     * in it as a JSON object; nothing here checks the key names. The reply is mapped to
     * OrderAppealDetailResponse, the same model as ORDER_CHECK_DETAIL.
     */
    @POST("/order/check/appeal/cancel")
    Flowable<BaseResponse<OrderAppealDetailResponse>> ORDER_CHECK_CANCEL(@Body Map<String, Object> requestBody);

    /**
     * Posts an OrderCheckUpdateParam body with an untyped result.
     */
    @POST("/order/check/update")
    Flowable<BaseResponse<Object>> ORDER_CHECK_UPDATE(@Body OrderCheckUpdateParam param);

    /**
     * Posts OrderCompleteParam to /order/complete.
     */
    @POST("/order/complete")
    Flowable<BaseResponse<Object>> ORDER_COMPLETE(@Body OrderCompleteParam param);

    /**
     * This list and ORDER_STATUS_CONFIG_TIMEOUT share the OrderStatusResponse model, which
     * COMPLAIN_STATUS_CONFIG also uses.
     */
    @GET("/order/status/config")
    Flowable<BaseResponse<List<OrderStatusResponse>>> ORDER_STATUS_CONFIG();

    /**
     * Same element type as the general status list, read from the /eng/timeout sub-path.
     */
    @GET("/order/status/config/eng/timeout")
    Flowable<BaseResponse<List<OrderStatusResponse>>> ORDER_STATUS_CONFIG_TIMEOUT();

    /**
     * Supplies OrderTimeOutReasonResponse options; the chosen reason is saved through
     * ORDER_TIMEOUT_REASON_SAVE.
     */
    @GET("/order/timeout/reason/config/visit")
    Flowable<BaseResponse<List<OrderTimeOutReasonResponse>>> ORDER_TIMEOUT_REASON_CONFIG();

    /**
     * Posts an OrderTimeOutReasonSaveParam body.
     */
    @POST("/order/timeout/reason/save")
    Flowable<BaseResponse<Object>> ORDER_TIMEOUT_REASON_SAVE(@Body OrderTimeOutReasonSaveParam param);

    /**
     * The Java name mentions start-work time, but the request goes to /order/swt/apply/add with an
     * OrderUpdateStartWorkTimeParam body.
     */
    @POST("/order/swt/apply/add")
    Flowable<BaseResponse<Object>> ORDER_UPDATE_STARTWORKTIME(@Body OrderUpdateStartWorkTimeParam param);

    /**
     * 服务记录
     */
    @GET("/order/service/options")
    Flowable<BaseResponse<List<OrderServiceOptions>>> ORDER_SERVICE_OPTIONS(@Query("type") long type);

    /**
     * Takes the order number and maps the reply to RepairListWrapper.
     */
    @GET("/order/service/groups")
    Flowable<BaseResponse<RepairListWrapper>> ORDER_SERVICE_GROUPS(@Query("orderNo") long orderNo);

    /**
     * 获取服务记录详情
     */
    @GET("/order/service/detail")
    Flowable<BaseResponse<RepairStep>> REPAIR_STEP(
            @Query("id") long id,
            @Query("serviceId") long serviceId,
            @Query("orderNo") long orderNo
    );

    /**
     * 获取服务记录详情（原始 JSON）
     */
    @GET("/order/service/detail")
    Flowable<String> REPAIR_DETAIL(
            @Query("id") long id,
            @Query("serviceId") long serviceId,
            @Query("orderNo") long orderNo
    );

    /**
     * 添加步骤
     */
    @POST("/order/service/step/save")
    Flowable<BaseResponse<Object>> REPAIR_STEP_SAVE(
            @Body StepSaveParam param
    );

    /**
     * 保存维修记录
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/order/service/save")
    Flowable<BaseResponse<Object>> REPAIR_RECODE_SAVE(
            @Body String str
    );

    /**
     * p, bid and verCode are primitive ints and always sent. packageName is dropped from the query
     * when null, so the server can receive a request with no package name.
     */
    @GET("/base/static/config")
    Flowable<BaseResponse<StaticConfigResponse>> STATIC_CONFIG(@Query("p") int p, @Query("bid") int bid,
                                                               @Query("verCode") int verCode,
                                                               @Query("packageName") String packageName);


    /**
     * Hits the same /user/login path as USER_LOGIN but returns a Call. execute() blocks the
     * calling thread and enqueue() runs it asynchronously. A Call can run only once, so clone() is
     * needed for a retry. execute() returns a Response even for a non-2xx status, with a null body
     * in that case.
     */
    @POST("/user/login")
    Call<BaseResponse<LoginResponse>> STATIC_LOGIN(@Body LoginParam param);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * Unlike its neighbours, the reply is mapped straight to BaseAdsResponse with no BaseResponse
     * envelope, so the converter expects that model's fields at the top level of the JSON.
     */
    @GET("/base/ads")
    Flowable<BaseAdsResponse> BASE_ADS();

    /**
     * This relative path is resolved against the base URL path, while the bind call below uses a
     * slash-prefixed path from the host root.
     */
    @GET("user/bankCard/bankCards")
    Flowable<BaseResponse<AccountBindingBean>> BANK_CARDS();

    /**
     * Posts a BindCardParam body; the path starts with a slash, unlike the list and unbind calls.
     */
    @POST("/user/bankCard/bind")
    Flowable<BaseResponse<Object>> BIND_BANK_CARDS(@Body BindCardParam param);

    /**
     * No leading slash, so this path is resolved like BANK_CARDS rather than like BIND_BANK_CARDS.
     */
    @POST("user/bankCard/unbind")
    Flowable<BaseResponse<Object>> UNBIND_BANK_CARDS(@Body UnbindCardParam param);

    /**
     * Registers the push binding from a PushBindParam and returns a typed PushBindResponse.
     */
    @POST("/push/bind")
    Flowable<BaseResponse<PushBindResponse>> PUSH_BIND(@Body PushBindParam param);

    /**
     * Page-numbered rather than cursor paging; type, page and size are all primitives and always
     * sent.
     */
    @GET("/push/history")
    Flowable<BaseResponse<PushHistoryResponse>> PUSH_HISTORY(@Query("type") int type,
                                                             @Query("page") int page,
                                                             @Query("size") int size);

    /**
     * Marks history as read with a PushHistoryReadParam; READALL below posts the same body type to
     * a different path.
     */
    @POST("/push/history/read")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_READ(@Body PushHistoryReadParam param);

    /**
     * Same body type as PUSH_HISTORY_READ, sent to /push/history/readAll.
     */
    @POST("/push/history/readAll")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_READALL(@Body PushHistoryReadParam param);

    /**
     * Deletion uses DeletePushMsgParam, the same body type ARTICLE_DEL uses for articles.
     */
    @POST("/push/history/del")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_DEL(@Body DeletePushMsgParam param);

    /**
     * Fetches the upload token payload as BaseUpTokenResponse.
     */
    @GET("/base/upToken")
    Flowable<BaseResponse<BaseUpTokenResponse>> BASE_UPTOKEN();

    /**
     * Posts a LocReportParam body; the reply payload is untyped.
     */
    @POST("/loc/report")
    Flowable<BaseResponse<Object>> LOC_REPORT(@Body LocReportParam param);

    /**
     * The element type AreaBean comes from the app's model package rather than the http.model
     * packages used by the other response types.
     */
    @GET("/popular/citys")
    Flowable<BaseResponse<List<AreaBean>>> HOT_CITYS();

    /**
     * The payload is a plain list of strings with no wrapper model.
     */
    @GET("/popular/keywords")
    Flowable<BaseResponse<List<String>>> POPULAR_KEYWORDS();

    /**
     * lng, lat, page, size and sortBy are primitives and always sent. A null cityId, deviceTypeId
     * or keyword is omitted. Retrofit expands the serviceIds list into a repeated parameter, so
     * ["3","7"] becomes serviceIds=3&serviceIds=7. A null or empty list adds nothing, and null
     * elements are skipped.
     */
    @GET("/order/search")
    Flowable<BaseResponse<OrderSearchResponse>> ORDER_SEARCH(
            @Query("lng") double lng,
            @Query("lat") double lat, @Query("page") int page,
            @Query("size") int size,
            @Query("sortBy") int sortBy,
            @Query("cityId") String cityId,
            @Query("deviceTypeId") String deviceTypeId,
            @Query("serviceIds") List<String> serviceIds,
            @Query("keyword") String keyword
    );

    /**
     * Posts an OrderLocationUpdateParam body to the dispatch location path.
     */
    @POST("/order/dispatch/location/update")
    Flowable<BaseResponse<Object>> ORDER_LOCATION_UPDATE(@Body OrderLocationUpdateParam param);

    /**
     * 协议详情
     */
    @GET("/user/protocol/detail")
    Flowable<BaseResponse<AgreeDetailResponse>> AGREE_DETAIL();

    /**
     * 同意协议
     */
    @POST("/user/protocol/agree")
    Flowable<BaseResponse<Object>> AGREE_DETAIL_SIGN(@Body BaseParam baseParam);

    /**
     * 订单详情页面多次上门申请是否可用
     */
    @GET("/order/multiVisit/apply/add/valid")
    Flowable<BaseResponse<Object>> IS_SEC_SER_ENABLE(@Query("orderNo") long orderNo);


    /**
     * 多次上门申请
     */
    @POST("/order/multiVisit/apply/add")
    Flowable<BaseResponse<ApplySecResponse>> SEC_SER_APPLY(@Body SecSerApplyParam param);

    /**
     * 多次上门申请列表
     */
    @GET("/order/multiVisit/apply/search")
    Flowable<BaseResponse<SecSerListResponse>> SEC_SER_LIST(@Query("orderNo") long orderNo, @Query("page") int page, @Query("size") int size);

    /**
     * 多次上门申请添加标签
     */
    @GET("/order/multiVisit/apply/tags")
    Flowable<BaseResponse<List<SecSerReasons>>> SEC_SER_REASON();

    /**
     * 培训认证首页
     */
    @GET("/training/index")
    Flowable<BaseResponse<TrainResponse>> TRAIN_INDEX();

    /**
     * Returns a TechnicistCallResponse for the given order number.
     */
    @GET("/order/technicist/call")
    Flowable<BaseResponse<TechnicistCallResponse>> TECHNICIST_CALL(@Query("orderNo") long orderNo);

    /**
     * A no-argument GET mapped to CntrEngInfoResponse.
     */
    @GET("/cntrEng/detail")
    Flowable<BaseResponse<CntrEngInfoResponse>> CNTR_ENG_GET();

    /**
     * 获取可用配件
     */
    @GET("/order/part/search")
    Flowable<BaseResponse<PartSearchResult>> PARTS_SEARCH(
            @Query("eid") long eid,
            @Query("from") long from,
            @Query("categoryId") long categoryId,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 获取配件分类
     */
    @GET("/order/part/categories")
    Flowable<BaseResponse<List<PartCategoryResponse>>> PART_CATEGORIES(@Query("eid") long eid, @Query("from") long from,
                                                                       @Query("parentId") long parentId, @Query("stock") boolean stock,
                                                                       @Query("deep") boolean deep);

    /**
     * 获取配件申请申请条件
     */
    @GET("/order/part/apply/check")
    Flowable<BaseResponse<Object>> PART_CONDITION(@Query("orderNo") long orderNo);

    /**
     * 申请配件
     */
    @POST("/order/part/apply/add")
    Flowable<BaseResponse<AppealPartSuccessResponse>> PART_ADD(@Body PartAddParam param);

    /**
     * 删除配件申请
     */
    @POST("/order/part/apply/delete")
    Flowable<BaseResponse<Object>> PART_DELETE(@Body PartDeleteParam param);

    /**
     * 配件申请记录
     */
    @GET("/order/part/apply/search")
    Flowable<BaseResponse<PartResponse>> PART_SEARCH(@Query("orderNo") long orderNo, @Query("page") int page, @Query("size") int size);

    /**
     * 获取配件库存类型
     */
    @GET("/order/part/stocks")
    Flowable<BaseResponse<List<PartCategoryResponse>>> PARTS_STOCKS();

    /**
     * 配件申请详情
     */
    @GET("/order/part/apply/detail")
    Flowable<BaseResponse<PartDtlResponse>> PART_DETAIL(@Query("id") long id);

    /**
     * 更新申请
     */
    @POST("/order/part/apply/update")
    Flowable<BaseResponse<Object>> PART_UPDATE(@Body PartUpdateParam param);

    /**
     * 添加地址
     */
    @POST("order/part/apply/address/save")
    Flowable<BaseResponse<Object>> ADDRESS_SAVE(@Body AddressParam param);

    /**
     * 删除地址
     */
    @POST("order/part/apply/address/del")
    Flowable<BaseResponse<Object>> ADDRESS_DELETE(@Body AddressParam param);

    /**
     * 默认地址
     */
    @GET("order/part/apply/address/def")
    Flowable<BaseResponse<AddressParam>> ADDRESS_DEFAULT();

    /**
     * 地址列表
     */
    @GET("order/part/apply/address")
    Flowable<BaseResponse<List<AddressParam>>> ADDRESS_LIST();

    /**
     * 配件返还，获取是否有未读消息的数量
     */
    @GET("/order/part/verify/getUnreadCount")
    Flowable<BaseResponse<PartUnReadResponse>> PART_UNREAD_COUNT();

    /**
     * 配件返还，配件返件列表
     */
    @GET("/order/part/verify/search")
    Flowable<BaseResponse<PartVerifyListBean>> PART_VERIFY_LIST(@Query("keyword") String keyword,
                                                                @Query("status") int status,
                                                                @Query("majorId") long majorId,
                                                                @Query("minorId") long minorId,
                                                                @Query("deviceTypeId") long deviceTypeId,
                                                                @Query("serviceItemIds") List<Long> serviceItemIds,
                                                                @Query("sortField") String sortField,
                                                                @Query("sort") int sort,
                                                                @Query("page") int page, @Query("size") int size);

    /**
     * 配件返还，获取配件返还订单状态
     */
    @GET("/order/part/verify/status/config")
    Flowable<BaseResponse<List<PartVerityStatusBean>>> PART_VERIFY_STATUS();

    /**
     * 配件返还，获取配件返还详情
     */
    @GET("/order/part/verify/detail")
    Flowable<BaseResponse<PartVerifyDetail>> PART_VERIFY_DETAIL(@Query("applyId") long applyId, @Query("verifyId") long verifyId);

    /**
     * 配件返还，配件返还提交
     */
    @POST("/order/part/verify/submit")
    Flowable<BaseResponse<Object>> PART_VERIFY_SUBMIT(@Body PartVerifySubmitParam param);

    /**
     * 送修申请列表
     */
    @GET("/order/part/repair/search")
    Flowable<BaseResponse<PartRepairResponse>> PART_REPAIR_SEARCH(@Query("orderNo") long orderNo, @Query("page") int page, @Query("size") int size);

    /**
     * 送修申请详情
     */
    @GET("/order/part/repair/detail")
    Flowable<BaseResponse<PartRepairAddParam>> PART_REPAIR_DETAIL(@Query("id") long id);

    /**
     * 工厂列表
     */
    @GET("/order/part/entList")
    Flowable<BaseResponse<EntResponse>> PART_ENT_LIST(@Query("keyword") String keyword, @Query("page") int page, @Query("size") int size);

    /**
     * 送修申请编辑
     */
    @POST("/order/part/repair/save")
    Flowable<BaseResponse<Object>> PART_REPAIR_SAVE(@Body PartRepairAddParam param);

    /**
     * 配件返件列表
     */
    @GET("/order/part/return/search")
    Flowable<BaseResponse<PartBackResponse>> PART_RETURN_LIST(@Query("keyword") String keyword, @Query("status") long status,
                                                              @Query("page") int page, @Query("size") int size);

    /**
     * 配件返件详情
     */
    @GET("/order/part/return/detail")
    Flowable<BaseResponse<PBPreviewResponse>> PART_RETURN_DETAIL(@Query("id") long id);

    /**
     * 配件返件提交
     */
    @POST("/order/part/return/submit")
    Flowable<BaseResponse<Object>> PART_RETURN_ADD(@Body PBPreviewResponse param);

    /**
     * 配件返件预览
     */
    @POST("/order/part/return/preview")
    Flowable<BaseResponse<PBPreviewResponse>> PART_RETURN_PREVIEW(@Body PBPreviewParam param);

    /**
     * 证书列表
     */
    @GET("/training/custom/cert/certs")
    Flowable<BaseResponse<List<CertificateBean>>> CERT_LIST();

    /**
     * 已经认证的证书
     */
    @GET("/training/custom/cert/added")
    Flowable<BaseResponse<List<CertificateAddedResponse>>> CERT_ADDED();

    /**
     * 证书保存
     */
    @POST("/training/custom/cert/save")
    Flowable<BaseResponse<Object>> CERT_SAVE(@Body CertificateSaveParam param);

    /**
     * 已认证证书详情
     */
    @GET("/training/custom/cert/detail")
    Flowable<BaseResponse<CertDetailResponse>> CERT_DETAIL(@Query("id") long id);

    /**
     * 分享
     */
    @GET
    Flowable<BaseResponse<ShareParamResponse>> GET_SHARE_PARAM(@Url String url, @Query("key") String key);

    /**
     * 勋章详情
     */
    @GET("/training/cert/details")
    Flowable<BaseResponse<List<MedalResponse>>> MEDAL_DETAIL();

    /**
     * 红包金额统计
     */
    @GET("/bill/eng/homeV2")
    Flowable<BaseResponse<MyBillResponse>> MY_BILL(@Query("page") int page, @Query("size") int size);

    /**
     * 明细列表
     */
    @GET("/bill/eng/detail/subListV2")
    Flowable<BaseResponse<MyBillSubResp>> BILL_SUBLIST(@Query("id") long id, @Query("dateStr") String dateStr, @Query("page") int page, @Query("size") int size);

    /**
     * 获取红包列表
     */
    @GET("/act/ticket/tickets")
    Flowable<BaseResponse<RedTicketResponse>> RED_TICKETS(@Query("status") long status, @Query("page") int page, @Query("size") int size);

    /**
     * 获取红包状态
     */
    @GET("/act/ticket/status/config")
    Flowable<BaseResponse<List<RedTicketConfigBean>>> RED_TICKETS_STATUS();

    /**
     * 红包兑换
     */
    @POST("/act/ticket/exchange")
    Flowable<BaseResponse<Object>> RED_TICKETS_EXCHANGE(@Body ExchangeTicketParam param);

    /**
     * 证书列表
     */
    @GET("/training/cert/certs")
    Flowable<BaseResponse<List<TrainCertsResponse>>> TRAINING_CERT_CERTS();

    /**
     * 开始考试
     */
    @POST("/training/exam/start")
    Flowable<BaseResponse<TrainExamStartResponse>> TRAINING_EXAM_START(@Body TrainExamStartParam param);

    /**
     * 答题
     */
    @POST("/training/exam/answer")
    Flowable<BaseResponse<ExamQuestionBean>> TRAINING_EXAM_ANSWER(@Body TrainExamAnswerParam param);

    /**
     * 提交考试
     */
    @POST("/training/exam/submit")
    Flowable<BaseResponse<TrainExamSubmitResponse>> TRAINING_EXAM_SUBMIT(@Body TrainExamAnswerParam param);

    /**
     * 获取试卷
     */
    @GET("/training/examPaper")
    Flowable<BaseResponse<TrainingExamPaperResponse>> TRAINING_EXAMPAPER(@Query("examPaperId") long examPaperId);

    /**
     * 获取未完成考试
     */
    @GET("/training/exam/undone")
    Flowable<BaseResponse<TrainExamStartResponse>> TRAINING_EXAM_UNDONE();

    /**
     * 获取错误题目
     */
    @GET("/training/exam/wrongs")
    Flowable<BaseResponse<TrainExamWrongListResponse>> TRAINING_EXAM_WRONGS(@Query("examId") long examId);

    /**
     * 获取错误题目（单）
     */
    @GET("/training/exam/wrong")
    Flowable<BaseResponse<ExamQuestionBean>> TRAINING_EXAM_WRONG(@Query("examId") long examId, @Query("questionId") long questionId);


    /**
     * 考试分页查询
     */
    @GET("/training/exam/exams")
    Flowable<BaseResponse<VerExamBean>> EXAM_LIST(@Query("status") Integer status,
                                                  @Query("page") int page, @Query("size") int size, @Query("name") String name);

    /**
     * 知识分页查询
     */
    @GET("/training/knowledge/knowledges")
    Flowable<BaseResponse<TrainDocBean>> KNOWLEDGE_LIST(@Query("parentId") long parentId, @Query("page") int page,
                                                        @Query("size") int size, @Query("name") String name, @Query("examPaperId") Long examPaperId);

    /**
     * 知识分类查询
     */
    @GET("/training/knowledge/categorys")
    Flowable<BaseResponse<List<TrainDocTypeResponse>>> KNOWLEDGE_CATEGORYS(@Query("examPaperId") Long examPaperId);

    /**
     * 知识详情查看
     */
    @GET("/training/knowledge/knowledge")
    Flowable<BaseResponse<TrainDocDtlResponse>> KNOWLEDGE_SCAN(@Query("id") long id);

    /**
     * 知识分享
     */
    @POST("/training/knowledge/share")
    Flowable<BaseResponse<Object>> SHARE(@Body ShareParam param);

    /**
     * 知识点赞
     */
    @POST("/training/knowledge/praise")
    Flowable<BaseResponse<Object>> PRAISE(@Body PraiseParam param);

    /**
     * 培训资料分页查询
     */
    @GET("/training/resource/search")
    Flowable<BaseResponse<DownloadCenterResponse>> TRAINING_RESOURCE_SEARCH(@Query("page") int page, @Query("size") int size,
                                                                             @Query("name") String name);

    /**
     * 获取企业招募状态
     */
    @GET("/training/project/config/status")
    Flowable<BaseResponse<List<RecruitStatusResponse>>> TRAINING_PROJECT_CONFIG();

    /**
     * 获取企业招募列表
     */
    @GET("/training/project/search")
    Flowable<BaseResponse<RecruitListResponse>> TRAINING_PROJECT_SEARCH(@Query("joined") Boolean joined, @Query("applyStatus") Integer applyStatus,
                                                                        @Query("page") int page, @Query("size") int size);

    /**
     * 企业招募加入申请
     */
    @POST("/training/project/apply")
    Flowable<BaseResponse<Object>> TRAINING_PROJECT_APPLY(@Body RecruitJoinParam param);

    /**
     * 获取文章列表
     */
    @GET("/article/articles")
    Flowable<BaseResponse<MsgListResponse>> ARTICLE_ARTICLES(@Query("categoryId") long categoryId, @Query("page") int page, @Query("size") int size);

    /**
     * 获取文章类型
     */
    @GET("/article/categories")
    Flowable<BaseResponse<List<MsgTypeResponse>>> ARTICLE_CATEGORIES();

    /**
     * 获取文章详情
     */
    @GET("/article/article")
    Flowable<BaseResponse<MsgDetailResponse>> ARTICLE_ARTICLE(@Query("id") long id);

    /**
     * 文章点赞
     */
    @POST("/article/praise")
    Flowable<BaseResponse<Object>> ARTICLE_PRAISE(@Body MsgPraiseParam param);

    /**
     * 文章分享
     */
    @POST("/article/share")
    Flowable<BaseResponse<Object>> ARTICLE_SHARE(@Body MsgShareParam param);

    /**
     * 文章删除
     */
    @POST("/article/del")
    Flowable<BaseResponse<Object>> ARTICLE_DEL(@Body DeletePushMsgParam param);

    /**
     * 文章全部已读
     */
    @POST("/article/readAll")
    Flowable<BaseResponse<Object>> ARTICLE_READALL(@Body ArticleReadAllParam param);

    /**
     * 获取未读的文章标识
     */
    @GET("/article/unread")
    Flowable<BaseResponse<ArticleUnreadResponse>> ARTICLE_UNREAD();

    /**
     * 培训计划分页搜索
     */
    @GET("/training/plan/search")
    Flowable<BaseResponse<TrainPlanResponse>> TRAINING_PLAN_SEARCH(@Query("page") int page, @Query("size") int size);

    /**
     * AXB 是否已呼叫
     */
    @GET("/axb/isCalled")
    Flowable<BaseResponse<Object>> AXB_IS_CALLED(@Query("orderNo") long orderNo);

    /**
     * 推荐首页
     */
    @GET("/act/recommend/home")
    Flowable<BaseResponse<RecommendResponse>> RECOMMEND_HOME();

    /**
     * 推荐的工程师列表
     */
    @GET("/act/recommend/recommends")
    Flowable<BaseResponse<RecommendEngsResponse>> RECOMMEND_ENGS(@Query("page") int page, @Query("size") int size);


    /**
     * 物流公司
     */
    @GET("/order/part/logistic/brands")
    Flowable<BaseResponse<List<LogisticRespons>>> LOGISTIC_BRANDS();

    /**
     * 物流信息查询
     */
    @GET("/order/part/logistic/traces")
    Flowable<BaseResponse<LogisticTraceResponse>> LOGISTIC_TRACES(@Query("shipperCode") String shipperCode, @Query("logisticCode") String logisticCode);

    /**
     * 城市经理呼叫
     */
    @GET("/user/city/manager/call")
    Flowable<BaseResponse<CityManagerCallResponse>> CITY_MANAGER_CALL();

    /**
     * 学历列表
     */
    @GET("/base/common/edu")
    Flowable<BaseResponse<List<EducationResponse>>> COMMON_EDU();

    /**
     * 故障部位
     */
    @GET("/order/service/serviceItemFaults")
    Flowable<BaseResponse<List<FaultChosenResponse>>> FAULT_LOCATION(@Query("serviceId") long serviceId, @Query("parentId") long parentId);

    /**
     * 订单筛选配置
     */
    @GET("/order/filter/config")
    Flowable<BaseResponse<OrderFilterResponse>> getFilterParam();

    /**
     * 发布投诉
     */
    @POST("/complain/submit")
    Flowable<BaseResponse<ComplainSubmitResponse>> COMPLAIN_SUBMIT(@Body ComplainSubmitParam subParam);

    /**
     * 投诉状态
     */
    @GET("/complain/status/config")
    Flowable<BaseResponse<List<OrderStatusResponse>>> COMPLAIN_STATUS_CONFIG();

    /**
     * 订单投诉记录
     */
    @GET("/complain/order/complains")
    Flowable<BaseResponse<ArrayList<ComplainsBean>>> COMPLAIN_ORDER_COMPLAINS(@Query("orderNo") long orderNo);

    /**
     * 投诉订单
     */
    @GET("/complain/order")
    Flowable<BaseResponse<ComplainOrderResponse>> COMPLAIN_ORDER(@Query("orderNo") long orderNo);

    /**
     * 投诉列表
     */
    @GET("/complain/complains")
    Flowable<BaseResponse<ComplainListResponse>> COMPLAIN_COMPLAINS(@Query("keyword") String keyword, @Query("status") int status, @Query("page") int page, @Query("size") int size);

    /**
     * 投诉详情
     */
    @GET("/complain/detail")
    Flowable<BaseResponse<AppealDtlResponse>> COMPLAIN_DTL(@Query("complainNo") long complainNo);

    /**
     * 投诉进度
     */
    @GET("/complain/trace/traces")
    Flowable<BaseResponse<List<ComplainProgressResponse>>> COMPLAIN_TRACES(@Query("complainNo") long complainNo);

    /**
     * 添加投诉进度
     */
    @POST("/complain/trace/save")
    Flowable<BaseResponse<Object>> ADD_TRACE(@Body TraceParam param);

    /***
     * 获取服务报告
     */
    @POST("/order/sr/search")
    Flowable<BaseResponse<ReportResponse>> SERVICE_REPORTS(@Body ReportParam param);

    /***
     * 订单反馈预览
     */
    @GET("/order/feedback/detail")
    Flowable<BaseResponse<OrderFeedBackDetResponse>> ORDER_FEEDBACK_DETAIL(@Query("orderNo") long orderNo);

    /***
     * 订单反馈保存
     */
    @POST("/order/feedback/save")
    Flowable<BaseResponse<Object>> ORDER_FEEDBACK_SAVE(@Body OrderFeedBackSaveParam param);


    /**
     * The payload is a single String rather than a model. orderNo is a primitive long, so it is
     * always present in the query.
     */
    @GET("/order/dypls/secretNo/get")
    Flowable<BaseResponse<String>> SECRET_NO_GET(@Query("orderNo") long orderNo);
}
