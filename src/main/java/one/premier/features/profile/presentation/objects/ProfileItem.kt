/*
 * One menu row: title, drawable resource id and menu type.
 */
package one.premier.features.profile.presentation.objects

data class ProfileItem(
    val title: String,
    val image: Int,
    val type: String,
)
