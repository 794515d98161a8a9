package tech.galvatix.player.internal.core.di

import android.content.Context

import javax.inject.Singleton

// This module provides a context that we can't guarantee that it is application-level context.
internal class UndefinedContextModule(private val context: Context) {

    /**
     * Returns exactly the context given to the constructor. Do not hold it longer than that
     * context lives.
     */
    @Singleton
    @UndefinedContext
    fun provideContext(): Context = context
}
