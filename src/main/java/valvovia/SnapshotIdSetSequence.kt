/*
 * Turns a SnapshotIdSet into a lazy stream of Long ids through a SequenceScope extension, so it
 * must run inside a sequence builder. It reads the set's fields e, c, b and d and suspends at each
 * yield until the consumer asks for the next id.
 */
package valvovia

import androidx.compose.runtime.snapshots.SnapshotIdSet
import kotlin.sequences.SequenceScope

class SnapshotIdSetSequence(
    private val snapshotIdSet: SnapshotIdSet
) {
    // Yields the ids held in the array first, then the ids flagged in the bit masks c and b, offset from d.
    suspend fun SequenceScope<Long>.emitSnapshotIds() {
        val set = this@SnapshotIdSetSequence.snapshotIdSet
        var upperIndex = 0
        val array = set.e
        if (array != null) {
            var arrayIndex = 0
            while (arrayIndex < array.size) {
                this.yield(array[arrayIndex])
                arrayIndex = arrayIndex + 1
            }
        }
        var lowestBit = 1
        // An all-zero mask yields nothing, so its 64 bit tests are skipped.
        if (set.c != 0L) {
            var lowerIndex = 0
            while (lowerIndex < 64) {
                // Bit lowerIndex of c maps to d + lowerIndex; for example, c = 0b101 yields d and
                // then d + 2.
                if (set.c and (lowestBit.toLong() shl lowerIndex) != 0L) {
                    this.yield(set.d + lowerIndex)
                }
                lowerIndex = lowerIndex + 1
            }
        }
        if (set.b != 0L) {
            while (upperIndex < 64) {
                if (set.b and (lowestBit.toLong() shl upperIndex) != 0L) {
                    // Bits of b map to the 64 ids above those of c; for example, bit 3 of b yields
                    // d + 67.
                    this.yield(set.d + upperIndex + 64)
                }
                upperIndex = upperIndex + 1
            }
        }
    }
}
