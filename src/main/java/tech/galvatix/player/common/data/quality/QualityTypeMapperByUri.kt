/*
 * Groups URIs by the quality type of the resolution encoded in each URI's query, storing each
 * URI's position in the list; null means no URI yielded a type.
 */
package tech.galvatix.player.common.data.quality

import android.graphics.Point
import android.net.Uri
import android.util.SparseArray

internal object QualityTypeMapperByUri : QualityMapper<Uri> {

    override fun parse(collection: Collection<Uri>): SparseArray<MutableList<Int>>? {
        val qualityTypeMap = SparseArray<MutableList<Int>>()

        // the "i" query parameter holds the resolution as "<width>x<height>_..."
        val collectionOfPoints: List<Point?> = collection.map { uri ->
            uri.getQueryParameter("i")?.let { param ->
                val x = param.indexOf('x')
                val delimiter = param.indexOf('_')
                // Both separators must be present with 'x' first; e.g. "1280x720_a" gives 1280 by
                // 720, while a missing '_' or a non-numeric part yields null.
                if (x != -1 && delimiter != -1 && x <= delimiter) {
                    val width = param.substring(0, x).toIntOrNull() ?: return@let null
                    val height = param.substring(x + 1, delimiter).toIntOrNull() ?: return@let null

                    Point(width, height)
                } else null
            }
        }
        // URIs without a parsable resolution are skipped but still counted, so indices stay
        // aligned with the input list.
        collectionOfPoints.forEachIndexed { i, point ->
            point ?: return@forEachIndexed
            getQualityTypeBySize(point.x, point.y)?.let {
                qualityTypeMap.push(it, i)
            }
        }
        if (qualityTypeMap.size() == 0) return null

        return qualityTypeMap
    }
}
