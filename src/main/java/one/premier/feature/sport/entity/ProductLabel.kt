/*
 * A label comes either from a local resource id or from a remote URL.
 */
package one.premier.feature.sport.entity

sealed interface ProductLabel {
    data class Local(val resId: Int) : ProductLabel
    data class Remote(val url: String) : ProductLabel
}
