/*
 * Same card row scheme as the generic card presenter, but each row wraps a VideoCardViewHolder for
 * film cards. Rows get their content on bind through a wrapper made on first use. Unbind recycles
 * that wrapper and clears it, so a recycled row never keeps the previous item's holder. The select
 * effect and header presenter are disabled. Card width is set once, at holder creation, from the
 * outer container width less the parent's padding and a share of the card's own padding, over
 * spanCount columns.
 */
package one.premier.features.search.api.presentationlayer.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import gpm.tnt_premier.uikit.databinding.ItemVideoAdaptiveBinding
import one.premier.features.search.api.presentationlayer.holders.VideoCardViewHolder

class FilmCardLeanbackPresenter(
    private val spanCount: Int,
    private val listener: VideoCardViewHolder.IListener
) : RowPresenter() {

    init {
        selectEffectEnabled = false
        setHeaderPresenter(null)
    }

    /**
     * Sizing reads the parent's parent width now, so creating holders before that container is
     * laid out gives a zero-based width.
     */
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = FilmCardTvViewHolder.newInstance(parent, spanCount, listener)
    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        // The base presenter binds first, and then the film card gets the item, but only for
        // FilmCardTvViewHolder instances.
        super.onBindRowViewHolder(vh, item)
        (vh as? FilmCardTvViewHolder)?.bindView(item)
    }
    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(vh)
        (vh as? FilmCardTvViewHolder)?.unBindView()
    }
    override fun isUsingDefaultSelectEffect(): Boolean = false

    /**
     * Обертка для ленивого создания карточек
     * @param binding обертка для разметки
     */
    class FilmCardTvViewHolder(
        val binding: ItemVideoAdaptiveBinding,
        val listener: VideoCardViewHolder.IListener,
    ) : RowPresenter.ViewHolder(binding.root) {
        /**
         * Non-null only between a bindView and the next unBindView.
         */
        protected var wrappedHolder: VideoCardViewHolder? = null

        fun bindView(item: Any?) {
            if (wrappedHolder == null) {
                wrappedHolder = VideoCardViewHolder(binding.root, listener, true)
            }
            // A second bindView with no unbind in between rebinds the existing wrapper.
            wrappedHolder?.bind(item)
        }
        fun unBindView() {
            wrappedHolder?.recycle()
            // Clearing it after recycling makes the next bind construct a fresh
            // VideoCardViewHolder.
            wrappedHolder = null
        }

        companion object {
            /**
             * Создать [FilmCardTvViewHolder]
             * @param parent родитель, из которого нам надо узнать - как настроить ширину ячеек
             * @param spanCount количество колонок в строке
             * @param listener интерфейс для работы с карточкой
             */
            fun newInstance(parent: ViewGroup, spanCount: Int, listener: VideoCardViewHolder.IListener): FilmCardTvViewHolder {
                val binding = ItemVideoAdaptiveBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // Takes D-pad focus, but not focus on touch.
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
                // Example: an outer width of 1200 and parent padding of 30 and 30 give 1140. Card
                // padding of 10 and 10 with 3 columns gives 3*20/2 = 30, so the width is
                // (1140-30)/3 = 370. A root without layout params keeps its inflated size.
                binding.root.layoutParams?.width = (rowWidth - horizontalSpacing) / spanCount
                return FilmCardTvViewHolder(binding, listener)
            }
        }
    }
}
