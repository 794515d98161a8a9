/*
 * Sends markup requests as a URL and a body, using headers that were set beforehand.
 */
package tech.galvatix.player.internal.feature.markup

import android.util.ArrayMap

internal interface MarkupRepository {

    /**
     * Update markup headers.
     */
    fun setHeaders(headers: ArrayMap<String, String>)

    fun sendMarkup(url: String, body: String)
}
