/*
 * Stateless AdvertError singleton for ad types the player does not support; one instance.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal object NotSupportedAdTypes : AdvertError
