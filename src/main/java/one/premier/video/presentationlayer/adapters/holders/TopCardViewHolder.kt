/*
 * Ranked card holder that runs the normal card bind and then shows the 1-based list position as a
 * large number. The number image's start margin is 0 on TV, a long offset when isLongNumber
 * accepts the text, and the regular offset otherwise. A tap on the section frame root forwards to
 * `onCardClicked`, unless the holder has no adapter position.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.misc.isTv
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.composeatomic.isLongNumber

open class TopCardViewHolder(
    view: View,
    listener: CardViewHolder.IListener,
) : CardViewHolder(view, listener) {

    protected val topTitle by lazy { view.findViewById<TextView>(R.id.tvTitle) }
    protected val gallery by lazy { view.findViewById<View>(R.id.viewSectionFrameRoot) }
    private val numberImage by lazy { view.findViewById<ImageView>(R.id.imgCard) }

    private var startOffset: Int = view.resources.getDimension(R.dimen.item_video_top_offset_start).toInt()
    private var startOffsetLong: Int = view.resources.getDimension(R.dimen.item_video_top_offset_start_long).toInt()
    private val isTv = view.context.isTv()

    init {
        gallery.setOnClickListener {
            // NO_POSITION means the holder is not tied to a current adapter row, so the click is
            // dropped.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.also { listener.onCardClicked(this, item, it) }
        }
    }

    /**
     * Returns the position within the RecyclerView's whole adapter, not the binding adapter. It is
     * open so subclasses can number items differently.
     */
    open fun getHolderPosition(): Int {
        return absoluteAdapterPosition
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        // For example, position 0 shows "1" and position 9 shows "10". Whether "10" counts as long
        // is decided by isLongNumber.
        super.bindView(item)
        (getHolderPosition() + 1).toString()
            .also { topTitle.text = it }
            .also { topText ->
                (numberImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = if (isTv) {
                        0
                    } else if (topText.isLongNumber()) {
                        startOffsetLong
                    } else {
                        startOffset
                    }
                    // Reassigning the params makes the view lay out again with the new margin.
                    numberImage.layoutParams = params
                }
            }
    }

}
