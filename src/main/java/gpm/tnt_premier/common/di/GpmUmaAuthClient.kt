/*
 * Qualifier annotation, kept at runtime, selecting one of several same-typed bindings.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GpmUmaAuthClient
