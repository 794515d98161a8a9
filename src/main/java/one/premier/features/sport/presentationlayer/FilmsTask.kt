package one.premier.features.sport.presentationlayer

import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.sport.SportFilmsSection
import gpm.tnt_premier.objects.sport.SportSection
import kotlinx.coroutines.flow.firstOrNull
import one.premier.features.sport.busineslayer.usecases.SportFeedUseCase

class FilmsTask(
    private val item: SportSection,
    private val useCase: SportFeedUseCase,
) : AbstractSportSectionTask(item) {

    override suspend fun execute(force: Boolean): List<SportSection.Item> {
        val state = data.value
        // A result already held as Success is returned as is unless a forced reload is requested;
        // otherwise the use case runs only when no Success state exists.
        if (!force && state is Success<*>) {
            return state.result as List<SportSection.Item>
        }

        val feed = useCase
            .execute(Unit)
            .firstOrNull()

        // An empty flow or a null feed yields an empty list; WatchAll, when added, always comes
        // after the cards.
        return feed?.list
            ?.map { SportFilmsSection.Item(it, item.title, item.orderNumber) as SportSection.Item }
            ?.toMutableList()
            ?.apply {
                if (feed.needWatchAll) {
                    // The first card group doubles as the "watch all" entry, renamed after the section
                    val watchAll = feed.list.first().also { it.name = section.title }
                    add(SportFilmsSection.WatchAll(watchAll, item.title, item.orderNumber))
                }
            }
            ?.toList()
            ?: emptyList()
    }
}
