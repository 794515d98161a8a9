package one.premier.base.flux

/**
 * Состояние в паттерне Flux
 */
interface IState
