package gpm.tnt_premier.domain.entity

/**
 * Pairs this value with [second], this one first: `items.pairWith(nextPage)`.
 */
fun <A, B> A.pairWith(second: B): Pair<A, B> = Pair(this, second)
