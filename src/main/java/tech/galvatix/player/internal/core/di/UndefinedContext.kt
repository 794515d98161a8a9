/*
 * Qualifier separating the caller-supplied Context from the @ApplicationContext binding.
 */
package tech.galvatix.player.internal.core.di

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UndefinedContext
