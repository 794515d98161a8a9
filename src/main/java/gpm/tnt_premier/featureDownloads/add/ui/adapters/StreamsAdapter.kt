/*
 * Exposes a PostAdapter built on one StreamsItemAdapter delegate, which receives the selection
 * callback.
 */
package gpm.tnt_premier.featureDownloads.add.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem

class StreamsAdapter(onItemSelected: (StreamsItem) -> Unit) : PostAdapter(
    StreamsItemAdapter(onItemSelected)
)
