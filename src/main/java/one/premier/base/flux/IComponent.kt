package one.premier.base.flux

/**
 * A view part driven by a controller; currentState is the state it last showed, null before the
 * first one.
 */
interface IComponent<STATE, CONTROLLER : IController<STATE>> {
    val controller: CONTROLLER
    var currentState: STATE?
}
