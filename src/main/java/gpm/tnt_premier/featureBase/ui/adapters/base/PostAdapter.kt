package gpm.tnt_premier.featureBase.ui.adapters.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.objects.PostModel

/**
 * Адаптер который может работать со всеми нашими моделями
 *
 * @param delegates перечисление обработчиков типов адаптера
 */
abstract class PostAdapter(
    vararg delegates: AdapterDelegate
) : RecyclerView.Adapter<BaseViewHolder>() {

    /* Список моделей */
    private val items = mutableListOf<PostModel>()

    /* Менеджер отвечающий за делегирование элементов */
    private val delegateManager = AdapterDelegateManager().apply {
        // The vararg order fixes the view types: the first delegate gets 0, then 1, and so on.
        delegates.forEach {
            addDelegate(it)
        }
    }

    /* Текущий список элементов */
    protected val postModels: MutableList<PostModel> get() = items

    /* Возвращает сам список */
    fun getItems(): List<PostModel> = items

    /* Создает viewHolder для типа [viewType] */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return delegateManager.getDelegate(viewType).onCreateViewHolder(parent)
    }

    /* Подготавливает виджет для отображения в списке */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /* Возвращает количество элементов списка */
    override fun getItemCount(): Int {
        return items.size
    }

    /* Возвращает тип элемента под индексом [position] */
    override fun getItemViewType(position: Int): Int {
        // The view type is looked up again for each item, so all items must be accepted by some
        // delegate.
        return delegateManager.getItemViewType(items[position])
    }

    /**
     * Возвращается элемент под индексом [position] если он существует
     *
     * @param position позиция
     */
    fun getItemOrNull(position: Int): PostModel? {
        return items.getOrNull(position)
    }

    /**
     * Добавляет [input] в нижнюю позицию списка
     *
     * @param input модель
     */
    fun add(input: PostModel) {
        items.add(input)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Добавляет [inputs] в нижнюю позицию списка
     *
     * @param inputs модели
     */
    fun add(inputs: List<PostModel>) {
        val prevSize = items.size
        items.addAll(inputs)
        // For example, with 3 items and 2 inputs this reports 2 inserted items starting at index
        // 3.
        notifyItemRangeInserted(prevSize, items.size - prevSize)
    }

    /**
     * Заменяет список [items] новым [inputs]
     *
     * @param withAnim анимировать или нет
     * @param inputs новые модели
     */
    fun clearAndSetItems(inputs: List<PostModel>, withAnim: Boolean = false) {
        items.clear()
        // The cleared state is reported first. With withAnim, add then reports every input as
        // inserted from index 0.
        notifyDataSetChanged()
        if (withAnim) {
            add(inputs)
        } else {
            replaceNoAnim(inputs)
        }
    }

    /**
     * Добавляем и при существовании в верне списка удаляет
     */
    fun addToEnd(input: PostModel) {
        // indexOf uses equals and finds the first match.
        val itemIndex = items.indexOf(input)
        when {
            itemIndex < 0 -> {
                add(input)
            }
            // An equal item that is not last is moved to the end. If it is already last, it is
            // only redrawn.
            itemIndex < items.count() - 1 -> {
                remove(input)
                add(input)
            }
            else -> {
                notifyItemChanged(itemIndex)
            }
        }
    }

    /**
     * Добавляет модель в нижеуказанную коллизию в список
     *
     * @param input добавляемая модель
     * @param position индекс
     */
    fun addToPosition(input: PostModel, position: Int) {
        items.add(position, input)
        notifyItemInserted(position)
    }

    /**
     * Удаляет элемент под индексом  [position]
     *
     * @param position индекс
     */
    fun remove(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Удаляет модель [input] из списка
     *
     * @param input модель
     */
    fun remove(input: PostModel) {
        val index = items.indexOf(input)
        // input must be in the list, because indexOf returns -1 when it is absent.
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Обновляет элемент под индексом [position]
     *
     * @param position индекс
     * @param input новая модель
     */
    fun change(position: Int, input: PostModel) {
        // A position at or beyond itemCount is ignored.
        if (position < itemCount) {
            items.removeAt(position)
            items.add(position, input)
            // input is passed as the payload, so a holder can bind partially.
            notifyItemChanged(position, input)
        }
    }

    /**
     * Обновляет модель [input]
     *
     * @param input новая модель
     */
    fun change(input: PostModel) {
        // The stored element equal to input is swapped for input, keeping its index.
        if (items.contains(input)) {
            val index = items.indexOf(input)
            items.removeAt(index)
            items.add(index, input)
            notifyItemChanged(index)
        }
    }

    /**
     * Обновляет модель [input] и удаляет её из списка
     *
     * @param input новая модель
     */
    fun changeAndRemove(input: PostModel) {
        val index = items.indexOf(input)
        if (index >= 0) {
            notifyItemChanged(index)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Очищает список и сообщает об изменении
     */
    fun clear() {
        val itemCount = items.size
        items.clear()
        // The size is read before clearing, so the removed range covers every old item.
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Очищает список начиная с индекса [position]
     */
    fun clearAfter(position: Int) {
        val itemCount = items.size
        // This clears the tail in place. For example, with 10 items and position 4, the 6 items
        // from index 4 are removed.
        items.subList(position, itemCount).clear()
        notifyItemRangeRemoved(position, itemCount - position)
    }

    /**
     * Перезаписывает текцщий список на [input]
     *
     * @param input новый список
     */
    fun replace(input: List<PostModel>) {
        // The old items are copied before clearing, because otherwise DiffCallback would compare
        // the list with itself. Moves are detected (true).
        val oldItems = items.toList()
        items.clear()
        items.addAll(input)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(oldItems, items), true)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Перезаписывает текцщий список на [input]
     *
     * @param position позиция с которой заменять/добавлять элементы
     * @param input новый список
     */
    fun replaceAfter(position: Int, input: List<PostModel>, withAnimation: Boolean = true) {
        if (position < itemCount) {
            // This keeps items 0 through position inclusive. For example, position 2 keeps 3
            // items, then input is appended after them.
            val newList = items.subList(0, position + 1).toMutableList()
            newList.addAll(input)

            if (withAnimation) {
                replace(newList)
            } else {
                replaceNoAnim(newList)
            }
        }
    }

    /**
     * Перезаписывает текцщий список на [input]
     *
     * @param input новый список
     */
    fun replaceNoAnim(input: List<PostModel>) {
        items.clear()
        items.addAll(input)
        notifyDataSetChanged()
    }

    /**
     * Проверяет, содержит ли список модель [input]
     */
    operator fun contains(input: PostModel): Boolean {
        return items.contains(input)
    }

    /**
     * Обновляет весь список
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Возвращает элемент под индексом [position]
     *
     * @param position индекс
     */
    fun getItem(position: Int): PostModel {
        return items[position]
    }
}
