/*
 * Collects impressions for the visible nested RecyclerViews inside a RecyclerView. Each section
 * item the helper finds is paired with a one-based position, and a non-empty set is passed to the
 * callback.
 */
package valvovia

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

import one.premier.video.presentationlayer.adapters.SectionImpressionHelper

class SectionImpressionCollector(
    private val recyclerView: RecyclerView,
    private val onImpressions: (Set<CardImpressionData>) -> Unit,
    private val sectionHelper: SectionImpressionHelper
){
    suspend fun collect(){
        // Skips collection while the list is scrolling or settling.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val impressionsSet = recyclerView.children
            .filter { it.isVisible && it is RecyclerView }
            .toSet()
            .mapNotNull { view ->
            val impressionSectionItem = sectionHelper.sectionItem(view)
            // The tag decides how many leading items to subtract. For example, layout position 5
            // becomes 3 in the infinite list, then 4 after the +1 below. Children with no section
            // item are dropped.
            val verticalPosition: Int = if (recyclerView.tag == "infiniteListTag"){
                recyclerView.getChildLayoutPosition(view) - 2
            } else if (recyclerView.tag == "listWithHeaderTag"
                && recyclerView.children.firstOrNull()?.id == View.NO_ID) {
                recyclerView.getChildLayoutPosition(view) - 1 // отступ заголовка
            }else{
                recyclerView.getChildLayoutPosition(view)
            }
            val horizontalPosition = verticalPosition + 1 //отсчет начинается с 0
            impressionSectionItem?.let { CardImpressionData(it, horizontalPosition) }
        }.toSet()
        if (impressionsSet.isNotEmpty()) {
            onImpressions(impressionsSet)
        }
    }
}
