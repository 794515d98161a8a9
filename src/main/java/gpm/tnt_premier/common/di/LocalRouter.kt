/*
 * Qualifier annotation, retained at runtime, to pick one binding among same-typed ones.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalRouter
