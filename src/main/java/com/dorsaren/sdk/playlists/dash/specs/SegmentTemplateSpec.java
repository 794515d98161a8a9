/*
 * Recognises intercepted DASH requests that belong to one templated representation and turns them
 * into Segment objects. compilePatterns must run after construction: it resolves each non-empty
 * template against the base URL and compiles the resolved path into a regex. Until it runs every
 * pattern is null, so nothing matches. The copy constructor and setRepresentationId only set
 * fields, so the patterns change only on another compilePatterns call.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.util.regex.Pattern;

/**
 * Used for generating {@link Segment} object by given {@link Id} object.
 */
public final class SegmentTemplateSpec implements SegmentSpecification, Cloneable {

    /**
     * Matches a $Time...$ placeholder with any format tag; the greedy .* runs to the last $ in the
     * string.
     */
    private static final Pattern timePattern = Pattern.compile("\\$Time.*\\$");
    private static final Pattern numberPattern = Pattern.compile("\\$Number.*\\$");
    private Pattern initPattern;
    private Pattern mediaPattern;
    private String representationId;
    private final Uri baseUri;
    private final Quality quality;
    private final SegmentType segmentType;
    private final long bandwidth;
    private final SegmentTemplate template;
    private Uri initUri;
    private Uri mediaUri;


    public SegmentTemplateSpec(
            String representationId,
            String baseUrl,
            Quality quality,
            SegmentType segmentType,
            long bandwidth,
            SegmentTemplate template
    ) {
        this.representationId = representationId;
        this.baseUri = Uri.parse(baseUrl);
        this.quality = quality;
        this.segmentType = segmentType;
        this.bandwidth = bandwidth;
        this.template = template;
    }

    /**
     * Turns a resolved template path into regex source. $RepresentationID$ and $Bandwidth$ become
     * literal values, and the first $Number...$ and $Time...$ placeholders become [0-9]*. With id
     * v1, /dash/$RepresentationID$/seg-$Number%05d$.m4s becomes /dash/v1/seg-[0-9]*.m4s. Null or
     * empty input gives an empty string, which compiles to a pattern that find() matches on any
     * path.
     */
    private String fillTemplate(String template) {
        if (template == null || template.isEmpty()) {
            return "";
        }
        String filledTemplate = template.replace("$RepresentationID$", representationId)
                .replace("$Bandwidth$", String.valueOf(bandwidth));
        String part = numberPattern.matcher(filledTemplate).replaceFirst("[0-9]*");
        part = timePattern.matcher(part).replaceFirst("[0-9]*");

        return part;
    }

    /**
     * A null or empty template is skipped, leaving its URI and pattern null. The representation id
     * and bandwidth are read at call time.
     */
    public void compilePatterns() {
        String template;

        template = this.template.getMediaTemplate();
        if (template != null && !template.isEmpty()) {
            initUri = UriUtil.resolveToUri(baseUri.toString(), template);
            initPattern = Pattern.compile(fillTemplate(initUri.getPath()));
        }

        template = this.template.getInitTemplate();
        if (template != null && !template.isEmpty()) {
            mediaUri = UriUtil.resolveToUri(baseUri.toString(), template);
            mediaPattern = Pattern.compile(fillTemplate(mediaUri.getPath()));
        }

    }

    /**
     * Builds a {@link Segment} object for the intercepted segment.
     *
     * @param segment that we have intercepted.
     * @return object that contains segment meta data
     */
    @Override
    public Segment getSegmentMeta(Id segment) {
        Uri.Builder segmentMetaBuilder;
        Uri segUri = segment.getUri();
        String sP = segUri.getPath();

        // A path that matches mediaPattern builds on mediaUri, otherwise one that matches
        // initPattern builds on initUri, otherwise only the base URI's scheme and authority are
        // kept. find() accepts a match anywhere in the path.
        if (mediaUri == null || mediaPattern == null || !mediaPattern.matcher(sP).find()) {
            if (initUri == null || initPattern == null || !initPattern.matcher(sP).find()) {
                segmentMetaBuilder =  new Uri.Builder()
                        .scheme(baseUri.getScheme())
                        .encodedAuthority(baseUri.getAuthority());
            } else {
                segmentMetaBuilder = initUri.buildUpon();
            }
        } else {
            segmentMetaBuilder = mediaUri.buildUpon();
        }
        // Whichever builder is chosen, the request's own path and query replace the template's.
        Uri smUri = segmentMetaBuilder.encodedPath(segUri.getEncodedPath())
                .encodedQuery(segUri.getEncodedQuery())
                .build();

        return new Segment(smUri, quality, segmentType);
    }

    /**
     * Uses for representation filtering if player desides to switch between them.
     *
     * @param segment that we have intercepted from player's request.
     * @return this segment meta is relevant
     */
    @Override
    public boolean isCurrentRepresentation(Id segment) {
        String sP = segment.getUri().getPath();
        // True when either compiled pattern finds a match in the request path; null patterns are
        // skipped.
        return (mediaPattern != null && mediaPattern.matcher(sP).find()) ||
                (initPattern != null && initPattern.matcher(sP).find());
    }

    @Override
    public String toString() {
        return "SegmentTemplateSpec{" +
                "representationId='" + representationId + "'" +
                ", baseUri=" + baseUri +
                ", quality=" + quality +
                ", type=" + segmentType +
                ", bandwidth=" + bandwidth +
                ", initTemplate=" + initPattern +
                ", mediaTemplate=" + mediaPattern +
                ", initUri=" + initUri +
                ", mediaUri=" + mediaUri +
                '}';
    }

    /**
     * Copies every final field but takes a new representation id; patterns and URIs start null.
     */
    public SegmentTemplateSpec(String repId, SegmentTemplateSpec specClone) {
        this.representationId = repId;
        this.baseUri = specClone.baseUri;
        this.quality = specClone.quality;
        this.segmentType = specClone.segmentType;
        this.bandwidth = specClone.bandwidth;
        this.template = specClone.template;
    }

    public void setRepresentationId(String representationId) {
        this.representationId = representationId;
    }



}
