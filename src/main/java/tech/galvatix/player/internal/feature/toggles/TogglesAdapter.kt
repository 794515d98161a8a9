/*
 * Shows feature toggles in a RecyclerView, one checkbox and description per row. Each user change
 * is reported to a TogglesItemListener as a copy of that toggle with the new state. The adapter
 * works on the mutable list it is given. submitList replaces that list's contents in place, so the
 * caller's list changes too, and then redraws every row.
 */
package tech.galvatix.player.internal.feature.toggles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.galvatix.player.databinding.ItemToggleBinding

class TogglesAdapter(private val items: MutableList<FeatureToggleModel>,
                      private val togglesListener: TogglesItemListener
) : RecyclerView.Adapter<TogglesAdapter.TogglesHolder>() {

    override fun getItemCount(): Int = items.size

    fun submitList(newItems: List<FeatureToggleModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TogglesHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogglesHolder {
        return TogglesHolder(
            ItemToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            togglesListener
        )
    }

    class TogglesHolder(
        private val binding: ItemToggleBinding,
        private val listener: TogglesItemListener)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null toggle leaves the recycled row showing its previous content. The old listener is
         * cleared before isChecked is set, so that programmatic change does not report the
         * previous item. The new listener captures this toggle, so it sends the values from
         * binding time with only enabled changed.
         */
        fun bind(toggle: FeatureToggleModel?) {
            toggle?.let {
                binding.cbFeature.setOnCheckedChangeListener(null)
                binding.cbFeature.isChecked = it.enabled
                binding.tvDsc.text = it.description
                binding.cbFeature.setOnCheckedChangeListener { _, isChecked ->
                    listener.onItemSelect(it.copy(enabled = isChecked))
                }
            }
        }
    }
}
