/*
 * Lists subscriptions with a single holder type, binding each item straight to its holder and
 * routing restore, buy and cancel actions through the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SubscriptionListItemHolder
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import one.premier.imageloader.IImageLoaderProvider

@StabilityInferred(parameters = 0)
class SubscriptionListAdapter(private val listener: IListener) :
    AbstractAdapter(Calculator()) {

    /**
     * Restore calls accept a null item, while buy and cancel need one.
     */
    interface IListener : IImageLoaderProvider {
        fun onRestoreClick(item: SubscriptionItem?)

        fun isRestorePending(item: SubscriptionItem?): Boolean

        fun onBuyClick(item: SubscriptionItem)

        fun onCancelClick(item: SubscriptionItem, buttonText: String)

        fun hasYandexBillingAvailable(): Boolean
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<*> {
        // viewType is ignored, so every row uses the same layout and holder.
        return SubscriptionListItemHolder(inflate(parent, R.layout.item_double_subscription_list), listener)
    }

    public override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        // Binds directly, without going through the base class's onBindViewHolder.
        holder.bind(getItem(position))
    }

    @StabilityInferred(parameters = 1)
    class Calculator : AbstractCalculator() {
        /**
         * Subscriptions match by productId; any other pair matches when both have the same runtime
         * class, and a subscription never matches a non-subscription.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is SubscriptionItem && newItem is SubscriptionItem)
                oldItem.productId == newItem.productId
            else
                oldItem.javaClass == newItem.javaClass
    }
}
