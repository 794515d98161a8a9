/*
 * A javax.inject qualifier, kept at runtime, to separate same-typed injections.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthFlowRouter
