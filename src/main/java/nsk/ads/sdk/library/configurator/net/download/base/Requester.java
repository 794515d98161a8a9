/*
 * Runs one OkHttp request off the calling thread and routes its outcome to a single
 * IDownloadInterface listener. loadConfiguration starts a new thread that only enqueues the call;
 * OkHttp then runs the Callback, which reads the listener field again on each callback. The
 * listener has to be set with setDownloadInterface before the request completes, because with a
 * null field no listener method is called. Outcomes arrive as the body string on success, an error
 * text for a status outside 200–299, or an exception passed with or without the Call.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import androidx.annotation.NonNull;

import java.io.IOException;

import nsk.ads.sdk.library.configurator.interfaces.IDownloadInterface;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Requester {

    public Requester() {
    }

    /**
     * Read again on every callback, so setting a new listener while a request is running sends the
     * remaining callbacks to the new one.
     */
    private IDownloadInterface iDownloadInterface;

    public void setDownloadInterface(IDownloadInterface iDownloadInterface) {
        this.iDownloadInterface = iDownloadInterface;
    }

    public void loadConfiguration(OkHttpClient client, Request request) {
        // This thread ends once enqueue returns; the network exchange itself runs on OkHttp's
        // dispatcher.
        new Thread(() -> invokeLoadConfiguration(this, client, request)).start();
    }

    private static void invokeLoadConfiguration(Requester requester, OkHttpClient client, Request request) {
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    if(getDownloadInterface(requester) != null){
                        getDownloadInterface(requester).callBackDownloadException(call, e);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // For an unsuccessful status, the listener first gets text that contains the
                    // Response's toString; the response is then closed and an IOException is
                    // thrown out of onResponse.
                    if (!response.isSuccessful()) {
                        if(getDownloadInterface(requester) != null){
                            getDownloadInterface(requester).callBackDownloadError(call, "Unexpected code " + response);
                        }
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    // A failure while reading the body and any exception thrown by the listener's
                    // success handler both land in the catch below and are reported through the
                    // two-argument callBackDownloadException with the Call.
                    try {
                        String resp = response.body().string();
                        if (getDownloadInterface(requester) != null) {
                            getDownloadInterface(requester).callBackDownloadSuccess(call, resp);
                        }
                        response.close();
                    } catch (Exception e) {
                        if (getDownloadInterface(requester) != null) {
                            response.close();
                            getDownloadInterface(requester).callBackDownloadException(call, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when newCall or enqueue throws; no Call is available there, so the
            // one-argument exception callback is used.
            if (requester.iDownloadInterface != null) {
                requester.iDownloadInterface.callBackDownloadException(e);
            }
        }
    }

    private static IDownloadInterface getDownloadInterface(Requester requester) {
        return requester.iDownloadInterface;
    }
}
