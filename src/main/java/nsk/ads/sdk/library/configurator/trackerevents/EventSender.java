/*
 * Fires a GET request at a tracking URL in the background and reports the outcome to one
 * registered listener. sendEvent starts a thread that builds an OkHttp client and enqueues the
 * request. OkHttp's callback then calls the listener's onError with the exception when the network
 * call fails. It calls onError with the URL, status code and monitoring params when the status is
 * not successful, and onSuccess otherwise. The listener comes from setEventListener and is read on
 * these background threads; when it is null, results are dropped.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IEventSenderInterface;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EventSender {
    /**
     * Set once by setEventListener and read from OkHttp callback threads, so it should be set
     * before the first sendEvent call.
     */
    private IEventSenderInterface iEventSenderInterface;

    public EventSender() {
    }

    public void sendEvent(final String eventUrl, final TrackerEnum trackerEnum, final MonitoringParams monitoringParams) {
        // A fresh thread per event; it only builds and enqueues the request, so it ends quickly
        // while OkHttp runs the call on its own dispatcher thread.
        new Thread(() -> {
            try {
                TrustManager[] trustAllCerts = new TrustManager[]{
                        new X509TrustManager() {
                            @SuppressLint("TrustAllX509TrustManager")
                            public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                            }
                            @SuppressLint("TrustAllX509TrustManager")
                            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {}
                            public X509Certificate[] getAcceptedIssuers() {
                                return new X509Certificate[0];
                            }
                        }
                };

                // The socket factory is created but not applied to the client below
                SSLContext sslContext;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, trustAllCerts, new SecureRandom());
                    sslContext.getSocketFactory();
                } catch (NoSuchAlgorithmException | KeyManagementException | NullPointerException e) {
                    e.printStackTrace();
                }

                // A new client per event, so events share no connection pool or dispatcher.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                                 .build();


                // A malformed eventUrl makes the builder throw here; the outer catch reports that
                // through onError(trackerEnum, exc).
                Request okHttpClientRequest = new Request.Builder().url(eventUrl).build();
                okHttpClient.newCall(okHttpClientRequest).enqueue(new Callback() {
                    public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                        if (iEventSenderInterface != null) {
                            iEventSenderInterface.onError(trackerEnum, iOException);
                        }
                    }

                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The body is never read, so it is closed at once; the status code stays
                        // available afterwards for the checks below.
                        response.close();
                        if (!response.isSuccessful()) {
                            if (iEventSenderInterface != null) {
                                iEventSenderInterface.onError(trackerEnum, eventUrl, response.code(), monitoringParams);
                            }
                            // The listener has already been told about the bad status, so this
                            // exception goes only to OkHttp and does not reach onFailure.
                            throw new IOException("Unexpected code " + response);
                        }
                        // Do something when request completed successfully
                        try {
                            if (iEventSenderInterface != null) {
                                iEventSenderInterface.onSuccess(trackerEnum);
                            }
                        } catch (Exception exc) {
                            if (iEventSenderInterface != null) {
                                iEventSenderInterface.onError(trackerEnum, exc, eventUrl, response.code(), monitoringParams);
                            }
                        }

                    }
                });

            } catch (Exception exc) {
                // Covers failures before the request is queued, such as a bad URL; these report
                // only the exception, without URL or status code.
                if (iEventSenderInterface != null) {
                    iEventSenderInterface.onError(trackerEnum, exc);
                }
            }
        }).start();
    }

    /**
     * Replaces any earlier listener; passing null silences all reports.
     */
    public void setEventListener(IEventSenderInterface iEventSenderInterface) {
        this.iEventSenderInterface = iEventSenderInterface;
    }

}
