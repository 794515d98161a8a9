/*
 * Turns an HLS playlist stream into a MasterHlsPlaylist or MediaHlsPlaylist, along with a copy of
 * its text in which absolute URL lines get their matched authority replaced by baseUriText. parse
 * skips to the #EXTM3U header, then buffers lines until the first variant tag or segment-duration
 * tag picks a branch. That branch replays the buffered lines before reading on, so no line is
 * lost. Relative references resolve against the response URI, which is itself resolved against the
 * constructor's URL, and relative URI attributes on tag lines are gathered as alternate URIs. The
 * manifest text comes from CacheLastLineBufferedReader, so rewrites go through its lastLine.
 */
package com.dorsaren.sdk.playlists.hls;

import a.c$$ExternalSyntheticOutline0;

import android.net.Uri;

import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistContract;
import com.dorsaren.sdk.playlists.dash.UriUtil;
import com.dorsaren.sdk.playlists.exceptions.ParserException;
import com.dorsaren.sdk.playlists.exceptions.UnrecognizedInputFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsPlaylistParser {

    // Shared
    private final static String TAG_PREFIX = "#EXT";

    // Main tags
    private final static String TAG_STREAM_INF = TAG_PREFIX + "-X-STREAM-INF";
    private final static String TAG_TARGET_DURATION = TAG_PREFIX + "-X-TARGETDURATION";
    private final static String TAG_MEDIA = TAG_PREFIX + "-X-MEDIA";
    private final static String TAG_MEDIA_DURATION = TAG_PREFIX + "INF";

    // Media Segment Tags
    private final static String TAG_MEDIA_DURATION_REGEX = TAG_MEDIA_DURATION + ":([\\d\\.]+)\\b";
    private final static String TAG_TARGET_DURATION_REGEX = TAG_TARGET_DURATION + ":(\\d+)\\b";

    // Main
    private final static String ATTR_BANDWIDTH_REGEX = "BANDWIDTH=(\\d+)\\b";
    private final static String ATTR_RESOLUTION_REGEX = "RESOLUTION=(\\d+x\\d+)";
    private static final String ATTR_TYPE_REGEX = "TYPE=([A-Z]*)";
    public static final Pattern typePattern = Pattern.compile(ATTR_TYPE_REGEX);

    public static final Pattern bandwidthPattern = Pattern.compile(ATTR_BANDWIDTH_REGEX);

    public final static Pattern ATTR_RESOLUTION_PATTERN = Pattern.compile(ATTR_RESOLUTION_REGEX);
    private final static Pattern MEDIA_DURATION_PATTERN = Pattern.compile(TAG_MEDIA_DURATION_REGEX);
    private final static Pattern TARGET_DURATION_PATTERN = Pattern.compile(TAG_TARGET_DURATION_REGEX);
    /**
     * The lazy .+? ends the group at the first closing quote that allows a match, so
     * URI="a.m3u8",X="b" yields a.m3u8.
     */
    public final static Pattern URI_ATTRIBUTE_PATTERN = Pattern.compile("URI=\"(.+?)\"");

    /**
     * Put in place of the matched authority in absolute URL lines of the cached manifest; it is
     * used as a Matcher replacement string, so $ and backslash in it are read as group references
     * and escapes.
     */
    public String baseUriText;
    public Uri baseUri;
    /**
     * Stays null when the constructor's Uri is not a valid URL; new URL(null, spec) then accepts
     * only an absolute spec and throws MalformedURLException otherwise.
     */
    public URL baseUrl;

    /**
     * baseUrl is derived once here, and every parse resolves its response URI against it.
     */
    public HlsPlaylistParser(String text, Uri uri) {
        baseUriText = text;
        baseUri = uri;

        try {
            baseUrl = new URL(baseUri.toString());
        } catch (MalformedURLException e) {
            Objects.toString(uri);
            e.getMessage();
        }
    }

    /**
     * Returns group 1 of the first match anywhere in text, or an empty string when there is none;
     * e.g. the resolution pattern on "BANDWIDTH=800000,RESOLUTION=640x360" gives "640x360".
     */
    public static String findGroup(String text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Like findGroup, except that a missing match throws ParserException, and so does a pattern
     * whose group count is not exactly one.
     */
    public static String requireGroup(String text, Pattern pattern) throws ParserException {
        Matcher matcher = pattern.matcher(text);
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }

        throw new ParserException("Couldn't match " + pattern.pattern() + " in " + text);
    }

    /**
     * Reads the stream to its end on either branch; the reader uses the platform default charset,
     * and the stream is not closed here.
     */
    public final HlsPlaylist parse(InputStream stream, Uri responseUri) throws IOException {

        // input
        final InputStreamReader streamReader = new InputStreamReader(stream);
        CacheLastLineBufferedReader reader = new CacheLastLineBufferedReader(streamReader);

        // #EXTM3U tag check
        boolean foundShebang = false;
        String firstLine;
        // Lines before the first one containing #EXTM3U are skipped, but the reader still copies
        // them into cache; the header may sit anywhere within its line.
        while (true) {
            firstLine = reader.readLine();
            if (firstLine != null) {
                if (firstLine.contains("#EXTM3U")) {
                    foundShebang = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Reaching the end of the stream without the header rejects the input.
        if (!foundShebang) {
            throw new UnrecognizedInputFormatException("В заголовке нет тега #EXTM3U ", responseUri);
        }

        String baseUri;

        String line;
        // Trimmed lines read after the header, kept so the chosen branch can process them in order
        // before it reads more from reader.
        LinkedList<String> extraLines = new LinkedList<>();
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            extraLines.add(line);

            // The first deciding line wins: e.g. header, #EXT-X-VERSION:3,
            // #EXT-X-TARGETDURATION:10 enters the media branch with extraLines holding the version
            // and target-duration lines.
            if (line.startsWith(TAG_STREAM_INF)) {
                // Master playlist
                baseUri = responseUri.toString();

                // The response URI resolved against baseUrl, so an absolute response URI replaces
                // it entirely; this is the base for relative variant lines and URI attributes.
                URL extraBaseUrl = new URL(baseUrl, baseUri);
                ConcurrentHashMap<Id, HlsVariant> variants = new ConcurrentHashMap<>();
                ConcurrentHashMap<Id, Uri> alternateUris = new ConcurrentHashMap<>();

                Matcher httpsMatcher = PlaylistContract.REGEX_AUTHORITY.matcher(this.baseUri.toString());
                if (httpsMatcher.find()) {
                    httpsMatcher.group();
                } else {
                    this.baseUri.getScheme();
                    this.baseUri.getHost();
                    this.baseUri.getPort();
                }

                int variantsCount = 0;
                String lineType = "UNKNOWN";


                // Drains extraLines first, so the STREAM-INF line that triggered this branch is
                // handled here too; lines read fresh from reader are not trimmed.
                while (true) {
                    if (extraLines.isEmpty()) {
                        line = reader.readLine();
                    } else {
                        line = extraLines.poll();
                    }
                    if (line == null) {
                        break;
                    }
                    if (line.startsWith("#")) {
                        // Only relative URI attribute values are collected; absolute ones are
                        // skipped.
                        if (URI_ATTRIBUTE_PATTERN.matcher(line).find()) {
                            String playlistPath = findGroup(line, URI_ATTRIBUTE_PATTERN);
                            if (!UriUtil.isAbsolute(playlistPath)) {
                                Uri uri = UriUtil.resolveToUri(extraBaseUrl.toString(), playlistPath);
                                alternateUris.put(Id.fromUri(uri), uri);
                            }
                        }
                        if (line.startsWith(TAG_STREAM_INF)) {
                            // A STREAM-INF line without BANDWIDTH throws and aborts the whole
                            // parse; Integer.parseInt throws NumberFormatException when the digits
                            // exceed int range, e.g. BANDWIDTH=3000000000, and 1280x720 splits
                            // into 1280 and 720.
                            String bitrateText = requireGroup(line, bandwidthPattern);
                            Integer.parseInt(bitrateText);
                            String resolutionText = findGroup(line, ATTR_RESOLUTION_PATTERN);
                            if (!resolutionText.isEmpty()) {
                                String[] split = resolutionText.split("x");
                                if (split.length > 0) {
                                    Integer.parseInt(split[0]);
                                    Integer.parseInt(split[1]);
                                }
                            }
                        } else if (line.startsWith(TAG_MEDIA)) {
                            // The type applies to every variant URL after this line until the next
                            // EXT-X-MEDIA line; it starts as UNKNOWN and stays VIDEO when the line
                            // has no TYPE attribute.
                            lineType = "VIDEO";
                            try {
                                lineType = requireGroup(line, typePattern);
                                // SegmentType has no SUBTITLES or CLOSED-CAPTIONS (read as "CLOSED").
                                if (lineType.equals("SUBTITLES") || lineType.equals("CLOSED")) lineType = "CAPTION";
                            } catch (ParserException ignored) {
                            }
                        }
                        // Tag lines never become variants.
                        continue;
                    }
                    if (line.isEmpty()) {
                        continue;
                    }

                    // An absolute URL is kept for the variant, while the cached manifest line gets the authority replaced
                    Matcher urlAuthority = PlaylistContract.REGEX_AUTHORITY.matcher(line);
                    URL url;
                    String textUrl;
                    if (urlAuthority.find()) {
                        urlAuthority.group();
                        // Setting reader.lastLine replaces whichever line the reader returned
                        // last, and that is this line only when it came from reader rather than
                        // from extraLines.
                        textUrl = urlAuthority.replaceFirst(baseUriText);
                        url = new URL(line);
                        reader.lastLine = textUrl;
                    } else {
                        // A relative line resolves against extraBaseUrl.
                        url = new URL(extraBaseUrl, line);
                    }

                    // Variants are keyed by Id.fromURL, so when two URL lines give the same Id
                    // only the later variant is kept.
                    Id id = Id.fromURL(url);
                    String idS = Integer.toString(variantsCount);
                    String urlS = url.toString();
                    // valueOf throws IllegalArgumentException for any lineType that is not the
                    // name of a SegmentType constant.
                    SegmentType segmentType = SegmentType.valueOf(lineType);
                    variants.put(id, new HlsVariant(urlS, segmentType));
                    variantsCount++;
                }

                String uri = responseUri.toString();
                if (reader.lastLine != null) reader.cache.append(reader.lastLine);
                // The loop ended because readLine returned null, which moved the final line into
                // cache, so manifest holds every line read, each ending in a newline, with
                // rewritten URL lines in place of the originals.
                String manifest = reader.cache.toString();
                return new MasterHlsPlaylist(uri, variants, manifest, alternateUris);
            } else if (line.startsWith(TAG_TARGET_DURATION) || line.startsWith(TAG_MEDIA_DURATION)) {
                // Media playlist
                baseUri = responseUri.toString();

                HlsSegment segment;
                ConcurrentHashMap<Id, HlsSegment> segments = new ConcurrentHashMap<>();
                ConcurrentHashMap<Id, Uri> alternateUris = new ConcurrentHashMap<>();
                URL extraBaseUrl = new URL(baseUrl, baseUri);

                Matcher urlAuthority = PlaylistContract.REGEX_AUTHORITY.matcher(this.baseUri.toString());
                if (urlAuthority.find()) {
                    urlAuthority.group();
                } else {
                    this.baseUri.getScheme();
                    this.baseUri.getHost();
                    this.baseUri.getPort();
                }

                // Replays extraLines the same way as the master branch; here every non-empty line
                // that does not start with # is a segment URL.
                while (true) {
                    if (extraLines.isEmpty()) {
                        line = reader.readLine();
                    } else {
                        line = extraLines.poll();
                    }
                    if (line == null) {
                        break;
                    }
                    if (line.isEmpty()) {
                        continue;
                    }
                    if (!line.startsWith("#")) {
                        Matcher urlAuthority1 = PlaylistContract.REGEX_AUTHORITY.matcher(line);
                        URL url;
                        String textUrl;
                        if (urlAuthority1.find()) {
                            // The absolute line is kept as the segment URL, while the cached copy
                            // gets its authority replaced, under the same lastLine rule as the
                            // master branch.
                            url = new URL(line);
                            textUrl = urlAuthority1.replaceFirst(baseUriText);
                            reader.lastLine = textUrl;

                        } else {
                            url = new URL(extraBaseUrl, line);
                        }
                        // Segments are keyed by Id.fromURL, so a later line with the same Id
                        // overwrites the earlier segment.
                        Id id = Id.fromURL(url);
                        String h = url.toString();
                        segment = new HlsSegment(h);
                        segments.put(id, segment);

                        continue;
                    }
                    // Any tag carrying a URI attribute, such as a key or map tag, adds its
                    // relative target to alternateUris.
                    if (URI_ATTRIBUTE_PATTERN.matcher(line).find()) {
                        String tagAltName = findGroup(line, URI_ATTRIBUTE_PATTERN);
                        if (!UriUtil.isAbsolute(tagAltName)) {
                            Uri uri = UriUtil.resolveToUri(extraBaseUrl.toString(), tagAltName);
                            alternateUris.put(Id.fromUri(uri), uri);
                        }
                    }
                }

                String uri = responseUri.toString();
                if (reader.lastLine != null) reader.cache.append(reader.lastLine);

                String manifest = reader.cache.toString();
                return new MediaHlsPlaylist(uri, segments, manifest, alternateUris);
            }
        }

        // Reached when the stream ends before any STREAM-INF, TARGETDURATION or EXTINF line.
        throw new ParserException("Failed to handle the playlist, could not identify any tags.");
    }
}
