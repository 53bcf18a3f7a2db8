/*
 * Static network helpers: a connectivity check based on transport type, and a reader that turns a
 * stream into one UTF-8 string. The class also sets up the process-wide default TLS socket factory
 * and a hostname verifier for HttpsURLConnection.
 */
package com.zenrarix.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class NetworkUtils {
    /**
     * 네트워크 상태를 물어봐야 한다.
     * wifi 뿐만 아니고 LTE 나 4G 망같은 곳도 동일하게 체크해야 한다.
     */
    public static boolean checkNetworkStatus(Context context) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network currentNetwork = connectivityManager.getActiveNetwork();

        // No active network, or no capabilities for it, means offline. The transport type alone
        // decides the result: a network carrying cellular, Wi-Fi or Ethernet counts as connected.
        if (currentNetwork == null) return false;

        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(currentNetwork);

        if (caps == null) return false;

        boolean cellular = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        boolean wifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean ethernet = caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        return (cellular || wifi || ethernet) ;
    }

    /**
     * InputStream 에서 메시지를 반환하는 메서드.
     */
    public static String getMessage(InputStream is) {

        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String json;

            // readLine strips line endings and nothing is added back, so a two-line input of a and
            // b comes back as "ab". Encoding and read errors are swallowed, and whatever was read
            // so far is returned.
            while ((json = bufferedReader.readLine()) != null) {
                sb.append(json + "");
            }
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the reader also closes the given stream.
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        return sb.toString();
    }

    /**
     * 기본 인증서 검증으로 SSL 소켓 팩토리를 설정하는 메소드
     */
    public static void trustAllHosts() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null 이면 플랫폼 기본 TrustManager 사용
            sc.init(null, null, new SecureRandom());
            // Applies to every HttpsURLConnection created afterwards in the process that does not
            // set its own factory. On failure the exception is printed and the previous default
            // stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 클래스 로딩 시점의 기본 호스트 검증기
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * 인증 처리 리스너..
     */
    public static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        // Delegates each check to the verifier that was the default when this class loaded. It
        // accepts exactly what that verifier accepts, even if the default is replaced later.
        public boolean verify(String hostname, SSLSession session) {
            return DEFAULT_VERIFIER.verify(hostname, session);
        }
    };
}
