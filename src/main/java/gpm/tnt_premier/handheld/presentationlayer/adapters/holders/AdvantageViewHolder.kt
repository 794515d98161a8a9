/*
 * Fills one Advantage row: the icon goes through the image loader from the injected provider,
 * while title and subtitle are set as text. Each view is found once, lazily, on first access, and
 * reused on later binds.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader

class AdvantageViewHolder(
        view: View,
        listener: IImageLoaderProvider) : AbstractViewHolder<Advantage>(view) {

    private val imageLoaderProvider: IImageLoaderProvider = listener

    val icon: ImageView
        get() = iconLazy.value

    val title: TextView
        get() = titleLazy.value

    val description: TextView
        get() = descriptionLazy.value

    private val iconLazy = lazy { itemView.findViewById<ImageView>(R.id.icon) }
    private val titleLazy = lazy { itemView.findViewById<TextView>(R.id.title) }
    private val descriptionLazy = lazy { itemView.findViewById<TextView>(R.id.description) }

    override fun bindView(item: Advantage?) {
        // A null item changes nothing, so whatever the previous bind showed stays visible.
        item ?: return

        // No load is started when the icon URL is null; the icon view is cleared instead.
        item.icon?.let { loadImage(it) } ?: icon.setImageDrawable(null)
        title.text = item.title
        description.text = item.subtitle
    }

    /**
     * A loader is fetched from the provider on each call, and the image fades in with a crossfade.
     */
    protected fun loadImage(url: String?) {
        imageLoaderProvider.loader().loadImage(icon, url, ImageLoader.Transitions.CROSSFADE)
    }
}
