/*
 * Resolves a DASH segment list against a base URL once, at construction, and indexes the resulting
 * URIs by path. Lookups match an intercepted request's id against those paths. getSegmentMeta
 * returns a segment with the fixed quality and type, and isCurrentRepresentation reports whether
 * the id is known.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;

public class SegmentListSpec implements SegmentSpecification {

    private final Quality quality;
    private final SegmentType segmentType;
    private final HashMap segmentUris;

    public SegmentListSpec(String baseUri, List<String> segments, Quality quality, SegmentType segmentType) {
        this.quality = quality;
        this.segmentType = segmentType;
        this.segmentUris = new HashMap();

        for (int i = 0; i < segments.size(); i++) {
            Uri u = UriUtil.resolveToUri(baseUri, segments.get(i));
            // Entries are keyed by path only, so two entries with the same path keep the later
            // URI.
            segmentUris.put(u.getPath(), u);
        }
    }

    @Override
    public Segment getSegmentMeta(Id segment) throws MalformedURLException {
        Uri segUri = (Uri) segmentUris.get(segment.getId());
        // An unknown id yields null rather than an exception.
        return segUri != null ? new Segment(segUri, quality, segmentType) : null;
    }

    @Override
    public boolean isCurrentRepresentation(Id segment) {
        return segmentUris.containsKey(segment.getId());
    }

}
