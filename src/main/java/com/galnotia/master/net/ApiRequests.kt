/*
 * Wraps every server call the app makes as a suspend function that resolves a service object and
 * forwards the caller's arguments to one ApiService method. Each function takes `serviceType`,
 * passes it with `ApiService::class.java` to
 * `RetrofitClient.getInstance(MasterApplication.getInstance()).getService`, calls one method, and
 * returns its `BaseResponse` unchanged. Simple lookups forward parameters directly; write
 * operations first pack fields into an org.json `JSONObject` and send its text as an
 * `application/json` body. `uploadFile` wraps a local file as a multipart part. Nothing is cached
 * between calls, so calls can run in any order. The typed results chain only where callers link
 * them, for example the `IdCardOcrBean` from `postIdCardInfo` feeding `masterAuthentication`.
 */
package com.galnotia.master.net

import com.galnotia.master.MasterApplication
import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.bean.AddedWorkTypeBean
import com.galnotia.master.bean.BalanceBean
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.ExtractMoneyBean
import com.galnotia.master.bean.FaceRecognitionBean
import com.galnotia.master.bean.ForkCarSpecPriceBean
import com.galnotia.master.bean.HomeSystemNoticeBean
import com.galnotia.master.bean.HomeWarnBean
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
import com.galnotia.master.bean.OrderNodeLivePhotos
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
import com.galnotia.master.bean.WorkerOrderTeamParticipants
import com.galnotia.master.widget.address.entity.AddressItem

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

import java.io.File
import java.math.BigDecimal
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state; all members live in the companion, so callers use
 * `ApiRequests.someCall(...)` and never construct the class.
 */
class ApiRequests {

    /**
     * Each function repeats the same client and service lookup, so changing how the service is
     * obtained means editing every function here. `serviceType` is only handed through to
     * `getService`; this file gives it no meaning of its own.
     */
    companion object {

        //获取我的-钱包详情请求
        suspend fun requestIncomeAndExpenses(serviceType: Int, page: Int): BaseResponse<IncomeAndExpensesDetailsBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .incomeAndExpenses(page, 20)

        //查询我的余额
        suspend fun requestBalance(serviceType: Int): BaseResponse<BalanceBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .balance()

        //提取收益请求
        suspend fun extractMoney(serviceType: Int, amount: Double, withdrawalType: String, pwd: String): BaseResponse<ExtractMoneyBean> {
            // The JSON keys are string literals, so renaming a Kotlin parameter leaves the wire
            // field name as it was. Keys are added one by one, and the object is turned to text
            // only after the try block.
            val body = JSONObject()
            try {
                // JSONObject.put throws JSONException for a NaN or infinite double. The catch
                // swallows it, and the request still goes out with neither amount nor
                // withdrawalType nor pwd, because the later puts never run.
                body.put("amount", amount)
                body.put("withdrawalType", withdrawalType)
                body.put("pwd", pwd)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // `RequestBody.create(MediaType, String)` encodes the text as UTF-8, and since
            // `application/json` carries no charset, OkHttp sends the header as `application/json;
            // charset=utf-8`.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            // There is no try around the service call, so any exception it throws, such as a
            // network failure, reaches the caller's coroutine instead of becoming a
            // `BaseResponse`.
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .extractMoney(requestBody)
        }

        //查询提现结果
        suspend fun queryExtractMoneyResult(
            serviceType: Int,
            outBillNo: String,
            withdrawalType: String
        ): BaseResponse<QueryExtractMoneyResultBean> {
            // Sends `outBillNo` and `withdrawalType` in a JSON body. `queryPayResult` further down
            // passes its `outBillNo` straight to the service instead, so the two status lookups
            // take their bill number in different ways.
            val body = JSONObject()
            try {
                body.put("outBillNo", outBillNo)
                body.put("withdrawalType", withdrawalType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Same body construction as `extractMoney`: the object text becomes the request body
            // with UTF-8 and a JSON content type.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .queryExtractMoneyResult(requestBody)
        }


        //判断是否是免费会员
        suspend fun requestFreeMember(serviceType: Int): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getFreeMember()

        /**
         * Unlike `requestFreeMember`, the payload type is `Boolean?`, so callers must treat a null
         * `data` as a third case separate from `false`.
         */
        suspend fun checkFreeMember(serviceType: Int): BaseResponse<Boolean?> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .checkFreeMember()


        //用户基本信息
        suspend fun requestUserInfo(serviceType: Int): BaseResponse<UserInfoBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .userInfo()

        /**
         * `type` is forwarded to `setOut` as is. No check or mapping happens here, so any allowed
         * values are enforced only by the service.
         */
        suspend fun setOut(serviceType: Int, type: String): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .setOut(type)

        //修改头像
        suspend fun updateHead(
            serviceType: Int,
            userId: Int,
            avatar: String
        ): BaseResponse<Boolean> {
            // Only `avatar` goes into the JSON body. `userId` is passed to `updateHead` as a
            // separate argument, so the user being changed is not named inside the body.
            val body = JSONObject()
            try {
                body.put("avatar", avatar)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // An avatar string is stored as a JSON string with quotes and backslashes escaped by
            // `JSONObject`, so it needs no escaping by the caller.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .updateHead(userId, requestBody)
        }

        //退出登录
        suspend fun logOut(serviceType: Int): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .logOut()

        //绑定推送注册id
        suspend fun setRegistrationId(
            serviceType: Int,
            registrationId: String
        ): BaseResponse<Boolean> = RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .setRegistrationId(registrationId)


        //查看门店
        suspend fun requestStationList(
            serviceType: Int,
            latitude: Double,
            longitude: Double,
            keyword: String
        ): BaseResponse<StationBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getStationList(latitude, longitude, keyword)

        //绑定门店
        suspend fun bindStation(serviceType: Int, stationId: Int): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .bindStation(stationId)

        //查看绑定的门店
        suspend fun requestBindedStation(serviceType: Int): BaseResponse<BindedStationBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getBindedStation()


        //设置支付密码
        suspend fun setPassWord(
            serviceType: Int,
            password: String,
            confirmPassword: String
        ): BaseResponse<Any> = RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .setPassWord(password, confirmPassword)

        //修改支付密码短信验证
        suspend fun smsModifyPayPwd(
            serviceType: Int,
            phoneNum: String
        ): BaseResponse<Boolean> = RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .smsModifyPayPwd(phoneNum)


        //查询全部师傅
        suspend fun requestAllMaster(serviceType: Int, page: Int,keyword: String): BaseResponse<QueryMasterBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getAllMaster(page, keyword)


        //我的团队
        suspend fun requestMyTeam(serviceType: Int): BaseResponse<MyTeamBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getMyTeam()

        //创建我的团队
        suspend fun createMyTeam(serviceType: Int): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .createMyTeam()

        //解散我的团队
        suspend fun disbandMyTeam(serviceType: Int,teamId: Int): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .disbandMyTeam(teamId)


        //添加成员
        suspend fun addTeamMember(
            serviceType: Int,
            members: ArrayList<AddTeamMemberBean>,
            role: Int
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .addTeamMember(members, role)


        //删除成员
        suspend fun deleteTeamMember(serviceType: Int, ids: ArrayList<Int>): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .deleteTeamMember(ids)

        //任命副队长
        suspend fun appointAssistantLeader(
            serviceType: Int,
            userId: Int,
            teamId: Int
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .appointAssistantLeader(teamId, userId)

        //解除副队长
        suspend fun deleteAssistantLeader(
            serviceType: Int,
            userId: Int,
            teamId: Int
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .deleteAssistantLeader(teamId, userId)


        //查询当前用户角色
        suspend fun requestRole(serviceType: Int): BaseResponse<String> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getRole()

        //获取已添加的工种
        suspend fun requestAddedWorkTypeList(serviceType: Int): BaseResponse<ArrayList<AddedWorkTypeBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getAddedWorkTypeList()

        //添加工种
        suspend fun addWorkType(
            serviceType: Int,
            workTypes: ArrayList<MasterOrderTypesBean>
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .addWorkType(workTypes)


        //查询全职工种认证资料
        suspend fun requestWorkTypeAuthentication(serviceType: Int): BaseResponse<ArrayList<WorkTypeAuthenticationBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getWorkTypeAuthentication()

        //查询工种认证缓存资料
        suspend fun requestWorkTypeCache(
            serviceType: Int,
            type: String
        ): BaseResponse<ArrayList<WorkTypeCacheBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getWorkTypeCache(type)

        //查询工种认证结果
        suspend fun queryWorkTypeAuthenticationResult(
            serviceType: Int,
            workType: String
        ): BaseResponse<WorkTypeAuthenticationResultBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .queryWorkTypeAuthenticationResult(workType)


        //查看附近可接单的订单，小时工，自动校验
        suspend fun requestAcceptableOrderList(
            serviceType: Int,
            type: String,
            latitude: Double?,
            longitude: Double?
        ): BaseResponse<ArrayList<OrderBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getAcceptableOrderList(type, latitude, longitude)


        //查看可接单订单详情，小时工，自动校验
        suspend fun acceptOrderDetails(
            serviceType: Int,
            orderNum: String, latitude: Double?, longitude: Double?
        ): BaseResponse<OrderDetailsBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .acceptOrderDetails(orderNum, latitude, longitude)

        //查看我的订单详情
        suspend fun requestMyOrderDetails(
            serviceType: Int, orderNum: String
        ): BaseResponse<MyOrderDetailsBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .myOrderDetails(orderNum)


        //全职抬单
        suspend fun systemDispatchOrderOperate(
            serviceType: Int,
            orderNum: String,
            operation: String
        ):
                BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .systemDispatchOrderOperate(orderNum, operation)


        //检查可接单订单接单状态
        suspend fun checkAcceptableOrderStatus(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .acceptableOrderStatusCheck(orderNum)

        //接单
        suspend fun acceptOrder(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .acceptOrder(orderNum)


        //抢零工单
        suspend fun oddJobOrderSignUp(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<String> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .oddJobOrderSignUp(orderNum)


        //查询零工单列表
        suspend fun requestOddJobOrderList(
            serviceType: Int,
            type: String,
            latitude: Double?,
            longitude: Double?
        ): BaseResponse<ArrayList<OddJobOrderBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getOddJobOrderList(type, latitude, longitude)

        //查询零工单详情
        suspend fun requestOddJobOrderDetails(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<OddJobOrderDetailsBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .oddJobOrderDetails(orderNum)

        //检查零工单抢单状态
        suspend fun checkOddJobOrderStatus(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .oddJobOrderStatusCheck(orderNum)

        //查询零工单专业报价
        suspend fun requestOddJobSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<OddJobSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getOddJobSpecPrice(categoryId)

        //我的订单
        suspend fun requestPersonalOrderList(
            serviceType: Int,
            page: Int,
            orderTypes: List<String>,
            selfDrivingSetOut: Boolean?,
            isMine: Boolean
        ): BaseResponse<PersonalOrderBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getPersonalOrderList(page, orderTypes, selfDrivingSetOut, isMine)



        //团队订单
        suspend fun requestTeamOrderList(
            serviceType: Int,
            page: Int,
            orderTypes: List<String>,
            selfDrivingSetOut: Boolean?,
            isMine: Boolean,
            teamId: Int
        ): BaseResponse<TeamOrderBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getTeamOrderList(page, orderTypes, selfDrivingSetOut, isMine, teamId)

        //查看最近订单
        suspend fun requestLatelyOrder(
            serviceType: Int
        ): BaseResponse<LatelyOrderBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getLatelyOrder()


        //查询最近一次加价情况
        suspend fun requestLatestAddPrice(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<LatestAddPriceBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getLatestAddPrice(orderNum)


        //记录拨打页面电话
        suspend fun recordCallPhone(
            serviceType: Int,
            orderNum: String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .recordCallPhone(orderNum)


        //查询专业加价
        suspend fun requestLoadBanSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<LoadBanSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getLoadBanSpecPrice(categoryId)

        /**
         * Same shape as `requestLoadBanSpecPrice`: a `categoryId` goes in and a list comes back.
         * Only the ApiService method and the element type differ, so a new spec-price category
         * needs both a bean type and a service method.
         */
        suspend fun requestForkCarSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<ForkCarSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getForkCarSpecPrice(categoryId)

        /**
         * Returns `LoadGuiSpecPriceBean` elements. None of the spec-price lookups here share a
         * common element type, so a caller cannot handle their results through one typed path
         * without knowing which function it called.
         */
        suspend fun requestLoadGuiSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<LoadGuiSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getLoadGuiSpecPrice(categoryId)

        /**
         * Forwards `categoryId` to `getLoadCarSpecPrice` and returns the list unchanged; there is
         * no filtering or sorting here.
         */
        suspend fun requestLoadCarSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<LoadCarSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getLoadCarSpecPrice(categoryId)

        /**
         * Forwards `categoryId` to `getUnloadSpecPrice`. The list element type
         * `UnloadSpecPriceBean` is the only difference from its neighbours.
         */
        suspend fun requestUnloadSpecPrice(
            serviceType: Int,
            categoryId: Int
        ): BaseResponse<ArrayList<UnloadSpecPriceBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getUnloadSpecPrice(categoryId)


        //加价
        suspend fun addPrice(
            serviceType: Int,
            orderNum: String,
            price: BigDecimal,
            remark: String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .addPrice(orderNum, price, remark)

        //更新全职
        suspend fun postAuthenticationData(
            serviceType: Int,
            orderType: String,
            employmentType: String,
            outletsInfoId: Int, picture: String?
        ): BaseResponse<Boolean> {
            // `orderType`, `employmentType` and `outletsInfoId` are always added. `outletsInfoId`
            // goes in as a JSON number because it is an `Int`.
            val body = JSONObject()
            try {
                body.put("orderType", orderType)
                body.put("employmentType", employmentType)
                body.put("outletsInfoId", outletsInfoId)
                // `picture` is optional on the wire. With `picture` null or "" the body has three
                // keys and no `picture` key; with a value it has four.
                if (!picture.isNullOrEmpty()) {
                    body.put("picture", picture)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .postAuthenticationData(requestBody)
        }

        //获取小时工工单小时数
        suspend fun requestOpenOffOrder(serviceType: Int): BaseResponse<String> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getOpenOffOrder()

        //设置小时工单自动接单
        suspend fun setOpenOffOrder(serviceType: Int, status: String): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .setOpenOffOrder(status)


        //查询公告（通知公告，师傅规则，学习规则）
        suspend fun requestSystemNotice(
            serviceType: Int,
            type: String
        ): BaseResponse<ArrayList<HomeSystemNoticeBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getSystemNotice(type)

        //查询预警
        suspend fun requestWarningList(
            serviceType: Int,
            type: String
        ): BaseResponse<ArrayList<HomeWarnBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getWarningList(type)

        //查询学习规则
        suspend fun requestStudyRules(
            serviceType: Int,
            type: String
        ): BaseResponse<ArrayList<RuleBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getStudyRules(type)

        //提交考核资料
        suspend fun masterAuthentication(
            serviceType: Int, bean: IdCardOcrBean,
            province:  AddressItem?,
            city:  AddressItem?,
            district:  AddressItem?
        )
                : BaseResponse<Boolean> {
            // The body is built from the OCR result plus the three chosen address levels. Address
            // names become one dash-joined string, and their codes go in as separate fields.
            val body = JSONObject()
            try {
                // The string template turns a null name into the text "null". For example,
                // province name A, a null city and district name C give the address "A-null-C",
                // not a shorter string.
                body.put(
                    "address",
                    "${province?.name}-" + "${city?.name}-" + "${district?.name}"
                )
                // With org.json, `put` with a null value removes the key instead of writing JSON
                // null. So a null province, city or district leaves out its code field while the
                // address string still has three parts.
                body.put("provinceCode", province?.code)
                body.put("cityCode", city?.code)
                body.put("districtCode", district?.code)
                // These fields come from the `IdCardOcrBean` a caller usually got from
                // `postIdCardInfo`. The bean's values are copied without any check or
                // reformatting.
                body.put("name", bean.name)
                body.put("age", bean.age)
                body.put("gender", bean.gender)
                // The wire key is `idCard`, but the value comes from the bean's `idNo`. Renaming
                // either side must keep this mapping.
                body.put("idCard", bean.idNo)
                // `workType` is fixed to "FULL_TIME" and is not a parameter, so every call of this
                // function submits that value.
                body.put("workType", "FULL_TIME")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .masterAuthentication(requestBody)
        }


        //查询订单与收入统计
        suspend fun requestOrderAndIncome(
            serviceType: Int
        ):
                BaseResponse<OrderAndIncomeBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .orderAndIncome()

        //查询系统消息
        suspend fun requestSystemMessages(
            serviceType: Int, page: Int
        ): BaseResponse<MessageBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getSystemMessageList(page)

        //查询接单消息
        suspend fun requestOrderMessages(
            serviceType: Int,
            page: Int
        ): BaseResponse<MessageBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getOrderMessageList(page)


        //提交考核资料,附带传id图片数据
        suspend fun postIdCardInfo(
            serviceType: Int,
            infoImg: String, emblemImg: String
        ): BaseResponse<IdCardOcrBean> {
            // Posts the two image strings and returns an `IdCardOcrBean`. Its `name`, `age`,
            // `gender` and `idNo` are the fields `masterAuthentication` reads when the caller
            // passes the bean on.
            val body = JSONObject()
            try {
                body.put("infoImg", infoImg)
                body.put("emblemImg", emblemImg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The same JSON-to-body step used across this file; the server receives exactly the
            // two keys `infoImg` and `emblemImg`.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .postIdCardInfo(requestBody)
        }

        //查询问题答案
        suspend fun requestFaq(
            serviceType: Int, type: String
        ): BaseResponse<ArrayList<QuestionAnswerBean>> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getFAQ(type)

        //提交问题反馈
        suspend fun postQuestionFeedback(
            serviceType: Int,
            faqId: String,
            feedbackType: String
        ): BaseResponse<Boolean> {
            // `faqId` is put as a JSON string, not a number, because the parameter is a `String`.
            // Callers holding a numeric id must convert it before calling.
            val body = JSONObject()
            try {
                body.put("faqId", faqId)
                body.put("feedbackType", feedbackType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .postQuestionFeedBack(requestBody)
        }

        //发起支付
        suspend fun pay(
            serviceType: Int,
            channelType: String,
            payType: String,
            paymentAmount: Double,
            rollId: Int,
            userType: String,
            pwd : String
        ): BaseResponse<OtherPayBean> {
            // The fields are put in a fixed order, so if one put throws, every later field is left
            // out of the body. `paymentAmount` comes before `rollId`, `userType` and `pwd`.
            val body = JSONObject()
            try {
                body.put("channelType", channelType)
                body.put("payType", payType)
                // A `Double` is written with its binary value. For example, 0.1 + 0.2 computed by
                // a caller goes out as 0.30000000000000004, while `addPrice` hands a `BigDecimal`
                // to its service method.
                body.put("paymentAmount", paymentAmount)
                body.put("rollId", rollId)
                body.put("userType", userType)
                body.put("pwd", pwd)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The resulting `OtherPayBean` is returned untouched. Whatever it carries for later
            // lookups must be taken from it by the caller before calling `queryPayResult`.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .pay(requestBody)
        }

        //查询支付结果
        suspend fun queryPayResult(
            serviceType: Int,
            outBillNo: String
        ): BaseResponse<QueryPayResultBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .queryPayResult(outBillNo)
        //查询全部会员消费记录
        suspend fun requestMemberBuyRecords(
            serviceType: Int
        ):BaseResponse<ArrayList<MemberBuyRecodBean>> =  RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .getMemberBuyRecodeList()
        //查询会员纠错单减免金额
        suspend fun requestMemberReduceList(
            serviceType: Int
        ):BaseResponse<ArrayList<MemberReduceBean>> =  RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .getMemberReduceList()
        //查询会员相关最高优惠
        suspend fun requestMemberMaxReduce(
            serviceType: Int
        ):BaseResponse<MaxReduceBean> =  RetrofitClient.getInstance(MasterApplication.getInstance())
            .getService(ApiService::class.java, serviceType)
            .getMemberMaxReduce()

        //人脸识别认证
        suspend fun faceRecognition(serviceType: Int,cardNo:String,name : String,token: String):BaseResponse<FaceRecognitionBean> {
            // Sends `cardNo`, `name` and `token` as three string fields. No value is checked or
            // trimmed here, so an empty string is sent as given.
            val body = JSONObject()
            try {
                body.put("cardNo", cardNo)
                body.put("name", name)
                body.put("token", token)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .faceRecognition(requestBody)
        }

        //开始服务，填写货物照
        suspend fun startService(
            serviceType: Int,
            orderNum: String,
            cargoPhotos: String, workPhotos: String
        ): BaseResponse<Boolean> {
            // Photos go in as two top-level string fields, while the order number is passed as a
            // separate argument to `startService`. This differs from `completeService`, which
            // nests the same two fields.
            val body = JSONObject()
            try {
                body.put("cargoPhotos", cargoPhotos)
                body.put("workPhotos", workPhotos)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .startService(orderNum, requestBody)
        }

        /**
         * Sends the completion photos for `orderNum` with no team data. It uses the same
         * ApiService `completeService` method as `completeServiceWithTeam`, so the two differ only
         * in their body.
         */
        suspend fun completeService(
            serviceType: Int,
            orderNum: String,
            cargoPhotos: String,
            workPhotos: String
        ): BaseResponse<Boolean> {
            //先组合
            val intent = OrderNodeLivePhotos(
                cargoPhotos,
                workPhotos
            )
            // The nested object holds the same two keys `startService` sends flat. Here they sit
            // under `orderNodeLivePhotos`, so the body reads
            // `{"orderNodeLivePhotos":{"cargoPhotos":…,"workPhotos":…}}`.
            val orderNodeLivePhotosObj = JSONObject()
            orderNodeLivePhotosObj.put("cargoPhotos", cargoPhotos)
            orderNodeLivePhotosObj.put("workPhotos", workPhotos)
            val body = JSONObject()
            try {
                body.put("orderNodeLivePhotos", orderNodeLivePhotosObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Only `orderNodeLivePhotos` is in this body. A server that reads `teamParticipants`
            // finds no such key, which is how this call differs from the team variant.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .completeService(orderNum, requestBody)
        }

        //完成服务，附带团队参与人员
        suspend fun completeServiceWithTeam(
            serviceType: Int,
            orderNum: String,
            cargoPhotos: String,
            workPhotos: String,
            teamParticipants: ArrayList<WorkerOrderTeamParticipants>
        ): BaseResponse<Boolean> {
            //先组合
            val intent = OrderNodeLivePhotos(
                cargoPhotos,
                workPhotos
            )
            // The photo object is built the same way as in `completeService`, so both completion
            // calls send an identical `orderNodeLivePhotos` shape.
            val orderNodeLivePhotosObj = JSONObject()
            orderNodeLivePhotosObj.put("cargoPhotos", cargoPhotos)
            orderNodeLivePhotosObj.put("workPhotos", workPhotos)
            // Each participant becomes an object with `orderNum` and `userId`, in list order. For
            // example, two participants give an array of two such objects; an empty list still
            // sends `"teamParticipants":[]`.
            val participantsArray = JSONArray()
            for (participant in teamParticipants) {
                val participantObj = JSONObject()
                participantObj.put("orderNum", participant.orderNum)
                participantObj.put("userId", participant.userId)
                participantsArray.put(participantObj)
            }
            val body = JSONObject()
            try {
                // The participant array and the photo object sit side by side at the top level of
                // the body.
                body.put("teamParticipants", participantsArray)
                body.put("orderNodeLivePhotos", orderNodeLivePhotosObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Posts to the same service method as `completeService`; `orderNum` travels as an
            // argument, not inside the JSON.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .completeService(orderNum, requestBody)
        }

        //查询我的会员等级回购费率
        suspend fun requestRatingInfo(
            serviceType: Int
        ): BaseResponse<RatingInfoBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getRatingInfo()



        //查询是否支付宝授权
        suspend fun requestZfbAuthorizeStatus(
            serviceType: Int
        ): BaseResponse<PayAuthorizationStatusBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getZfbAuthorizeStatus()

        //查询是否微信授权
        suspend fun requestWxAuthorizeStatus(
            serviceType: Int
        ): BaseResponse<PayAuthorizationStatusBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getWxAuthorizeStatus()


        //微信授权
        suspend fun wxAuthorize(
            serviceType: Int,
            authCode : String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .wXAuthorize(authCode)

        //支付宝授权
        suspend fun zfbAuthorize2(
            serviceType: Int,
            authCode : String
        ): BaseResponse<Boolean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .zfbAuthorize(authCode)



        //发送短信--登录
        suspend fun requestSms(
            serviceType: Int,
            phoneNum: String?
        ): BaseResponse<Boolean> {
            // `phoneNum` is added only when it is neither null nor empty, so with no number the
            // request still goes out with the body `{}`.
            val body = JSONObject()
            try {
                if (!phoneNum.isNullOrEmpty()) {
                    body.put("phoneNum", phoneNum)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The body is sent even when empty. Checking that a number was entered is left to the
            // caller or the server.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .getSms(requestBody)
        }

        //验证码登陆
        suspend fun loginPhone(
            serviceType: Int,
            phoneNum: String?,
            smsCode: String?
        ): BaseResponse<Any> {
            // Each field is added on its own. For example, a phone number with a null `smsCode`
            // gives a body holding only `phoneNum`, and the call still goes out.
            val body = JSONObject()
            try {
                if (!phoneNum.isNullOrEmpty()) {
                    body.put("phoneNum", phoneNum)
                }
                if (!smsCode.isNullOrEmpty()) {
                    body.put("smsCode", smsCode)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The result is typed `BaseResponse<Any>`, so callers must cast or inspect `data`
            // themselves to read whatever the login returns.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .loginPhone(requestBody)
        }

        //一键登录
        suspend fun oneClickLogin(
            serviceType: Int,
            phoneNum: String?,
            token: String?
        ): BaseResponse<String> {
            // Same optional-field pattern as `loginPhone`, but with `token` in place of `smsCode`.
            // This result is typed `BaseResponse<String>`.
            val body = JSONObject()
            try {
                if (!phoneNum.isNullOrEmpty()) {
                    body.put("phoneNum", phoneNum)
                }
                if (!token.isNullOrEmpty()) {
                    body.put("token", token)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .oneClickLogin(requestBody)
        }


        //图片上传接口
        suspend fun uploadFile(serviceType: Int, filePath : String, type: String): BaseResponse<String> {
            // No existence check is made. The `File` only records the path, and OkHttp reads it
            // when the request body is written, so a missing or unreadable file shows up as an
            // exception from the `upLoadFile` call.
            val file = File(filePath)
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The form field is named "file" and the part's filename is the last path segment. For
            // example, "/x/y/photo.jpg" is sent with the filename "photo.jpg".
            val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)

            // `type` is passed beside the part, so it does not appear in the multipart body this
            // function builds. The response data is a `String`.
            return RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .upLoadFile(part, type)
        }

        //查询系统派单列表
        suspend fun requestSystemDispatchOrders(
            serviceType: Int,
            page: Int,
            latitude: Double?,
            longitude: Double?,
            keyword: String
        ):
                BaseResponse<SystemDispatchOrderBean> =
            RetrofitClient.getInstance(MasterApplication.getInstance())
                .getService(ApiService::class.java, serviceType)
                .systemDispatchOrderList(page, latitude, longitude, keyword)

    }

}
