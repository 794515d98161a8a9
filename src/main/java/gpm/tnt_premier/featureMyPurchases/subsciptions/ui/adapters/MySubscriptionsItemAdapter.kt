/*
 * Shows one row per subscription in a list and decides whether its single action button buys or
 * cancels. The delegate accepts only `MySubscriptionItem` models and gives each new `ViewHolder`
 * the buy and cancel callbacks. The holder saves the button's inflated tint and text colors once.
 * `bind` can then restore them when a recycled row no longer needs cancel styling. Visibility of
 * the description, status, usage, time and recurring labels is set from nullable flags and
 * resource ids on the item.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui.adapters

import android.text.TextUtils
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.int_
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureMyPurchases.R
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.objects.PostModel

import kotlinx.android.synthetic.main.item_my_subscription.view.*

class MySubscriptionsItemAdapter(
    private val onBuyClick: (subscription: MySubscriptionItem) -> Unit,
    private val onCancelClick: (subscription: MySubscriptionItem) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        // The list dispatches to this delegate's holder based on this check, so `bind` can cast
        // without checking.
        return postModel is MySubscriptionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = ViewHolder(onBuyClick, onCancelClick, parent)

    class ViewHolder(
        private val onBuyClick: (subscription: MySubscriptionItem) -> Unit,
        private val onCancelClick: (subscription: MySubscriptionItem) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(parent, R.layout.item_my_subscription) {

        // Read before any `bind` runs, so these hold the layout's own styling rather than the
        // cancel colors a reused row may carry.
        private val defaultActionTint = itemView.btnAction.backgroundTintList
        private val defaultActionTextColors = itemView.btnAction.textColors

        init {
            // A value of zero or less leaves the title's line count and ellipsizing as the layout
            // defines them.
            val maxLinesInTitle = itemView.context.int_(R.integer.subscriptions_title_lines)

            if (maxLinesInTitle > 0) {
                itemView.tvTitle.setLines(maxLinesInTitle)
                itemView.tvTitle.ellipsize = TextUtils.TruncateAt.END
            }
        }

        override fun bind(model: PostModel) {
            val item = (model as MySubscriptionItem)

            //init view
            with(itemView) {
                tvTitle.text = item.title

                // A null poster is passed to `load` as an empty string.
                ivImage.load(item.poster ?: "")

                // `purchaseAllowed` is a nullable Boolean, and only `true` counts, so `null` and
                // `false` both hide the button and description.
                if (item.purchaseAllowed == true) {
                    tvDescription.text = item.description
                    tvDescription.show(true)

                    btnAction.text = resources.getString(R.string.action_btn_purchase_text)
                    btnAction.show(true)
                } else {
                    btnAction.show(false)
                    tvDescription.show(false)
                }

                // This runs after the purchase block, so cancel wins when both flags hold:
                // `purchaseAllowed=true` with `cancelAllowed=true` gives a cancel-styled button
                // beside the visible description. If neither flag is true, the button stays
                // hidden.
                if (item.cancelAllowed == true) {
                    btnAction.backgroundTintList = ContextCompat.getColorStateList(btnAction.context, R.color.cancel_background)
                    btnAction.setTextColor(ContextCompat.getColor(btnAction.context, R.color.text_white))

                    btnAction.text = resources.getString(R.string.action_btn_cancel_text)
                    btnAction.show(true)
                } else {
                    btnAction.backgroundTintList = defaultActionTint
                    btnAction.setTextColor(defaultActionTextColors)
                }

                tvRecurringPayment.show(item.recurringPayment == true)

                //time to pay or expired
                tvTimeTo.text = item.timeTo
                tvTimeTo.show(!item.timeTo.isNullOrEmpty())

                //sub status
                if (item.subscriptionStatusResId != null) {
                    // The null check lets the property be used directly, and it is converted with
                    // `toInt` before the string lookup.
                    val res = item.subscriptionStatusResId.toInt()
                    tvSubStatus.show(true)
                    tvSubStatus.setText(itemView.context.resources.getText(res))
                } else {
                    tvSubStatus.show(false)
                }

                if (item.usageDescriptionResId != null) {
                    val res = item.usageDescriptionResId.toInt()
                    tvUsageDescription.show(true)
                    tvUsageDescription.setText(itemView.context.resources.getText(res))
                } else {
                    tvUsageDescription.show(false)
                }

                // The listener is set again on every bind so it captures the current item, and it
                // tests the same flag as the styling so the label and the callback agree.
                btnAction.setOnClickListener {
                    if (item.cancelAllowed == true) onCancelClick(item) else onBuyClick(item)
                }
            }
        }

    }
}
