/*
 * Pairs a static resource's creative type with its URL; both are required.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class StaticResource(val creativeType: String, val url: String)
