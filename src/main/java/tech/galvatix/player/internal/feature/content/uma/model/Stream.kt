/*
 * Pairs a playback Uri with a flag that marks whether the stream is live.
 */
package tech.galvatix.player.internal.feature.content.uma.model

import android.net.Uri

data class Stream(
  val uri: Uri,
  val isLive: Boolean
)
