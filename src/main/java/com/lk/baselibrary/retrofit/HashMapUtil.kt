/*
 * Builds the JSON request bodies passed to the BaseNetApi POST and DELETE calls. Each builder
 * replaces the shared map field with a fresh HashMap, puts in the keys the server expects and
 * hands it to createJsonRequest. createJsonRequest serializes the map with Gson into a body typed
 * as UTF-8 JSON. Password values always pass through MD5.MD5Hash before they enter the map.
 * uploadSleepReport skips the map and serializes its list directly.
 */
package com.lk.baselibrary.retrofit

import com.google.gson.Gson
import com.lk.baselibrary.bean.UploadSleepData
import com.lk.baselibrary.utils.MD5

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HashMapUtil {
    /**
     * Holds only the parameters of the latest builder call; every builder assigns a new HashMap
     * before filling it, so no keys carry over between calls.
     */
    private var map: HashMap<String, Any>? = null

    /**
     * Parsed once; the charset in it makes toRequestBody encode the JSON string as UTF-8 and sets
     * the Content-Type header.
     */
    private val MEDIA_TYPE_JSON: MediaType? = "application/json;charset=UTF-8".toMediaTypeOrNull()

    /**
     * 获取登录map
     *
     * @param phone
     * @param password
     * @return
     */
    fun getAppLogin(phone: String, password: String): RequestBody {
        // The login body uses the key "mobile", while the SMS and register bodies use
        // "phoneNumber". It yields {"mobile":phone,"password":hash}.
        map = HashMap()
        map?.put("mobile", phone)
        // The typed password is never sent; only the MD5.MD5Hash result goes into the body.
        map?.put("password", MD5.MD5Hash(password))
        return createJsonRequest(map!!)
    }

    /**
     * 获取发送验证码的参数
     *
     * @param phone
     * @return
     */
    fun getPhoneCode(phone: String): RequestBody {
        map = HashMap()
        map?.put("phoneNumber", phone)
        return createJsonRequest(map!!)
    }

    /**
     * 获取二次校验的参数
     *
     * @param phone
     * @param uuid
     * @param code
     * @return
     */
    fun getRetrievePasswordVerify(
        phone: String,
        uuid: String,
        code: String
    ): RequestBody {
        // All three values go in unchanged as phoneNumber, uuid and captcha; no hashing happens
        // here.
        map = HashMap()
        map?.put("phoneNumber", phone)
        map?.put("uuid", uuid)
        map?.put("captcha", code)
        return createJsonRequest(map!!)
    }

    /**
     * 修改密码
     *
     * @param password
     * @return
     */
    fun getFillInPassword(password: String): RequestBody {
        map = HashMap()
        map?.put("password", MD5.MD5Hash(password))
        return createJsonRequest(map!!)
    }

    /**
     * 注册参数获取
     *
     * @param phone
     * @param password
     * @param uuid
     * @param code
     */
    fun getRegister(
        phone: String, password: String, uuid: String, code: String
    ): RequestBody {
        // Same keys as getRetrievePasswordVerify plus the hashed password, so the body has four
        // entries.
        map = HashMap()
        map?.put("phoneNumber", phone)
        map?.put("password", MD5.MD5Hash(password))
        map?.put("uuid", uuid)
        map?.put("captcha", code)
        return createJsonRequest(map!!)
    }

    fun updateAccount(nickname: String): RequestBody {
        map = HashMap()
        map?.put("nickName", nickname)
        return createJsonRequest(map!!)
    }

    /**
     * 修改密码二次验证
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @JvmStatic
    fun updatePwd(oldPassword: String, newPassword: String): RequestBody {
        // Old and new passwords are hashed separately, so neither plain value appears in the body.
        map = HashMap()
        map?.put("oldPassword", MD5.MD5Hash(oldPassword))
        map?.put("newPassword", MD5.MD5Hash(newPassword))
        return createJsonRequest(map!!)
    }

    /**
     * 绑定设备
     *
     * @param mac
     * @param localCode
     * @param version
     * @param typeCode
     * @return
     */
    @JvmStatic
    fun bindDevice(
        mac: String,
        localCode: String,
        version: String,
        typeCode: String
    ): RequestBody {
        map = HashMap()
        map?.put("mac", mac)
        map?.put("localCode", localCode)
        map?.put("version", version)
        map?.put("typeCode", typeCode)
        return createJsonRequest(map!!)
    }

    /**
     * 绑定设备
     *
     * @param mac
     * @param localCode
     * @param typeCode
     * @return
     */
    @JvmStatic
    fun bindDevice(mac: String, localCode: String, typeCode: String): RequestBody {
        // Same as the four-argument overload but without "version"; that key is absent from the
        // JSON, not sent as null.
        map = HashMap()
        map?.put("mac", mac)
        map?.put("localCode", localCode)
        map?.put("typeCode", typeCode)
        return createJsonRequest(map!!)
    }

    /**
     * 更新设备信息
     *
     * @param sn
     * @param name
     * @return
     */
    @JvmStatic
    fun updateDeviceName(sn: String, name: String): RequestBody {
        // Sends sn plus only the name; the version key is left out, whereas updateDeviceVersion
        // sends sn plus version.
        map = HashMap()
        map?.put("sn", sn)
        map?.put("name", name)
        return createJsonRequest(map!!)
    }

    /**
     * 更新设备信息
     *
     * @param sn
     * @param version
     * @return
     */
    @JvmStatic
    fun updateDeviceVersion(sn: String, version: String): RequestBody {
        map = HashMap()
        map?.put("sn", sn)
        map?.put("version", version)
        return createJsonRequest(map!!)
    }

    /**
     * 设备解绑
     *
     * @param sn
     * @return
     */
    @JvmStatic
    fun unbindDevice(sn: String): RequestBody {
        map = HashMap()
        map?.put("sn", sn)
        return createJsonRequest(map!!)
    }

    /**
     * 邀请用户
     *
     * @param sn
     * @param email
     * @return
     */
    @JvmStatic
    fun inviteUser(sn: String, email: String): RequestBody {
        map = HashMap()
        map?.put("sn", sn)
        map?.put("email", email)
        return createJsonRequest(map!!)
    }

    /**
     * 使用邮箱删除
     *
     * @param sn
     * @param email
     * @return
     */
    @JvmStatic
    fun deleteShare(sn: String, email: String): RequestBody {
        map = HashMap()
        map?.put("sn", sn)
        map?.put("email", email)
        return createJsonRequest(map!!)
    }

    /**
     * 上传睡眠数据
     *
     * @param dataList
     * @return
     */
    @JvmStatic
    fun uploadSleepReport(dataList: ArrayList<UploadSleepData>): RequestBody {
        // Gson turns the list into a JSON array, so two items give [{...},{...}] and an empty list
        // gives "[]". The shared map is not touched.
        val gson = Gson().toJson(dataList)
        return gson.toRequestBody(MEDIA_TYPE_JSON)
    }

    /**
     * 调用后台SleepGpt
     *
     * @param reportId
     * @return
     */
    @JvmStatic
    fun askDirect(
        reportId: String,
    ): RequestBody {
        map = HashMap()
        map?.put("reportId", reportId)
        return createJsonRequest(map!!)
    }

    /**
     * 调用后台SleepGpt
     *
     * @param reportId
     * @param question
     * @return
     */
    @JvmStatic
    fun askDirect(
        reportId: String,
        question: String,
    ): RequestBody {
        // Unlike the one-argument overload, this adds a "question" key next to reportId.
        map = HashMap()
        map?.put("reportId", reportId)
        map?.put("question", question)
        return createJsonRequest(map!!)
    }

    /**
     * 更新消息状态
     *
     * @param id
     * @return
     */
    @JvmStatic
    fun readMessage(
        id: String,
    ): RequestBody {
        map = HashMap()
        map?.put("id", id)
        return createJsonRequest(map!!)
    }

    /**
     * 获取消息详情
     *
     * @param id
     * @return
     */
    @JvmStatic
    fun getMessageDetail(
        id: String,
    ): RequestBody {
        map = HashMap()
        map?.put("id", id)
        return createJsonRequest(map!!)
    }

    /**
     * @param mac
     * @param localCode
     * @return 更新设备最新版本
     */
    @JvmStatic
    fun updateLocalCode(
        mac: String, localCode
        : String
    ): RequestBody {
        // The body carries the device's mac and localCode, for example {"mac":m,"localCode":c}.
        map = HashMap()
        map?.put("mac", mac)
        map?.put("localCode", localCode)
        return createJsonRequest(map!!)
    }

    /**
     * Serializes the map into a JSON object. Key order follows HashMap iteration, not the order of
     * the put calls. A new Gson instance is made on each call.
     */
    private fun createJsonRequest(paramsMap: HashMap<String, Any>): RequestBody {
        val gsonMap = Gson().toJson(paramsMap)
        return gsonMap.toRequestBody(MEDIA_TYPE_JSON)
    }
}
