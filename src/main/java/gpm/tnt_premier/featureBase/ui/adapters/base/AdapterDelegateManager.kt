/*
 * Stores delegates keyed by the order they were added. A post is mapped to the key of the first
 * delegate that accepts it, and PostAdapter then uses that key as the view type to look up the
 * delegate.
 */
package gpm.tnt_premier.featureBase.ui.adapters.base

import androidx.collection.SparseArrayCompat
import gpm.tnt_premier.objects.PostModel

/**
 * Делегирует типы элементов адаптера
 */
class AdapterDelegateManager {

    /* Список делегатов */
    private val delegates = SparseArrayCompat<AdapterDelegate>()

    /**
     * Добавляет делегата
     */
    fun addDelegate(delegate: AdapterDelegate) {
        // Using the current size as the key numbers delegates 0, 1, 2 and so on, so the first one
        // added gets view type 0.
        delegates.put(delegates.size(), delegate)
    }

    /**
     * Возвращает делегата соответствующего типу [viewType]
     */
    fun getDelegate(viewType: Int): AdapterDelegate {
        return delegates.get(viewType) ?: throw NullPointerException("Delegate not found for $viewType")
    }

    /**
     * Возвращает тип делегата соответствующего типу элемента
     */
    fun getItemViewType(postModel: PostModel): Int {
        var delegate: AdapterDelegate?
        for (i in 0 until delegates.size()) {
            delegate = delegates[i]
            if (delegate != null && delegate.isValidType(postModel)) {
                return delegates.keyAt(i)
            }
        }
        // A post that no delegate accepts throws here.
        throw NullPointerException("Delegate not found for $postModel")
    }
}
