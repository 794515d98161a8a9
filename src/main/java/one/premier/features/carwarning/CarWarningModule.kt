package one.premier.features.carwarning

import org.koin.dsl.module

/**
 * Factories give each injection a new navigator and a new DriveWarningProvider.
 */
val carWarningModule = module {

    factory { DriveWarningProvider() }

    // region Navigation

    factory<IDriveModeWarningNavigator> {
        DriveModeWarningImpl()
    }

    // endregion
}
