/*
 * The companion factory parses a PeerConnectionId from a JSON source with Moshi's adapter for that
 * type; the class holds nothing else.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.PeerConnectionId
import okio.BufferedSource

class PeerConnectionParams {
    companion object Factory : MessageParamsFactory<MessageParams> {
        override fun create(moshi: Moshi, source: BufferedSource): PeerConnectionId? =
            moshi.adapter(PeerConnectionId::class.java).fromJson(source)
    }
}
