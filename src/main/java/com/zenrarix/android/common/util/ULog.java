package com.zenrarix.android.common.util;

// 로그 호출을 받지만 아무것도 출력하지 않음
public class ULog {

    // Debug 로그
    public static void d(String tag, String msg) {
    }

    /**
     * Every overload ignores its arguments and discards the Throwable too.
     */
    public static void d(String tag, String msg, Throwable tr) {
    }

    // Error 로그
    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

    // Info 로그
    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    // Warn 로그
    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

}
