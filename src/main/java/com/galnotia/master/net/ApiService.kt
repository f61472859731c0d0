/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, so each call runs inside a
 * coroutine and returns the parsed body, or throws on failure. JSON bodies are passed in as
 * prebuilt RequestBody objects, except a few that take bean lists directly. Every endpoint but
 * recognitionIdCard returns the BaseResponse envelope, whose data may be null. recognitionIdCard
 * returns IdCardBean bare, so callers check its fields instead of a response code. Paths are
 * resolved against whatever base URL the Retrofit instance was built with.
 */
package com.galnotia.master.net

import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.bean.AddedWorkTypeBean
import com.galnotia.master.bean.BalanceBean
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.ExtractMoneyBean
import com.galnotia.master.bean.FaceRecognitionBean
import com.galnotia.master.bean.ForkCarSpecPriceBean
import com.galnotia.master.bean.ForkCarStartSpecPriceBean
import com.galnotia.master.bean.HomeSystemNoticeBean
import com.galnotia.master.bean.HomeWarnBean
import com.galnotia.master.bean.IdCardBean
import com.galnotia.master.bean.IdCardOcrBean
import com.galnotia.master.bean.IncomeAndExpensesDetailsBean
import com.galnotia.master.bean.LatelyOrderBean
import com.galnotia.master.bean.LatestAddPriceBean
import com.galnotia.master.bean.LoadBanSpecPriceBean
import com.galnotia.master.bean.LoadCarSpecPriceBean
import com.galnotia.master.bean.LoadGuiSpecPriceBean
import com.galnotia.master.bean.MasterOrderTypesBean
import com.galnotia.master.bean.MaxReduceBean
import com.galnotia.master.bean.MemberBuyRecodBean
import com.galnotia.master.bean.MemberReduceBean
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.OddJobOrderBean
import com.galnotia.master.bean.OddJobOrderDetailsBean
import com.galnotia.master.bean.OddJobSpecPriceBean
import com.galnotia.master.bean.OrderAndIncomeBean
import com.galnotia.master.bean.OrderBean
import com.galnotia.master.bean.OrderDetailsBean
import com.galnotia.master.bean.OtherPayBean
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.bean.PersonalOrderBean
import com.galnotia.master.bean.QueryExtractMoneyResultBean
import com.galnotia.master.bean.QueryMasterBean
import com.galnotia.master.bean.QueryPayResultBean
import com.galnotia.master.bean.QuestionAnswerBean
import com.galnotia.master.bean.RatingInfoBean
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.bean.StationBean
import com.galnotia.master.bean.SystemDispatchOrderBean
import com.galnotia.master.bean.TeamOrderBean
import com.galnotia.master.bean.UnloadSpecPriceBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.bean.WorkTypeAuthenticationBean
import com.galnotia.master.bean.WorkTypeAuthenticationResultBean
import com.galnotia.master.bean.WorkTypeCacheBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.math.BigDecimal
import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 身份证识别
     */
    @POST("v1/ocr/check")
    suspend fun recognitionIdCard(@Body requestBody: RequestBody): IdCardBean


    /**
     * 人脸识别
     */
    @POST("galnotia-api/mobile/master-info/master-liveperson-audit")
    suspend fun faceRecognition(@Body requestBody: RequestBody): BaseResponse<FaceRecognitionBean>

    /**
     * ocr 识别图片
     */
    @POST("galnotia-api/mobile/master-info/master-id-card-ocr")
    suspend fun postIdCardInfo(@Body requestBody: RequestBody): BaseResponse<IdCardOcrBean>

    /**
     * 设置 registrationId
     */
    @GET("galnotia-api/mobile/master-info/add-registration-id/{registrationId}")
    suspend fun setRegistrationId(@Path("registrationId") registrationId: String): BaseResponse<Boolean>

    /**
     * 获取短信验证码
     */
    @POST("galnotia-api/master/login/master-sms-code")
    suspend fun getSms(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * 手机号验证码登陆
     */
    @POST("galnotia-api/master/login/master-user-login")
    suspend fun loginPhone(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * 一键登陆
     */
    @POST("galnotia-api/master/login/master-user-simple-login")
    suspend fun oneClickLogin(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * 用户信息
     */
    @GET("galnotia-api/mobile/master-info/get-master-info")
    suspend fun userInfo(): BaseResponse<UserInfoBean>

    /**
     * 更新头像
     */
    @PUT("galnotia-api/mobile/master-info/{id}")
    suspend fun updateHead(
        @Path("id") masterId: Int, @Body requestBody: RequestBody,
    ): BaseResponse<Boolean>

    /**
     * 获取师傅角色
     */
    @GET("galnotia-api/mobile/master-info/master-role")
    suspend fun getRole(): BaseResponse<String>

    /**
     * 实名认证
     */
    @POST("galnotia-api/mobile/master-info/master-certification")
    suspend fun masterAuthentication(@Body requestBody: RequestBody): BaseResponse<Boolean>

    /**
     * 师傅出发
     */
    @GET("galnotia-api/master/worker-order/{orderNum}/master-set-off")
    suspend fun setOut(@Path("orderNum") orderNum: String): BaseResponse<Boolean>

    /**
     * 记录拨打电话
     */
    @GET("galnotia-api/master/worker-order/{orderNum}/records-calls-made")
    suspend fun recordCallPhone(@Path("orderNum") orderNum: String): BaseResponse<Boolean>

    /**
     * 首页提示信息
     */
    @GET("galnotia-api/dynamic-bar/all")
    suspend fun getWarningList(@Query("type") type: String): BaseResponse<ArrayList<HomeWarnBean>>

    /**
     * 首页系统公告
     */
    @GET("/galnotia-api/sys/notice-board-config/all")
    suspend fun getSystemNotice(@Query("type") type: String): BaseResponse<ArrayList<HomeSystemNoticeBean>>



    /**
     * 获取已绑定站点信息
     */
    @GET("galnotia-api/mobile/master-info/get-master-bind-outlets")
    suspend fun getBindedStation(): BaseResponse<BindedStationBean>


    /**
     * 站点列表
     */
    @GET("galnotia-api/outlets/info/master-nearest-outlets")
    suspend fun getStationList(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("cityCode") cityCode: String,
    ): BaseResponse<StationBean>


    /**
     * 获取剩余金额
     */
    @GET("galnotia-api/mobile/master-info/get-master-balance")
    suspend fun balance(): BaseResponse<BalanceBean>



    /**
     * 创建我的团队
     */
    @POST("galnotia-api/master-team-info")
    suspend fun createMyTeam(): BaseResponse<Boolean>

    /**
     * 获取自己所在的团队的信息
     */
    @GET("galnotia-api/master-team-info")
    suspend fun getMyTeam(): BaseResponse<MyTeamBean>

    /**
     * 任命临时队长
     */
    @PUT("galnotia-api/master-team-info-details/temporary-captain/{teamId}/{id}")
    suspend fun appointAssistantLeader(@Path("teamId") teamId: Int, @Path("id") id: Int): BaseResponse<Boolean>

    /**
     * 取消临时队长
     */
    @PUT("galnotia-api/master-team-info-details/release-temporary-captain/{teamId}/{id}")
    suspend fun deleteAssistantLeader(@Path("teamId") teamId: Int, @Path("id") id: Int): BaseResponse<Boolean>

    /**
     * 添加团队成员
     */
    @POST("galnotia-api/master-team-info-details/add-team-member/{teamId}")
    suspend fun addTeamMember(@Body body: ArrayList<AddTeamMemberBean>, @Path("teamId") teamId: Int): BaseResponse<Boolean>

    /**
     * 删除团队成员
     */
    @POST("galnotia-api/master-team-info-details/delete")
    suspend fun deleteTeamMember(@Body ids: ArrayList<Int>): BaseResponse<Boolean>



    /**
     * 解散我的团队
     */
    @PUT("galnotia-api/master-team-info/dissolution-team/{teamId}")
    suspend fun disbandMyTeam(@Path("teamId") teamId: Int): BaseResponse<Boolean>

    /**
     * 订单信息与收益
     */
    @GET("galnotia-api/mobile/master-info/master-income-order-statistics")
    suspend fun orderAndIncome(): BaseResponse<OrderAndIncomeBean>

    /**
     * 收益详情
     */
    @GET("galnotia-api/master-balance-details/page")
    suspend fun incomeAndExpenses(@Query("current") current: Int, @Query("size") size: Int): BaseResponse<IncomeAndExpensesDetailsBean>

    /**
     * 提现
     */
    @POST("galnotia-api/mobile/master-info/master-withdrawal")
    suspend fun extractMoney(@Body requestBody: RequestBody): BaseResponse<ExtractMoneyBean>

    /**
     * 查询提现结果
     */
    @POST("galnotia-api/mobile/master-info/master-quire-withdrawal")
    suspend fun queryExtractMoneyResult(@Body requestBody: RequestBody): BaseResponse<QueryExtractMoneyResultBean>

    /**
     * 设置支付密码
     */
    @GET("galnotia-api/mobile/master-info/up-pay-pwd")
    suspend fun setPassWord(@Query("payPwd") pwd: String, @Query("smsCode") smsCode: String): BaseResponse<Any>

    /**
     * 发送修改支付密码验证码
     */
    @GET("galnotia-api/mobile/master-info/get-up-pay-pwd-sms-code")
    suspend fun smsModifyPayPwd(@Query("phone") phone: String): BaseResponse<Boolean>

    /**
     * 获取微信支付签名数据
     */
    @POST("galnotia-api/wx-pay/wx-sign")
    suspend fun getWxSign(@Body requestBody: RequestBody): BaseResponse<String?>

    /**
     * 查询支付结果
     */
    @GET("galnotia-api/order-pay/get-order-state/{payNum}")
    suspend fun queryPayResult(@Path("payNum") payNum: String): BaseResponse<QueryPayResultBean>


    /**
     * 获取评分信息
     */
    @GET("galnotia-api/mobile/master-info/get-master-rating-info")
    suspend fun getRatingInfo(): BaseResponse<RatingInfoBean>

    /**
     * 获取我的订单列表
     */
    @GET("galnotia-api/master/worker-order/master-personal-order-page")
    suspend fun getPersonalOrderList(
        @Query("current") current: Int,
        @Query("orderStatus") orderStatus: List<String>,
        @Query("evaluateFlag") evaluateFlag: Boolean?,
        @Query("paymentFlag") paymentFlag: Boolean,
    ): BaseResponse<PersonalOrderBean>

    /**
     * 获取团队订单列表
     */
    @GET("galnotia-api/master/worker-order/master-team-order-page")
    suspend fun getTeamOrderList(
        @Query("current") current: Int,
        @Query("orderStatus") orderStatus: List<String>,
        @Query("evaluateFlag") evaluateFlag: Boolean?,
        @Query("paymentFlag") paymentFlag: Boolean,
        @Query("teamId") teamId: Int,
    ): BaseResponse<TeamOrderBean>

    /**
     * 系统派单订单列表
     */
    @GET("galnotia-api/master/worker-order/master-specify-order-page")
    suspend fun systemDispatchOrderList(
        @Query("current") current: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("orderStatus") orderStatus: String?,
    ): BaseResponse<SystemDispatchOrderBean>

    /**
     * 接收/拒绝派单
     */
    @POST("galnotia-api/master/worker-order/send-order-decision")
    suspend fun systemDispatchOrderOperate(@Query("orderNum") orderNum: String?, @Query("type") type: String?): BaseResponse<Boolean>

    /**
     * 获取我的订单详情
     */
    @GET("galnotia-api/master/worker-order/{orderNum}/order-details")
    suspend fun myOrderDetails(@Path("orderNum") orderNum: String): BaseResponse<MyOrderDetailsBean>

    /**
     * 接单
     */
    @GET("galnotia-api/master/worker-order/{orderNum}/master-takes-order")
    suspend fun acceptOrder(@Path("orderNum") orderNum: String): BaseResponse<Boolean>


    /**
     * 获取待接单订单详情
     */
    @GET("/galnotia-api/master/worker-order/{orderNum}/order-details")
    suspend fun acceptOrderDetails(@Path("orderNum") orderNum: String,
                                   @Query("latitude") latitude: Double?,
                                   @Query("longitude") longitude: Double?,): BaseResponse<OrderDetailsBean>

    /**
     * 上传文件
     */
    @Multipart
    @POST("galnotia-api/file/upload")
    suspend fun upLoadFile(
        @Part imageFile: MultipartBody.Part,
        @Query("type") type: String,
    ): BaseResponse<String>

    /**
     * 获取常用工种
     */
    @GET("galnotia-api/sys-order-type/get-job-cache")
    suspend fun getWorkTypeCache(@Query("cityCode") cityCode: String): BaseResponse<ArrayList<WorkTypeCacheBean>>

    /**
     * 添加工种认证
     */
    @POST("galnotia-api/master/job-certification")
    suspend fun postAuthenticationData(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * 查询工种认证结果
     */
    @GET("galnotia-api/master/job-certification/new-job-certification/{orderType}")
    suspend fun queryWorkTypeAuthenticationResult(@Path("orderType") orderType: String): BaseResponse<WorkTypeAuthenticationResultBean>

    /**
     * 获取工种认证信息
     */
    @GET("galnotia-api/mobile/master-info/get-job-types")
    suspend fun getWorkTypeAuthentication(): BaseResponse<ArrayList<WorkTypeAuthenticationBean>>

    /**
     * 获取最近一笔订单
     */
    @GET("galnotia-api/master/worker-order/recent-order")
    suspend fun getLatelyOrder(): BaseResponse<LatelyOrderBean>

    /**
     * 发起加价请求
     */
    @GET("galnotia-api/worker-order-price-increase/{orderNum}/master-adds-money-ask")
    suspend fun addPrice(
        @Path("orderNum") orderNum: String,
        @Query("amount") amount: BigDecimal,
        @Query("remark") remark: String?,
    ): BaseResponse<Boolean>

    /**
     * 最近一次加价请求信息
     */
    @GET("galnotia-api/worker-order-price-increase/master-latest-price-increase/{orderNum}")
    suspend fun getLatestAddPrice(@Path("orderNum") orderNum: String): BaseResponse<LatestAddPriceBean>

    /**
     * 获取叉车价格
     */
    @GET("galnotia-api/forklift-spec-prices/all")
    suspend fun getForkCarSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<ForkCarSpecPriceBean>>

    /**
     * 获取叉车起步价
     */
    @GET("galnotia-api/forklift-spec-scope-prices/{specPricesId}")
    suspend fun getForkCarSpecStartPrice(@Path("specPricesId") specPricesId: Int): BaseResponse<ArrayList<ForkCarStartSpecPriceBean>?>

    /**
     * 获取装车工费用
     */
    @GET("galnotia-api/loading-unloading-car-spec-prices/all")
    suspend fun getLoadCarSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<LoadCarSpecPriceBean>>

    /**
     * 获取装柜工费用
     */
    @GET("galnotia-api/loading-unloading-cabinet-spec-prices/all")
    suspend fun getLoadGuiSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<LoadGuiSpecPriceBean>>

    /**
     * 获取卸车工费用
     */
    @GET("galnotia-api/loading-unloading-discharge-spec-prices/all")
    suspend fun getUnloadSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<UnloadSpecPriceBean>>

    /**
     * 获取搬板工费用
     */
    @GET("galnotia-api/loading-unloading-plate-spec-prices/all")
    suspend fun getLoadBanSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<LoadBanSpecPriceBean>>

    /**
     * 获取抢单大厅订单列表
     */
    @GET("galnotia-api/master/worker-order/master-loading-unloading-forklift-order-hall-page")
    suspend fun getAcceptableOrderList(
        @Query("cityCode") cityCode: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): BaseResponse<ArrayList<OrderBean>>

    /**
     * 获取零时工订单列表
     */
    @GET("galnotia-api/master-temporary-worker-posting/master-glitter-hall")
    suspend fun getOddJobOrderList(
        @Query("cityCode") cityCode: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): BaseResponse<ArrayList<OddJobOrderBean>>

    /**
     * 获取零时工订单详情
     */
    @GET("galnotia-api/master-temporary-worker-posting/{releaseNum}/release-details")
    suspend fun oddJobOrderDetails(@Path("releaseNum") releaseNum: String): BaseResponse<OddJobOrderDetailsBean>

    /**
     * 绑定站点
     */
    @GET("galnotia-api/mobile/master-info/master-bind-outlets/{outletsId}")
    suspend fun bindStation(@Path("outletsId") outletsId: Int): BaseResponse<Boolean>

    /**
     * 获取问题信息
     */
    @GET("galnotia-api/faqs/all")
    suspend fun getFAQ(@Query("level") level: String): BaseResponse<ArrayList<QuestionAnswerBean>>

    /**
     * 获取订单消息列表
     */
    @GET("galnotia-api/master/worker-order/order-message")
    suspend fun getOrderMessageList(@Query("current") current: Int): BaseResponse<MessageBean>

    /**
     * 获取系统消息列表
     */
    @GET("galnotia-api/sys/message/page")
    suspend fun getSystemMessageList(@Query("current") current: Int): BaseResponse<MessageBean>

    /**
     * 提交问题反馈
     */
    @POST("galnotia-api/faq-feedback")
    suspend fun postQuestionFeedBack(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * 获取平台规则
     */
    @GET("galnotia-api/sys/platform-rules/all")
    suspend fun getStudyRules(@Query("category") category: String): BaseResponse<ArrayList<RuleBean>>


    /**
     * 零时工订单报名
     */
    @GET("/galnotia-api/master-temporary-worker-posting/join-order/{releaseNum}")
    suspend fun oddJobOrderSignUp(@Path("releaseNum") releaseNum: String): BaseResponse<String>

    /**
     * 零时工订单状态检查
     */
    @GET("galnotia-api/temporary-worker-order-theme/{releaseNum}/order-check-status")
    suspend fun oddJobOrderStatusCheck(@Path("releaseNum") releaseNum: String): BaseResponse<Boolean>

    /**
     * 可接单订单状态检查
     */
    @GET("galnotia-api/worker-order/{orderNum}/order-check-status")
    suspend fun acceptableOrderStatusCheck(@Path("orderNum") orderNum: String): BaseResponse<Boolean>

    /**
     * 获取零时工费用
     */
    @GET("galnotia-api/glitter-work-spec-prices/all")
    suspend fun getOddJobSpecPrice(@Query("specId") specId: Int): BaseResponse<ArrayList<OddJobSpecPriceBean>>

    /**
     * 获取微信授权状态
     */
    @GET("galnotia-api/app-wechat-oauth/check-oauth")
    suspend fun getWxAuthorizeStatus(): BaseResponse<PayAuthorizationStatusBean>

    /**
     * 微信授权
     */
    @GET("galnotia-api/app-wechat-oauth/{code}")
    suspend fun wXAuthorize(@Path("code") code: String): BaseResponse<Boolean>

    /**
     * 获取新人免费会员已购买列表
     */
    @GET("galnotia-api/mobile/member-purchase-record-log/top-five")
    suspend fun getMemberBuyRecodeList(): BaseResponse<ArrayList<MemberBuyRecodBean>>

    /**
     * 获取会员优惠列表
     */
    @GET("galnotia-api/sys/member-config/all")
    suspend fun getMemberReduceList(): BaseResponse<ArrayList<MemberReduceBean>>

    /**
     * 获取最大折扣
     */
    @GET("galnotia-api/master/member-config/get-biggest-discount")
    suspend fun getMemberMaxReduce(): BaseResponse<MaxReduceBean>

    /**
     * 领取新会员免费活动
     */
    @GET("galnotia-api/master/member-config/get-free-membership")
    suspend fun getFreeMember(): BaseResponse<Boolean>

    /**
     * 检查新会员免费活动
     */
    @GET("galnotia-api/master/member-config/examine-free-membership")
    suspend fun checkFreeMember(): BaseResponse<Boolean?>

    /**
     * 获取已添加工种列表
     */
    @GET("galnotia-api/mobile/master-info/get-job-types")
    suspend fun getAddedWorkTypeList(): BaseResponse<ArrayList<AddedWorkTypeBean>>

    /**
     * 添加工种
     */
    @POST("galnotia-api/mobile/master-info/adding-job-types")
    suspend fun addWorkType(@Body ids: List<MasterOrderTypesBean>): BaseResponse<Boolean>

    /**
     * 开始服务
     */
    @POST("galnotia-api/master/worker-order/{orderNum}/master-start-service")
    suspend fun startService(
        @Path("orderNum") orderNum: String,
        @Body requestBody: RequestBody
    ): BaseResponse<Boolean>

    /**
     * 完成服务
     */
    @POST("galnotia-api/master/worker-order/{orderNum}/master-service-completed")
    suspend fun completeService(
        @Path("orderNum") orderNum: String,
        @Body requestBody: RequestBody
    ): BaseResponse<Boolean>

    /**
     * 支付
     */
    @POST("galnotia-api/order-pay/create-pay-link")
    suspend fun pay(@Body requestBody: RequestBody): BaseResponse<OtherPayBean>

    /**
     * 获取支付宝支付授权状态
     */
    @GET("galnotia-api/app-zfb-oauth/check-oauth")
    suspend fun getZfbAuthorizeStatus(): BaseResponse<PayAuthorizationStatusBean>


    /**
     * 支付宝授权
     */
    @GET("/galnotia-api/app-zfb-oauth/{code}")
    suspend fun zfbAuthorize(@Path("code") code: String): BaseResponse<Boolean>

    /**
     * 获取用户上下班信息
     */
    @GET("galnotia-api/mobile/master-info/get-master-open-off-order")
    suspend fun getOpenOffOrder(): BaseResponse<String>

    /**
     * 设置用户上下班信息
     */
    @POST("galnotia-api/mobile/master-info/set-master-open-off-order")
    suspend fun setOpenOffOrder(@Query("status")status: String): BaseResponse<Boolean>

    /**
     * 退出登录
     */
    @POST("galnotia-api/mobile/master-info/log-out")
    suspend fun logOut(): BaseResponse<Boolean>

    /**
     * 按手机号分页查询师傅信息
     */
    @GET("galnotia-api/web/master-info/page")
    suspend fun getAllMaster(@Query("current") current:Int,@Query("phoneNum")phoneNum:String): BaseResponse<QueryMasterBean>
}
