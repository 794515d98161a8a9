/*
 * Runtime-retained javax.inject qualifier that separates bindings sharing one type.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ItemId
