/*
 * Offers a default method that assembles a ViewModelFactory from eight ready-made dependencies
 * supplied by the caller.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

/**
 * Module with view model factory
 */
internal interface ViewModelModule {

    /**
     * Each call builds a new ViewModelFactory and caches nothing, so every run of
     * ViewModelModuleImpl's provider yields a distinct factory.
     */
    fun provideViewModelFactory(
        configParser: ConfigParser,
        apiMustacheResolver: ApiMustacheResolver,
        preferencesHelper: PreferencesHelper,
        statisticTrackerManager: StatisticTrackerManager,
        context: Context,
        videoPlayer: CommonPlayerInterface,
        userFrequencyManagerFactory: UserFrequencyManagerFactory,
        featureCheckerManager: FeatureCheckerManager
    ): ViewModelFactory {
        // The constructor takes featureCheckerManager before userFrequencyManagerFactory, the
        // reverse of this method's parameter order; because their types differ, a mismatched order
        // would not compile.
        return ViewModelFactory(
            configParser,
            apiMustacheResolver,
            preferencesHelper,
            statisticTrackerManager,
            context,
            videoPlayer,
            featureCheckerManager,
            userFrequencyManagerFactory
        )
    }
}
