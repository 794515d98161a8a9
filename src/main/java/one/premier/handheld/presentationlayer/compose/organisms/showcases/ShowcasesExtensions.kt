/*
 * Genre label for a card group: the main genre's name, else the first genre's name, else an empty
 * string.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.runtime.Stable

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

@Stable
fun ResultsItemCardgroup.getItemGenreName(): String =
    findMainGenre()
        ?.name
        ?: genres.firstOrNull()?.name
        .orEmpty()
