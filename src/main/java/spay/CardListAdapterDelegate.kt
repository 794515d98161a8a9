/*
 * Binds a CardItemState into a clickable card row. A tap passes the bound item to
 * positionListener, and isItemOfType limits the delegate to CardItemState items.
 */
package spay

import androidx.core.content.res.ResourcesCompat

internal class CardListAdapterDelegate(
    private val isSelectable: Boolean,
    private val positionListener: CardPositionListener
) : BindingAdapterDelegate<CardItemBinding, CardItemState>(CardItemBindingInflater) {

    override fun CardItemState.getItemId() = hashCode()

    override fun CardItemBinding.bindItem(
        item: CardItemState
    ) {
        val context = icon.context

        spayRicsCvCardItem.setCardBackgroundColor(
            ResourcesCompat.getColor(spayRicsCvCardItem.resources, item.backgroundColorRes, null)
        )
        spayRicsIvStatus.setImageResource(item.statusIconRes)
        paymentMethod.text = TextResolver.resolve(item.title, context)
        // The quantity string is built only when pluralsRes is set. A null quantity counts as 0,
        // both for picking the plural form and as its format argument.
        description.text = item.pluralsRes?.let { count ->
            context.resources.getQuantityString(count, item.quantity ?: 0, item.quantity ?: 0)
        }.let {
            // There are four format shapes. The short form drops descriptionPrefixArg, and a
            // quantity string, when present, always goes last, so descriptionRes must take that
            // many arguments.
            if (it != null) {
                if (item.isShortDescription) {
                    context.getString(item.descriptionRes, item.descriptionArg, it)
                } else {
                    context.getString(item.descriptionRes, item.descriptionPrefixArg, item.descriptionArg, it)
                }
            } else {
                if (item.isShortDescription) {
                    context.getString(item.descriptionRes, item.descriptionArg)
                } else {
                    context.getString(item.descriptionRes, item.descriptionPrefixArg, item.descriptionArg)
                }
            }
        }
        icon.setIcon(item.iconData)
        // A missing bonus is shown as 0, and isSelectable is passed along unchanged.
        tvBonus.setBonus(item.bonusAmount ?: 0, isSelectable)
        itemCard.apply {
            isClickable = true
            isFocusable = true
            // The listener captures this bind's item, so a rebound row reports its newest item.
            setOnClickListener {
                positionListener.invoke(item)
            }
        }
    }

    override fun isItemOfType(item: Any): Boolean {
        return item is CardItemState
    }
}
