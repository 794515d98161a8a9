/*
 * A DASH PlaylistTracker that parses each incoming playlist with a DashParser bound to a
 * LocalOrigin and keeps the last two parsed SegmentIndex objects. handlePlaylist moves current to
 * previous, parses the new playlist and returns its bytes. getSegment searches current first, then
 * previous.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.io.InputStream;

public class DashPlaylistTracker implements PlaylistTracker {

    private final DashParser parser;

    public DashPlaylistTracker(LocalOrigin origin) {
        parser = new DashParser(origin);
    }

    /**
     * Keeping the previous index lets getSegment still answer for segments that were listed only
     * before the latest playlist refresh.
     */
    private SegmentIndex current;
    private SegmentIndex previous;

    @Override
    public Uri getPlaylistUri(Id id) {
        // Every id gets Uri.EMPTY.
        return Uri.EMPTY;
    }

    @Override
    public Segment getSegment(Id id) throws NoSuchSegmentException {
        if(current != null) {
            Segment segment = current.getSegmentMeta(id);
            if (segment != null) return segment;
        }
        if(previous != null) {
            Segment segment = previous.getSegmentMeta(id);
            if (segment != null) return segment;
        }
        // Reached when neither index exists or neither one knows the id.
        throw new NoSuchSegmentException("No such segment " + id);
    }

    @Override
    public byte[] handlePlaylist(InputStream stream, Uri playlistUri) throws HandlePlaylistException {
        // A null playlistUri throws NullPointerException here, before either index is touched.
        playlistUri.toString();

        // previous is overwritten before parsing, so if parse throws, previous and current both
        // hold the older index.
        previous = current;
        current = parser.parse(playlistUri, stream);
        return current.getPlaylistBytes();
    }

    @Override
    public String toString() {
        return "DashPlaylistTracker";
    }
}
