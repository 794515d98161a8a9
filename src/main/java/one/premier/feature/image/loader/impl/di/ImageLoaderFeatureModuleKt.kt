package one.premier.feature.image.loader.impl.di

import coil3.ImageLoader
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.image.loader.impl.ImageLoaderFeatureImpl
import one.premier.feature.image.loader.impl.data.ImageRepositoryImpl
import one.premier.feature.image.loader.impl.domain.ImageLoaderInteractor
import one.premier.feature.image.loader.impl.domain.ImageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module for the image loader feature. All five definitions are singletons in the root
 * scope, each created once per Koin container on first lookup.
 */
val imageLoaderFeatureModule: Module = module {
    single<ImageLoaderFeature> { ImageLoaderFeatureImpl(get()) }
    single<ImageLoaderInteractor> { ImageLoaderInteractor(get()) }
    single<ImageRepository> { ImageRepositoryImpl(get(), get(named("image_loader_feature_scope"))) }
    // This CoroutineScope is bound under a name, so lookups must pass the same qualifier. Loads
    // deliver their callbacks on the main thread, where views are touched.
    single<CoroutineScope>(named("image_loader_feature_scope")) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    // The app-wide loader that the Coil initializer configures.
    single<ImageLoader> { SingletonImageLoader.get(androidContext()) }
}
