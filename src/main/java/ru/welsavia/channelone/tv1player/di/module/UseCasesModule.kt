/*
 * Declares default factory methods that each build one helper object from the arguments passed in.
 * Nothing is looked up here: every dependency arrives as a parameter. The implementing module
 * therefore decides where each dependency comes from and whether a result is reused or rebuilt.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import okhttp3.OkHttpClient
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactoryImpl
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManagerImpl
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManagerImpl
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolverImpl
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolverImpl
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.ConfigParserImpl
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.PreferencesHelperImpl

/**
 * Module with general use cases instances
 */
internal interface UseCasesModule {

    fun provideSharedPreferences(context: Context): PreferencesHelper =
        PreferencesHelperImpl(context)

    /**
     * Returns the ApiMustacheResolverImpl object itself rather than constructing an instance, so
     * every call yields the same one.
     */
    fun provideApiMustacheResolver(): ApiMustacheResolver {
        return ApiMustacheResolverImpl
    }

    /**
     * Builds a fresh TimeCountsResolverImpl on each call; a caller that needs one shared instance
     * must cache it.
     */
    fun provideTimeCountsResolver(): TimeCountsResolver {
        return TimeCountsResolverImpl()
    }

    fun provideFeatureCheckerManager(applicationContext: Context): FeatureCheckerManager {
        return FeatureCheckerManagerImpl(applicationContext)
    }

    fun provideConfigParser(httpClient: OkHttpClient): ConfigParser {
        return ConfigParserImpl(httpClient)
    }

    /**
     * The tracker uses whatever TimeCountsResolver the caller passes, so whether resolvers are
     * shared is decided by the caller.
     */
    fun provideStatisticTrackerManager(timeCountsResolver: TimeCountsResolver): StatisticTrackerManager {
        return StatisticTrackerManagerImpl(timeCountsResolver)
    }

    /**
     * Each call creates a new factory around the given database helper; UseCasesModuleImpl keeps
     * the first one and reuses it.
     */
    fun provideUserFrequencyManagerFactory(frequencyDbHelper: FrequencyDbHelper): UserFrequencyManagerFactory =
        UserFrequencyManagerFactoryImpl(frequencyDbHelper)
}
