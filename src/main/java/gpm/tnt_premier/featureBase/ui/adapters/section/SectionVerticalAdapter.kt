/*
 * Combines a loading-info delegate and a vertical section items delegate into one PostAdapter.
 * Unlike the horizontal variant, the ratio and title lines are fixed at construction, and the item
 * callback also receives the clicked position.
 */
package gpm.tnt_premier.featureBase.ui.adapters.section

import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.LoadingInfoAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import one.premier.imageloader.IImageLoaderProvider

class SectionVerticalAdapter(
    imageRatio: Ratio,
    titleLines: Int,
    onItemClick: (item: SectionItem, position: Int) -> Unit,
    onLoadingMessageClick: (itemLoadingInfo: ItemLoadingInfo) -> Unit,
    imageLoaderProvider: IImageLoaderProvider
) : PostAdapter(
    LoadingInfoAdapter(onLoadingMessageClick),
    SectionVerticalItemsAdapter(
        imageRatio,
        titleLines,
        onItemClick,
        imageLoaderProvider
    )
)
