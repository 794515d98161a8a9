/*
 * Holds the same four fields as SportGroupItemDto but carries no Gson annotations.
 */
package gpm.tnt_premier.objects

data class SportGroupsState(
    val id: Long,
    val name: String,
    val url: String,
    val background: String
)
