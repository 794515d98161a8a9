/*
 * Binds a feed card item: genre, rating, labels, age limit, title, picture and an optional
 * notification button. Clicks, notification taps and image-ready events go to the IListener. The
 * image loader is either passed in or taken from Koin by the secondary constructor. It loads the
 * picture during bind and clears it on recycle. In init, a SelectionAnimator is built from
 * resource values, and it scales the card on focus changes when scaleOnSelection is set.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.getFloatValue
import gpm.tnt_premier.uikit.themeColor

import one.premier.feature.image.loader.ImageLoaderFeature
import org.koin.java.KoinJavaComponent
import one.premier.uikit.leftDrawable
import one.premier.uikit.presentationlayer.animation.SelectionAnimator
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

open class CardViewHolder(
    view: View,
    private val imageLoaderFeature: ImageLoaderFeature,
    val listener: IListener,
    private val isHorizontal: Boolean = false,
    scaleOnSelection: Boolean = false
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    /**
     * Views are looked up on first access and then cached for the holder's lifetime.
     */
    val image: ImageView by lazy { view.findViewById<ImageView>(R.id.image) }
    val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    val rating: TextView by lazy { view.findViewById<TextView>(R.id.rating) }
    val genre: TextView by lazy { view.findViewById<TextView>(R.id.genre) }
    val ageLabel: TextView by lazy { view.findViewById<TextView>(R.id.age_label) }
    /**
     * Nullable because a layout may lack this view, and every use of it below is null-safe.
     */
    val notification: View? by lazy { view.findViewById<View>(R.id.notification) }
    private val selectionAnimator: SelectionAnimator
    /**
     * Shares this holder's image loader and works on the whole item view.
     */
    private val labelsHandler = ViewLabelsHandler(itemView, imageLoaderFeature)

    /**
     * For callers that pass no image loader: it is taken from Koin, as other holders and
     * components of the app take it.
     */
    constructor(
        view: View,
        listener: IListener,
        isHorizontal: Boolean = false,
        scaleOnSelection: Boolean = false,
    ) : this(view, KoinJavaComponent.get(ImageLoaderFeature::class.java), listener, isHorizontal, scaleOnSelection)

    init {
        val factor = view.context.resources.getFloatValue(R.dimen.card_select_scale_factor)
        val duration = view.context.resources.getInteger(R.integer.card_select_scale_duration)
        selectionAnimator = SelectionAnimator(view, factor, duration)

        // Clicks that arrive before any item is bound are ignored.
        itemView.setOnClickListener { listener.onCardItemClicked(getItem() ?: return@setOnClickListener, listPosition) }

        if (scaleOnSelection) {
            view.setOnFocusChangeListener { _, hasFocus ->
                selectionAnimator.animateSelection(hasFocus, false)
            }
        }
    }

    /**
     * A null item still hides the rating, clears the labels and hides the notification button.
     * Title, genre, picture and age label text keep their values from the previous bind.
     */
    override fun bindView(item: ResultsItemCardgroup?) {

        if (item != null) {
            genre.text = item.findMainGenre()?.name
        }
        bindRating(item?.findRating())
        bindLabels(item)

        // Age label, title and picture change only when objectApi is present.
        item?.objectApi?.also {
            ageLabel.text = it.ageRestriction
            title.text = it.name
            loadImage(it.picture)
        }

        // Visibility follows the label's current text, so a null or empty ageRestriction hides it.
        ageLabel.visibility = if (ageLabel.length() > 0) View.VISIBLE else View.GONE
        notification?.visibility = if (item?.isContentNotificationsAvailable == true) View.VISIBLE else View.GONE
        // The tap passes the bound card, the root view and the section info from the listener.
        item?.let { cardItem ->
            notification?.setOnClickListener { listener.onNotificationsMenuClicked(cardItem, itemView, listener.item()) }
        }
    }

    fun bindLabels(item: ResultsItemCardgroup?) {
        with(labelsHandler) {
            // Old labels are removed before the restriction is set and the new list is bound.
            clearLabels(true)
            // The monetization restriction is on exactly when hasSubscription() returns false.
            setRestriction("monetization", listener.hasSubscription().not())

            // Horizontal cards keep only the first monetization or temporal label
            val labels = if (isHorizontal.not()) item?.labels
            else item?.labels?.filter { it.type != "monetization" && it.type != "temporal" }
                ?.plus(
                    item.labels?.firstOrNull {
                        // For example, labels [monetization A, genre B, temporal C] give [B] after
                        // the filter, plus A as the first match, so [B, A]. With no match, the
                        // appended null is removed by filterNotNull.
                        it.type == "temporal" || it.type == "monetization"
                    }
                )
                ?.filterNotNull()

            // Sorting uses the labels' own order, so the kept label need not end up last.
            bindLabels(labels?.sorted())
        }
    }

    fun bindRating(data: Rating?) {
        // Missing rating data and a rating of exactly 0 are treated the same: the view is hidden,
        // but its text and icon are still set.
        val rating = data?.rating ?: 0f
        this.rating.visibility = if (rating == 0f) View.GONE else View.VISIBLE
        // Float.toString prints 8.5f as "8.5" and 7f as "7.0".
        @Suppress("ManualStringFormat")
        this.rating.text = rating.toString()

        this.rating.leftDrawable(
            gpm.tnt_premier.uikit.R.drawable.icon_premier_rating,
            gpm.tnt_premier.uikit.R.dimen.badge_icon_size
        )
    }

    fun loadImage(url: String?) {
        val backgroundColor = itemView.context.themeColor(gpm.tnt_premier.uikit.R.attr.colorStateDisabled)
        // The callback reads adapterPosition when loading finishes, which can differ from the
        // position at bind time or be NO_POSITION if the holder is no longer bound.
        imageLoaderFeature.loadImage(image, url, backgroundColor, backgroundColor, { _ ->
            listener.onImageReady(adapterPosition)
        })
    }

    /**
     * Only the image is cleared, and texts stay until the next bind.
     */
    override fun recycle() {
        imageLoaderFeature.clearImage(image)
    }

    companion object {
        const val TAG = "CardViewHolder"
    }

    /**
     * Combines the image-ready and key-event callbacks with card actions. The notification
     * callback and item() have defaults, so implementers may skip them.
     */
    interface IListener : CardImageReadyStateListener, ItemKeyEventListener {
        fun hasSubscription(): Boolean
        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)
        fun onNotificationsMenuClicked(item: ResultsItemCardgroup, view: View, sectionInfo: GallerySectionInfo?) {}
        /**
         * The default null means notification taps carry no section info.
         */
        fun item(): GallerySectionInfo? = null
    }
}
