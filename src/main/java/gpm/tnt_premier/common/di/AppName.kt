/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of one type.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AppName
