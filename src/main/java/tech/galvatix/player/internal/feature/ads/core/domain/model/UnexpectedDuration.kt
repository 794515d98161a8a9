/*
 * Stateless AdvertError singleton for an unexpected duration; one shared instance.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal object UnexpectedDuration : AdvertError
