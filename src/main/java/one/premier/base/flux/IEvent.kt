package one.premier.base.flux

/**
 * Событие в паттерне Flux
 */
interface IEvent
