/*
 * Handles one page of gallery cards. An empty page hides the gallery section. A non-empty page
 * shows it and, when freemium is enabled, stores the card group in the presenter.
 */
package gpm.tnt_premier.downloads.businesslayer.providers

import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.paging.NextPageInfo
import io.reactivex.functions.Consumer

class GallerySectionCardsConsumer(
    private val presenter: GallerySectionPresenter,
    private val url: NextPageInfo.Url?
): Consumer<Cardgroup> {
    override fun accept(response: Cardgroup) {
        if (response.results.isEmpty()) {
            presenter.viewState.showGallerySection(false)
        } else {
            presenter.viewState.showGallerySection(true)

            if (presenter.isFreemiumEnabled) {
                // A null url marks the first page, so groups stored earlier are dropped before
                // adding. Later pages append.
                if (url == null) {
                    presenter.freemiumCardGroup.clear()
                }
                presenter.freemiumCardGroup.add(response)
            }
        }
    }
}
