/*
 * Pairs a restriction list with a current timestamp, using -1 to mark the empty value.
 */
package ru.welsavia.channelone.tv1player.player.model

data class RestrictionData(
    val restrictions: List<Restriction>,
    val currentTimestamp: Long
) {

    companion object {

        const val ILLEGAL_TIMESTAMP = -1L

        fun createEmptyRestrictionData(): RestrictionData =
            RestrictionData(restrictions = emptyList(), currentTimestamp = -1L)
    }

    /**
     * Both conditions must hold, so an empty list with a real timestamp does not count as empty.
     */
    fun isEmptyRestriction(): Boolean {
        return restrictions.isEmpty() && currentTimestamp == ILLEGAL_TIMESTAMP
    }
}
