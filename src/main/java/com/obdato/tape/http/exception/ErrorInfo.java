/*
 * Turns a failed request's Throwable into a user-facing message, an optional server code and the
 * request URL. The constructor picks the message by exception type. Network and timeout failures
 * get fixed texts, a ParseException supplies its code, URL and server message, and any other
 * throwable keeps its own message. A 500 code swaps in a generic text, but the log line still
 * records the original message. getErrorMsg gives code 2102 its own text on every read.
 */
package com.obdato.tape.http.exception;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
    private Throwable throwable;
    /**
     * Stays 0 unless the throwable is a ParseException or setErrorCode is called.
     */
    private int errorCode;

    private String errorMsg;
    /**
     * Null unless the throwable is a ParseException or setErrorUrl is called.
     */
    private String errorUrl;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException) {
            // An unknown host with no active network gets a no-network text; with a network
            // present it is reported as an unusable link instead.
            if (!isNetworkConnected(Utils.getApp())) {
                errorMsg = "当前无网络，请检查您的网络设置";
            } else {
                errorMsg = "网络链接不可用";
            }
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            errorMsg = "连接超时，请稍后重试";
        } else if (throwable instanceof ConnectException) {
            errorMsg = "网络不给力，请稍后重试";
        } else if (throwable instanceof JsonSyntaxException) {
            errorMsg = "数据解析失败，请稍后重试";
        } else if (throwable instanceof ParseException) {
            // the parser puts the response code into the exception's localized message
            String code = throwable.getLocalizedMessage();
            // A server reply with code 0 but null data also ends up here and gives errorCode 0,
            // the same value a non-server failure leaves.
            errorCode = Integer.parseInt(code);
            errorUrl = ((ParseException) throwable).getRequestUrl();
            errorMsg = throwable.getMessage();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = code;
            }
        } else {
            errorMsg = throwable.getMessage();
        }
        // Kept so the log shows the server's own message even after a 500 replaces errorMsg below.
        String msg = errorMsg;
        if (errorCode == 500) {
            errorMsg = "内部错误，请检查网络后重试";
        }
        LogUtils.e("ErrorInfo-->", "code=" + errorCode + ",url=" + errorUrl + ",msg=" + msg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        // Checked on every read, so code 2102 returns this text even after setErrorMsg.
        if (errorCode == 2102) return "用户不存在";
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void show() {
    }

    /**
     * Returns false for a null context or no active network, and otherwise whether the active
     * network reports itself as available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
