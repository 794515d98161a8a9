/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns one field
 * descriptor, which asks the fragment for its presenter through providePresenter and then assigns
 * that instance back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureDownloads.add.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter

// Name is looked up by Moxy at runtime
class `AddDownloadDialogFragment$$PresentersBinder` : PresenterBinder<AddDownloadDialogFragment>() {
    override fun getPresenterFields() : MutableList<PresenterField<AddDownloadDialogFragment>> {
        val presenterFields = ArrayList<PresenterField<AddDownloadDialogFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<AddDownloadDialogFragment>("presenter", PresenterType.LOCAL, null, AddDownloadPresenter::class.java) {
        override fun bind(delegated: AddDownloadDialogFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter of another type, and it also throws on
            // null because the target type is non-null.
            delegated.presenter = presenter as AddDownloadPresenter
        }

        override fun providePresenter(delegated: AddDownloadDialogFragment) = delegated.providePresenter()
    }
}
