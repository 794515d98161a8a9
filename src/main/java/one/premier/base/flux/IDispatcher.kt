package one.premier.base.flux

/**
 * Accepts actions of type A, for example from views or middlewares.
 */
interface IDispatcher<in A> {
    fun dispatch(action: A)
}
