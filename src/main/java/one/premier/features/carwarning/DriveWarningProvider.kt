package one.premier.features.carwarning

/**
 * Warning before playback while driving, for the car adaptation of the player.
 */
class DriveWarningProvider
