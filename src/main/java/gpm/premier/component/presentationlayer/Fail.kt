/*
 * Failed States value with an optional error. The class is open so that InvalidData can extend it.
 */
package gpm.premier.component.presentationlayer

@Deprecated("Компилятор Compose никогда не считает open классы стабильными. Лучше перейти на LoadState или сделать весь State плоским (flat), а состояние загрузки и ошибок вынести в отдельные поля.")
open class Fail<TYPE> internal constructor(
    val error: Throwable?
) : States<TYPE>()
