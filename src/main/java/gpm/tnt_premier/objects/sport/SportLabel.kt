/*
 * Closed set of serializable labels: a live marker, a league with title and icon, or a product
 * with an optional icon.
 */
package gpm.tnt_premier.objects.sport

import java.io.Serializable

sealed class SportLabel : Serializable {
    object Live : SportLabel()

    data class League(
        val title: String,
        val icon: String,
    ) : SportLabel()

    data class Product(
        val icon: String?,
    ) : SportLabel()
}
