/*
 * Serializable extra keyed by vodId; episode and season names are mutable and default to an empty
 * string.
 */
package gpm.tnt_premier.domain.entity.view

import java.io.Serializable

data class MovieDetailExtra(
    val vodId: String,
    var episodeName: String = "",
    var seasonName: String = ""
) : Serializable
