/*
 * Renders one download row: title, subtitle, status, progress, thumbnail, play button and a pause
 * or resume control. bind records the current item and control state in the holder. The click
 * listeners are attached once in init and read those fields, so every tap reports whatever was
 * bound last. Taps go to DownloadsItemListener for delete, control and play.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.setProgressFloat
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem.ControlState
import gpm.tnt_premier.objects.PostModel

class DownloadsItemAdapter(val listener: DownloadsItemListener) :
    AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = (postModel is DownloadsItem)

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = ViewHolder(parent, listener)

    class ViewHolder(parent: ViewGroup, val listener: DownloadsItemListener) :
        BaseViewHolder(parent, R.layout.item_downloads) {

        private val ibtnControl: ImageButton = itemView.findViewById(R.id.ibtnControl)
        private val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        private val tvProgress: TextView = itemView.findViewById(R.id.tvProgress)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        private val ivImage: AspectRatioCardViewWithImage = itemView.findViewById(R.id.ivImage)
        private val panel: ConstraintLayout = itemView.findViewById(R.id.panel)

        // Both fields stay null until the first bind, and the click handlers do nothing while they
        // are null.
        private var currItem: DownloadsItem? = null
        // The last control state applied to ibtnControl, kept so the button is only reconfigured
        // when the state changes.
        private var currControlState: ControlState? = null

        // Listeners are set once per holder rather than on each bind. Because they read currItem,
        // a recycled holder always acts on its newest item.
        init {
            itemView.findViewById<ImageButton>(R.id.ibtnDelete)
                .apply {
                    setOnClickListener {
                        currItem?.let {
                            listener.onDelete(it)
                        }
                    }
                }

            ibtnControl.setOnClickListener {
                val item = currItem ?: return@setOnClickListener
                // The handler passes the control state that was shown, not a state recomputed at
                // tap time.
                val status = currControlState ?: return@setOnClickListener
                listener.onControl(item, status)
            }

            ivPlay.setOnClickListener {
                val item = currItem ?: return@setOnClickListener
                listener.onPlay(item)
            }
        }

        override fun bind(model: PostModel) {
            // The hard cast throws for any other model, so this relies on isValidType having
            // routed only DownloadsItem here.
            val item = (model as DownloadsItem)
                .also {
                    currItem = it
                }

            tvTitle.text = item.title
            tvSubtitle.setTextOrHide(item.subtitle)
            tvStatus.text = item.statusText

            progressBar.setProgressFloat(item.progress)
            progressBar.show(item.progressVisible)
            tvProgress.text = item.progressText
            tvProgress.show(item.progressVisible)

            ivImage.load(item.imageUrl)
            ivPlay.show(item.canPlay)

            // If a holder is rebound while its state stays PAUSE, the icon and visibility are left
            // as they are. The button changes only when the state moves, for example from PAUSE to
            // RESUME.
            if (currControlState != item.controlState) {
                currControlState = item.controlState
                with(ibtnControl) {
                    when (item.controlState) {
                        ControlState.PAUSE -> {
                            setImageResource(R.drawable.ic_pause_accent)
                            show(true)
                        }
                        ControlState.RESUME -> {
                            setImageResource(R.drawable.ic_download_accent)
                            show(true)
                        }
                        ControlState.NONE -> show(false, false)
                    }
                }
            }
            // The panel is shown on every bind, whatever the item state.
            panel.show(true)
        }
    }
}
