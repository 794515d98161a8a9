/*
 * Chain of responsibility: each link checks the input and either returns a result or hands it on,
 * and a chain's end yields null.
 */
package gpm.tnt_premier.featureTvDetail.models.middleware

internal abstract class Middleware<I, O> {
    private var next: Middleware<I, O>? = null

    /**
     * Returning the argument lets links be chained as a.linkWith(b).linkWith(c).
     */
    fun linkWith(next: Middleware<I, O>): Middleware<I, O> {
        this.next = next
        return next
    }

    abstract fun check(middlewareData: I): O?

    fun checkNext(middlewareData: I): O? {
        return next?.check(middlewareData)
    }
}
