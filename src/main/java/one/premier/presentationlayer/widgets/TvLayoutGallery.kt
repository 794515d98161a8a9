/*
 * Keeps focus on the same item when this horizontal TV gallery's state is saved and restored.
 * onSaveInstanceState packs four things into one Bundle: the parent's state, the layout position
 * of the focused child, the layout manager's state and whether the view had focus.
 * onRestoreInstanceState reads them back into fields. The next onLayout then selects the saved
 * position on the DpadAwareRecyclerView and clears the pending index, so the restore is applied
 * once.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.setupRecyclerMargins
import gpm.tnt_premier.uikit.presentationlayer.widgets.DpadAwareRecyclerView
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutGallery

internal class TvLayoutGallery(
    context: Context,
    attrs: AttributeSet?
) : LayoutGallery(context = context, attrs = attrs) {

    /**
     * Position waiting to be reselected on the next layout; NO_POSITION means nothing is pending.
     */
    private var focusedItemIndex: Int? = NO_POSITION

    /**
     * Focus flag captured at save time and passed to selectPosition on restore.
     */
    private var wasFocused = false

    override fun createLayoutManager(): LinearLayoutManager {
        return FixFocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun configureRecycler() {
        setupRecyclerMargins(R.dimen.tv_main_screen_search_margin_size, recycler)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Restores the saved focused item while no child holds the focus
        if (recycler.focusedChild == null && focusedItemIndex != NO_POSITION) {
            focusedItemIndex?.let {
                (recycler as? DpadAwareRecyclerView)?.selectPosition(it, wasFocused, false)
            }
            // Clearing the index makes later layouts leave the user's selection alone.
            focusedItemIndex = NO_POSITION
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Read before building the Bundle so the flag is stored with the rest of the state.
        wasFocused = hasFocus()
        val superState = super.onSaveInstanceState()
        // Falls back to NO_POSITION when the recycler is not a DpadAwareRecyclerView.
        val focusedChildPosition = (recycler as? DpadAwareRecyclerView)
            ?.let { it.getChildLayoutPosition(it.focusedChild) }
            ?: NO_POSITION
        val layoutManager = recycler.layoutManager
        return bundleOf(
            SUPER_STATE to superState,
            FOCUSED_ITEM_IDX to focusedChildPosition,
            RECYCLER_STATE to layoutManager?.onSaveInstanceState(),
            WAS_FOCUSED to wasFocused
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle is ignored, including the parent's part.
        val bundle = state as? Bundle ?: return
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE))
        focusedItemIndex = bundle.getInt(FOCUSED_ITEM_IDX)
        val recyclerViewState = bundle.getParcelable<Parcelable?>(RECYCLER_STATE)
        recycler.layoutManager?.onRestoreInstanceState(recyclerViewState)
        wasFocused = bundle.getBoolean(WAS_FOCUSED)
    }

    private companion object {
        const val NO_POSITION = -1

        const val FOCUSED_ITEM_IDX = "FOCUSED_ITEM_IDX"
        const val WAS_FOCUSED = "WAS_FOCUSED"
        const val RECYCLER_STATE = "RECYCLER_STATE"
        const val SUPER_STATE = "SUPER_STATE"
    }
}
