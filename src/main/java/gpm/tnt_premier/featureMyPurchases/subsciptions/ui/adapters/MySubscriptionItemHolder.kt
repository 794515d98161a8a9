/*
 * Binds one subscription entry to a list row and sends button clicks to the adapter's listener.
 * The constructor sizes the title once. `bindView` then runs on each bind and sets text, colours
 * and visibility from the item's flags. A null item hides every optional view. Because the cancel
 * branch runs after the purchase branch, it can re-show the action button and restyle it.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui.adapters

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.int_
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureMyPurchases.R
import gpm.tnt_premier.featureMyPurchases.databinding.ItemMySubscriptionBinding
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem

class MySubscriptionItemHolder(
    private val binding: ItemMySubscriptionBinding,
    private val listener: MySubscriptionsAdapter.IListener
) : AbstractViewHolder<MySubscriptionItem>(binding.root) {

    /**
     * The line count comes from an integer resource. A value of zero or less skips this block, so
     * the title keeps the layout's own line settings. A positive value fixes the height and ends
     * overflowing text with an ellipsis.
     */
    init {
        val maxLines = itemView.context.int_(R.integer.subscriptions_title_lines)
        if (maxLines > 0) {
            binding.tvTitle.setLines(maxLines)
            binding.tvTitle.setLines(maxLines)
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Every field is read through safe calls, so a null item still binds. The title is cleared,
     * the image gets an empty poster string, and both flags count as false.
     */
    override fun bindView(item: MySubscriptionItem?) {
        val context = binding.root.context
        binding.tvTitle.text = item?.title
        binding.ivImage.load(item?.poster ?: "")

        if (item?.purchaseAllowed == true) {
            binding.tvDescription.text = item.description
            binding.btnAction.text =
                context.resources.getString(R.string.action_btn_purchase_text)
        }

        // These two assignments run after the purchase branch. With `purchaseAllowed` false, the
        // button and description stay hidden unless the cancel branch below shows the button
        // again.
        binding.btnAction.isVisible = item?.purchaseAllowed == true
        binding.tvDescription.isVisible = item?.purchaseAllowed == true

        // Switches the shared button to cancel styling (tint, white text, cancel label) and forces
        // it visible, even when purchase hid it above.
        if (item?.cancelAllowed == true) {
            binding.btnAction.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.cancel_background)
            binding.btnAction.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_white
                )
            )
            binding.btnAction.text = binding.btnAction.resources.getString(R.string.action_btn_cancel_text)
            binding.btnAction.isVisible = true
        }

        binding.tvRecurringPayment.isVisible = item?.recurringPayment == true

        binding.tvTimeTo.text = item?.timeTo
        // The deadline text shows only when it is non-null and non-empty.
        binding.tvTimeTo.isVisible = !item?.timeTo.isNullOrEmpty()
        // Status and usage texts come from resource ids. A null id clears the text and hides the
        // view.
        binding.tvSubStatus.text = item?.subscriptionStatusResId?.let { context.resources.getText(it) }
        binding.tvSubStatus.isVisible = item?.subscriptionStatusResId != null

        binding.tvUsageDescription.text = item?.usageDescriptionResId?.let { context.resources.getText(it) }
        binding.tvUsageDescription.isVisible = item?.usageDescriptionResId != null

        // A fresh listener is set on every bind, so it always captures the current item. Purchase
        // is checked first, and a click with neither flag set does nothing.
        binding.btnAction.setOnClickListener {
            if (item?.purchaseAllowed == true) {
                listener.onBuyClick(item)
            } else if (item?.cancelAllowed == true) {
                listener.onCancelClick(item)
            }
        }

    }
}
