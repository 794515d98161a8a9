/*
 * Injection qualifier, kept at runtime, that marks the billing client state binding.
 */
package gpm.tnt_premier.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BillingClientStateObservable
