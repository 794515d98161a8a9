/*
 * Qualifier annotation that marks one injected binding apart from others sharing its type.
 */
package gpm.tnt_premier.common.di

import javax.inject.Qualifier

@Qualifier
internal annotation class GpmUmaActivation
