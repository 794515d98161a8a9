/*
 * Builds the channels section's items. It reads games, news and channels for an optional channel
 * group from the data use case, then turns them into items through the info use case.
 */
package one.premier.features.sport.presentationlayer

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.sport.SportSection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import one.premier.features.sport.busineslayer.usecases.SportSectionsDataUseCase
import one.premier.features.sport.busineslayer.usecases.SportSectionsInfoUseCase

internal class ChannelsDataTask(
    item: SportSection,
    private val channelGroupId: Int?,
    private val dataUseCase: SportSectionsDataUseCase,
    private val sectionInfoUseCase: SportSectionsInfoUseCase
) : AbstractSportSectionTask(item) {

    override suspend fun execute(force: Boolean): List<SportSection.Item> {
        if (force) {
            // A forced load clears the data use case before the call below.
            dataUseCase.clear()
        }
        // Only the first emission is used. A Fail, an empty flow or any other state gives an empty
        // list, so load still publishes Success with no items.
        return when (val data = dataUseCase.execute(channelGroupId).firstOrNull()) {
            is Fail -> emptyList()
            is Success -> data.result.let { (games, news, channels) ->
                sectionInfoUseCase.execute(
                    SportSectionsInfoUseCase.Params(section, games, news, channels)
                ).first()
            }

            else -> emptyList()
        }
    }
}
