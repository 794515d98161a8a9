/*
 * Shows account profiles in a list, with every row built from the same layout and bound by
 * ProfileViewHolder. Row clicks go through the adapter's listener, which is simply the holder's
 * listener type. The nested Calculator tells whether two list entries are the same profile.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.ViewGroup

import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ProfileViewHolder
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject

class ProfileAdapter(
    val listener: IListener
) : AbstractAdapter(Calculator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<out Any> {
        // One layout for every viewType, since this adapter never overrides getItemViewType.
        val view = inflate(parent, R.layout.item_account_profile)
        return ProfileViewHolder(view, listener)
    }

    interface IListener : ProfileViewHolder.IListener

    class Calculator : AbstractCalculator() {
        /**
         * Two ProfileViewObject entries count as the same item when their profile ids match, even
         * if other fields differ. Any other pair matches only when both have the same runtime
         * class.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is ProfileViewObject && newItem is ProfileViewObject -> {
                oldItem.profile.id == newItem.profile.id
            }
            else -> oldItem::class.java == newItem::class.java
        }
    }
}
