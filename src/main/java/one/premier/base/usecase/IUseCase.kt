/*
 * A use case that returns its result directly for given params.
 */
package one.premier.base.usecase

interface IUseCase<Params, T> {
    fun execute(params: Params): T
}
