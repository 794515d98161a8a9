/*
 * Downloads a playlist and hands its body, with the playlist URI, to
 * PlaylistTracker.handlePlaylist. The bytes it returns go back as a PlaylistNativePlayerResponse.
 * A failed HTTP status or a HandlePlaylistException both lead to returning the response as
 * received, so the player still gets the server's answer.
 */
package com.dorsaren.sdk.loadtasks;

import android.net.Uri;
import android.util.Log;

import com.dynatrace.android.callback.OkCallback;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistNativePlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.utils.HttpUtils;

import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class PlaylistDownloadTask implements Callable<PlayerResponse> {

    private final PlaylistPlayerRequest request;

    private final PlaylistTracker tracker;

    public PlaylistDownloadTask(PlaylistPlayerRequest request, PlaylistTracker tracker) {
        this.request = request;
        this.tracker = tracker;
    }

    @Override
    public PlayerResponse call() throws Exception {
        // The URI is kept because the tracker receives it along with the body stream.
        Uri resource = request.getUri();
        Request request = new Request.Builder()
                .headers(Headers.of(this.request.getHeaders()))
                .url(resource.toString()).build();
        Response response = OkCallback.execute(OkHttpProvider.getConnection().newCall(request));
        // Non-2xx responses skip playlist handling and pass through as they are.
        if (!response.isSuccessful()) {
            return new NativePlayerResponse(response);
        }
        // Bodies that HttpUtils.isGzip flags are read through HttpUtils.getGzipInputStream; the
        // others are read from the body source directly.
        InputStream inputStream = HttpUtils.isGzip(response) ?
                HttpUtils.getGzipInputStream(response) : response.body().source().inputStream();
        try {
            byte[] bytes = tracker.handlePlaylist(inputStream, resource);
            return new PlaylistNativePlayerResponse(response, bytes);
        } catch (HandlePlaylistException e) {
            Log.e("PlaylistDownloadTask", "Handle playlist error " + e.getMessage());
            return new NativePlayerResponse(response);
        }
    }
}
