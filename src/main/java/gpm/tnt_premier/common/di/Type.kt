/*
 * A javax.inject qualifier, retained at runtime, for choosing between same-typed bindings.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Type
