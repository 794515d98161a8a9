/*
 * Describes one live TV program, with its total and elapsed time in milliseconds.
 */
package gpm.tnt_premier.objects.tvlive

import gpm.tnt_premier.objects.PostModel

data class ItemProgram(
    val id : String,
    val title: String,
    val description: String,
    val image: String,
    val msTotal: Long, // in MS
    val msPassed: Long // in MS
) : PostModel
