/*
 * Carries what closing a screen needs: the current route and a TV flag.
 */
package one.premier.feature.payment.impl.presentation.entity

data class CloseScreenArgs(
    val currentRoute: String,
    val isTv: Boolean,
)
