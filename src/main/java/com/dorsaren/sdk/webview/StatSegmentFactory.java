/*
 * Builds download and upload statistic objects from JSON reports. Both public builders read a
 * top-level timestamp and share the result and timings parsers, and downloads also read a request
 * block. A missing key or a wrong type makes the org.json getters throw JSONException, which
 * reaches the caller.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.Request;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.Timings;
import com.dorsaren.sdk.model.stat.UploadStatSegment;

import org.json.JSONException;
import org.json.JSONObject;

public class StatSegmentFactory {

    /**
     * Reads the nested result object. The sourceId selects the Source constant, and mode is
     * decoded by its position in PeeringMode.
     */
    private static Result parseResult(JSONObject json) throws JSONException {
        JSONObject resultObject = json.getJSONObject("result");

        String sourceId = resultObject.getString("sourceId");

        String targetId = "";

        // The match is exact and case-sensitive, so only a sourceId of PDN reads targetId, and
        // every other source keeps the empty string.
        if (sourceId.equals("PDN"))
            targetId = resultObject.getString("targetId");

        // The id is upper-cased before lookup, so a lower-case id finds the same constant, and a
        // name with no matching constant makes valueOf throw IllegalArgumentException.
        Source source = Source.valueOf(sourceId.toUpperCase());
        String segmentId = resultObject.getString("segmentId");
        int size = resultObject.getInt("size");
        int waitTimeout = resultObject.getInt("waitTimeout");
        int flags = resultObject.getInt("flags");
        int downloadTimeout = resultObject.getInt("downloadTimeout");
        int haves = resultObject.getInt("haves");

        boolean isConnected = resultObject.getBoolean("connected");
        int swarmSize = resultObject.getInt("swarmSize");

        Integer numMode = resultObject.getInt("mode");
        // Mode is an ordinal, so 0 selects the first declared PeeringMode, and a value outside the
        // array throws ArrayIndexOutOfBoundsException. WebViewEngine.setPeeringMode sends modes by
        // the same ordinal.
        PeeringMode mode = PeeringMode.values()[numMode];

        return new Result(targetId, waitTimeout, flags, downloadTimeout, haves, segmentId, isConnected, false, swarmSize, mode, size, source);
    }

    private static Timings parseTimings(JSONObject json) throws JSONException {
        JSONObject timingsObject = json.getJSONObject("timings");

        long req_start = timingsObject.getLong("req_start");
        int ttfinish = timingsObject.getInt("ttfinish");
        int tthave = timingsObject.getInt("tthave");
        int ttlb = timingsObject.getInt("ttlb");
        int ttsent = timingsObject.getInt("ttsent");
        int ttfb = timingsObject.getInt("ttfb");

        return new Timings(req_start, ttfinish, tthave, ttlb, ttsent, ttfb);
    }

    /**
     * Combines the timestamp, the result, the request block and the timings, with the numeric type
     * converted through SegmentType.fromNum.
     */
    public static DownloadStatSegment downloadStatFromJSON(JSONObject json) throws JSONException {

        long timestamp = json.getLong("timestamp");

        Result result = parseResult(json);

        JSONObject requestObject = json.getJSONObject("request");

        String requestUrl = requestObject.getString("url");
        String uri = requestObject.getString("uri");
        int quality = requestObject.getInt("quality");
        int duration = requestObject.getInt("duration");
        int type = requestObject.getInt("type");
        int bufferSize = requestObject.getInt("bufferSize");
        SegmentType segmentType = SegmentType.fromNum(type);
        Request request = new Request(bufferSize, duration, quality, segmentType, uri, requestUrl);

        Timings timings = parseTimings(json);

        return new DownloadStatSegment(timestamp, result, timings, request);
    }

    /**
     * Same as the download builder, but without a request block.
     */
    public static UploadStatSegment uploadStatFromJSON(JSONObject json) throws JSONException {
        long timestamp = json.getLong("timestamp");

        Result result = parseResult(json);
        Timings timings = parseTimings(json);
        return new UploadStatSegment(timestamp, result, timings);
    }
}
