/*
 * Shows a card-group section with a background picture and a logo, where the logo and title align
 * to the section's name position. bindView loads both images and hides the logo and title.
 * submitNewList shows them again only when the new page has cards. submitNewList keeps only
 * ResultsItemCardgroup cards, marks each with the listener's notification flag, and appends the
 * bound section info as a footer while more pages remain.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.NamePosition
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

internal class TvContentSectionViewHolder(
    val view: View,
    viewType: Int,
    listener: AbstractSectionViewHolder.IListener
) : CardGroupSectionViewHolder(view, viewType, listener) {

    private val logoView = lazy { view.findViewById<ImageView>(R.id.logo) }
    private val backgroundView = lazy { view.findViewById<ImageView>(R.id.background) }

    override fun submitNewList(item: GallerySection?) {
        // True when the section is null, its list is null or its list is empty; it drives the
        // visibility of the recycler, logo and title.
        val isListEmpty = item?.list.isNullOrEmpty()

        // The notification flag comes from the holder's bound section info (this.item), not from
        // the passed page, so every card in one submission gets the same value.
        val list = item?.list
            ?.filterIsInstance(ResultsItemCardgroup::class.java)
            ?.onEach { it.contentNotificationsAvailable = listener.isContentNotificationsAvailable(this.item) }
            ?: emptyList()

        // The section info itself is appended as a trailing item while more pages are available
        val footer = listOfNotNull(this.item?.takeIf { item?.haveNext() == true })

        // The title is enabled only while the footer is present, that is, while haveNext() reports
        // more pages.
        title.isEnabled = footer.isNotEmpty()
        recycler.isVisible = isListEmpty == false

        logoView.value.isVisible = isListEmpty == false
        title.isVisible = isListEmpty == false && !this.item?.title.isNullOrBlank()

        scrollToItemAndSubmit(list + footer)
    }

    override fun bindView(item: GallerySectionInfo?) {
        val namePosition = item?.namePosition ?: NamePosition.TOP_LEFT

        // A null section falls back to TOP_LEFT; for example, TOP_RIGHT yields END gravity with
        // FIT_END, so the logo image and the title both sit at the right edge.
        val (constraint, scaleType) = when (namePosition) {
            NamePosition.TOP_LEFT -> Gravity.START to ImageView.ScaleType.FIT_START
            NamePosition.TOP_CENTER -> Gravity.CENTER_HORIZONTAL to ImageView.ScaleType.FIT_CENTER
            NamePosition.TOP_RIGHT -> Gravity.END to ImageView.ScaleType.FIT_END
        }

        val imageLoader = listener.loader()
        val logoUrl = item?.logoUrl
        val backgroundUrl = item?.pictures?.gIconicBackground1000x1500

        imageLoader.loadImage(backgroundView.value, backgroundUrl)
        imageLoader.loadImage(logoView.value, logoUrl)

        // Stays hidden until submitNewList receives a non-empty list, so an empty section never
        // shows a bare logo.
        logoView.value.isGone = true
        logoView.value.scaleType = scaleType
        // updateLayoutParams casts to LinearLayout.LayoutParams, so the logo and the title must
        // sit directly inside a LinearLayout.
        logoView.value.updateLayoutParams<LinearLayout.LayoutParams> { gravity = constraint }

        title.isGone = true
        title.updateLayoutParams<LinearLayout.LayoutParams> { gravity = constraint }
    }
}
