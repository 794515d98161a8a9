/*
 * Holds string constants that name DRM schemes for DASH and HLS streams.
 */
package tech.galvatix.player.internal.feature.content.uma.model

object DrmContentType {
  const val PLAYREADY_DASH = "playready_dash"
  const val WIDEVINE_DASH = "widevine_dash"
  const val AES_HLS = "aes_hls"
}
