/*
 * Holds int-keyed config values in a SparseIntArray. The factory decodes the whole source with the
 * Moshi adapter for this class, so support for SparseIntArray must come from that Moshi instance.
 */
package com.dorsaren.core.webview.messages.from_js

import android.util.SparseIntArray

import com.squareup.moshi.Moshi

import okio.BufferedSource

internal data class ConfigMessageParams(
    val configs: SparseIntArray
) : MessageParams {
    internal companion object Factory : MessageParamsFactory<ConfigMessageParams> {

        override fun create(
            moshi: Moshi,
            source: BufferedSource
        ): ConfigMessageParams? {
            return moshi.adapter(ConfigMessageParams::class.java).fromJson(source)
        }
    }
}
