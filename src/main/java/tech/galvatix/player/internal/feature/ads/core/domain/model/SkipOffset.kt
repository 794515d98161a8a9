/*
 * Skip point given as an absolute time or a percentage; either part may be absent.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class SkipOffset(val time: Long?, val percentage: Int?)
