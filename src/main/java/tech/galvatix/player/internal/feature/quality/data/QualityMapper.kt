package tech.galvatix.player.internal.feature.quality.data

import android.util.SparseArray

/**
 * Quality parsing contract.
 * Implementations parses a concrete class T into one of the [tech.galvatix.player.pub.model.Quality] types.
 *
 * @see Quality
 * @see QualityType
 */
internal interface QualityMapper<T> {
    /**
     * Parses the given collection.
     *
     * @param collection Input data type.
     * @return A map of track data in light of the current parsing class' strategy,
     * null if parsing was impossible with such class or input data.
     */
    fun parse(collection: Collection<T>): SparseArray<MutableList<Int>>?
}
