/*
 * Acts as a no-argument function whose fixed index picks one piece of the content card: a view
 * from the fragment's root view, a binder or handler around such a view, a fresh adapter or
 * sub-component built from the card component's fields, or a retry action. Every branch runs with
 * the ContentCardComponent as receiver. Nothing is cached, so each invoke repeats its lookup or
 * construction.
 */
package valvovia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.presentationlayer.adapters.PersonAdapter
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutGallery
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.DownloadButtonHandler
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.components.MobileSeasonsComponent
import one.premier.handheld.presentationlayer.components.MobileSeriesComponent
import one.premier.video.presentationlayer.viewscomponents.PlayButtonComponentMobile

/** Lazily resolves the content card's views and sub-components, selected by [index]. */
class ContentCardViewFactory(
    val component: ContentCardComponent,
    val index: Int,
) : () -> Any? {
    /**
     * Most branches call fragment.requireView() anew, which throws IllegalStateException while the
     * fragment has no view, so those lookups belong between view creation and destruction; 17, 19
     * to 22 and the fallback do not touch the view.
     */
    override fun invoke(): Any? = with(component) {
        when (index) {
            // findViewById gives null when the id is not in the layout, hence the nullable result
            // types.
            0 -> fragment.requireView().findViewById<TextView?>(R.id.premier_rating_tv)
            1 -> fragment.requireView().findViewById<View?>(R.id.premier_rating_title)
            2 -> fragment.requireView().findViewById<TextView?>(R.id.rating_kinopoisk_tv)
            3 -> fragment.requireView().findViewById<TextView?>(R.id.rating_imdb_tv)
            4 -> fragment.requireView().findViewById<TextView?>(R.id.tvDetailsTitle)
            5 -> fragment.requireView().findViewById<NestedScrollView?>(R.id.scroller)
            6 -> fragment.requireView().findViewById<RecyclerView?>(R.id.recyclerFIlmData)
            7 -> fragment.requireView().findViewById<View?>(R.id.content_data)
            8 -> fragment.requireView().findViewById<ExpandableTextView?>(R.id.tvDescription)
            // Indices 9, 18 and 27 wrap the found view in a binder or handler rather than
            // returning the view itself.
            9 -> TopIconButtonBinder(fragment.requireView().findViewById<View>(R.id.bookmark))
            10 -> fragment.requireView().findViewById<TextView?>(R.id.tvRoles)
            11 -> fragment.requireView().findViewById<TextView?>(R.id.tvDirector)
            12 -> fragment.requireView().findViewById<ComposeView?>(R.id.player_holder)
            13 -> fragment.requireView().findViewById<MaterialButton?>(R.id.subscribeReleaseBtn)
            14 -> fragment.requireView().findViewById<ViewGroup?>(R.id.header_buttons_container)
            15 -> fragment.requireView().findViewById<LayoutGallery?>(R.id.persons_gallery)
            16 -> fragment.requireView().findViewById<AppBarLayout?>(R.id.app_bar)
            17 -> PersonAdapter(imageLoader)
            18 -> DownloadButtonHandler(fragment.requireView().findViewById<View>(R.id.download))
            19 -> {
                // Index 19 is an action, not a lookup: the processing view goes to its pending
                // state and the compose content is hidden before the retry starts, and the branch
                // yields Unit.
                processingView.pending()
                composeView.visibility = View.GONE
                controller.retry()
                Unit
            }
            // The seasons and series components get the same seriesController instance, the
            // seasons one as its last argument.
            20 -> MobileSeasonsComponent(
                fragment,
                contentViewModel.seasonsController,
                R.dimen.offset_content_details,
                contentViewModel.seriesController,
            )
            21 -> MobileSeriesComponent(
                fragment,
                contentViewModel.seriesController,
                gpm.tnt_premier.uikit.R.dimen.card_offset_content_details,
                errorHandler,
                downloadViewModel,
                contentViewModel,
            )
            // The cast throws ClassCastException unless the fragment implements
            // PlayButtonComponentMobile.IListener.
            22 -> PlayButtonComponentMobile(
                play,
                contentViewModel.playButtonController,
                fragment as PlayButtonComponentMobile.IListener,
            )
            23 -> fragment.requireView().findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar)
            // Unlike the other lookups, this result is cast to non-null ProcessingView, so a
            // missing view throws instead of yielding null.
            24 -> fragment.requireView().findViewById<View?>(R.id.processing_view) as ProcessingView
            25 -> fragment.requireView().findViewById<ComposeView?>(R.id.composeView)
            26 -> fragment.requireView().findViewById<TextView?>(R.id.title_mock)
            27 -> TopIconButtonBinder(fragment.requireView().findViewById<View>(R.id.trailer))
            // Any index outside 0 to 28, negatives included, falls through to a binder built on
            // moreActionsView.
            28 -> fragment.requireView().findViewById<View?>(R.id.moreActionsContainer)
            else -> TopIconButtonBinder(moreActionsView)
        }
    }
}
