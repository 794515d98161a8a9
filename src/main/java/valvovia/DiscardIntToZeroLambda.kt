/*
 * A function object that returns 0 for every Int and ignores its argument.
 */
package valvovia

object DiscardIntToZeroLambda : (Int) -> Int {

    override fun invoke(it: Int): Int = 0
}
