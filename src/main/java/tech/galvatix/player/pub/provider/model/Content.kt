package tech.galvatix.player.pub.provider.model

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.pub.model.AgeRestriction

abstract class Content : DownloadableContent {

    abstract val uri: Uri?
    abstract val isLive: Boolean
    abstract override val id: String

    var title: String? = null
    var subtitle: String? = null
    /**
     * Content and its subclasses can assign type, and only Content itself can assign
     * ageRestriction; callers can only read them.
     */
    var type: Int? = null
        protected set
    var ageRestriction: AgeRestriction? = null
        private set
}
