/*
 * Holds the attributes of one DASH Representation and provides three Representation strategies,
 * chosen by the parser, that turn a segment id into Segment metadata and decide whether an id
 * belongs to this representation. RepresentationMultiSegment resolves ids against the base URL
 * with no duration, and RepresentationUri does the same with a fixed duration.
 * RepresentationTemplate rebuilds URLs from scheme, host and port, and matches ids against regexes
 * expanded from the SegmentTemplate strings.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzams;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepresentationInfo {
    public String representationId;
    public int bandwidth;
    public URL baseUrl;
    public zzams segmentTemplate;
    public SegmentType segmentType;
    public boolean multiSegment = false;

    public int width;
    public int height;

    /**
     * Matches greedily up to the last "$", so "$Number%05d$" is matched whole; in expanded
     * templates it becomes the digit run.
     */
    public static final Pattern numberPattern = Pattern.compile("\\$Number.*\\$");

    public RepresentationInfo(String representationId, int bandwidth, URL baseUrl, boolean multiSegment, zzams segmentTemplate, String mimeType, int height, int width) {
        this.representationId = representationId;
        this.bandwidth = bandwidth;
        this.baseUrl = baseUrl;
        this.multiSegment = multiSegment;
        this.segmentTemplate = segmentTemplate;

        // Compared with the constant names ignoring case: "video" gives VIDEO and "audio" gives
        // AUDIO. Anything else, including an empty string, gives UNKNOWN.
        String mimeTypeUpp = mimeType.toUpperCase();
        if (mimeTypeUpp.equals(SegmentType.VIDEO.name().toUpperCase())) {
            this.segmentType = SegmentType.VIDEO;
        } else if (mimeTypeUpp.equals(SegmentType.AUDIO.name().toUpperCase())) {
            this.segmentType = SegmentType.AUDIO;
        } else if (mimeTypeUpp.equals(SegmentType.CAPTION.name().toUpperCase())) {
            this.segmentType = SegmentType.CAPTION;
        } else {
            this.segmentType = SegmentType.UNKNOWN;
        }

        this.width = width;
        this.height = height;
    }

    /**
     * As an inner class it carries an enclosing RepresentationInfo in addition to the info field.
     * The parser builds it as info.new RepresentationMultiSegment(info), so both are the same
     * object.
     */
    public final class RepresentationMultiSegment implements Representation {
        public RepresentationInfo info;

        public RepresentationMultiSegment(RepresentationInfo info) {
            this.info = info;
        }

        @Override
        public Segment getSegmentMeta(Id id) throws MalformedURLException {
            // Resolves the id as a URL relative to the base; the segment duration here is always
            // 0.
            return new Segment(new URL(info.baseUrl, id.getId()).toString(), 0, info.bandwidth, info.representationId, info.segmentType,
                    info.width, info.height);
        }

        @Override
        public boolean isCurrentRepresentation(Id id) {
            Uri uri = Uri.parse(id.getId());
            String segmentPathWithoutFile = uri.getPath().replace(uri.getLastPathSegment(), "");
            return info.baseUrl.getPath().equals(segmentPathWithoutFile);
        }

        @Override
        public String toString() {
            return "RepresentationMultiSegment{" +
                    "representationInfo=" + info.toString() +
                    '}';
        }
    }

    public static final class RepresentationUri implements Representation {
        public RepresentationInfo info;
        public int segmentDuration;

        public RepresentationUri(RepresentationInfo info, zzams segmentTemplate) {
            this.info = info;
            // The duration is in whole time units by integer division: duration 4000 with
            // timescale 1000 gives 4, and 1500 over 1000 gives 1. A timescale of 0 keeps the raw
            // duration.
            this.segmentDuration = segmentTemplate.zzc != 0 ? segmentTemplate.zzd / segmentTemplate.zzc : segmentTemplate.zzd;
        }

        @Override
        public Segment getSegmentMeta(Id id) throws MalformedURLException {
            return new Segment(new URL(info.baseUrl, id.getId()).toString(), segmentDuration, info.bandwidth, info.representationId,
                    info.segmentType, info.width, info.height);
        }

        @Override
        public boolean isCurrentRepresentation(Id id) {
            // Matches only when the id's string form equals the whole base path.
            return info.baseUrl.getPath().equals(id.toString());
        }

        @Override
        public String toString() {
            return "RepresentationUri{" +
                    "representationInfo=" + info.toString() +
                    '}';
        }
    }

    public static final class RepresentationTemplate implements Representation {
        public RepresentationInfo info;
        public int segmentDuration;
        public Uri baseUri;
        public Pattern initPattern;
        public Pattern mediaPattern;

        public RepresentationTemplate(RepresentationInfo info, zzams segmentTemplate) {
            this.info = info;
            this.baseUri = Uri.parse(info.baseUrl.toString());
            try {
                // Dividing by a zero timescale throws ArithmeticException, which is caught to keep
                // the raw duration; this is the same rule RepresentationUri applies with an
                // explicit test.
                this.segmentDuration = segmentTemplate.zzd / segmentTemplate.zzc;
            } catch (ArithmeticException e) {
                this.segmentDuration = segmentTemplate.zzd;
            }
            // Either pattern stays null when its template is absent, and isCurrentRepresentation
            // then ignores it.
            String initTemplate = (String) segmentTemplate.zzb;
            if (initTemplate != null) {
                initPattern = Pattern.compile(expandTemplate(initTemplate));
            }
            String mediaTemplate = (String) segmentTemplate.zza;
            if (mediaTemplate != null) {
                mediaPattern = Pattern.compile(expandTemplate(mediaTemplate));
            }

        }

        public final static Pattern leadingSeparatorsPattern = Pattern.compile("^[./]*");

        /**
         * Turns a template into a regex: leading dots and slashes are dropped,
         * "$RepresentationID$" and "$Bandwidth$" are substituted, and the first Number token
         * becomes [0-9]*. Example: "./$RepresentationID$/seg-$Number$.m4s" with id "v1" gives
         * "v1/seg-[0-9]*.m4s".
         */
        public final String expandTemplate(String s) {
            if (s == null) {
                return null;
            }
            String result = s;
            Matcher matcher = leadingSeparatorsPattern.matcher(result);
            if (matcher.find()) {
                result = matcher.replaceFirst("");
            }
            result = result.replace("$RepresentationID$", info.representationId);
            result = result.replace("$Bandwidth$", String.valueOf(info.bandwidth));
            result = numberPattern.matcher(result).replaceFirst("[0-9]*");
            return result;
        }

        @Override
        public Segment getSegmentMeta(Id id) throws MalformedURLException {
            int port = this.info.baseUrl.getPort();
            return new Segment(new URL(this.info.baseUrl.getProtocol() + "://" + this.info.baseUrl.getHost() + (port > 0 ? ":" + port : "") + id.getId()).toString(), segmentDuration, info.bandwidth, info.representationId, info.segmentType,
                    info.width, info.height);
        }

        @Override
        public boolean isCurrentRepresentation(Id id) {
            // Uses find rather than matches, so the pattern may occur anywhere in the id, and a
            // match on either the media or the init pattern is enough.
            return (mediaPattern != null && mediaPattern.matcher(id.toString()).find()) || (initPattern != null && initPattern.matcher(id.toString()).find());
        }

        @Override
        public String toString() {
            return "RepresentationTemplate{" +
                    "representationInfo=" + info.toString() +
                    ", baseUri=" + baseUri +
                    ", initTemplate=" + initPattern +
                    ", mediaTemplate=" + mediaPattern +
                    '}';
        }
    }
}
