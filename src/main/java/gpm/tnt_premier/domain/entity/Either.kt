/*
 * Holds one of two values, a Left or a Right; either calls the function for whichever side is
 * present and returns its result as Any.
 */
package gpm.tnt_premier.domain.entity

sealed class Either<L, R> {
    data class Left<L>(val leftData: L) : Either<L, Nothing>()

    data class Right<R>(val rightData: R) : Either<Nothing, R>()

    fun either(funLeft: (L) -> Any, funRight: (R) -> Any): Any {
        return when (this) {
            is Left -> funLeft(leftData)

            is Right -> funRight(rightData)
        }
    }

    val isLeft get() = this is Left
    val isRight get() = this is Right
}
