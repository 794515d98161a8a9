/*
 * Immutable value with four optional strings, each defaulting to null when omitted.
 */
package one.premier.ui.promo.banner.tv.entity

public data class Label(
    val type: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val text: String? = null,
)
