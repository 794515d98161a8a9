/*
 * Converts DebugConfigs to and from JSON using Moshi's streaming reader and writer. The
 * constructor obtains one Moshi adapter per value type, and each is reused for every field of that
 * type. fromJson gathers each known key into a nullable local and skips unknown keys. It builds
 * the object only after the closing brace, once every property has been seen. toJson writes all
 * properties under the same key names that fromJson accepts.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsConfigProvider_DebugConfigsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsConfigProvider.DebugConfigs>() {
    /**
     * The key order here fixes the indices that selectName returns: apiKey is 0 through
     * isNeedPeerClose at 8, and any other name gives -1.
     */
    private val options =
        JsonReader.Options.of(
            "apiKey",
            "webSocketUrl",
            "isNeedSegmentStats",
            "useFakeP2PForAndroid",
            "features",
            "version",
            "isNeedSegmentUploadStat",
            "isNeedPeerOpen",
            "isNeedPeerClose"
        )

    /**
     * One String adapter serves apiKey, webSocketUrl and version, and the last argument names the
     * property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiKey")

    /**
     * This one Boolean adapter is shared by all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isNeedSegmentStats")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "useFakeP2PForAndroid")

    /**
     * Reads and writes features as a JSON array of strings.
     */
    private val stringArrayAdapter = moshi.adapter<Array<String>>(Types.arrayOf(String::class.java),
        emptySet(), "features")

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("JsConfigProvider.DebugConfigs").append(')') }

    /**
     * Locals start null so that a key missing from the input can be detected after the loop, and a
     * key that is present but holds JSON null makes unexpectedNull throw straight away.
     */
    override fun fromJson(reader: JsonReader): JsConfigProvider.DebugConfigs {
        var apiKey: String? = null
        var webSocketUrl: String? = null
        var isNeedSegmentStats: Boolean? = null
        var useFakeP2PForAndroid: Int? = null
        var features: Array<String>? = null
        var version: String? = null
        var isNeedSegmentUploadStat: Boolean? = null
        var isNeedPeerOpen: Boolean? = null
        var isNeedPeerClose: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", "apiKey", reader)
                }
                1 -> {
                    webSocketUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webSocketUrl", "webSocketUrl", reader)
                }
                2 -> {
                    isNeedSegmentStats = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentStats", "isNeedSegmentStats", reader)
                }
                3 -> {
                    // The Int adapter rejects values that are not integers, such as 1.5, with an
                    // exception.
                    useFakeP2PForAndroid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useFakeP2PForAndroid", "useFakeP2PForAndroid", reader)
                }
                4 -> {
                    features = stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                }
                5 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                6 -> {
                    isNeedSegmentUploadStat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentUploadStat", "isNeedSegmentUploadStat", reader)
                }
                7 -> {
                    isNeedPeerOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerOpen", "isNeedPeerOpen", reader)
                }
                8 -> {
                    isNeedPeerClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerClose", "isNeedPeerClose", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before construction, so the reader is left just past this
        // object.
        reader.endObject()
        // Each of the nine keys is required. For example, input that has every key except version
        // throws missingProperty for version here.
        return JsConfigProvider.DebugConfigs(
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
            webSocketUrl = webSocketUrl ?: throw Util.missingProperty("webSocketUrl",
                "webSocketUrl", reader),
            isNeedSegmentStats = isNeedSegmentStats ?: throw Util.missingProperty("isNeedSegmentStats",
                "isNeedSegmentStats", reader),
            useFakeP2PForAndroid = useFakeP2PForAndroid ?: throw Util.missingProperty("useFakeP2PForAndroid",
                "useFakeP2PForAndroid", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            isNeedSegmentUploadStat = isNeedSegmentUploadStat ?: throw
                    Util.missingProperty("isNeedSegmentUploadStat", "isNeedSegmentUploadStat", reader),
            isNeedPeerOpen = isNeedPeerOpen ?: throw Util.missingProperty("isNeedPeerOpen",
                "isNeedPeerOpen", reader),
            isNeedPeerClose = isNeedPeerClose ?: throw Util.missingProperty("isNeedPeerClose",
                "isNeedPeerClose", reader)
        )
    }

    /**
     * A null value is rejected, and wrapping the adapter with nullSafe() would write JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: JsConfigProvider.DebugConfigs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in declaration order, and useFakeP2PForAndroid is included
        // every time.
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("webSocketUrl")
        stringAdapter.toJson(writer, value_.webSocketUrl)
        writer.name("isNeedSegmentStats")
        booleanAdapter.toJson(writer, value_.isNeedSegmentStats)
        writer.name("useFakeP2PForAndroid")
        intAdapter.toJson(writer, value_.useFakeP2PForAndroid)
        writer.name("features")
        stringArrayAdapter.toJson(writer, value_.features)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("isNeedSegmentUploadStat")
        booleanAdapter.toJson(writer, value_.isNeedSegmentUploadStat)
        writer.name("isNeedPeerOpen")
        booleanAdapter.toJson(writer, value_.isNeedPeerOpen)
        writer.name("isNeedPeerClose")
        booleanAdapter.toJson(writer, value_.isNeedPeerClose)
        writer.endObject()
    }
}
