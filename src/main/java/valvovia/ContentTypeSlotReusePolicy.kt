/*
 * Decides which subcomposed slots a lazy layout keeps for reuse, grouping them by the content type
 * that contentFactory reports. Two slots are compatible only when their content types are equal.
 * Each retain pass recounts the types from scratch, starting at the tail of the set. Any slot
 * beyond the seventh of its type is dropped, so with nine slots of one type the two nearest the
 * head are removed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.MutableObjectIntMap
import androidx.collection.mutableObjectIntMapOf
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

internal class ContentTypeSlotReusePolicy(val contentFactory: LazyLayoutItemContentFactory) : SubcomposeSlotReusePolicy {
	val contentTypeCounts: MutableObjectIntMap<Any?>
	
	override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
		return contentFactory.getContentType(slotId) == contentFactory.getContentType(reusableSlotId)
	}
	
	override fun getSlotsToRetain(slotsToRetain: SubcomposeSlotReusePolicy.SlotIdsSet) {
		// Counts are only valid for this pass, so leftovers from an earlier call must not carry
		// over.
		this.contentTypeCounts.clear()
		val set = slotsToRetain.set
		val elements = set.elements
		val nodes = set.nodes
		var index = set.tail
		// Walks the ordered set from its tail towards its head
		while (index != Int.MAX_VALUE) {
			// The previous index is packed into bits 31 and up of the node value, and
			// Int.MAX_VALUE marks the end of the chain.
			val previous = (nodes[index] shr 31 and 0x7FFFFFFFL).toInt()
			val slotId = elements[index]
			val contentType = contentFactory.getContentType(slotId)
			val count = this.contentTypeCounts.getOrDefault(contentType, 0)
			// At most 7 slots of each content type are kept for reuse
			if (count == 7) {
				slotsToRetain.remove(slotId)
			} else {
				this.contentTypeCounts[contentType] = count + 1
			}
			index = previous
		}
	}
	
	init {
		this.contentTypeCounts = mutableObjectIntMapOf()
	}
}
