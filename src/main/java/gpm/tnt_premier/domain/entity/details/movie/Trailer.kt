/*
 * Trailer entry: vodId, trailerNumber and vodName are required; id and picture may be omitted.
 */
package gpm.tnt_premier.domain.entity.details.movie

data class Trailer(
    val vodId: String,
    val id: String = "",
    val picture: String = "",
    val trailerNumber: Int,
    val vodName: String
)
