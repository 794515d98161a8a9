/*
 * Shows one guest offer card: it picks the button label, rebuilds the list of advantage rows and
 * fills in the title, description and background image from the item. The button label comes from
 * a billing resource flag, then the trial, then the single-subscription payment text. The listener
 * provides both the image loader and the click callback. The same listener is handed to every
 * AdvantageViewHolder created for a row.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presnetationlayer.misc.describe
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.AdvantageViewHolder
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader

class GuestBlockItemViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<GuestBlockItem>(view) {

    /**
     * Views are found lazily, on first use during a bind, not when the holder is built.
     */
    protected val title by lazy { view.findViewById<TextView>(R.id.title) }
    protected val image by lazy { view.findViewById<ImageView>(R.id.image) }
    protected val description by lazy { view.findViewById<TextView>(R.id.description) }
    protected val accept by lazy { view.findViewById<PremierButton>(R.id.accept) }
    protected val advantagesContainer by lazy { view.findViewById<ViewGroup>(R.id.advantages_container) }
    protected val content by lazy { view.findViewById<ViewGroup>(R.id.content) }

    /**
     * The loader comes from the listener and fades the image in. A null url is passed through
     * unchanged for the loader to handle.
     */
    protected fun loadImage(url: String?) {
        listener.loader().loadImage(image, url, ImageLoader.Transitions.CROSSFADE)
    }

    /**
     * The container is cleared first, so a recycled holder does not pile up rows from earlier
     * binds; an empty list leaves it empty. The relayout is posted so it runs after the rows are
     * added.
     */
    fun addItems(items: List<Advantage>) {
        advantagesContainer.removeAllViews()
        items.forEach(::addItem)
        advantagesContainer.post { advantagesContainer.requestLayout() }
    }

    fun addItem(item: Advantage) {
        // Inflated with no parent, so the layout params come from the branch below rather than the
        // layout's root.
        val view = View.inflate(itemView.context, R.layout.item_guest_block_advantage, null)
        // In a GridLayout each row gets weight 1 on both axes with no fixed cell, so the grid
        // places rows in order and shares space evenly. Any other container gives each row full
        // width and wrap-content height.
        val params = when (advantagesContainer) {
            is GridLayout -> GridLayout.LayoutParams().apply {
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
            }

            else -> LinearLayoutCompat.LayoutParams(
                /* width = */ LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                /* height = */ LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )
        }

        advantagesContainer.addView(view, params)
        // A new AdvantageViewHolder is bound at once and not kept.
        AdvantageViewHolder(view, listener).bind(item)
    }

    /**
     * A null item hides the content but still runs the rest of the bind, which leaves an empty
     * title and a fallback button text.
     */
    override fun bindView(item: GuestBlockItem?) {
        content.isVisible = item != null
        val product = item?.productInfo
        val trialPeriod = item?.trial
        // If gms_billing_enabled is false, the alternative text wins even when there is a trial.
        // Otherwise a trial gives "<price text> <free label>", and with no trial the payment text
        // or "" is used.
        val billingText = when {
            !itemView.context.resources.getBoolean(R.bool.gms_billing_enabled) -> {
                itemView.context.resources.getString(R.string.alternative_billing_text)
            }

            trialPeriod != null -> {
                val priceText = trialPeriod.describe(itemView.context)
                val freePeriod = itemView.context?.getString(R.string.free_label)
                "$priceText $freePeriod"
            }

            else -> item?.singleSubscription?.btnPayment ?: ""
        }
        accept.setText(billingText)
        // The click passes on the item captured at this bind, which may be null.
        accept.setOnClickListener {
            listener.onGuestBlockItemClicked(item)
        }
        addItems(product?.advantages ?: emptyList())
        // A blank slogan such as "  " falls back to the product title.
        val title = product?.slogan?.takeIf { it.isNotBlank() } ?: product?.title
        this.title.text = title.orEmpty()
        description.text = product?.description
        loadImage(product?.subscriptionBackground)
    }

    interface IListener : IImageLoaderProvider {
        fun onGuestBlockItemClicked(guestBlockItem: GuestBlockItem?)
    }
}
