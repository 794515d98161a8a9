/*
 * Loading States value with no payload. Only code in this module can construct it.
 */
package gpm.premier.component.presentationlayer

@Deprecated("Лучше перейти на LoadState или сделать весь State плоским (flat), а состояние загрузки и ошибок вынести в отдельные поля.")
class Pending<TYPE> internal constructor() : States<TYPE>()
