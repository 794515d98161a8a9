/*
 * A click URL with an identifier that may be absent.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class VideoClickItem(val id: String?, val url: String)
