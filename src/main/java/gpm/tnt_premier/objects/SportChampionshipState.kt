/*
 * Carries the same five championship fields as SportChampionshipItemDto, without Gson annotations.
 */
package gpm.tnt_premier.objects

data class SportChampionshipState(
    val id: Long,
    val name: String,
    val logo: String,
    val colorHex: String,
    val url: String
)
