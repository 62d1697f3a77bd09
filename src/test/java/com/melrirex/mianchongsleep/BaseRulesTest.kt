package com.melrirex.mianchongsleep

import com.google.gson.JsonParser
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.stub.ServerStandIn
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/**
 * Rules of the base classes every server job rests on (issue "Build file…"), through the app's own Retrofit client
 * (MyApplication.getAppRetrofit: NetModule's OkHttp client with its interceptors) against the server stand-in:
 * HashMapUtil's login body carries the MD5 of the password; RxSubscriber hands code 0 to onNormal and any other code
 * to onAbnormal; NetModule's header interceptor sends the stored token (a call without one, or with a stale one, is
 * answered 401, which reaches onAbnormal: nothing in the client acts on it further).
 */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    private lateinit var server: ServerStandIn
    /**
     * A getter: each use creates a service from the app's Retrofit client.
     */
    private val api get() = MyApplication.getAppRetrofit().create(BaseNetApi::class.java)

    @Before
    fun setUp() {
        // Stored token and accounts are emptied before this test's account is added.
        server = AppRun.server()
        server.addAccount(PHONE, PASSWORD, "Sleeper")
    }

    @After
    fun tearDown() = AppRun.finish()

    @Test
    fun loginSendsPasswordMd5AndRxSubscriberRoutesByCode() {
        // The request body written out as text, so the test checks what goes over the wire.
        val body = Buffer().also { HashMapUtil.getAppLogin(PHONE, PASSWORD).writeTo(it) }.readUtf8()
        // Lowercase hex of the MD5 of the password's bytes: 32 characters.
        assertEquals(md5(PASSWORD), JsonParser.parseString(body).asJsonObject["password"].asString)

        val ok = call(api.appLogin(HashMapUtil.getAppLogin(PHONE, PASSWORD)))
        assertNull(ok.abnormal)
        assertEquals(0, ok.normal!!.code)
        assertEquals(server.tokenOf(PHONE), ok.normal!!.data.token)

        // A wrong password still comes back as an answer with a code. It reaches onAbnormal, not
        // onError.
        val refused = call(api.appLogin(HashMapUtil.getAppLogin(PHONE, "secret2")))
        assertNull(refused.normal)
        assertEquals(10002, refused.abnormal!!.code)
        assertEquals("密码错误", refused.abnormal!!.msg)
    }

    @Test
    fun requestsCarryTheStoredTokenAndAreAnswered401WithoutIt() {
        SPUtil.putValue("token", server.tokenOf(PHONE))
        assertEquals("Sleeper", call(api.getAccountInfo()).normal!!.data.nickName)

        // An empty token and an unknown one both get 401.
        SPUtil.putValue("token", "")
        assertEquals(401, call(api.getAccountInfo()).abnormal!!.code)
        SPUtil.putValue("token", "stale-token")
        assertEquals(401, call(api.getAccountInfo()).abnormal!!.code)
    }

    /** Subscribes as the ViewModels do (io, then the main thread) and runs the main looper until an answer came. */
    private fun <T : BaseResponse> call(flowable: Flowable<T>): Outcome<T> {
        val outcome = Outcome<T>()
        // The request runs on io and the answer on the main thread. The answer is delivered only
        // while the main looper runs, which settle does.
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(outcome)
        val end = System.currentTimeMillis() + 10_000
        // Stops on the first of the three outcomes, or after 10 s. On a timeout all three stay
        // null and the caller's !! fails.
        while (outcome.normal == null && outcome.abnormal == null && outcome.error == null && System.currentTimeMillis() < end) {
            AppRun.settle(20)
        }
        // A transport or parsing error fails here, so it is not taken for an abnormal answer.
        assertNull(outcome.error)
        return outcome
    }

    private class Outcome<T : BaseResponse> : RxSubscriber<T>() {
        var normal: T? = null
        var abnormal: T? = null
        var error: Throwable? = null

        override fun onNormal(t: T) {
            normal = t
        }

        override fun onAbnormal(t: T) {
            // Keeps RxSubscriber's own handling, so the test goes through what the app does on a
            // non-zero code.
            super.onAbnormal(t)
            abnormal = t
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            error = e
        }
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        const val PHONE = "13800000021"
        const val PASSWORD = "secret1"
    }
}
