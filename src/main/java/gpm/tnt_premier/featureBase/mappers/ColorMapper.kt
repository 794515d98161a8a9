/*
 * Turns color strings into color ints with Color.parseColor and falls back to a color resource
 * when parsing fails.
 */
package gpm.tnt_premier.featureBase.mappers

import android.graphics.Color
import androidx.annotation.ColorRes
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class ColorMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Any exception from parsing yields the default resource color.
     */
    fun mapColor(color: String?, @ColorRes defaultColorRes: Int) = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        resourceManager.getColor(defaultColorRes)
    }

    /**
     * Tries each candidate in order and returns the first that parses; failures are printed and
     * skipped, and the default is used only when every candidate fails or none is given.
     */
    fun mapColor(@ColorRes defaultColorRes: Int, vararg colors: String?): Int {
        colors.forEach { color ->
            try {
                return Color.parseColor(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return resourceManager.getColor(defaultColorRes)
    }
}
