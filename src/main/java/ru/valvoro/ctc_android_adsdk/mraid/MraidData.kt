/*
 * Bundles MRAID content with its VAST URL and optional extensions.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.models.Extension

internal class MraidData(val data: String, val vastUrl: String, val extensions: List<Extension>?) {

}
