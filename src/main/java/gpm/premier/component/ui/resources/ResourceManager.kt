/*
 * Contract for reading strings, plurals, string arrays, colors, drawables, dimensions, integers
 * and identifiers by resource id, so callers do not need a Context. The annotations mark which
 * kind of resource each id must be. getResourceId looks up an id-type resource in the default
 * package unless told otherwise.
 */
package gpm.premier.component.ui.resources

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

@Suppress("UNUSED")
interface ResourceManager {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg args: Any): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, args: Any): String

    /**
     * Takes three separate string ids instead of one plurals resource and chooses between them
     * from the quantity's last digits.
     */
    fun getQuantityString(@StringRes oneStringRes: Int,
                                  @StringRes fewStringRes: Int,
                                  @StringRes manyStringRes: Int,
                                  quantity: Int,
                                  args: Any): String

    fun getArrayAsList(id: Int) : List<String>

    fun getColor(id: Int): Int

    fun getDrawable(id: Int): Drawable?

    fun getResourceId(
        name:String?,
        defType: String? = "id",
        defPackage: String? = null,
    ):Int

    fun getDimensionPixelSize(@DimenRes id: Int): Int

    fun getInteger(@IntegerRes id: Int): Int
}
