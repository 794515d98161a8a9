/*
 * Presents an input, a start index and a match-finding function as a Sequence of IntRange, handing
 * all iteration to an iterator object built from this instance.
 */
package valvovia

import kotlin.text.`DelimitedRangesSequence$iterator$1`

class DelimitedRangeSequence

constructor(
    val input: CharSequence,
    val startIndex: Int,
    val getNextMatch: Function2<CharSequence?, Int?, Pair<Int, Int>?>
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> {
        return `DelimitedRangesSequence$iterator$1`(this)
    }
}
