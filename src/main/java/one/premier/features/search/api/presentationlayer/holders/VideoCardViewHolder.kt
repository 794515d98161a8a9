/*
 * Binds a Film into a video card with genre, rating badge, labels, title, age restriction and
 * image. A horizontal layout reorders the labels. Views are found lazily on first read of the
 * protected delegated properties, which subclasses can also use. The click listener is set once in
 * init and reads the holder's current item, while recycle clears the image through the listener's
 * loader. The same IListener supplies the subscription check used to restrict monetization labels.
 */
package one.premier.features.search.api.presentationlayer.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.uikit.themeColor

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.uikit.getRatingColorStateList
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

class VideoCardViewHolder(
    view: View,
    val listener: IListener,
    private val isHorizontal: Boolean = false,
) : AbstractViewHolder<Film>(view) {

    companion object {
        const val TAG = "VideoCardViewHolder"
    }

    private val context = view.context
    /**
     * Each lookup runs only on the first read of the matching delegated property below.
     */
    private val imageLazy = lazy { view.findViewById<ImageView>(R.id.cell_image) }
    private val titleLazy = lazy { view.findViewById<TextView>(R.id.cell_title) }
    private val ratingLazy = lazy { view.findViewById<TextView>(R.id.cell_rating) }
    private val genreLazy = lazy { view.findViewById<TextView>(R.id.cell_genre) }
    private val ageLabelLazy = lazy { view.findViewById<TextView>(R.id.cell_age_label) }
    private val labelsHandler: ViewLabelsHandler = ViewLabelsHandler(itemView, listener)

    init {
        // Set once rather than per bind, because it reads item at click time; nothing is sent
        // while item is null.
        itemView.setOnClickListener {
            item?.let { listener.onCardItemClicked(it, bindingAdapterPosition) }
        }
    }

    override fun recycle() {
        // Releases the image load so a reused holder does not show or keep the previous picture.
        listener.loader().clearImage(image)
    }

    protected fun bindLabels(item: Film?) {
        // Clearing first keeps labels from a previously bound film off this card; monetization
        // labels are restricted whenever the user has no subscription.
        labelsHandler.clearLabels()
        labelsHandler.setRestriction("monetization", !listener.hasSubscription())

        labelsHandler.bindLabels(
            when {
                // Moves a single monetization or temporal label to the end. E.g. [A(monetization),
                // B, C(temporal)] gives left [B] and right A, so the result is [B, A] and C is
                // dropped. A null right is removed by filterNotNull, and null labels give null.
                isHorizontal -> {
                    val left = item?.labels
                        ?.filterNot { it.type == "monetization" || it.type == "temporal" }
                    val right = item?.labels
                        ?.firstOrNull { it.type == "temporal" || it.type == "monetization" }
                    left?.plus(right)?.filterNotNull()
                }
                else -> item?.labels
            }
        )
    }

    override fun bindView(item: Film?) {
        item ?: return

        // Жанр
        genre.text = item.genres?.firstOrNull { it?.isMainGenre == true }?.name
            ?: item.genres?.firstOrNull()?.name
                    ?: ""

        // Рейтинг
        val rating = item.rating?.rating ?: 0f
        // As in the genre fallback, a missing rating counts as 0f and hides the badge.
        this.rating.visibility = if (rating == 0f) View.GONE else View.VISIBLE
        this.rating.text = rating.toString()
        val color = getRatingColorStateList(context, rating)
        this.rating.backgroundTintList = color

        // Лейблы
        bindLabels(item)

        // Название
        title.text = item.name ?: ""

        // Возрастное ограничение
        ageLabel.text = item.ageRestrictionText
        // Checked after the text is set, so null or empty restriction text hides the label.
        ageLabel.visibility = if (ageLabel.length() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Картинка
        loadImage(item.picture)
    }

    /**
     * Reads go through the lazy lookups above.
     */
    protected val genre by genreLazy

    protected val ageLabel by ageLabelLazy

    protected val image by imageLazy

    protected val rating by ratingLazy

    protected val title by titleLazy

    protected fun loadImage(url: String?) {
        // Placeholder and error both use the theme's disabled-state color, and only a successful
        // load reports the bound item to the listener.
        listener.loader().loadImage(
            view = image,
            url = url,
            placeholder = themeColor(itemView.context, R.attr.colorStateDisabled),
            error = themeColor(itemView.context, R.attr.colorStateDisabled),
            transitions = ImageLoader.Transitions.CROSSFADE,
            callback = { result ->
                if (result) {
                    item?.let(listener::onCardImageLoaded)
                }
            }
        )
    }

    /**
     * Слушатель для обработки событий по нажатию на карточки элементов
     */
    interface IListener : IImageLoaderProvider, CardImageReadyStateListener {
        fun onCardItemClicked(item: Film, index: Int)
        fun hasSubscription(): Boolean
    }
}
