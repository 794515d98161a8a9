package gpm.tnt_premier.featureBase.ui.adapters.base

import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.objects.PostModel

/**
 * Комбаратор элементов
 *
 * @param old старые элементы списка
 * @param new новые элементы списка
 */
class DiffCallback(
    val old: List<PostModel>,
    val new: List<PostModel>
) : DiffUtil.Callback() {

    /* Возвращает размер старого списка */
    override fun getOldListSize() = old.size

    /* Возвращает размер нового списка */
    override fun getNewListSize() = new.size

    /* Идентифицируют ли объекты со старым и новым индексом */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both checks use equals. An item whose equals differs is treated as removed and
        // reinserted, and areContentsTheSame returns true whenever it is reached.
        return old[oldItemPosition] == new[newItemPosition]
    }

    /* Совпадают ли объекты со старым и новым индексом */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
