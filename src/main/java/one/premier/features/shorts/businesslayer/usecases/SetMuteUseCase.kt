/*
 * Stores the shorts mute flag by writing it straight to the IShortsProvider resolved from Koin.
 */
package one.premier.features.shorts.businesslayer.usecases

import one.premier.features.shorts.businesslayer.providers.IShortsProvider

import org.koin.java.KoinJavaComponent

class SetMuteUseCase {

    private val provider: IShortsProvider by KoinJavaComponent.getKoin().inject()

    fun set(muted: Boolean) {
        provider.isMute = muted
    }
}
