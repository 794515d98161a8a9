/*
 * Binds a SubscriptionItem to a subscription list row. bindView derives grace, double, active,
 * cancelled and freeze flags from the item and its subscriptionInfo, then uses them to set which
 * status views and buttons show, the texts and the status colour. The click handlers are set once
 * in init and read the currently bound item when clicked. The listener supplies the image loader,
 * the restore pending state and Yandex billing availability, and recycle clears the image through
 * the same loader.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.SubscriptionListAdapter
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItemInfo
import gpm.tnt_premier.objects.account.subscriptions.isActive
import gpm.tnt_premier.objects.account.subscriptions.isCancelled
import gpm.tnt_premier.objects.account.subscriptions.isFreeze
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton

import kotlin.text.f0

import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage

class SubscriptionListItemHolder(
    view: View,
    private val listener: SubscriptionListAdapter.IListener
) : AbstractViewHolder<SubscriptionItem>(view) {
    val ivImage: AspectRatioCardViewWithImage = view.findViewById(R.id.iv_image)
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
    val tvSubStatus: TextView = view.findViewById(R.id.tv_sub_status)
    val tvTimeTo: TextView = view.findViewById(R.id.tv_time_to)
    val tvDescription: TextView = view.findViewById(R.id.tv_description)
    val btnActionBuy: PremierButton = view.findViewById(R.id.btn_action_buy)
    val btnActionCancel: PremierButton = view.findViewById(R.id.btn_action_cancel)
    val btnActionRestore: PremierButton = view.findViewById(R.id.btn_action_restore)
    /**
     * These four views are typed nullable and are only used through safe calls, so a layout can
     * leave them out.
     */
    val tvDoubleDescription: TextView? = view.findViewById(R.id.tv_double_description)
    val tvDoubleIcon: ImageView? = view.findViewById(R.id.tv_double_icon)
    val tvGraceStatus: TextView? = view.findViewById(R.id.tv_grace_status)
    val tvGraceDescription: TextView? = view.findViewById(R.id.tv_grace_description)

    /**
     * The handlers are registered once at construction, so each click acts on the item from the
     * latest bindView; cancel also passes the button's current label.
     */
    init {
        btnActionCancel.setOnClickListener {
            listener.onCancelClick(item!!, btnActionCancel.text.toString())
        }
        btnActionBuy.setOnClickListener {
            val item = item ?: return@setOnClickListener
            listener.onBuyClick(item)
        }
        btnActionRestore.setOnClickListener {
            listener.onRestoreClick(item)
        }
    }

    override fun bindView(item: SubscriptionItem?) {
        val info: SubscriptionItemInfo? = item?.subscriptionInfo
        // A double subscription is never treated as grace, so its regular status views stay
        // visible even when the item is flagged as in its grace period.
        val isGrace = item?.isGracePeriod == true && info != null && !info.isDouble
        val isDouble = info?.isDouble == true
        val isActive = info?.status?.isActive == true
        val isCancelled = info?.status?.isCancelled == true
        val isFreeze = info?.status?.isFreeze == true

        // Cancel is offered during the grace period even when info is null or does not allow
        // cancelling.
        val isDisplayCancelBtn = (info?.cancel == true) || (item?.isGracePeriod == true)
        val isDisplayRestoreBtn = item != null && info != null && info.recover && item.system == PurchaseSystem.YANDEX
        // Outside purchaseAllowed, buy appears only in grace for Yandex purchases and only when
        // the listener reports Yandex billing available.
        val isDisplayBuyBtn = item?.purchaseAllowed == true || (isGrace
            && item?.system == PurchaseSystem.YANDEX && listener.hasYandexBillingAvailable())
        // A null price makes the buy button fall back to the generic purchase label.
        val price: Int? = if (isGrace) item?.gracePeriodTariff?.price else item?.defaultTariff?.price

        tvSubStatus.isVisible = info != null && !isGrace
        tvTimeTo.isVisible = !info?.description.isNullOrEmpty() && !isGrace
        tvDescription.isVisible = !isActive && !isCancelled && !isGrace
        btnActionCancel.isVisible = isDisplayCancelBtn
        // During the grace period the buy button is shown next to the cancel button
        btnActionBuy.isVisible = isDisplayBuyBtn && (btnActionCancel.isVisible.not() || isGrace)
        // The buttons follow a priority: cancel hides buy except in grace, and buy hides restore.
        // For example, a Yandex item with recover and purchaseAllowed but no cancel shows buy and
        // not restore.
        btnActionRestore.isVisible = isDisplayRestoreBtn && !btnActionBuy.isVisible
        // The pending state is set on every bind, so a reused row does not keep the previous
        // item's state.
        btnActionRestore.setPending(listener.isRestorePending(item))

        ivImage.image.scaleType = ImageView.ScaleType.FIT_CENTER
        listener.loader().loadImage(ivImage.image, item?.poster)
        tvTitle.text = info?.title ?: item?.title
        tvTimeTo.text = info?.description
        tvSubStatus.text = info?.statusName
        tvDescription.text = item?.description
        val ocTariffAttributes: Tariff? = item?.defaultTariff?.ocTariffAttributes
        // Branch order matters: a missing price always gives the generic label. With a grace
        // tariff price of 299, the grace string is formatted with 299. Otherwise the text comes
        // from the default tariff's attributes, even during grace.
        btnActionBuy.text = when {
            price == null -> itemView.context.resources.getString(R.string.action_btn_purchase_text)
            isGrace && !isDouble -> itemView.context.resources.getString(R.string.subscription_grace_button_text, price)
            ocTariffAttributes?.isTextRequiredFromDescription == true -> ocTariffAttributes.description?.f0(',')
            ocTariffAttributes != null -> ocTariffAttributes.longOfferAttributes?.descriptionButton
                ?: itemView.context.resources.getString(R.string.action_btn_purchase_text)
            else -> itemView.context.resources.getString(R.string.action_btn_purchase_text)
        }
        // The grace texts are set on every bind, and only their visibility depends on isGrace.
        tvGraceDescription?.text = tvSubStatus.resources.getString(R.string.subscription_grace_period_description)
        tvGraceStatus?.text = tvGraceStatus?.resources?.getString(R.string.subscription_status_grace_period)
        tvGraceStatus?.isVisible = isGrace
        tvGraceDescription?.isVisible = isGrace
        tvDoubleDescription?.isVisible = isDouble
        tvDoubleIcon?.isVisible = isDouble
        tvDoubleDescription?.text = info?.doubleDescription

        // Any status that is not plain active and not frozen gets the cancelled colour. An active
        // double or grace subscription also falls through to it.
        tvSubStatus.setTextColor(
            if (isActive && !isGrace && !isDouble) {
                tvSubStatus.resources.getColor(R.color.active_sub, null)
            } else if (isFreeze) {
                tvSubStatus.resources.getColor(R.color.freeze_sub, null)
            } else {
                tvSubStatus.resources.getColor(R.color.cancelled_sub, null)
            }
        )
    }

    override fun recycle() {
        listener.loader().clearImage(ivImage.image)
    }
}
