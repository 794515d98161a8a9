/*
 * Parcelable catalog filter: a required type plus genre, year and country sets, each empty by
 * default.
 */
package one.premier.presentationlayer.activities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Arguments(
    val type: String,
    val genres: Set<String> = setOf(),
    val year: Set<String> = setOf(),
    val countries: Set<String> = setOf()
): Parcelable
