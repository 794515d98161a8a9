/*
 * Holds media playlists keyed by Id plus a current playlist; callers manage both fields.
 */
package com.dorsaren.sdk.playlists.hls;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaPlaylistTracker {
    public final ConcurrentHashMap<Id, MediaHlsPlaylist> playlists = new ConcurrentHashMap<>();
    public MediaHlsPlaylist playlist;
}
