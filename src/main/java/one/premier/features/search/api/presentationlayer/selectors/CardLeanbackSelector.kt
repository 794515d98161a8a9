/*
 * Picks a Leanback presenter for each search result by its type: card groups get a
 * CardLeanbackPresenter and films get a FilmCardLeanbackPresenter, and both receive the same span
 * count and listener. A presenter is built the first time its item class is requested and then
 * reused for later items of that class. Any other item gets null.
 */
package one.premier.features.search.api.presentationlayer.selectors

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.search.api.presentationlayer.holders.VideoCardViewHolder
import one.premier.features.search.api.presentationlayer.presenters.CardLeanbackPresenter
import one.premier.features.search.api.presentationlayer.presenters.FilmCardLeanbackPresenter
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder

class CardLeanbackSelector(
    private val spanCount: Int,
    private val listener: Any?
) : PresenterSelector() {

    private val presenterCache = LinkedHashMap<Key, Presenter>()

    protected val presenters: Map<Key, Presenter>
        get() = presenterCache

    // One presenter instance is cached per item class
    protected fun findOrCreatePresenter(item: Any, presenterFactory: () -> Presenter): Presenter {
        // The key is the runtime class, so a subclass of Film gets its own cached presenter rather
        // than sharing the one for Film.
        val key = Key(item.javaClass)
        return presenterCache.getOrPut(key, presenterFactory)
    }

    override fun getPresenter(item: Any?): Presenter? {
        return when (item) {
            is ResultsItemCardgroup -> {
                // The factory runs only on a cache miss, so the listener cast happens then; the
                // listener must be non-null and implement CardViewHolder.IListener, or the cast
                // throws.
                findOrCreatePresenter(item) {
                    CardLeanbackPresenter(
                        spanCount,
                        listener as CardViewHolder.IListener
                    )
                }
            }

            is Film -> {
                // As above, but here the listener must implement VideoCardViewHolder.IListener.
                findOrCreatePresenter(item) {
                    FilmCardLeanbackPresenter(
                        spanCount,
                        listener as VideoCardViewHolder.IListener
                    )
                }
            }

            else -> null
        }
    }

    data class Key(val clazz: Any)
}
