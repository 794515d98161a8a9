/*
 * Registers the downloads use cases in Koin, including those in the requirements package. All but
 * one are plain singleOf entries resolved by type. RenritecDownloadsMigrationUseCase is built by
 * hand because it needs the named background scope and a preferences accessor that does not come
 * from the Koin graph.
 */
package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.di.DOWNLOADS_BACKGROUND_SCOPE
import gpm.tnt_premier.features.downloads.impl.domain.usecases.FreeStorageSpaceForDownloadUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.RenritecDownloadsMigrationUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AuthorizeUserIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.PurchaseSubscriptionIfNeededUseCase
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.base.storage.datalayer.PreferencesStorageType

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every use case is a singleton, so all callers share one instance of each.
 */
internal val useCasesModule = module {

    // The StorageFactory lookup runs once, when Koin first creates this singleton. The three get()
    // calls after the scope are resolved by type in constructor order.
    single {
        // The preferences accessor comes from StorageFactory rather than from the Koin scope.
        RenritecDownloadsMigrationUseCase(
            get(named(DOWNLOADS_BACKGROUND_SCOPE)), get(), get(), get(),
            StorageFactory.get(
                PreferencesStorageType.CommonPreferencesStorage,
                PreferencesStorageType.CommonPreferencesStorage.Accessors.MIGRATING_PREFS,
            )
        )
    }

    singleOf(::FreeStorageSpaceForDownloadUseCase)

    singleOf(::AttachProfileToAlreadyDownloadedContentUseCase)

    singleOf(::AuthorizeUserIfNeededUseCase)

    singleOf(::CheckAgeAndPinRestrictionsUseCase)

    singleOf(::CheckAllowDownloadOnMobileDataUseCase)

    singleOf(::PurchaseSubscriptionIfNeededUseCase)
}
