package one.premier.features.feed

import org.koin.dsl.module

val feedModule = module {
    // A Koin single gives one ContentService for the container's lifetime.
    single<ContentService> { ContentService.createContentService() }
}
