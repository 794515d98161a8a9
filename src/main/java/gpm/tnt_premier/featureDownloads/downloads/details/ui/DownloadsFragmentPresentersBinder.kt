/*
 * Tells the presenter delegate which field of DownloadsFragment holds a presenter and how to fill
 * it. The single entry uses the tag presenter, LOCAL scope and no id. It gets its instance from
 * the fragment's providePresenter, so the injected presenter is reused, and bind writes that
 * instance back into the fragment's presenter property through a cast.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsPresenter

class `DownloadsFragment$$PresentersBinder` : PresenterBinder<DownloadsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DownloadsFragment>> {
        return mutableListOf<PresenterField<DownloadsFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<DownloadsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DownloadsDetailsPresenter::class.java
    ) {
        override fun bind(target: DownloadsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DownloadsDetailsPresenter
        }

        override fun providePresenter(fragment: DownloadsFragment): MvpPresenter<*>? {
            return fragment.providePresenter()
        }
    }
}
