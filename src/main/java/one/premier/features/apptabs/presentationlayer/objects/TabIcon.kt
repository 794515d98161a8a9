/*
 * Icon source with an optional width and height. The url field accepts any type.
 */
package one.premier.features.apptabs.presentationlayer.objects

data class TabIcon(
    val url: Any = "",
    val width: Int? = null,
    val height: Int? = null
)
