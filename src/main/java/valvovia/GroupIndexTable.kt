@file:Suppress("EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.KeyInfo
import androidx.compose.runtime.throwIllegalArgumentException

class GroupIndexTable(
  val keys: List<KeyInfo>,
  val startIndex: Int,
) {

  var currentIndex: Int = 0

  init {
    if (startIndex < 0) {
      throwIllegalArgumentException("Invalid start index")
    }
  }

  val groups = mutableListOf<GroupEntry>()
  /**
   * Node indexes are running totals. Groups with 2, 3 and 1 nodes start at 0, 2 and 5. A repeated
   * location overwrites the earlier entry.
   */
  val locationMap = MutableIntObjectMap<GroupEntry>().also { map ->
    var accumulatedNodes = 0
    for (i in 0 until keys.size) {
      val keyInfo = keys[i]
      map[keyInfo.location] = GroupEntry(i, accumulatedNodes, keyInfo.nodes)
      accumulatedNodes += keyInfo.nodes
    }
  }

  val lazyGroups = lazy { initGroups() }


  /**
   * Sets the node count of the entry at [location] to [offset] and shifts the node index of every
   * other entry at or after it by the difference, skipping shifts that would go negative.
   * Returns false if there is no entry at [location].
   */
  fun shiftGroupOffsets(location: Int, offset: Int): Boolean {
    val entry = locationMap[location]

    if (entry != null) {
      val slotIndex = entry.nodeIndex
      val prevOffset = entry.nodeCount
      val diff = offset - prevOffset
      entry.nodeCount = offset

      // Other entries sharing the same start index also move.
      if (diff != 0) {
        locationMap.forEachValue {
          if (it.nodeIndex >= slotIndex && it != entry) {
            // Adjust offsets within the range of groups being shifted.
            val newValue = it.nodeIndex + diff
            if (newValue >= 0) {
              it.nodeIndex = newValue
            }
          }
        }
      }
      return true
    }
    return false
  }

  /**
   * Evaluating lazyGroups empties locationMap, after which shiftGroupOffsets returns false. A slot
   * is null when its location was already taken.
   */
  private fun initGroups(): List<GroupEntry?> = MutableList(keys.count()) { entryIndex ->
    locationMap.remove(keys[entryIndex].location)?.also {
      it.index = entryIndex
    }
  }
}
