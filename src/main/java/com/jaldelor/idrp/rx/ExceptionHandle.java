/*
 * Turns any Throwable from a request into a ResponseThrowable with a numeric code and a message
 * fit to show the user. Server errors keep their own code and text, and known library exceptions
 * get one of the 1001–1004 codes. Anything else gets 1000.
 */
package com.jaldelor.idrp.rx;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * <p>把请求中的各种异常转成ResponseThrowable，message可直接提示给用户</p>
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    public static ResponseThrowable handleException(Throwable e) {
        // This check comes first so that errors built from a server code in RxHelper pass through
        // unchanged and are not reclassified.
        if (e instanceof ResponseThrowable) {
            // 服务器返回的错误，保留服务器的code和msg
            return (ResponseThrowable) e;
        } else if (e instanceof HttpException) {
            // Any HTTP status error maps to the same code and message, whatever the status.
            return new ResponseThrowable(HTTP_ERROR, "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            return new ResponseThrowable(PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(NETWORK_ERROR, "网络连接失败");
        }
        // Any exception not matched above, including a null-free unexpected runtime error, ends
        // here.
        return new ResponseThrowable(UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        /**
         * Holds either the server's own code or one of the constants above, so both ranges can
         * reach the caller.
         */
        public int code;
        public String message;

        public ResponseThrowable(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
