/*
 * OkHttp WebSocket listener that logs lifecycle events, decodes each text message with Gson into
 * the shared realTimeResponse LiveData, and announces failures on the default EventBus.
 */
package com.lk.baselibrary.websocket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.realTimeResponse
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus

/**
 * WebSocket 监听：实时数据转为 [RealTimeResponse] 发给 realTimeResponse，连接失败时发送 EventBus 消息
 */
class MyWebSocketListener : WebSocketListener() {
    companion object {
        private const val TAG = "MyWebSocketListener"
    }

    private val gson = Gson()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.i(TAG, "===onOpen===连接成功===")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.i(TAG, "onMessage --- text = $text")
        try {
            // postValue is used since OkHttp calls the listener off the main thread; messages
            // posted before the main thread runs collapse to the latest one.
            realTimeResponse.postValue(gson.fromJson(text, RealTimeResponse::class.java))
        } catch (e: JsonSyntaxException) {
            Log.i(TAG, "onMessage --- 数据格式错误：${e.message}")
        }
    }

    /**
     * A normal close posts nothing, so only onFailure notifies subscribers.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.i(TAG, "onClosed --- code = $code --- reason = $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.i(TAG, "onFailure --- 连接失败：${t.message}")
        // Subscribers get only the event code, not the throwable or response.
        EventBus.getDefault().post(EventBusCode(EventBusCode.EVENT_BUS_WEB_SOCKET_ABNORMAL))
    }
}
