/*
 * Maps intercepted DASH segment requests onto one base URI given at construction. getSegmentMeta
 * builds on the base URI with the request's path and query, and tags the result with the fixed
 * quality and segment type. isCurrentRepresentation compares the request id with the base path.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;

import java.net.MalformedURLException;
import java.util.Objects;

public class SegmentBaseSpec implements SegmentSpecification {

    private final Uri baseUri;
    private final Quality quality;
    private final SegmentType segmentType;

    public SegmentBaseSpec(String base, Quality quality, SegmentType segmentType) {
        this.baseUri = Uri.parse(base);
        this.quality = quality;
        this.segmentType = segmentType;
    }

    @Override
    public Segment getSegmentMeta(Id segment) throws MalformedURLException {
        Uri segUri = segment.getUri();
        // Scheme, authority and any fragment come from the base URI, while path and query come
        // from the intercepted request.
        Uri segMeta = baseUri.buildUpon()
                .encodedPath(segUri.getEncodedPath())
                .encodedQuery(segUri.getEncodedQuery())
                .build();
        return new Segment(segMeta, quality, segmentType);
    }

    @Override
    public boolean isCurrentRepresentation(Id segment) {
        return Objects.equals(segment.getId(), baseUri.getPath());
    }

}
