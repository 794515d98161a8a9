package tech.galvatix.player.pub.model

/**
 * Reported (as the error of event 21) when the user asked for picture-in-picture but the system
 * does not permit it for this app.
 */
class PictureInPictureNotPermitted : ErrorType
