package one.premier.base.flux

/**
 * Любое действие пользователя или системы
 * в паттерне Flux
 */
interface IAction
