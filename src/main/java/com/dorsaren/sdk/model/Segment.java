/*
 * Holds a media segment's URI, path, quality and type as immutable values.
 */
package com.dorsaren.sdk.model;

import android.net.Uri;

import com.dorsaren.sdk.playlists.ManifestsTracker;

public class Segment {

    private final Uri uri;

    private final String path;

    private final SegmentType type;
    private final Quality quality;

    public Segment(Uri uri, Quality quality, SegmentType type) {
        // The path is read from the URI as passed in. The stored URI is the one returned by
        // ManifestsTracker.removeTlprtQueryParam.
        this.path = uri.getPath();
        this.uri = ManifestsTracker.removeTlprtQueryParam(uri);
        this.type = type;
        this.quality = quality;
    }

    public Quality getQuality() {
        return quality;
    }

    @Override
    public String toString() {
        return "Segment(" +
                "\npath:" + path +
                " \ntype:" + type.name() +
                "\nquality:" + quality +
                "\nuri:" + uri +
                ")";
    }

    public String getSegmentPath() {
        return path;
    }

    public Uri getSegmentUri() {
        return uri;
    }

    public SegmentType getType() {
        return type;
    }
}
