package one.premier.base.redux.api

/**
 * Contravariant, so a dispatcher of a broader action type accepts narrower actions.
 */
interface IGenericsDispatcher<in TAction: IAction> {
    /** Pass action to Redux Store for further processing. */
    fun dispatch(action: TAction)
}
