/*
 * Factory that pairs each node built by an upstream factory with an integer key; factories with
 * equal upstream and key are equal and hash alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.runtime.SlotTable

class KeyedWrapperNode(val upstream: SlotNodeFactory, val key: Int) : SlotNodeFactory(0) {

    override fun createNode(table: SlotTable): Any? = SlotWrapperNode(upstream.createNode(table), key)

    override fun equals(other: Any?): Boolean = (other is KeyedWrapperNode) && (other.upstream == upstream) && (other.key == key)

    override fun hashCode(): Int = upstream.hashCode() + key * 31
}
