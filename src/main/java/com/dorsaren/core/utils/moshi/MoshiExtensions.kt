/*
 * Builds the configured Moshi instance. SegmentDownloadParams are decoded polymorphically by their
 * "type" field, and custom adapters are registered for segment ids, peering modes, config message
 * params and peer connection ids.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dorsaren.core.PeerConnectionId
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.CdnSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams

internal fun Moshi.Builder.buildConfigured(): Moshi {
    // A "type" of "ndr" yields NodrSegmentDownloadParams and "cdn" yields
    // CdnSegmentDownloadParams. No default subtype is set, so Moshi rejects any other label with a
    // JsonDataException.
    return add(
        PolymorphicJsonAdapterFactory.of(SegmentDownloadParams::class.java, "type")
            .withSubtype(NodrSegmentDownloadParams::class.java, "ndr")
            .withSubtype(CdnSegmentDownloadParams::class.java, "cdn")
    )
        .add(
            SegmentId::class.java, SegmentIdJsonAdapter()
        )
        .add(
            PeeringMode::class.java, PeeringModeJsonAdapter()
        )
        .add(
            ConfigMessageParams::class.java, ConfigMessageParamsAdapter()
        )
        .add(PeerConnectionId::class.java, PeerIdJsonAdapter())
        .build()
}
