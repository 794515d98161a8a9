/*
 * Renders the find row: a single button whose label comes from the bound FindItem and whose tap
 * calls the onFindClick callback that was passed in. The callback goes from the adapter to each
 * holder, and the holder keeps the last bound item so the click reports it.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import android.view.ViewGroup
import android.widget.Button

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.FindItem
import gpm.tnt_premier.objects.PostModel

class FindItemAdapter(private val onFindClick: (FindItem) -> Unit) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = (postModel is FindItem)

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = ViewHolder(parent, onFindClick)

    class ViewHolder(
        parent: ViewGroup,
        private val onFindClick: (FindItem) -> Unit
    ) :
        BaseViewHolder(parent, R.layout.item_find) {

        private val btnFind: Button = itemView.findViewById(R.id.btnFind)

        // Remains null until bind, so a tap before binding is ignored.
        private var currItem: FindItem? = null

        init {
            btnFind.setOnClickListener {
                currItem?.let {
                    onFindClick(it)
                }
            }
        }

        override fun bind(model: PostModel) {
            (model as FindItem)
                .also {
                    currItem = it
                }
                .apply {
                    // Inside apply, text is the FindItem's own property, not the button's.
                    btnFind.text = text
                }
        }
    }
}
