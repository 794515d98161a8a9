/*
 * Lists aspect-ratio choices in a PostAdapter with an AspectRatioDelegateAdapter as its single
 * delegate, which receives the constructor's onQualityClickListener.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData

class RatioAdapter(
    onQualityClickListener: (VideoAspectRatioViewData) -> Unit
) : PostAdapter(
    AspectRatioDelegateAdapter(onQualityClickListener)
)
