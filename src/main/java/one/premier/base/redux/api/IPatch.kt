package one.premier.base.redux.api

/**
 * Action, related to store state mutation.
 * Contains only meaningful changes of state.
 */
interface IPatch : IAction
