/*
 * Injection qualifier, kept at runtime, that marks the billing client updated binding.
 */
package gpm.tnt_premier.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BillingClientUpdatedObservable
