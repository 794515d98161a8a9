/*
 * Dagger module that provides the Context passed to its constructor as a singleton.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class ContextModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context = context
}
