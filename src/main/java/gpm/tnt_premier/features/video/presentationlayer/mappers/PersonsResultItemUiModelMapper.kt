/*
 * Converts a paged person list between its domain and UI forms, copying the paging counters and
 * converting every person in result with PersonUiModelMapper.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.PersonsResultItemUiModel
import gpm.tnt_premier.objects.person.PersonsResultItem
import kotlinx.collections.immutable.toImmutableList
import org.koin.java.KoinJavaComponent

class PersonsResultItemUiModelMapper {
    /**
     * This is resolved lazily from Koin on first use, so a PersonUiModelMapper definition must
     * exist before the first map call.
     */
    private val personMapper: PersonUiModelMapper by KoinJavaComponent.getKoin().inject()

    /**
     * A person with empty personTypes makes PersonUiModelMapper throw, so the whole page fails to
     * map.
     */
    fun map(entity: PersonsResultItem): PersonsResultItemUiModel {
        return PersonsResultItemUiModel(
            page = entity.page,
            limit = entity.limit,
            pages = entity.pages,
            items = entity.items,
            result = entity.result.map(personMapper::map).toImmutableList()
        )
    }

    fun map(uiModel: PersonsResultItemUiModel): PersonsResultItem {
        return PersonsResultItem(
            page = uiModel.page,
            limit = uiModel.limit,
            pages = uiModel.pages,
            items = uiModel.items,
            result = uiModel.result.map(personMapper::map)
        )
    }
}
