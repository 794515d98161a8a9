/*
 * Tracks HLS playlists as they pass through handlePlaylist and answers URI and segment lookups
 * from them. A master playlist replaces any earlier one. Each media playlist is linked to its
 * master entry and added to a SegmentIndex, which getSegment and getOtherUri consult. The lookup
 * methods read masterPlaylist directly, so a master playlist must have been handled before they
 * are called.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;

import java.io.IOException;
import java.io.InputStream;

public class HlsPlaylistTracker implements PlaylistTracker {
    private final String baseUri;
    private final SegmentIndex segmentIndex;
    private MasterPlaylist masterPlaylist;

    public HlsPlaylistTracker(String baseURL) {
        this.baseUri = baseURL;
        this.segmentIndex = new SegmentIndex();
    }

    /**
     * Asks the master playlist first and falls back to the segment index only when that returns
     * null.
     */
    public Uri getOtherUri(Id uri) {
        Uri bUri = masterPlaylist.getOtherUri(uri);

        if (bUri != null) {
            return bUri;
        } else {
            return segmentIndex.getOtherUri(uri);
        }
    }

    @Override
    public Uri getPlaylistUri(Id uri) {
        // Resolution order: a master-playlist entry's URL, then getOtherUri, then the request URI
        // moved onto the master playlist's scheme and authority with its own path and query kept.
        PlaylistEntry s = masterPlaylist.getEntry(uri);

        if (s != null) {
            return Uri.parse(s.getUrl());
        }

        Uri segmentUri = getOtherUri(uri);

        if (segmentUri != null) {
            return segmentUri;
        } else {
            Uri mpUri = Uri.parse(masterPlaylist.url);
            return uri.getUri()
                    .buildUpon()
                    .encodedAuthority(mpUri.getEncodedAuthority())
                    .scheme(mpUri.getScheme())
                    .build();
        }
    }

    @Override
    public Segment getSegment(Id uri) {
        return segmentIndex.getSegment(uri);
    }

    @Override
    public byte[] handlePlaylist(InputStream playlist, Uri uri) throws HandlePlaylistException {
        try {
            PlaylistParser parser = new PlaylistParser(baseUri, uri);
            ParsedPlaylist parsePlaylist = parser.parse(uri, playlist);

            if (parsePlaylist instanceof MasterPlaylist) {
                masterPlaylist = (MasterPlaylist) parsePlaylist;
            } else if (parsePlaylist instanceof MediaPlaylist) {
                MediaPlaylist mediaPlaylist = (MediaPlaylist) parsePlaylist;

                Id req = Id.fromUri(uri);
                // A media playlist handled before any master playlist gets a null entry.
                mediaPlaylist.setEntry(masterPlaylist != null ? masterPlaylist.getEntry(req) : null);

                segmentIndex.addPlaylist(mediaPlaylist);
            }
            // Returns the parsed playlist's content as bytes in the platform default charset.
            return parsePlaylist.getContent().getBytes();

        } catch (IOException e) {
            throw new HandlePlaylistException("Handle playlist exception", e);
        }
    }

    @Override
    public String toString() {
        return "HlsPlaylistTracker";
    }

}
