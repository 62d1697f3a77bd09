/*
 * Retrofit service interface describing the backend's HTTP endpoints under mccn/v1 for accounts,
 * devices and sharing, sleep reports, messages, firmware and the sleepGPT chat. Most methods
 * return an RxJava Flowable that emits the parsed BaseResponse, DataResponse or ListDataResponse
 * wrapper. The suspend methods instead return retrofit2 Response, so they must be called from a
 * coroutine and the caller checks the status and body itself. POST and DELETE bodies are prebuilt
 * RequestBody objects, usually the JSON bodies built by HashMapUtil.
 */
package com.lk.baselibrary.retrofit

import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.base.ListDataResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.AccountInfoResponse
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.retrofit.response.CodeResponse
import com.lk.baselibrary.retrofit.response.DataExistResponse
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.retrofit.response.DeviceOnlineResponse
import com.lk.baselibrary.retrofit.response.DeviceTypeResponse
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.lk.baselibrary.retrofit.response.ForgotPasswordResponse
import com.lk.baselibrary.retrofit.response.InviteResponse
import com.lk.baselibrary.retrofit.response.LoginResponse
import com.lk.baselibrary.retrofit.response.MessageDetailResponse
import com.lk.baselibrary.retrofit.response.MessageResponse
import com.lk.baselibrary.retrofit.response.NoReadResponse
import com.lk.baselibrary.retrofit.response.PhoneExistResponse
import com.lk.baselibrary.retrofit.response.SelectResponse
import com.lk.baselibrary.retrofit.response.VersionUpdateResponse
import com.lk.baselibrary.retrofit.response.WeekSleepReportResponse

import io.reactivex.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Several endpoints are declared twice: getSleepReport with day and week response types,
 * device/list and isOnline as both Flowable and suspend, and device/updateInfo likewise. The
 * request sent is the same in each pair. The chosen method only decides which type the JSON is
 * parsed into and whether the result comes back through Rx or through a coroutine.
 */
interface BaseNetApi {
    //获取版本号
    @GET("mccn/v1/app/getLatestVersion")
    fun getLatestVersion(@Query("type") type: Int): Flowable<DataResponse<VersionUpdateResponse?>>

    //查询手机号是否存在
    @POST("/mccn/v1/accounts/phoneNumberExist")
    fun phoneExist(@Body body: RequestBody): Flowable<DataResponse<PhoneExistResponse>>

    //发送注册验证码
    @POST("mccn/v1/accounts/registerSms")
    fun registerSms(@Body body: RequestBody): Flowable<BaseResponse>

    //推送验证码到手机
    @POST("mccn/v1/accounts/pushCaptchaSms")
    fun pushCaptchaSms(@Body body: RequestBody): Flowable<DataResponse<CodeResponse>>

    //登录
    @POST("mccn/v1/accounts/login")
    fun appLogin(@Body body: RequestBody): Flowable<DataResponse<LoginResponse>>

    //获取账户信息
    @GET("mccn/v1/accounts/getAccountInfo")
    fun getAccountInfo(): Flowable<DataResponse<AccountInfoResponse>>

    //退出登录
    @DELETE("mccn/v1/accounts/logout")
    fun logout(): Flowable<BaseResponse>

    //忘记密码验证短信
    @POST("mccn/v1/accounts/forgotPwdSms")
    fun forgotPasswordSms(@Body body: RequestBody): Flowable<DataResponse<ForgotPasswordResponse>>

    //更新密码
    @POST("mccn/v1/accounts/forgotPwd/updatePwd")
    fun fillInPassword(@Body body: RequestBody): Flowable<BaseResponse>

    //更新用户信息
    @POST("mccn/v1/accounts/updateAccount")
    fun updateAccount(@Body body: RequestBody): Flowable<DataResponse<AccountInfoResponse>>

    //修改密码二次验证
    @POST("mccn/v1/accounts/updatePwd")
    fun updatePwd(@Body body: RequestBody): Flowable<BaseResponse>

    //注销用户
    @DELETE("mccn/v1/accounts/delAccount")
    fun deleteAccount(): Flowable<BaseResponse>

    //获取设备列表
    @GET("mccn/v1/device/list")
    fun getDeviceList(): Flowable<DataResponse<AllDeviceListResponse>>

    //获取设备某一天,或者七天睡眠数据
    @GET("mccn/v1/report/getSleepReport")
    fun getDaySleepReport(
        @Query("sn") sn: String,
        @Query("type") type: String,
        @Query("date") date: String
    ): Flowable<DataResponse<DaySleepReportResponse>>

    //获取设备某一天,或者七天睡眠数据
    @GET("mccn/v1/report/getSleepReport")
    fun getWeekSleepReport(
        @Query("sn") sn: String,
        @Query("type") type: String,
        @Query("date") date: String
    ): Flowable<DataResponse<WeekSleepReportResponse>>

    //绑定设备
    @POST("mccn/v1/device/bind")
    fun bindDevice(@Body body: RequestBody): Flowable<DataResponse<DeviceBean>>

    //更新设备信息
    @POST("mccn/v1/device/updateInfo")
    fun updateDeviceInfo(@Body body: RequestBody): Flowable<BaseResponse>

    //设备解绑
    @POST("mccn/v1/device/unbind")
    fun unbindDevice(@Body body: RequestBody): Flowable<BaseResponse>

    //邀请用户
    @POST("mccn/v1/device/share")
    fun inviteUser(@Body body: RequestBody): Flowable<BaseResponse>

    //搜索用户
    @GET("mccn/v1/device/share/search")
    fun searchUser(@Query("email") email: String): Flowable<DataResponse<ArrayList<InviteResponse?>?>>

    //移除用户
    @HTTP(method = "DELETE", path = "mccn/v1/device/share/del", hasBody = true)
    fun deleteShare(@Body body: RequestBody): Flowable<BaseResponse>

    //获取分享用户列表
    @GET("mccn/v1/device/share/userList")
    fun getShareList(@Query("sn") sn: String): Flowable<DataResponse<ArrayList<InviteResponse?>?>>

    // 检测当前设备是否在线
    @GET("mccn/v1/mc/device/isOnline")
    fun queryDeviceStatus(@Query("mac") mac: String): Flowable<DataResponse<DeviceOnlineResponse>>

    // 更新当前设备最新版本
    @POST("mccn/v1/mc/device/updateLocalCode")
    fun updateLocalCode(@Body body: RequestBody): Flowable<BaseResponse>

    // 获取消息列表
    @GET("mccn/v1/msg/history")
    fun getMessageList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<DataResponse<MessageResponse>>

    // 更新消息状态
    @POST("mccn/v1/msg/read")
    fun readMessage(@Body body: RequestBody): Flowable<BaseResponse>

    // 获取消息详情
    @POST("mccn/v1/msg/detail")
    fun getMessageDetail(@Body body: RequestBody): Flowable<DataResponse<MessageDetailResponse>>

    // 监测是否有消息
    @GET("mccn/v1/msg/haveNoRead")
    fun haveNoRead(): Flowable<DataResponse<NoReadResponse>>

    // 获取设备表数据是否存在
    @GET("mccn/v1/report/dataExistDist")
    fun getDataExistDist(
        @Query("sn") sn: String,
        @Query("date") date: String
    ): Flowable<ListDataResponse<DataExistResponse>>

    // Android上传睡眠数据接口
    @POST("mccn/v1/report/upload")
    suspend fun doUploadSleepReport(
        @Body body: RequestBody
    ): Response<BaseResponse>

    /**
     * With a Response return type, a non-2xx reply does not throw: isSuccessful is false and
     * body() is null, so callers must check both. Network failures still throw from the suspended
     * call. Both query values are sent as given, for example model=X&prefixVersion=Y.
     */
    @GET("mccn/v1/firmware/getLastVersion")
    suspend fun queryFirmwareVersion(
        @Query("model") model: String,
        @Query("prefixVersion") prefixVersion: String,
    ): Response<DataResponse<FirmwareVersionResponse>>

    // 检测当前设备是否在线  suspend 挂起函数,会挂起当前协程并阻塞方法块,需要在协程中使用
    @GET("mccn/v1/mc/device/isOnline")
    suspend fun queryDeviceStatusSuspend(
        @Query("mac") mac: String
    ): Response<DataResponse<DeviceOnlineResponse>>

    /**
     * Coroutine counterpart of getDeviceList, hitting the same endpoint and parsing into the same
     * AllDeviceListResponse, but returning the raw Response instead of a Flowable.
     */
    @GET("mccn/v1/device/list")
    suspend fun queryDeviceList(): Response<DataResponse<AllDeviceListResponse>>

    // 查询支持的设备类型
    @GET("mccn/v1/device/typeList")
    fun getDeviceTypeList(): Flowable<DataResponse<ArrayList<DeviceTypeResponse>>>

    // 根据SN号更新设备信息(版本)
    @POST("mccn/v1/device/updateInfo")
    suspend fun doUpdateDeviceInfo(
        @Body body: RequestBody
    ): Response<BaseResponse>

    // 重置sleepGPT聊天
    @POST("mccn/v1/report/ai/askReset")
    fun askReset(): Flowable<BaseResponse>

    // 打开sleepGPT聊天,直接发消息
    @POST("mccn/v1/report/ai/askDirect")
    fun askDirect(@Body body: RequestBody): Flowable<DataResponse<String>>

    // 获取推荐搜索内容，也就是首页提问内容
    @GET("mccn/v1/api/recommend/page")
    fun getSelectInfo(): Flowable<DataResponse<ArrayList<SelectResponse>>>

    // 获取推荐搜索内容，也就是首页提问内容
    @GET("mccn/v1/api/recommend/suggest")
    fun getSelectSearch(@Query("num") num: Int): Flowable<DataResponse<ArrayList<String>>>
}
