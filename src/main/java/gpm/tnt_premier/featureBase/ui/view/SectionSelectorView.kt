/*
 * A horizontal strip of selectable sections: a FrameLayout wrapping a horizontally scrolling
 * RecyclerView that SectionSelectorAdapter fills. A tap on an item goes through the adapter
 * callback to onSectionSelect. Selecting from code goes through selectedItem, which asks the
 * adapter for the item's position and scrolls there. An optional XML attribute sets the strip's
 * horizontal padding.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewSectionSelectorBinding
import gpm.tnt_premier.featureBase.models.SectionSelectorItem
import gpm.tnt_premier.featureBase.ui.adapters.sectionselector.SectionSelectorAdapter
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.postAction

class SectionSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSectionSelectorBinding = ViewSectionSelectorBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: SectionSelectorAdapter
    var onSectionSelect: ((SectionSelectorItem) -> Unit)? = null

    var selectedItem: SectionSelectorItem? = null
        set(item) {
            field = item
            // The adapter returns a position for the item, and only a non-negative result leads to
            // a scroll.
            val position = adapter.setSelectedItem(item)
            if (position >= 0) {
                binding.recyclerViewSelector.postAction { smoothScrollToPosition(position) }
            }
        }

    init {
        // The lambda reads onSectionSelect only when a tap happens, so a listener set after
        // construction still gets taps. While it is null, taps are ignored.
        adapter = SectionSelectorAdapter { it -> onSectionSelect?.invoke(it) }

        onAttrs(attrs, R.styleable.SectionSelectorView) {
            val margin = getDimensionPixelSize(R.styleable.SectionSelectorView_selector_marginHoriz, 0)
            // When the attribute is absent, the default of 0 leaves the RecyclerView's own padding
            // as it is.
            if (margin != 0) {
                binding.recyclerViewSelector.setPadding(margin, 0, margin, 0)
            }
        }

        binding.recyclerViewSelector.apply {
            addItemDecoration(GridSpaceItemDecoration(context, 0, context.dimen(R.dimen.section_items_horiz_gap)))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SectionSelectorView.adapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Appends items to the adapter's list, while setItems replaces the whole list.
     */
    fun addItems(itemsToAdd: List<SectionSelectorItem>) {
        adapter.add(itemsToAdd)
    }

    fun setItems(items: List<SectionSelectorItem>) {
        adapter.clearAndSetItems(items)
    }
}
