/*
 * Hands the Context given at construction to every injection site that asks for Context.
 */
package tech.galvatix.player.di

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
