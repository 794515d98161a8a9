package gpm.tnt_premier.common.di

import javax.inject.Qualifier

/**
 * Qualifier for the url string a screen is opened with.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Url
