/*
 * Pairs an image URL with a dimension string, both required.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

internal data class ServiceImageDomain(val dimension: String, val url: String)
