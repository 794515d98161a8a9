/*
 * Shows payment methods as RecyclerView rows, each with an icon, a label and optional trial text.
 * submitItems replaces the whole list and rebinds every row. Each ViewHolder gets the adapter's
 * Listener, which supplies the icon for a shop and handles row clicks.
 */
package one.premier.features.billing.presentationlayer.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import gpm.premier.component.presnetationlayer.misc.describe
import gpm.tnt_premier.objects.account.subscriptions.products.Shop

import one.premier.features.billing.R
import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.databinding.ItemPaymentMethodBinding

class PaymentMethodAdapter(
    val listener: Listener
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    private val items = mutableListOf<PaymentMethod>()

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    fun getItem(position: Int) = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /**
     * There is no diffing, so notifyDataSetChanged redraws every row after the list is replaced.
     */
    fun submitItems(paymentMethodsInfo: List<PaymentMethod>) {
        items.clear()
        items.addAll(paymentMethodsInfo)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binder, listener)
    }

    companion object

    class ViewHolder(
        val binder: ItemPaymentMethodBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binder.root) {

        fun bind(paymentMethod: PaymentMethod) = with(binder) {
            val shop = paymentMethod.shop
            val iconRes = listener.mapIcon(shop)
            // When mapIcon returns null, the image view is left unchanged.
            if (iconRes != null) {
                icon.setImageResource(iconRes)
            }
            // Only the "test" shop shows its own name; all others are labelled as a bank card
            name.text = paymentMethod.shop.tariffShop?.shopName.takeIf { it == "test" }
                ?: root.context.getString(R.string.bank_card)
            if (paymentMethod.trial != null) {
                // If trialDescription is set, only the text before its first comma is shown, so
                // "A, B" becomes "A". Otherwise the text is built from describe(trial) plus the
                // free label.
                tvTrialInfo.text = paymentMethod.trialDescription?.substringBefore(',')
                    ?: "${describe(paymentMethod.trial, root.context)} ${root.context.getString(R.string.free_label)}"
            }
            // Visibility is set on every bind so that reused rows without a trial hide the text.
            tvTrialInfo.isVisible = paymentMethod.trial != null
            root.setOnClickListener { listener.onClick(paymentMethod.shop) }
        }
    }

    interface Listener {

        fun mapIcon(shop: Shop): Int?
        fun onClick(shop: Shop)
    }
}
