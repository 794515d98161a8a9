/*
 * Marks a sport page URL as a championship or a group; each variant carries only the URL.
 */
package one.premier.feature.sport.entity

sealed class SportGroupType(
    open val url: String
) {

    data class Championship(override val url: String) : SportGroupType(url)
    data class Group(override val url: String) : SportGroupType(url)
}
