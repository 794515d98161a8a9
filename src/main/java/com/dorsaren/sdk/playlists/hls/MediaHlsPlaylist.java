/*
 * Result of parsing a media playlist: segment URLs and alternate URIs keyed by Id plus the cached
 * manifest, with getSegment turning a stored segment into a Segment model.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaHlsPlaylist extends HlsPlaylist {
    /**
     * The constructor does not set this, so it is null until assigned, and while it is null
     * getSegment reports SegmentType.UNKNOWN.
     */
    public HlsVariant variant;
    public final ConcurrentHashMap<Id, HlsSegment> segments;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> alternateUris;

    public MediaHlsPlaylist(String url, ConcurrentHashMap<Id, HlsSegment> segments, String manifest, ConcurrentHashMap<Id, Uri> altUris) {
        super(url);
        this.segments = segments;
        this.manifest = manifest;
        this.alternateUris = altUris;
    }

    /**
     * Quality is always Unknown, and an Id absent from segments throws NoSuchSegmentException
     * rather than returning null.
     */
    public final Segment getSegment(Id id) throws NoSuchSegmentException {
        SegmentType segmentType = SegmentType.UNKNOWN;
        if (variant != null) {
            segmentType = variant.segmentType;
        }

        HlsSegment hlsSegment = segments.get(id);
        if (hlsSegment != null) {
            Uri uri = Uri.parse(hlsSegment.url);
            return new Segment(uri, Quality.Unknown, segmentType);
        }

        throw new NoSuchSegmentException("No such segment: " + id);
    }

    @Override
    public final String getManifest() {
        return manifest;
    }
}
