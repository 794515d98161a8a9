/*
 * A javax.inject qualifier, retained at runtime, that tags one specific binding.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Description
