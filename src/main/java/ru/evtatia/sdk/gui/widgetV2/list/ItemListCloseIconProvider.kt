package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.tint

/**
 * Creates the close icon of [ItemListTextView], tinted with its close icon color.
 */
class ItemListCloseIconProvider(private val context: Context, private val view: ItemListTextView) : () -> Drawable {

    override fun invoke(): Drawable {
        // requireNotNull throws IllegalArgumentException if the drawable cannot be loaded. The
        // tint uses the view's close color at call time.
        return requireNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_close_m)).apply { tint(view.closeIconColor) }
    }
}
