/*
 * Contract for a component that injects the player fragment and exposes a ViewModelFactory.
 */
package ru.welsavia.channelone.tv1player.di.component

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

internal interface AppComponent {

    fun inject(fragment: ValvoroTVPlayerFragment)

    val viewModelFactory: ViewModelFactory

}
