/*
 * Serves app resources from a Context kept for the object's lifetime, passing each ResourceManager
 * call on to Context, Resources or ContextCompat.
 */
package gpm.premier.component.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.abs

internal class AppResourceManager(private val context: Context): ResourceManager {

    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg args: Any): String =
        context.getString(id, *args)

    /**
     * args goes in as one format argument, not spread as several.
     */
    override fun getQuantityString(id: Int, quantity: Int, args: Any):
            String = context.resources.getQuantityString(id, quantity, args)


    override fun getQuantityString(
        @StringRes oneStringRes: Int,
        @StringRes fewStringRes: Int,
        @StringRes manyStringRes: Int,
        quantity: Int,
        args: Any
    ): String {
        // Picks the one/few/many form from the last digits of the quantity
        val count = abs(quantity)
        // Examples: 1 and 21 pick one; 23 and -3 pick few; 0, 11, 12 and 25 pick many.
        return when {
            count == 1 || (count % 10 == 1 && count % 100 != 11) -> getString(oneStringRes, args)
            // 12 to 19 fall through to many because their remainder by 100 is neither above 20 nor
            // below 10.
            count % 10 < 5 && (count % 100 > 20 || count % 100 < 10) && count % 10 != 0 ->
                getString(fewStringRes, args)
            else -> getString(manyStringRes, args)
        }

    }

    override fun getArrayAsList(id: Int) :List<String> {
        return context.resources.getStringArray(id).toList()
    }

    override fun getColor(id: Int): Int =
        ContextCompat.getColor(context, id)

    override fun getDrawable(id: Int): Drawable? =
        ContextCompat.getDrawable(context, id)

    override fun getDimensionPixelSize(id: Int): Int =
        context.resources.getDimensionPixelSize(id)

    override fun getInteger(id: Int): Int =
        context.resources.getInteger(id)

    override fun getResourceId(
        name: String?,
        defType: String?,
        defPackage: String?,
    ): Int {
        // A null name becomes an empty string and a null package becomes the app's own package;
        // getIdentifier returns 0 when nothing matches.
        return context.resources.getIdentifier(name ?: "", defType, defPackage ?: context.packageName)
    }
}
