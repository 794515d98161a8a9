/*
 * A javax.inject qualifier, kept at runtime, that marks one particular binding.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SectionTag
