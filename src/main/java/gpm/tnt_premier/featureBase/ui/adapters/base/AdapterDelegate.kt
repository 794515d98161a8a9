package gpm.tnt_premier.featureBase.ui.adapters.base

import android.view.ViewGroup
import gpm.tnt_premier.objects.PostModel

/**
 * Интерфейс для *delegate* адаптеров
 */
interface AdapterDelegate {

    /**
     * Идентефицирует является ли тип элемента допустимым для данного адаптра
     */
    fun isValidType(postModel: PostModel): Boolean

    /**
     * Создает viewHolder используемый данным адаптером
     */
    fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder
}
