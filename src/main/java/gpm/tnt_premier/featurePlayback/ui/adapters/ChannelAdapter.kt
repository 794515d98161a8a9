/*
 * Lists channels in a PostAdapter built from two delegates, a ProcessingHorizontalAdapter and a
 * ChannelDelegateAdapter, both given the same click callback.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.ProcessingHorizontalAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.objects.PostModel

class ChannelAdapter(
     onClickListener: (PostModel) -> Unit
) : PostAdapter(
    ProcessingHorizontalAdapter(onClickListener),
    ChannelDelegateAdapter(onClickListener),
)
