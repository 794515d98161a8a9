/*
 * Renders one live-channel card in a sport row. It shows the channel logo through the listener's
 * image loader and the current program title, falling back to the channel name. It also sets
 * progress and time left once the program has started. Card clicks and successful logo loads are
 * reported to SportSectionAdapter.IListener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportSectionAdapter
import gpm.tnt_premier.objects.sport.SportChannelsSection
import java.util.Date
import one.premier.imageloader.IImageLoaderProvider
import one.premier.uikit.timeString
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

internal class SportChannelCardViewHolder(
    val view: View,
    val listener: SportSectionAdapter.IListener,
) : AbstractViewHolder<SportChannelsSection.Item>(
    view
) {

    interface IListener : IImageLoaderProvider, CardImageReadyStateListener {
        fun hasSubscription(): Boolean
    }

    protected val cellImage by lazy { view.findViewById<ImageView>(R.id.cell_image) }
    protected val cellTitle by lazy { view.findViewById<TextView>(R.id.cell_title) }
    protected val progress by lazy { view.findViewById<LinearProgressIndicator>(R.id.progress) }
    protected val timeLeft by lazy { view.findViewById<TextView>(R.id.timeLeft) }

    /**
     * When the item or its channel is null, nothing is bound and the views keep whatever they
     * showed before.
     */
    override fun bindView(item: SportChannelsSection.Item?) {
        if (item != null) {
            val channel = item.channel
            if (channel != null) {
                listener.loader()
                    .loadImage(cellImage, channel.logo, onImageReady = { onImageReady(item, it)})

                // A blank or missing program title falls back to the channel name.
                cellTitle.text = channel.currentProgram()?.title?.takeIf { it.isNotBlank() } ?: channel.name

                // Milliseconds elapsed since the program start. A start in the future gives a
                // negative value, which leaves progress and time left unchanged.
                val currentProgramProgress: Long? = channel.currentProgram()?.startTs?.let { Date().time - it.time }
                val progressTime = channel.programProgress
                if (currentProgramProgress != null && currentProgramProgress >= 0) {
                    // programProgress is treated as a fraction: 0.42 becomes 42, and a null value
                    // becomes 0.
                    progress.progress = ((progressTime?.toFloat() ?: 0.0f) * 100).toInt()
                    timeLeft.text = channel.programTimeleft?.timeString(timeLeft.context)
                }

                view.setOnClickListener { onChannelClick(item) }
            }
        }
    }

    private fun onChannelClick(item: SportChannelsSection.Item) {
        listener.openChannel(item)
    }

    /**
     * Only a successful load is reported. A failed load sends nothing.
     */
    private fun onImageReady(item: SportChannelsSection.Item, ready: Boolean) {
        if (ready) {
            listener.onCardImageLoaded(item)
        }
    }

    companion object {
        const val TAG = "CollectionCardViewHolder"
    }
}
