/*
 * Stands for a request that carries no parameters: the factory ignores both the Moshi instance and
 * the source and just returns a new empty object.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi

import okio.BufferedSource

internal class BufferSizeGetParams : MessageParams {

    internal companion object Factory : MessageParamsFactory<BufferSizeGetParams> {

        override fun create(
            moshi: Moshi,
            source: BufferedSource
        ): BufferSizeGetParams {
            return BufferSizeGetParams()
        }
    }
}
