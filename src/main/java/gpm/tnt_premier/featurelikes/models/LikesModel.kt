/*
 * Holds what the likes view renders: the drawable resource id, the text and a loading flag.
 */
package gpm.tnt_premier.featurelikes.models

data class LikesModel(
    val iconRes: Int,
    val title: String,
    val isLoading: Boolean,
)
