/*
 * Exposes the context given at construction as a singleton binding under the @ApplicationContext
 * qualifier.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class ApplicationContextModule(private val applicationContext: Context) {

    @Provides
    @Singleton
    @ApplicationContext
    fun provideApplicationContext(): Context = applicationContext

}
