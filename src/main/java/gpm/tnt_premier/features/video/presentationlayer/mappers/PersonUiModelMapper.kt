/*
 * Converts Person to PersonUiModel and back, turning spaces in the name into line breaks for
 * display and back into spaces on the return trip.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.PersonUiModel
import gpm.tnt_premier.objects.person.Person
import kotlinx.collections.immutable.toImmutableList

class PersonUiModelMapper {
    /**
     * personTypes must not be empty, because first() throws on an empty list. The initials take
     * the first letter of the first and last words: "anna maria ivanova" gives "AI", "Cher" gives
     * "CC", and an empty name gives "".
     */
    fun map(entity: Person): PersonUiModel {
        return PersonUiModel(
            id = entity.id,
            name = entity.name.replace(" ", "\n"),
            nameInitials = entity.name.split(" ")
                .run { (firstOrNull()?.firstOrNull()?.toString().orEmpty()) + (lastOrNull()?.firstOrNull()?.toString().orEmpty()) }
                .uppercase(),
            avatarUrl = entity.picture.orEmpty(),
            type = entity.personTypes.first(),
            slug = entity.slug,
            types = entity.personTypes.toImmutableList()
        )
    }

    /**
     * A null picture became "" on the way in, so it comes back as an empty string, not null.
     */
    fun map(uiModel: PersonUiModel): Person {
        return Person(
            id = uiModel.id,
            name = uiModel.name.replace("\n", " "),
            slug = uiModel.slug,
            picture = uiModel.avatarUrl,
            personTypes = uiModel.types
        )
    }
}
