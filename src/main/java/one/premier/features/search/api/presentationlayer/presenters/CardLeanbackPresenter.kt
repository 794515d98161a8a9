/*
 * Presents each item as a focusable card row whose holder wraps a CardViewHolder on the same root
 * view. The wrapper is created lazily on bind, then recycled and dropped on unbind, so a reused
 * row gets a fresh wrapper for its next item. Row select effects and headers are turned off. Each
 * card's width is fixed once, when its holder is created, from the width of the parent's parent
 * minus the parent's padding and a share of the card's own horizontal padding, split across
 * spanCount columns.
 */
package one.premier.features.search.api.presentationlayer.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import gpm.tnt_premier.uikit.databinding.ItemVideoAdaptiveBinding
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder

class CardLeanbackPresenter(
    private val spanCount: Int,
    private val listener: CardViewHolder.IListener
) : RowPresenter() {

    init {
        selectEffectEnabled = false
        setHeaderPresenter(null)
    }

    /**
     * The width is computed against the parent at this moment, so the parent's parent must already
     * have been measured.
     */
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = CardTvViewHolder.newInstance(parent, spanCount, listener)
    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        // The base bind runs first, and only CardTvViewHolder instances get card content.
        super.onBindRowViewHolder(vh, item)
        (vh as? CardTvViewHolder)?.bindView(item)
    }
    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(vh)
        (vh as? CardTvViewHolder)?.unBindView()
    }
    override fun isUsingDefaultSelectEffect(): Boolean = false

    /**
     * Обертка для ленивого создания карточек
     * @param binding обертка для разметки
     */
    class CardTvViewHolder(
        val binding: ItemVideoAdaptiveBinding,
        val listener: CardViewHolder.IListener,
    ) : RowPresenter.ViewHolder(binding.root) {
        /**
         * Stays null between unBindView and the next bindView.
         */
        protected var wrappedHolder: CardViewHolder? = null

        fun bindView(item: Any?) {
            if (wrappedHolder == null) {
                wrappedHolder = CardViewHolder(binding.root, listener, true)
            }
            // Binding again without an unbind reuses the same wrapper.
            wrappedHolder?.bind(item)
        }
        fun unBindView() {
            // Recycled before it is dropped, so the next bindView builds a new wrapper.
            wrappedHolder?.recycle()
            wrappedHolder = null
        }

        companion object {
            /**
             * Создать [CardTvViewHolder]
             * @param parent родитель, из которого нам надо узнать - как настроить ширину ячеек
             * @param spanCount количество колонок в строке
             * @param listener интерфейс для работы с карточкой
             */
            fun newInstance(parent: ViewGroup, spanCount: Int, listener: CardViewHolder.IListener): CardTvViewHolder {
                val binding = ItemVideoAdaptiveBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // Focusable for D-pad navigation, but a touch does not give it focus.
                    root.isFocusable = true
                    root.isFocusableInTouchMode = false
                }
                /**
                 * Ширина строки
                 */
                val rowWidth = parent.parent.let {
                    (it as ViewGroup).width -
                            (parent.paddingStart + parent.paddingEnd)
                }
                /**
                 * Расстояние между элемента по горизонтали
                 */
                val horizontalSpacing = binding.root.let { spanCount * (it.paddingStart + it.paddingEnd) / (spanCount - 1) }
                // Example: an outer width of 1000 and parent padding of 40 and 40 give 920. Card
                // padding of 8 and 8 with 4 columns gives 4*16/3 = 21 by integer division, so the
                // width is (920-21)/4 = 224. If the root has no layout params, no width is set.
                binding.root.layoutParams?.width = (rowWidth - horizontalSpacing) / spanCount
                return CardTvViewHolder(binding, listener)
            }
        }
    }
}
