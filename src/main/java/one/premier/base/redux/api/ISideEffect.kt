package one.premier.base.redux.api

/** Marker interface. */
interface ISideEffect
