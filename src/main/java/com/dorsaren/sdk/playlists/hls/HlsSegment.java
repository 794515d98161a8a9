/*
 * Holds one segment URL as parsed from a media playlist.
 */
package com.dorsaren.sdk.playlists.hls;

public final class HlsSegment {
    public final String url;

    public HlsSegment(String url) {
        this.url = url;
    }
}
