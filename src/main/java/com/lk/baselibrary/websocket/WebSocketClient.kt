/*
 * Wraps one OkHttp websocket connection. connect opens a socket whose events all go to the
 * listener passed in, and sendMessage writes text to it. close ends it with the normal-closure
 * code 1000 and drops the reference. Sends before connect or after close do nothing, because the
 * socket reference is null then.
 */
package com.lk.baselibrary.websocket

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * WebSocket 客户端
 * 用于建立和管理WebSocket连接
 */
class WebSocketClient(private val listener: MyWebSocketListener) {
    companion object {
        private const val TAG = "WebSocketClient"
    }

    /**
     * Zero read and write timeouts turn them off, so the client does not drop a socket that stays
     * quiet for a long time.
     */
    private val okhttpClient = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .writeTimeout(0, TimeUnit.MILLISECONDS)
        .build()
    private var webSocket: WebSocket? = null

    /**
     * 连接WebSocket
     * @param url WebSocket服务器地址
     */
    fun connect(url: String) {
        Log.i(TAG, "===connect===连接===")
        val request = Request.Builder().url(url).build()
        webSocket = okhttpClient.newWebSocket(request, listener)
    }

    /**
     * 发送消息
     * @param message 要发送的消息内容
     */
    fun sendMessage(message: String) {
        Log.i(TAG, "===sendMessage===发送消息===")
        Log.i(TAG, "sendMessage --- message = $message")
        webSocket?.send(message)
    }

    /**
     * 关闭WebSocket连接
     */
    fun close() {
        Log.i(TAG, "===close===关闭连接===")
        webSocket?.close(1000, null)
        webSocket = null
    }
}
