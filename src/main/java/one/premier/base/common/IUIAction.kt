package one.premier.base.common

/**
 * An action the screen sends to its MVI controller.
 */
interface IUIAction
