/*
 * Shows StreamsItem models as rows from item_add_stream. The delegate accepts only StreamsItem
 * models, and each bound holder passes its model to the selection callback when the panel is
 * tapped.
 */
package gpm.tnt_premier.featureDownloads.add.ui.adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.objects.PostModel

class StreamsItemAdapter(
    private val onItemSelected: (StreamsItem) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is StreamsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent, onItemSelected)
    }

    class ViewHolder(
        parent: ViewGroup,
        private val onItemSelected: (StreamsItem) -> Unit
    ) : BaseViewHolder(parent, R.layout.item_add_stream) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val panel: FrameLayout = itemView.findViewById(R.id.panel)

        override fun bind(model: PostModel) {
            // The unchecked cast throws ClassCastException for any model that is not a
            // StreamsItem, and it smart-casts model for the lines below.
            model as StreamsItem
            tvTitle.text = model.text
            // The listener is replaced on every bind, so a recycled holder always reports the
            // model it last bound.
            panel.setOnClickListener { onItemSelected(model) }
        }
    }
}
