/*
 * A runtime-retained injection qualifier that tells apart bindings sharing one type.
 */
package gpm.tnt_premier.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OcHostSettingsInterceptor
