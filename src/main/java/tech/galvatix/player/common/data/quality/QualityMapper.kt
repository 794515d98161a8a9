/*
 * Turns a collection into quality type keys mapped to item indices, or null.
 */
package tech.galvatix.player.common.data.quality

import android.util.SparseArray

internal interface QualityMapper<T> {

    fun parse(collection: Collection<T>): SparseArray<MutableList<Int>>?

}
