/*
 * Binds a `VideoEntity` into an episode card: poster, title, a duration label hidden for teasers,
 * a watch-progress bar and a free label shown only to users without a subscription. Taps and
 * successful poster loads are reported through `IListener`. On TV devices, focus changes drive a
 * scale animation through `SelectionAnimator`, configured from resource values.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters.holders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.uikit.getFloatValue
import gpm.tnt_premier.uikit.themeColor
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.uikit.presentationlayer.animation.SelectionAnimator
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

@StabilityInferred(parameters = 0)
open class SeriesHolder(
    view: View,
    private val imageLoaderFeature: ImageLoaderFeature,
    val listener: IListener,
) : AbstractViewHolder<VideoEntity>(view) {
    /**
     * Combines the subscription check, the click callback and the inherited image-loaded callback
     * that this holder needs.
     */
    interface IListener : CardImageReadyStateListener {
        fun hasSubscription(): Boolean
        fun onVideoClicked(videoEntity: VideoEntity, index: Int)
    }

    private val posterView by lazy { view.findViewById<ImageView>(R.id.poster_view) }
    private val titleView by lazy { view.findViewById<TextView>(R.id.title_view) }
    private val durationView by lazy { view.findViewById<TextView>(R.id.duration_view) }
    private val progressBar by lazy { view.findViewById<ProgressBar>(R.id.progress_bar) }
    private val freemiumView by lazy { view.findViewById<TextView>(R.id.freemium_label_view) }

    internal val selectionAnimator: SelectionAnimator = SelectionAnimator(
        view = view,
        scale = view.context.resources.getFloatValue(R.dimen.card_select_scale_factor),
        duration = view.context.resources.getInteger(R.integer.card_select_scale_duration),
    )

    init {
        when {
            // Only TV devices register the focus listener, so on other devices the card is never
            // scaled.
            view.context.isTv() -> {
                view.setOnFocusChangeListener { _, hasFocus -> selectionAnimator.animateSelection(hasFocus, false) }
            }

            else -> Unit
        }
    }

    override fun bindView(item: VideoEntity?) {
        item ?: return
        // The lambda captures this bind's item and reads the position when tapped; each rebind
        // replaces the listener.
        itemView.setOnClickListener {
            listener.onVideoClicked(
                videoEntity = item,
                index = position,
            )
        }
        val video = item.filmVideo

        loadImage(video.thumbnailUrl)
        titleView.text = video.titleForCard
        // Total length in whole seconds, or 0 when no duration is known; for example, 5,430,000 ms
        // becomes 5430.
        val duration = video.durationMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds?.toInt() ?: 0

        if (video.typeInfo == FilmVideo.Type.TEASER.code) {
            durationView.isVisible = false
        } else {
            // For 5430 s, hours is 1 and min is 90 % 60 = 30, so the hours format is used; 2700 s
            // gives 0 h 45 min and the minutes format.
            val min = duration.toDuration(DurationUnit.SECONDS).inWholeMinutes % 60
            val hours = duration.toDuration(DurationUnit.SECONDS).inWholeHours
            // Anything shorter than a minute is shown as one minute
            durationView.text =
                if (hours > 0 || min > 0) {
                    if (hours > 0) itemView.resources.getString(R.string.duration, hours, min)
                    else itemView.resources.getString(R.string.duration_min, min)
                } else {
                    itemView.resources.getString(R.string.duration_min, 1L)
                }
        }

        // The bar is shown only once playback has started; max and progress are both in seconds. A
        // watched video fills the bar whatever its position, and with an unknown duration max is
        // 0.
        if (item.positionSeconds > 0) {
            progressBar.max = duration
            progressBar.isGone = false
            progressBar.progress = if (!item.watched) item.positionSeconds else duration
        } else {
            progressBar.isGone = true
        }

        // Hidden when the item has no free label or the user already has a subscription.
        freemiumView.isVisible = item.freeLabel != null && listener.hasSubscription().not()
        freemiumView.setTextColor(
            item.freeLabel?.textColor?.takeIf { it.isNotBlank() }?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    itemView.resources.getColor(gpm.tnt_premier.uikit.R.color.freemium, null)
                }
            } ?: itemView.resources.getColor(gpm.tnt_premier.uikit.R.color.freemium, null)
        )
    }

    /**
     * Public so callers can reload the poster; success is reported only for the item bound when
     * the load completes.
     */
    fun loadImage(url: String?) {
        imageLoaderFeature.loadImage(
            target = posterView,
            url = url,
            placeholder = ColorDrawable(itemView.context.themeColor(gpm.tnt_premier.uikit.R.attr.colorStateDisabled)),
            // Reports only when loading succeeded and the holder still has an item.
            completeCallback = { isLoaded -> if (isLoaded) item()?.let { listener.onCardImageLoaded(it) } },
        )
    }

    /**
     * Returns the currently bound entity, or null if none is bound.
     */
    fun item(): VideoEntity? = getItem()
}
