/*
 * Tells the MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one field descriptor. Its providePresenter asks the fragment for an
 * instance, and its bind writes that presenter back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter

class `DownloadsSectionFragment$$PresentersBinder` : PresenterBinder<DownloadsSectionFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<DownloadsSectionFragment>> {
    val presenters = mutableListOf<PresenterField<DownloadsSectionFragment>>()
    presenters.add(presenterBinder())

    return presenters
  }

  inner class presenterBinder : PresenterField<DownloadsSectionFragment>("presenter", PresenterType.LOCAL, null, DownloadsSectionPresenter::class.java) {
    override fun bind(target: DownloadsSectionFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the library hands over any presenter type other than
      // DownloadsSectionPresenter.
      target.presenter = presenter as DownloadsSectionPresenter
    }

    override fun providePresenter(target: DownloadsSectionFragment): MvpPresenter<*> {
      // Delegates to the fragment's @ProvidePresenter method, which returns the injected instance
      // instead of building a new one.
      return target.providePresenter()
    }
  }
}
