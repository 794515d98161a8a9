/*
 * Pairs a list of nullable result entries with an integer range.
 */
package valvovia

import kotlin.ranges.IntRange

class SearchResultIndices<T>(@JvmField val resultIndices: List<T?>, @JvmField val resultRange: IntRange)
