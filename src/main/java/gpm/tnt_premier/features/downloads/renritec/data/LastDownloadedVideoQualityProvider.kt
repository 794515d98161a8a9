/*
 * Declares one read-write property holding the last chosen download quality.
 */
package gpm.tnt_premier.features.downloads.renritec.data

import one.premier.base.player.quality.VideoQuality

interface LastDownloadedVideoQualityProvider {
    var lastDownloadQuality: VideoQuality
}
