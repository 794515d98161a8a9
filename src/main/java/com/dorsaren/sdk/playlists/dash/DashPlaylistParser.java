/*
 * Parses a DASH MPD manifest into a flat list of Representation objects. It also returns a copy of
 * the manifest text in which the authority on each BaseURL and Location line has been rewritten.
 * parse reads the whole stream into memory and keeps it both as bytes for the XML pull parser and
 * as split lines. It then walks MPD, Period, AdaptationSet and Representation with nested loops,
 * each ending at its own end tag, while base URLs and SegmentTemplate values cascade down through
 * those levels. The lines and baseUrl fields are set on each call and read by readUrlText, so
 * readUrlText only works while parse is running.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzams;
import com.dorsaren.sdk.playlists.PlaylistContract;
import com.dorsaren.sdk.playlists.exceptions.ParserException;
import com.yandex.metrica.c;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DashPlaylistParser {
    public XmlPullParserFactory parserFactory;
    public String urlReplacement;
    /**
     * Holds the manifest split on "\n", indexed by the parser's line number minus one. readUrlText
     * edits it in place, and parse joins it back into the returned text.
     */
    public String[] lines;
    public URL baseUrl;

    /**
     * urlReplacement is later used as a Matcher replacement string, so any "$" or "\" in it is
     * read as a group reference or an escape.
     */
    public DashPlaylistParser(String urlReplacement) {
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            this.urlReplacement = urlReplacement;
        } catch (XmlPullParserException e) {
            throw new RuntimeException("Could`n create XmlPullParserFactory", e);
        }
    }

    /**
     * The event type is checked first, so text and other events never reach the name comparison.
     * Names are compared case-sensitively and without a namespace.
     */
    public static boolean isStartTag(final XmlPullParser parser, final String tag) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tag);
    }

    public static boolean isEndTag(final XmlPullParser parser, final String tag) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tag);
    }

    public c parse(InputStream segment, Uri playlistUri) throws XmlPullParserException, IOException {

        // Kept in the field so that top-level BaseURL elements resolve against the playlist URL
        // itself. A playlist Uri that is not a valid URL throws MalformedURLException here, before
        // anything is read.
        baseUrl = new URL(playlistUri.toString());

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(segment);
        int nRead;
        byte[] data = new byte[1024];
        // Reads the stream to its end; the stream is not closed here, so it stays with the caller.
        while ((nRead = bufferedInputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }
        byte[] array = buffer.toByteArray();
        // Decoded with the platform default charset. In a file with "\r\n" line endings each line
        // keeps its "\r", and the join at the end restores every "\n".
        lines = new String(array).split("\n");

        XmlPullParser parser = parserFactory.newPullParser();

        parser.setInput(new ByteArrayInputStream(array), null);

        List<Representation> representations = new ArrayList<>();

        // If the first event is anything other than an MPD start tag, the stream is rejected with
        // ParserException.
        if (parser.next() != XmlPullParser.START_TAG || !"MPD".equals(parser.getName())) {
            throw new ParserException("inputStream does not contains a valid media presentation description");
        }

        // Starts at the playlist URL. A top-level BaseURL or Location replaces it for the Periods
        // that follow. A relative BaseURL resolves against the playlist URL; Location must be
        // absolute, since new URL(String) has no base to resolve against.
        URL periodBaseUrl = baseUrl;
        // Each loop advances one event before testing it and stops on its own element's end tag.
        // An inner loop exits on its child's end tag, and the outer loop's next call moves past
        // it.
        do {
            parser.next();
            if (isStartTag(parser, "Period")) {
                List<Representation> representationsList = new ArrayList<>();

                URL baseUrl = periodBaseUrl;

                do {
                    parser.next();
                    if (isStartTag(parser,"BaseURL")) {
                        baseUrl = new URL(baseUrl, readUrlText(parser));
                    } else if (isStartTag(parser, "AdaptationSet")) {
                        List<Representation> audioRepresentations = new ArrayList<>();

                        String mimeType = parser.getAttributeValue("", "mimeType");
                        if (mimeType == null) mimeType = "";
                        String[] mimeParts = mimeType.split("/");
                        // Only the part before "/" is kept, so "video/mp4" yields "video". A
                        // missing attribute yields an empty string, which RepresentationInfo maps
                        // to UNKNOWN.
                        String mimeTypeToSet = mimeParts[0];
                        // BaseURL and SegmentTemplate at the adaptation level are read in document
                        // order, so only representations that come after them inherit them.
                        URL baseUrlAudio = baseUrl;

                        zzams adaptationSegmentTemplate = null;
                        do {
                            parser.next();
                            if (isStartTag(parser, "Representation")) {
                                // Missing attributes get defaults: id "0", bandwidth 0, and height
                                // and width -1. A non-numeric value throws NumberFormatException
                                // from parseInt.
                                String representationId = parser.getAttributeValue("", "id");
                                if (representationId == null) representationId = "0";
                                String bandwidthbw = parser.getAttributeValue("", "bandwidth");
                                if (bandwidthbw == null) bandwidthbw = "0";
                                int bandwidth = Integer.parseInt(bandwidthbw);
                                String heightRep = parser.getAttributeValue("", "height");
                                if (heightRep == null) heightRep = "-1";
                                int height = Integer.parseInt(heightRep);
                                String widthRep = parser.getAttributeValue("", "width");
                                if (widthRep == null) widthRep = "-1";
                                int width = Integer.parseInt(widthRep);

                                // Each representation starts from the adaptation-level base as it
                                // stands at this point and may then extend it with its own
                                // BaseURL.
                                URL baseUrl2 = baseUrlAudio;
                                zzams segmentTemplate = null;
                                boolean multiSegmentData = false;
                                do {
                                    parser.next();
                                    if (isStartTag(parser, "BaseURL")) {
                                        baseUrl2 = new URL(baseUrl2, readUrlText(parser));
                                    } else if (isStartTag(parser, "SegmentList")) {
                                        multiSegmentData = true;
                                    } else if (isStartTag(parser, "SegmentTemplate")) {
                                        zzams representationTemplate = parseSegmentTemplate(parser);
                                        // A representation template stands alone unless an
                                        // adaptation template came earlier, in which case the two
                                        // are merged and a zero timescale or duration counts as
                                        // absent. Example: an adaptation template with timescale
                                        // 1000 and duration 4000, plus a representation template
                                        // with only media, gives media from the representation,
                                        // timescale 1000 and duration 4000.
                                        if (adaptationSegmentTemplate == null) {
                                            segmentTemplate = representationTemplate;
                                        } else {
                                            // Values of the representation win; missing ones come from the adaptation set
                                            String media = (String) representationTemplate.zza;
                                            if (media == null) media = (String) adaptationSegmentTemplate.zza;
                                            String init = (String) representationTemplate.zzb;
                                            if (init == null) init = (String) adaptationSegmentTemplate.zzb;
                                            int timescale = representationTemplate.zzc;
                                            if (timescale == 0) timescale = adaptationSegmentTemplate.zzc;
                                            int duration = representationTemplate.zzd;
                                            if (duration == 0) duration = adaptationSegmentTemplate.zzd;
                                            segmentTemplate = new zzams(media, init, timescale, duration);
                                        }
                                    }
                                } while (!isEndTag(parser, "Representation"));
                                // With no template of its own, the representation inherits the
                                // adaptation template unchanged, which may still be null.
                                if (segmentTemplate == null) segmentTemplate = adaptationSegmentTemplate;
                                RepresentationInfo info = new RepresentationInfo(representationId, bandwidth, baseUrl2, multiSegmentData, segmentTemplate, mimeTypeToSet, height, width);
                                // A template, whether its own or inherited, takes precedence over
                                // a SegmentList. Only when neither applies is the representation
                                // treated as a plain URI.
                                if (segmentTemplate != null) {
                                    audioRepresentations.add(new RepresentationInfo.RepresentationTemplate(info, info.segmentTemplate));
                                } else if (info.multiSegment || segmentTemplate != null) {
                                        if (info.multiSegment)
                                            audioRepresentations.add(info.new RepresentationMultiSegment(info));
                                        else {
                                            throw new NoSuchElementException("Not such representation");
                                        }
                                    } else {
                                        audioRepresentations.add(new RepresentationInfo.RepresentationUri(info, segmentTemplate));
                                    }

                            } else if (isStartTag(parser, "BaseURL")) {
                                // The adaptation-level BaseURL resolves against the Period chain.
                                // A null text is replaced with an empty string before resolving.
                                String baseUrlword = readUrlText(parser);
                                if (baseUrlword == null) baseUrlword = "";
                                baseUrlAudio = new URL(baseUrlAudio, baseUrlword);
                            } else if (isStartTag(parser, "SegmentTemplate")) {
                                adaptationSegmentTemplate = parseSegmentTemplate(parser);
                            }
                        } while (!isEndTag(parser, "AdaptationSet"));

                        // Representations are appended in document order within each AdaptationSet
                        // and Period.
                        representationsList.addAll(audioRepresentations);
                    }
                } while (!isEndTag(parser, "Period"));
                representations.addAll(representationsList);
            } else if (isStartTag(parser, "BaseURL")) {
                // Resolved against the playlist URL in the field rather than against an earlier
                // top-level BaseURL, so a second one replaces the first instead of chaining onto
                // it.
                periodBaseUrl = new URL(this.baseUrl, readUrlText(parser));
            } else if (isStartTag(parser, "Location")) {
                periodBaseUrl = new URL(readUrlText(parser));
            }
        } while (!isEndTag(parser, "MPD"));

        // Reassembles the possibly rewritten lines. Every line, including the last, gets a
        // trailing "\n", so a manifest without a final newline gains one.
        StringBuilder builder = new StringBuilder();
        for (String s: lines) {
            builder.append(s);
            builder.append("\n");
        }
        return new c(representations, builder.toString());
    }

    /**
     * Must be called with the parser on a BaseURL or Location start tag during parse, since it
     * relies on the lines field. getLineNumber is 1-based, hence the minus one. Only the first
     * authority match on that line is replaced, and only in the stored text; the returned URL is
     * read from the parser's own bytes and stays as written. nextText leaves the parser on the
     * element's end tag.
     */
    public final String readUrlText(final XmlPullParser parser) throws IOException, XmlPullParserException {

        // Replaces the authority on the element's source line with the configured replacement

        int xmlElement = parser.getLineNumber();
        Pattern pattern = PlaylistContract.REGEX_AUTHORITY;
        Matcher matcher = pattern.matcher(lines[xmlElement - 1]);
        if (matcher.find()){
            lines[xmlElement - 1] = matcher.replaceFirst(urlReplacement);
        }
        return parser.nextText();
    }

    /**
     * Reads the attributes of the current SegmentTemplate start tag without advancing the parser.
     * A missing timescale or duration becomes 0, which later code treats as absent, and a
     * non-numeric value throws NumberFormatException. The arguments are passed as media,
     * initialization, timescale and duration, in the order the merge in parse reads zza to zzd.
     */
    public final zzams parseSegmentTemplate(final XmlPullParser parser) {
        String templateInit = parser.getAttributeValue(null, "initialization");
        String templateMedia = parser.getAttributeValue(null, "media");
        String scale = parser.getAttributeValue("", "timescale");
        String duration = parser.getAttributeValue("", "duration");
        if (scale == null) {
            scale = "0";
        }
        if (duration == null) {
            duration = "0";
        }
        return new zzams(templateMedia, templateInit, Integer.parseInt(scale), Integer.parseInt(duration));
    }
}
