/*
 * Builds a post adapter from two pieces: a delegate for TV guide rows and a horizontal adapter
 * that receives the click callback for processing posts.
 */
package gpm.tnt_premier.featureTvDetail.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.ProcessingHorizontalAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.objects.PostModel

internal class TvDetailAdapter(
    onProcessingClickListener: (PostModel) -> Unit
) : PostAdapter(
    TvGuideAdapterDelegate(),
    ProcessingHorizontalAdapter(onProcessingClickListener)
)
