/*
 * Decodes a peer connection id from a JSON object such as {"peerId":"abc"}; only reading is
 * supported.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.PeerConnectionId

internal class PeerIdJsonAdapter: JsonAdapter<PeerConnectionId>() {
    override fun fromJson(reader: JsonReader): PeerConnectionId? {
        var result: PeerConnectionId? = null
        reader.beginObject()
        // Only the first key is checked. When it is "peerId", its string becomes the id; otherwise
        // the result stays null.
        if ("peerId" == reader.nextName()) {
            result = PeerConnectionId(reader.nextString())
        }
        reader.endObject()
        return result
    }

    /**
     * Writing always throws, so PeerConnectionId cannot be serialized with this Moshi.
     */
    override fun toJson(writer: JsonWriter, value: PeerConnectionId?) {
        throw UnsupportedOperationException("PeerId json adapter not using for converting to json")
    }
}
