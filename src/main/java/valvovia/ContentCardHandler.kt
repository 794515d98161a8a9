/*
 * Routes one callback object to several content-card reactions, chosen by its kind code, and casts
 * the incoming value to the type each branch expects. Bookmark states become top icon button
 * states and are cached on the component so that a pending update can reuse the last settled one.
 * Error actions navigate to downloads or retry through the controller. Paging data is handed to a
 * coroutine, download button states are forwarded unchanged, and films open the catalog filtered
 * by years or by countries.
 */
package valvovia

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.isAdded
import gpm.tnt_premier.features.video.presentationlayer.toTopIconButton
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.countriesForCatalog
import gpm.tnt_premier.objects.years
import gpm.tnt_premier.uikit.R as UikitR
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import kotlinx.coroutines.launch
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose

class ContentCardHandler(
    val component: ContentCardComponent,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Each branch casts p1 without checking it, so a value of the wrong type for the kind
        // throws ClassCastException.
        when (kind) {
            0 -> {
                // A null state matches none of the typed branches and throws on the non-null
                // assertion in the else branch.
                val state = p1 as States<*>?
                val buttonState = when (state) {
                    is Success -> when ((state.result as BookmarkEntity).isAdded()) {
                        false -> state.toTopIconButton(
                            UikitR.drawable.ic_header_bookmark,
                            VideoR.string.caption_content_button_bookmark,
                        )
                        true -> state.toTopIconButton(
                            UikitR.drawable.ic_header_bookmark_completed,
                            VideoR.string.caption_content_button_bookmarked,
                        )
                    }
                    is Fail -> TopIconButtonBinder.States.Success(
                        UikitR.drawable.ic_header_bookmark,
                        VideoR.string.caption_content_button_bookmark,
                    )
                    // While pending, keep showing the last settled state.
                    is Pending -> component.lastBookmarkState ?: state.toTopIconButton()
                    else -> state!!.toTopIconButton()
                }
                // Pending states are not cached, so a run of pending updates keeps showing
                // whatever settled state was stored last.
                if (state !is Pending) {
                    component.lastBookmarkState = buttonState
                }
                component.bookmarkButtonHandler.updateState(buttonState, "bookmark_title_tag", "bookmark_icon_tag")
            }
            1 -> {
                val actionState = p1 as ErrorAction
                // Tags other than these two are ignored, and a null navigator makes the downloads
                // action do nothing.
                when (actionState.tag) {
                    "downloads" -> component.navigator?.replace(ProfileDownloadsFragment.newInstance())
                    "retry" -> component.controller.retry()
                }
            }
            2 -> {
                val pagingData = p1 as PagingData<*>
                // The coroutine runs on the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                component.fragment.lifecycleScope.launch(
                    block = PairSuspendLambda(component, pagingData, null, 22)
                )
            }
            3 -> {
                val buttonStats = p1 as TopIconButtonBinder.States
                component.downloadButtonHandler.updateState(buttonStats)
            }
            4 -> {
                // If the fragment is not a ContentDetailsFragment nothing happens, and a film with
                // no type passes an empty name.
                val film = p1 as Film
                (component.fragment as? ContentDetailsFragment)?.toCatalog(
                    CatalogResultsFragmentCompose.Arguments(film.type?.name ?: "", years = film.years())
                )
            }
            else -> {
                // Every kind not handled above lands here, including negative values, and filters
                // the catalog by the film's countries instead of its years.
                val film = p1 as Film
                (component.fragment as? ContentDetailsFragment)?.toCatalog(
                    CatalogResultsFragmentCompose.Arguments(
                        film.type?.name ?: "",
                        countries = film.countriesForCatalog(),
                    )
                )
            }
        }
    }
}
