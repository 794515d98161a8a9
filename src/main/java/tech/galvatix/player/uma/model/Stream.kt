/*
 * Pairs a playable URI with whether it is a live stream.
 */
package tech.galvatix.player.uma.model

import android.net.Uri

internal data class Stream(val uri: Uri, val isLive: Boolean)
