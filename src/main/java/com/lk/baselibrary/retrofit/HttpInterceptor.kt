/*
 * Adds headers to every OkHttp request, lets per-request headers override the call's timeouts, and
 * can log requests and responses. intercept first reads the request body for a summary, then
 * merges the Builder's fixed headers, a fresh timestamp and request id, and the request's own
 * headers into one header set. Headers named CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT
 * become millisecond timeouts and are not sent. Logging happens only when the Builder was made
 * loggable, and HttpLogger prints a file or JSON form depending on the content subtype.
 */
package com.lk.baselibrary.retrofit

import android.util.Log
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps the Builder itself, so requestFlag, responseFlag and headers are read on each call and
 * later Builder changes take effect; only isDebug is copied once at construction.
 */
class HttpInterceptor private constructor(private val builder: Builder) : Interceptor {
    private val isDebug: Boolean = builder.isDebug
    /**
     * Replaced by the charset of any request body that declares one, and kept afterwards; response
     * bodies are decoded with it too, so a response uses the last charset seen on a request.
     */
    private var charset: Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()
        val requestMethod = request.method.lowercase()
        // Drops the first 29 characters of the URL for the summary; a shorter URL throws.
        val requestUrl = request.url.toString().substring(29)
        val requestBody = request.body
        // 1.请求时间戳
        val requestTimestamp = System.currentTimeMillis().toString()
        // 2.请求唯一Id
        val requestId = UUID.randomUUID().toString()
        val mediaType = requestBody?.contentType()
        val contentType: String? = mediaType?.subtype
        var postBody = ""
        if (requestBody != null) {
            val outputBuffer = Buffer()
            // Writes the body into a separate buffer so it can be read as text for the summary.
            requestBody.writeTo(outputBuffer)
            val type: MediaType? = requestBody.contentType()
            if (null != type) {
                // charset(default) returns the given default when the type names none, so the
                // assertion does not fail.
                charset = type.charset(charset)!!
            }
            // A binary body leaves postBody empty.
            if (isPlainText(outputBuffer)) {
                postBody = outputBuffer.readString(charset)
            }
        }
        val sb = StringBuilder()
        sb.append(requestMethod).append("\n")
            .append(requestUrl).append("\n")
            .append(requestTimestamp).append("\n")
            .append(requestId).append("\n")
            .append(postBody)
        if (isDebug) Log.i(TAG, sb.toString())
        // Starts from a copy of the Builder's headers, which are built afresh on each access, so
        // changes here never touch the Builder.
        builder.headers.newBuilder().apply {
            // 设置请求体的 ContentType
            mediaType?.let { type ->
                this.set("Content-Type", type.toString())
            }
            // 添加或更新header中的请求时间戳
            this.set("x-timestamp", requestTimestamp)
            // 添加或更新header中的请求唯一Id
            this.set("x-request-id", requestId)

            if (this.build().size > 0) {
                val headers = request.headers
                val names = headers.names()
                val selfBuilder = request.newBuilder()
                val iterator = names.iterator()
                while (iterator.hasNext()) {
                    val name = iterator.next()
                    // For a repeated name this yields only the last value, and set below keeps
                    // just that one.
                    val value = headers[name]
                    if (null == value) {
                        continue
                    }
                    when (name) {
                        "CONNECT_TIMEOUT" -> {
                            // A non-numeric value makes toInt throw NumberFormatException; the
                            // three timeout headers are left out of the sent request because
                            // selfBuilder.headers replaces the whole header set.
                            connectTimeout = value.toInt()
                        }

                        "READ_TIMEOUT" -> {
                            readTimeout = value.toInt()
                        }

                        "WRITE_TIMEOUT" -> {
                            writeTimeout = value.toInt()
                        }

                        else -> {
                            // A request header overrides a Builder header of the same name, and
                            // also the generated Content-Type, timestamp or id.
                            this.set(name, value)
                        }
                    }
                }

                selfBuilder.headers(this.build())
                request = selfBuilder.build()
            }
        }

        if (!isDebug) {
            // Without debug, the request proceeds with the possibly overridden timeouts and
            // nothing is logged.
            return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)
        }
        /*Request Log*/
        if (builder.requestFlag) {
            // A request with no content type counts as a file, since subtypeIsNotFile(null) is
            // false; a GET always takes the JSON form.
            if (request.method != "GET" && !subtypeIsNotFile(contentType)) {
                HttpLogger.printFileRequest(builder, request)
            } else {
                HttpLogger.printJsonRequest(builder, request)
            }
        }

        val startNanos = System.nanoTime()
        val response = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
        /*Response Log*/
        if (builder.responseFlag) {
            val segments = request.url.encodedPathSegments
            val time =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
            val headers = response.headers.toString()
            val code = response.code
            val responseSuccessful = response.isSuccessful
            val responseBody = response.body
            val subtype = responseBody?.contentType()?.subtype
            // A missing body or non-text subtype logs only metadata and returns the response
            // unread.
            if (!subtypeIsNotFile(subtype)) {
                HttpLogger.printFileResponse(builder, time, responseSuccessful, code, headers, segments)
                return response
            }
            val source = responseBody?.source()
            if (null == source) {
                return response
            }
            // Buffers the whole body, then reads a clone so the buffered bytes stay available to
            // whoever reads the body next.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer

            var responseBodyString = ""
            responseBodyString = buffer.clone().readString(charset)

            responseBodyString = HttpLogger.getJsonString(responseBodyString)
            HttpLogger.printJsonResponse(
                builder,
                time,
                responseSuccessful,
                code,
                headers,
                responseBodyString,
                segments
            )
        }

        return response
    }

    private fun subtypeIsNotFile(subtype: String?): Boolean {
        // True only when the subtype contains json, xml, plain or html; for example
        // application/json has subtype json, while null gives false.
        return if (null != subtype) {
            (subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("plain")
                    || subtype.contains("html"))
        } else {
            false
        }
    }

    private fun isPlainText(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // Checks at most the first 64 bytes and at most 16 code points; a 10-byte body, for
            // example, is checked in full.
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0L, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // A control character other than whitespace, such as a tab or newline, marks the
                // body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    class Builder {
        var requestFlag: Boolean = false
        var responseFlag: Boolean = false
        var hideVerticalLineFlag: Boolean = false
        var isDebug: Boolean = false
        private lateinit var requestTag: String
        private lateinit var responseTag: String
        private var tag: String = "HttpInterceptor"
        /**
         * Holds the fixed headers; setHeader replaces any value with the same name, while
         * addHeader appends another.
         */
        private val builder: Headers.Builder = Headers.Builder()
        var logLevel = LogLevel.INFO

        internal val headers: Headers
            get() = builder.build()

        /**
         * requestTag and responseTag must be set before this runs, since reading an unset lateinit
         * throws; a blank value falls back to tag.
         */
        internal fun getTag(isRequest: Boolean): String = if (isRequest) {
            if (requestTag.isBlank()) tag else requestTag
        } else {
            if (responseTag.isBlank()) tag else responseTag
        }

        fun setHeader(name: String, value: String): Builder {
            builder.set(name, value)
            return this
        }

        fun addHeader(name: String, value: String): Builder {
            builder.add(name, value)
            return this
        }

        fun tag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun requestTag(tag: String): Builder {
            this.requestTag = tag
            return this
        }

        fun responseTag(tag: String): Builder {
            this.responseTag = tag
            return this
        }

        fun request(): Builder {
            this.requestFlag = true
            return this
        }

        fun response(): Builder {
            this.responseFlag = true
            return this
        }

        fun hideVerticalLine(): Builder {
            this.hideVerticalLineFlag = true
            return this
        }

        fun logLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        fun loggable(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun build(): HttpInterceptor {
            return HttpInterceptor(this)
        }
    }

    companion object {
        private const val TAG = "HttpInterceptor"
    }

    enum class LogLevel { ERROR, WARN, INFO, DEBUG }
}
