/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields returns one LOCAL
 * field named "presenter" of type DownloadListRecyclerPresenter with no tag. providePresenter
 * gives the library the instance already injected into the fragment, and bind writes the instance
 * the library keeps back into that field.
 */
package gpm.tnt_premier.featureDownloads.list.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureDownloads.list.presenter.DownloadListRecyclerPresenter

class `DownloadListRecyclerFragment$$PresentersBinder` : PresenterBinder<DownloadListRecyclerFragment>() {
    override fun getPresenterFields(): List<PresenterField<DownloadListRecyclerFragment>> {
        val presenters = ArrayList<PresenterField<DownloadListRecyclerFragment>>()
        val presenterBinder = presenterBinder()
        presenters.add(presenterBinder)
        return presenters
    }

    inner class presenterBinder : PresenterField<DownloadListRecyclerFragment>("presenter", PresenterType.LOCAL, null, DownloadListRecyclerPresenter::class.java) {
        override fun bind(target: DownloadListRecyclerFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a presenter of another type.
            target.presenter = presenter as DownloadListRecyclerPresenter
        }

        override fun providePresenter(target: DownloadListRecyclerFragment): MvpPresenter<*> {
            // The lateinit field must be injected before this call, or Kotlin throws
            // UninitializedPropertyAccessException.
            return target.presenter
        }
    }
}
