/*
 * Holds a list of matches with a rank and a position. EMPTY sets both to Int.MAX_VALUE, so no
 * instance compares greater than it.
 */
package valvovia

/**
 * Сравнение сначала по rank, затем по position
 */
class RankedMatch(
    val matches: List<Any?>,
    val position: Int,
    val rank: Int
) : Comparable<RankedMatch> {

    override fun compareTo(other: RankedMatch): Int {
        val rankComparison = rank.compareTo(other.rank)
        if (rankComparison != 0) return rankComparison

        return position.compareTo(other.position)
    }

    companion object {
        val EMPTY = RankedMatch(
            matches = emptyList(),
            position = Int.MAX_VALUE,
            rank = Int.MAX_VALUE
        )
    }
}
