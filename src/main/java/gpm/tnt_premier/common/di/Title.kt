/*
 * Runtime-visible qualifier annotation telling apart injected values of one type.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Title
