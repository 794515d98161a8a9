/*
 * Base for parsed playlists: keeps the source URL and exposes manifest text.
 */
package com.dorsaren.sdk.playlists.hls;

public abstract class HlsPlaylist {
    public final String url;

    public HlsPlaylist(String url) {
        this.url = url;
    }

    public abstract String getManifest();
}
