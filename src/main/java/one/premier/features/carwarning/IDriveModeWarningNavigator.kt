package one.premier.features.carwarning

/**
 * Navigation to the drive-mode warning; carWarningModule gives a new instance per injection.
 */
interface IDriveModeWarningNavigator
