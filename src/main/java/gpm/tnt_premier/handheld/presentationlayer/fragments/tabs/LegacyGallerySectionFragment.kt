/*
 * Subclasses the gallery section fragment unchanged and adds a factory that passes the section
 * info to it as a serializable argument.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.tnt_premier.featureBase.ui.extensions.args
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment
import gpm.tnt_premier.objects.feed.GallerySectionInfo

@Deprecated("Переписать на холдеры")
class LegacyGallerySectionFragment : GallerySectionFragment() {

    companion object {
        /**
         * Stores the info under the "initData" key of the new fragment's arguments.
         */
        fun newInstance(gallerySectionInfo: GallerySectionInfo) =
            LegacyGallerySectionFragment().args {
                putSerializable("initData", gallerySectionInfo)
            }
    }
}
