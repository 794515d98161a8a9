/*
 * Wraps a horizontal section items delegate and a loading-info delegate in one PostAdapter, and
 * lets a caller configure them before any views exist. setUp pushes the image ratio, optional
 * custom width and title line count into the items delegate. It then copies the resulting image
 * height into the loading delegate. createItemView and getItemImageHeight read the same settings,
 * so setUp should run first for them to reflect the chosen layout.
 */
package gpm.tnt_premier.featureBase.ui.adapters.section

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.LoadingInfoHorizontalAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import one.premier.imageloader.IImageLoaderProvider

/**
 * Горизонтальный адаптер секции
 */
class SectionHorizontalAdapter private constructor(
    private val itemsAdapter: SectionHorizontalItemsAdapter,
    private val loadingAdapter: LoadingInfoHorizontalAdapter
) : PostAdapter(
    itemsAdapter,
    loadingAdapter
) {

    /**
     * Builds both delegates from the callbacks, so the caller never holds them; the private
     * constructor keeps the references that setUp needs.
     */
    constructor(
        onItemClick: (item: SectionItem) -> Unit,
        onLoadingMessageClick: (itemLoadingInfo: ItemLoadingInfo) -> Unit,
        imageLoaderProvider: IImageLoaderProvider
    ) : this(
        itemsAdapter = SectionHorizontalItemsAdapter(
            onItemClick,
            imageLoaderProvider
        ),
        loadingAdapter = LoadingInfoHorizontalAdapter(onLoadingMessageClick)
    )

    /**
     * Генерация новой view для добавления на экран
     * @param context - контекст
     * @return созданная и отмасштабированная view карточки секции
     */
    fun createItemView(context: Context): View {
        return itemsAdapter.createItemView(FrameLayout(context))
    }

    fun getItemImageHeight(context: Context): Int {
        return itemsAdapter.getItemImageHeightPx(context)
    }

    fun setUp(
        context: Context,
        itemImageRatio: Ratio,
        customItemImageWidthPx: Int?,
        itemTitleLines: Int
    ) {
        itemsAdapter.imageRatio = itemImageRatio
        itemsAdapter.customImageWidthPx = customItemImageWidthPx
        itemsAdapter.titleLines = itemTitleLines

        // This must come after the three assignments above, because the height is computed from
        // the ratio and width just set.
        loadingAdapter.customHeightPx = itemsAdapter.getItemImageHeightPx(context)
    }
}
