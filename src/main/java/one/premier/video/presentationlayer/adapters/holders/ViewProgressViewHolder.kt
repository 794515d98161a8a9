/*
 * Renders one continue-watching card: the object name as title, the video title as an optional
 * subtitle, a thumbnail, a duration label and a progress bar. A click forwards the bound card and
 * its adapter position to the listener. A successful thumbnail load is also reported to the
 * listener. bindView fills all parts from a ResultsItemCardgroup and leaves the views unchanged
 * for a null item.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.themeColor

import java.util.concurrent.TimeUnit

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

internal class ViewProgressViewHolder(
    view: View,
    val listener: IListener
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so the index reflects the card's
            // current place in its adapter.
            item?.let { listener.onProgressItemClicked(it, bindingAdapterPosition) }
        }
    }

    private val imageView = lazy { view.findViewById<ImageView>(R.id.image) }
    private val titleView = lazy { view.findViewById<TextView>(R.id.title) }
    private val subtitleView = lazy { view.findViewById<TextView>(R.id.subtitle) }
    private val timeView = lazy { view.findViewById<TextView>(R.id.time) }
    private val progressBar = lazy { view.findViewById<ProgressBar>(R.id.progress_bar) }

    /**
     * Only null hides the subtitle; an empty string keeps it visible but blank.
     */
    protected fun bindSubtitle(text: String?) {
        subtitle.isVisible = text != null
        subtitle.text = text
    }

    /**
     * The label shows the total duration in seconds, not the remaining time. For example, 5430
     * gives 1 hour and 30 minutes (5430 % 3600 = 1830, / 60 = 30) with the duration string, while
     * 2700 gives 0 hours and uses the 45-minute string. A null or zero duration shows the minutes
     * string with 0 and hides the bar.
     */
    protected fun bindTime(position: Int, duration: Int?) {
        val hasDuration = (duration ?: 0) > 0
        val minutes = (duration ?: 0) % 3600 / 60
        val hours = TimeUnit.SECONDS.toHours((duration ?: 0).toLong())

        time.text = when {
            hours > 0 -> itemView.resources.getString(R.string.duration, hours, minutes)
            else -> itemView.resources.getString(R.string.duration_min, minutes)
        }

        if (hasDuration) {
            // The bar's maximum is the duration, so position is drawn as a fraction of it.
            progress.max = duration ?: 0
            progress.isVisible = true
            progress.progress = position
        } else {
            progress.isVisible = false
        }
    }

    protected val image: ImageView
        get() = imageView.value

    protected val progress: ProgressBar
        get() = progressBar.value

    protected val subtitle: TextView
        get() = subtitleView.value

    protected val time: TextView
        get() = timeView.value

    protected val title: TextView
        get() = titleView.value

    /**
     * Placeholder and error use the same themed disabled colour; only a successful load notifies
     * the listener, with the item bound at callback time.
     */
    protected fun loadImage(url: String?) {
        listener.loader().loadImage(
            imageView.value,
            url,
            itemView.context.themeColor(R.attr.colorStateDisabled),
            itemView.context.themeColor(R.attr.colorStateDisabled),
            ImageLoader.Transitions.CROSSFADE,
            { success: Boolean ->
                if (success) item?.let { listener.onCardImageLoaded(it) }
            }
        )
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        item ?: return

        bindSubtitle(item.video?.title)
        title.text = item.objectApi?.name

        loadImage(url = item.video?.thumbnailUrl)

        bindTime(position = item.position, duration = item.video?.duration)
    }

    internal interface IListener :
        IImageLoaderProvider,
        CardImageReadyStateListener,
        ItemKeyEventListener {

        fun onProgressItemClicked(item: ResultsItemCardgroup, index: Int)
    }

    companion object {
        const val TAG = "CardViewHolder"
    }
}
