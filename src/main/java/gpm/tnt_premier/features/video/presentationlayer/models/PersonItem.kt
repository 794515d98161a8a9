/*
 * Immutable display data for one person, including their type info, subscription flag and a
 * PersonLink.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

data class PersonItem(
    val id: Int,
    val name: String,
    val nameInitials: String,
    val description: String,
    val role: String,
    val content: String,
    val type : PersonTypeInfo,
    val isCanSubscribe: Boolean,
    val avatarUrl : String,
    val weight: Int,
    val link: PersonLink
)
