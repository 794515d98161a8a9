/*
 * A javax.inject qualifier visible at runtime for separating same-typed dependencies.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class HyperCommentsGson
