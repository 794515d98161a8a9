/*
 * Binds Quality items to menu rows, marking the current quality with the skin colour and a visible
 * check image. onCreateViewHolder must run before any bind, because it fills the lateinit name map
 * that onBindViewHolder reads by quality type. selectedHolder is the state shared by bind, click
 * and unbind. Marking a row hides the check on the holder marked before it, and unbind drops that
 * reference when the holder is recycled. A click moves the mark, then passes the row's Quality to
 * onItemClick.
 */
package tech.galvatix.player.leanback.internal.feature.quality

import android.graphics.PorterDuff
import android.text.Spanned
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.leanback.widget.Presenter

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuItemBinding
import tech.galvatix.player.internal.feature.quality.data.parseStringArray
import tech.galvatix.player.pub.model.Quality

internal class QualityItemPresenter(
    private val currentQuality: Quality?,
    private val lastQualityType: Int?,
    @ColorInt private val skinColor: Int,
    private val onItemClick: (Quality) -> Unit
) : Presenter() {

    private var selectedHolder: ViewHolder? = null
    private lateinit var qualityNameMap: SparseArray<Spanned>


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val localItem = item as? Quality ?: return
        val localViewHolder = viewHolder as? ViewHolder

        // With no current quality, the row of type 0 counts as selected; for example, a null
        // currentQuality and an item of type 0 give true.
        val isItemSelected: Boolean = localItem.type == (currentQuality?.type ?: 0)

        if (isItemSelected) {
            // Only the old holder's check is hidden here; its title colour is reset only in the
            // click handler.
            selectedHolder?.binding?.checkImage?.visibility = View.INVISIBLE
            selectedHolder = localViewHolder
        }

        localViewHolder?.binding?.run {
            // Down focus stays on the row whose type equals lastQualityType, and up focus stays on
            // the row of type 0, so focus cannot leave the list past those rows. NO_ID keeps the
            // default focus search.
            root.nextFocusDownId = if (lastQualityType != null && localItem.type == lastQualityType) {
                root.id
            } else {
                View.NO_ID
            }
            root.nextFocusUpId = if (localItem.type == 0) {
                root.id
            } else {
                View.NO_ID
            }
            // A type missing from the map yields null text.
            titleText.text = qualityNameMap.get(localItem.type)
            titleText.setTextColor(
                if (isItemSelected) {
                    skinColor
                } else {
                    titleText.resources.getColor(R.color.player_text_color, null)
                }
            )
            checkImage.setColorFilter(skinColor, PorterDuff.Mode.SRC_IN)
            checkImage.visibility = if (isItemSelected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            root.setOnClickListener {
                selectedHolder?.binding?.checkImage?.visibility = View.INVISIBLE
                selectedHolder?.binding?.titleText?.setTextColor(titleText.resources.getColor(R.color.player_text_color, null))
                selectedHolder = localViewHolder
                titleText.setTextColor(skinColor)
                checkImage.visibility = View.VISIBLE
                onItemClick(localItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val qualityNumTv = parent.resources.getStringArray(R.array.quality_num_tv)
        // Rebuilt from resources each time a view holder is created.
        qualityNameMap = qualityNumTv.parseStringArray()

        val itemLayoutBinding = UmaRedesignedMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemLayoutBinding)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as? ViewHolder)?.binding?.root?.setOnClickListener(null)
        // Uses an identity check so a recycled holder no longer receives mark changes from later
        // clicks.
        if (selectedHolder === viewHolder) selectedHolder = null
    }


    class ViewHolder(val binding: UmaRedesignedMenuItemBinding) : Presenter.ViewHolder(binding.root)

}
