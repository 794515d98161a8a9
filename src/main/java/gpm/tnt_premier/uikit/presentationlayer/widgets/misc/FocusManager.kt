package gpm.tnt_premier.uikit.presentationlayer.widgets.misc

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Запоминает позицию и id сфокусированного айтема рв и находит его view позже.
 */
class FocusManager{

    private var adapterPosition = RecyclerView.NO_POSITION
    private var itemId = RecyclerView.NO_ID

    /**
     * Сохраняет данные того, какие данные на данный момент отображаются в сфокусированном айтеме рв.
     * @param rv recyclerview для которой происходят изменения
     * @param focused сфокусированный айтем рв
     */
    fun archiveFocus(rv: RecyclerView, focused: View?) {
        // Throws on a null view. Without stable ids the id is NO_ID, and the position is
        // NO_POSITION when it can't be resolved.
        adapterPosition = rv.getChildAdapterPosition(focused!!)
        itemId = rv.getChildItemId(focused)
    }

    /**
     * Ищет view ранее сфокусированного элемента: по id (при стабильных id адаптера, с запросом фокуса),
     * иначе по сохранённой позиции
     * @param rv recyclerView для которой происходят изменения
     * @return [View] или null
     */
    fun getLastFocus(rv: RecyclerView): View? {
        val adapter = rv.adapter
        // The id is tried first because it follows the item when positions shift. Only this path
        // requests focus.
        return (if (adapter != null && adapter.hasStableIds() && itemId != RecyclerView.NO_ID) {
            rv.findViewHolderForItemId(itemId)?.itemView.also {
                it?.requestFocus()
            }
        } else null)
            ?: (if (adapterPosition != RecyclerView.NO_POSITION) {
                // Null when that position isn't laid out. The view is returned without requesting
                // focus.
                rv.findViewHolderForAdapterPosition(adapterPosition)?.itemView
            } else null)
    }

    /**
     * NO_POSITION (-1) until archiveFocus has run.
     */
    fun lastSelectedPos() = adapterPosition
}
