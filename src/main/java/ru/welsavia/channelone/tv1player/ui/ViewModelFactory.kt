/*
 * Hands the same eight dependencies, held for the factory's lifetime, to each
 * ValvoroTVPlayerViewModel it creates, so every instance it builds shares one player, context,
 * tracker manager and config parser.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

/**
 * Supplies the constructor dependencies of ValvoroTVPlayerViewModel, which the default no-argument
 * factory cannot create.
 */
internal class ViewModelFactory(
    private val configParser: ConfigParser,
    private val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val statisticTrackerManager: StatisticTrackerManager,
    private val context: Context,
    private val videoPlayer: CommonPlayerInterface,
    private val featureCheckerManager: FeatureCheckerManager,
    private val userFrequencyManagerFactory: UserFrequencyManagerFactory
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class assignable from ValvoroTVPlayerViewModel gets a new instance of it, returned
        // through an unchecked cast.
        if (modelClass.isAssignableFrom(ValvoroTVPlayerViewModel::class.java)) {
            return ValvoroTVPlayerViewModel(
                configParser,
                apiMustacheResolver,
                preferencesHelper,
                statisticTrackerManager,
                context,
                videoPlayer,
                featureCheckerManager,
                userFrequencyManagerFactory
            ) as T
        } else {
            // Unlike the default NewInstanceFactory behaviour, any other class, even a ViewModel
            // with a no-argument constructor, ends in this exception.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
