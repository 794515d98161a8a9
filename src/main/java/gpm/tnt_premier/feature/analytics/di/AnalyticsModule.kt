package gpm.tnt_premier.feature.analytics.di

import org.koin.dsl.module

val analyticsModule = module {
    single {
        // One AnalyticsService per Koin container, built from its single injected dependency.
        AnalyticsService(get())
    }
}
