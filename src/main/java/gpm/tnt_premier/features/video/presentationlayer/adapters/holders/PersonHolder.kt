/*
 * Binds a `Person` into a card showing first and last name, a lowercased role and either a loaded
 * picture or initials. Views are looked up lazily on first use. Because holders are reused, each
 * bind clears the image view before deciding what to show.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters.holders

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R
import androidx.compose.runtime.internal.StabilityInferred
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.objects.person.Person
import gpm.tnt_premier.uikit.themeColor
import one.premier.feature.image.loader.ImageLoaderFeature
import java.util.Locale

@StabilityInferred(parameters = 0)
internal class PersonHolder(view: View, private val imageLoader: ImageLoaderFeature) : AbstractViewHolder<Person>(view) {

    private val imageView by lazy { view.findViewById<ImageView>(VideoR.id.imageView) }
    private val firstNameView by lazy { view.findViewById<TextView>(VideoR.id.first_name_view) }
    private val lastNameView by lazy { view.findViewById<TextView>(VideoR.id.last_name_view) }
    private val typeView by lazy { view.findViewById<TextView>(VideoR.id.type_view) }
    private val imageTextView by lazy { view.findViewById<TextView>(VideoR.id.original_name_view) }

    override fun bindView(item: Person?) {
        item ?: return

        // Splits on single spaces and keeps only the first two parts. For example, " Ann Lee Roe "
        // trims and splits to [Ann, Lee, Roe], giving Ann and Lee. "Ann  Lee" with two spaces
        // gives an empty second part, so the last name view hides.
        val splitName = item.name.trim().split(" ")
        val (firstName, lastName) = splitName.firstOrNull() to splitName.getOrNull(1)
        firstNameView.setTextOrHide(firstName)
        lastNameView.setTextOrHide(lastName)
        // Only the first person type is shown, lowercased with the device locale; with no types
        // the text becomes null.
        typeView.text = item.personTypes.firstOrNull()?.name?.lowercase(Locale.getDefault())
        // Initials take one character of each present name part, so "Ann Lee" shows "AL"; if both
        // parts are empty the joined text is empty and the view hides.
        if (item.picture.isNullOrBlank()) {
            // No picture: show initials instead of the image
            imageTextView.setTextOrHide(
                listOfNotNull(firstName, lastName)
                    .joinToString(separator = "") { it.take(1) }
            )
            // Without clearing, a recycled view would keep the previous person's photo under the
            // initials.
            imageLoader.clearImage(imageView)
            imageView.setImageDrawable(null)
        } else {
            imageTextView.setTextOrHide(null)
            val full = item.picture
            // The old image is dropped before the new load so the prior person's photo is not
            // shown while this one loads.
            imageLoader.clearImage(imageView)
            imageView.setImageDrawable(null)
            // The same theme tint colour serves as both placeholder and fallback, so a failed load
            // looks like a pending one.
            imageLoader.loadImage(
                target = imageView,
                url = full,
                fallback = ColorDrawable(itemView.context.themeColor(R.attr.tint)),
                placeholder = ColorDrawable(itemView.context.themeColor(R.attr.tint)),
            )
        }
    }

    /**
     * The text is always assigned; only visibility depends on whether the value is null or blank.
     */
    private fun TextView.setTextOrHide(value: String?) {
        text = value
        visibility = if (value.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
