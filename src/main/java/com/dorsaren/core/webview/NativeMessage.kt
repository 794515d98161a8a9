package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

/**
 * A message from the native side to the page: toJS gives the script that delivers it.
 */
interface NativeMessage {
    fun toJS(moshi: Moshi): String
}
