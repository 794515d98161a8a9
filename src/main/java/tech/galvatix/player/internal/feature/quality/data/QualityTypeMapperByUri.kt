/*
 * Reads a size from each URI's "i" query parameter, maps width times height to a quality type, and
 * groups URI positions by that type.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.graphics.Point
import android.net.Uri
import android.util.SparseArray

internal object QualityTypeMapperByUri : QualityMapper<Uri> {

    override fun parse(collection: Collection<Uri>): SparseArray<MutableList<Int>>? {
        val rawQualityData = SparseArray<MutableList<Int>>()
        // One entry per URI keeps positions aligned with the input order; a missing or malformed
        // parameter becomes null.
        val paramI = collection
            .map { it.getQueryParameter("i")?.tryParseSize() }
        paramI.forEachIndexed { index, size ->
            if (size != null) {
                val key = getQualityTypeBySize(size.x, size.y)
                if (key != null) {
                    rawQualityData.push(key, index)
                }
            }
        }
        return rawQualityData.takeIf { it.size() != 0 }
    }

    // Reads a "<width>x<height>_..." value, null if it does not have this form
    private fun String.tryParseSize(): Point? {
        val xIndex = indexOf('x')
        val underscoreIndex = indexOf('_')
        // Only the first x and the first underscore count; an x after the underscore fails.
        if (xIndex == -1 || underscoreIndex == -1 || xIndex > underscoreIndex) {
            return null
        }
        // "1920x1080_hd" yields 1920 and 1080, an area of 2,073,600, so type 6.
        val width = substring(0, xIndex).toIntOrNull() ?: return null
        val height = substring(xIndex + 1, underscoreIndex).toIntOrNull() ?: return null
        return Point(width, height)
    }
}
