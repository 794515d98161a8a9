/*
 * Default factory that opens a FrequencyDbHelper on the given context.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

internal interface DbModule {

    fun provideDbHelper(context: Context) = FrequencyDbHelper(context)

}
