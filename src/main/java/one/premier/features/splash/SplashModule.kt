package one.premier.features.splash

import one.premier.features.splash.businesslayer.SplashManager
import org.koin.dsl.module

/**
 * SplashManager is a factory, so every request builds a new instance instead of sharing one.
 */
val splashModule = module {
    factory { SplashManager() }
}
