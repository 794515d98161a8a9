package tech.galvatix.player.downloader.video.startdownloadhelper

/**
 * A class for offline license
 * @param license - it's an ready-for-use string that gives an opportunity to play encrypted assets in offline mode
 */
class LicenseInfo(val license: String, val licenseFoulDate: Long?)
