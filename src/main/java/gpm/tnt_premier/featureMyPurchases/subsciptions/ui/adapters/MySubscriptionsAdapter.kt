/*
 * Adapter for the subscription list. It inflates one row layout for every position and binds it
 * through `MySubscriptionItemHolder`, which reports clicks to the `IListener` given here.
 * `Calculator` gives the base adapter its rule for deciding whether two entries are the same item.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.featureMyPurchases.databinding.ItemMySubscriptionBinding
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem

class MySubscriptionsAdapter(
    private val listener: MySubscriptionsAdapter.IListener
) : AbstractAdapter(Calculator()) {

    /**
     * Passes the item at this position to the holder's generic `bind`.
     */
    override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * `viewType` is not read, so every row gets the subscription layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<*> {
        val binding =
            ItemMySubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySubscriptionItemHolder(binding, listener)
    }

    class Calculator : AbstractCalculator() {
        /**
         * Two subscription items match when their `productId` is equal. Any other pair matches
         * only when both have exactly the same runtime class.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is MySubscriptionItem && newItem is MySubscriptionItem) {
                oldItem.productId == newItem.productId
            } else {
                oldItem::class.java == newItem::class.java
            }
        }
    }

    /**
     * Callbacks from the row's action button, carrying the bound item.
     */
    interface IListener {
        fun onBuyClick(item: MySubscriptionItem)
        fun onCancelClick(item: MySubscriptionItem)
    }
}
