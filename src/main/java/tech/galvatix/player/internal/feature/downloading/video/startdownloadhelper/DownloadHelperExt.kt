package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.pub.model.Quality
import kotlin.math.abs

/**
 * Подбирает наиболее близкое значение к [qualityType], например если передали 360, а в списке есть
 * 240 и 480, то результатом будет 480.
 */
internal fun List<Quality>.getNearQuality(qualityType: Int): Quality? {
    // Если в списке уже имеется переданное значение, то вернется это же значение
    this.firstOrNull { it.type == qualityType }?.let { return it }

    // Иначе находим пары типа <Дистанция_до_qualityType, Список_Quality_с_такой_дистанцией>.
    val mapOfPairsDistanceAndItemList = mutableMapOf<Int, MutableList<Quality>>()
    // Groups qualities by absolute distance from qualityType. An exact match has already returned
    // above.
    this.forEach { quality: Quality ->
        val distance = abs(quality.type - qualityType)
        mapOfPairsDistanceAndItemList.getOrPut(distance) { mutableListOf() }.add(quality)
    }

    // Ищем в мапе пару с самым низким значение ключа, то есть с минимальной дистанцией от qualityType
    val pair = mapOfPairsDistanceAndItemList.minByOrNull { it.key } // Ищем пару с минимальным значением ключ
    val closestQualities = pair?.value ?: return null

    // Берем значение, соседнее к qualityType
    val inputQuality = InternalQuality(qualityType)
    // On a tie, such as 240 and 480 for 360, sorting with a placeholder of type 360 puts 480 right
    // after it, so the higher one wins. The lower one is used only when nothing is above. An empty
    // list returns null at the line before.
    val closestQuality = closestQualities + inputQuality
    val sortedList = closestQuality.sortedBy { it.type }
    val inputValueIndex = sortedList.indexOf(inputQuality)
    val nextValue = sortedList.getOrNull(inputValueIndex + 1)
        ?: return sortedList.getOrNull(inputValueIndex - 1)
    return nextValue
}
