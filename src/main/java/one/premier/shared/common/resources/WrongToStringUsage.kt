/*
 * Opt-in marker that makes calling the context-free toString() a compile error.
 */
package one.premier.shared.common.resources

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    "Неверное использование toString(). Используйте toString(context)",
    RequiresOptIn.Level.ERROR
)
annotation class WrongToStringUsage
