/*
 * Holds a sport page header: a required title plus optional display fields.
 */
package one.premier.feature.sport.entity

data class SportHeader(
    val title: String,
    val background: String? = null,
    val sportName: String? = null,
    val logo: String? = null,
    val sportGroupId: Long? = null
)
