package one.premier.features.carwarning

import org.koin.dsl.module

/**
 * A factory gives each injection a new navigator instance.
 */
val carWarningModule = module {

    // region Navigation

    factory<IDriveModeWarningNavigator> {
        DriveModeWarningImpl()
    }

    // endregion
}
