/*
 * Lists download settings as label, target and toggle rows, picking a holder from the item's class
 * through a private view type number. Target and toggle holders report clicks and switches to the
 * listener, while label rows take no listener. The list is replaced as a whole through
 * submitItems.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.ui.recycler.BaseBindingViewHolder
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsLabelItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.presentationlayer.adapters.viewholders.SettingsLabelViewHolder
import gpm.tnt_premier.presentationlayer.adapters.viewholders.SettingsTargetViewHolder
import gpm.tnt_premier.presentationlayer.adapters.viewholders.SettingsToggleViewHolder
import one.premier.imageloader.IImageLoaderProvider

/**
 * The three values only need to differ from each other; getItemViewType and onCreateViewHolder
 * must use the same one for each row kind.
 */
private const val TYPE_TARGET = 4939
private const val TYPE_TOGGLE = 4295
private const val TYPE_LABEL = 3929

class DownloadSettingsAdapter(
    private val listener: IListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val settings = mutableListOf<PostModel>()

    override fun getItemCount(): Int = settings.size

    override fun getItemViewType(position: Int): Int {
        return when (settings[position]) {
            is SettingsLabelItem -> TYPE_LABEL
            is SettingsTargetItem -> TYPE_TARGET
            is SettingsToggleItem -> TYPE_TOGGLE
            else -> throw IllegalArgumentException("Invalid item position[$position]")
        }
    }

    /**
     * A holder that is not a BaseBindingViewHolder is left unbound, with no error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseBindingViewHolder<*>)?.bind(settings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TARGET -> SettingsTargetViewHolder(parent, listener)
            TYPE_TOGGLE -> SettingsToggleViewHolder(parent, listener)
            TYPE_LABEL -> SettingsLabelViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
    }

    fun submitItems(settings: List<PostModel>) {
        // The adapter keeps its own copy of the list, so later changes to the caller's list do not
        // show until the next submit.
        this.settings.clear()
        this.settings.addAll(settings)
        notifyDataSetChanged()
    }

    /**
     * Extends IImageLoaderProvider, so the listener must also supply an image loader.
     */
    interface IListener : IImageLoaderProvider {

        fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean)
        fun onTargetItemClick(item: SettingsTargetItem)
    }

    companion object
}
