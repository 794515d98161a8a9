/*
 * Binds one channel tile: the current program's title or the channel name, the time left, a
 * progress bar, the logo and a pay label. The listener handles clicks, is told when the logo has
 * loaded, and answers the subscription check through a callback. Because the interface's default
 * check never calls back, the pay label keeps its previous visibility unless the listener
 * overrides it.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.channels.Channel
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.uikit.timeString
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

class ChannelBlockItemViewHolder(
    view: View,
    val listener: ChannelBlockItemViewHolder.IListener
) : AbstractViewHolder<Channel>(view), IImageLoaderProvider {

    interface IListener : CardImageReadyStateListener, ItemKeyEventListener  {

        fun onClickChannel(channel: Channel, index: Int)

        /**
         * The default body ignores the callback, so payLabel is left unchanged.
         */
        fun hasSubscriptionByChannel(channel: Channel, callback: (Boolean) -> Unit) {}
    }

    private val imageLoaderProvider: IImageLoaderProvider = SimpleImageLoaderProvider

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    private val logoView by lazy { view.findViewById<ImageView>(R.id.logo_view) }
    private val titleView by lazy { view.findViewById<TextView>(R.id.title_view) }
    private val payLabel by lazy { view.findViewById<View>(R.id.pay_label_view) }
    private val time by lazy { view.findViewById<TextView>(R.id.time_view) }
    private val progress by lazy { view.findViewById<ProgressBar>(R.id.progress_bar) }

    override fun bindView(item: Channel?) {
        item?.let {
            // The channel name is used when there is no program title. Time and progress are shown
            // only when a non-empty program title exists.
            val title = it.currentProgram()?.title ?: it.getName()
            val hasTitle = it.currentProgram()?.title.isNullOrEmpty().not()
            titleView.text = title
            time.text = it.programTimeleft?.let { timeLeft -> timeLeft.timeString(time.context) }
            // Progress is scaled by 100 and truncated, so 0.456 gives 45. A null value gives 0.
            progress.progress = (it.programProgress?.times(100)?.toInt() ?: 0)
            loader()
                .loadImage(
                    constraint = logoView,
                    url = it.getLogo(),
                    onResourceReady = { isLoaded ->
                        if (isLoaded) {
                            // Only a successful load reports, and it reports the channel passed to
                            // this bind.
                            listener.onCardImageLoaded(it)
                        }
                    }
                )

            time.visibility = if (hasTitle) View.VISIBLE else View.GONE
            progress.visibility = if (hasTitle) View.VISIBLE else View.GONE

            // The label is shown when the callback reports false, whether the callback runs now or
            // later.
            listener.hasSubscriptionByChannel(it) { isAvailable ->
                payLabel.visibility = if (!isAvailable) View.VISIBLE else View.GONE
            }

            itemView.setOnClickListener {
                // The position is read when the click happens, not when the view is bound.
                listener.onClickChannel(item, bindingAdapterPosition)
            }
        }
    }
}
