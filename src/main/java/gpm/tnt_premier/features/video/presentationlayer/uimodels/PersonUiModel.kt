/*
 * Holds one person's display data for Compose UI: IDs, name, initials, avatar URL and person
 * types.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.person.PersonType
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class PersonUiModel(
    val id: Int,
    val name: String,
    val nameInitials: String,
    val avatarUrl: String,
    val type: PersonType,
    val slug: String,
    val types: ImmutableList<PersonType>,
)
