/*
 * Formats OkHttp requests and responses into bordered blocks written to Logcat. Each public print
 * method builds text from requestInfo or responseInfo plus either the body or an omission note,
 * then passes it to printBox. printBox adds the borders, prefixes every line and splits long
 * lines. Tag, line prefix and log priority all come from the HttpInterceptor.Builder passed in.
 */
package com.lk.baselibrary.retrofit

import android.util.Log
import okhttp3.Request
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * HttpInterceptor 的日志打印：请求和响应按框线格式输出到 Logcat
 */
object HttpLogger {
    private const val JSON_INDENT = 3
    /**
     * printBox cuts each content line into pieces of at most this many characters; a 250-character
     * line is logged as 110, 110 and 30.
     */
    private const val MAX_LINE_SIZE = 110
    private const val N = "\n"
    private const val TOP_BORDER = "┌────────────────────────────────────────────────────────────────────────"
    private const val BOTTOM_BORDER = "└────────────────────────────────────────────────────────────────────────"

    fun printJsonRequest(builder: HttpInterceptor.Builder, request: Request) {
        // The request body is read and pretty-printed as JSON when it parses.
        printBox(builder, true, request.url.toString(), requestInfo(builder, request) + N + "Body:" + N + bodyToString(request))
    }

    fun printFileRequest(builder: HttpInterceptor.Builder, request: Request) {
        // File requests log only method and headers, so their body is never read.
        printBox(builder, true, request.url.toString(), requestInfo(builder, request) + N + "Omitted request body")
    }

    fun printJsonResponse(
        builder: HttpInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, body: String, segments: List<String>
    ) {
        // The response body arrives as a string already read by the caller, and is logged as
        // given.
        printBox(builder, false, null, responseInfo(builder, tookMs, isSuccessful, code, headers, segments) + N + "Body:" + N + body)
    }

    fun printFileResponse(
        builder: HttpInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, segments: List<String>
    ) {
        printBox(builder, false, null, responseInfo(builder, tookMs, isSuccessful, code, headers, segments) + N + "Omitted response body")
    }

    /** 格式化 JSON 字符串，不是 JSON 时原样返回 */
    fun getJsonString(msg: String): String = try {
        when {
            msg.startsWith("{") -> JSONObject(msg).toString(JSON_INDENT)
            msg.startsWith("[") -> JSONArray(msg).toString(JSON_INDENT)
            else -> msg
        }
    } catch (e: JSONException) {
        msg
    }

    private fun requestInfo(builder: HttpInterceptor.Builder, request: Request): String =
        "Method: @" + request.method + headersInfo(builder, request.headers.toString())

    /**
     * The segments are joined with slashes behind a leading one; segments api and login give
     * /api/login.
     */
    private fun responseInfo(
        builder: HttpInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, segments: List<String>
    ): String = "/" + segments.joinToString("/") + N + "is success : " + isSuccessful +
            " - Received in: " + tookMs + "ms" + N + "Status Code: " + code + headersInfo(builder, headers)

    private fun headersInfo(builder: HttpInterceptor.Builder, headers: String): String {
        // Each header sits on its own line; blank lines are dropped, so an empty header set adds
        // no Headers section at all.
        val lines = headers.split(N).filter { it.isNotBlank() }
        if (lines.isEmpty()) return ""
        val prefix = if (builder.hideVerticalLineFlag) "" else "─ "
        // token 不输出到日志
        return N + "Headers:" + N + lines.joinToString(N) {
            // The match ignores case, so Token: is masked too, while names that only begin with
            // token, such as token-id, are printed.
            prefix + if (it.startsWith("token:", true)) "token: ***" else it
        }
    }

    private fun printBox(builder: HttpInterceptor.Builder, isRequest: Boolean, url: String?, content: String) {
        val tag = builder.getTag(isRequest)
        val prefix = if (builder.hideVerticalLineFlag) "" else "│ "
        log(builder, tag, TOP_BORDER)
        // Responses pass null here, so only request blocks carry a URL line.
        if (url != null) log(builder, tag, prefix + "URL: " + url)
        for (line in content.split(N)) {
            // chunked returns an empty list for an empty line; ifEmpty keeps it as one blank
            // prefixed line, so blank lines in the body survive.
            line.chunked(MAX_LINE_SIZE).ifEmpty { listOf("") }.forEach { log(builder, tag, prefix + it) }
        }
        log(builder, tag, BOTTOM_BORDER)
    }

    private fun log(builder: HttpInterceptor.Builder, tag: String, msg: String) {
        // The builder's level sets the priority of every line in a block, so one block never mixes
        // priorities.
        when (builder.logLevel) {
            HttpInterceptor.LogLevel.ERROR -> Log.e(tag, msg)
            HttpInterceptor.LogLevel.WARN -> Log.w(tag, msg)
            HttpInterceptor.LogLevel.INFO -> Log.i(tag, msg)
            HttpInterceptor.LogLevel.DEBUG -> Log.d(tag, msg)
        }
    }

    private fun bodyToString(request: Request): String {
        // A request without a body prints an empty Body section.
        val body = request.body ?: return ""
        val buffer = Buffer()
        // writeTo copies the body into an in-memory buffer, which is then read as UTF-8 text.
        body.writeTo(buffer)
        return getJsonString(buffer.readUtf8())
    }
}
