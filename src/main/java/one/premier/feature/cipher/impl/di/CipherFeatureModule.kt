package one.premier.feature.cipher.impl.di

import one.premier.feature.cipher.impl.domain.CipherHashInteractor
import org.koin.dsl.module

internal val cipherFeatureModule = module {
    // A single shared interactor. Cipher and DeviceInfoFeature must be resolvable when it is first
    // requested.
    single {
        CipherHashInteractor(
            cipher = get(),
            deviceInfoFeature = get(),
        )
    }
}
