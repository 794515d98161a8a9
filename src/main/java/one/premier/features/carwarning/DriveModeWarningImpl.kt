package one.premier.features.carwarning

/**
 * The navigator that carWarningModule binds to [IDriveModeWarningNavigator].
 */
class DriveModeWarningImpl : IDriveModeWarningNavigator
