/*
 * Registers with Moxy the single presenter of StoragePeriodExpiredBottomDialogFragment.
 * getPresenterFields returns one field, which obtains the presenter from the dialog's
 * providePresenter and assigns it to the dialog's presenter property through bind.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StoragePeriodExpiredBottomDialogFragment$$PresentersBinder` : PresenterBinder<StoragePeriodExpiredBottomDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<StoragePeriodExpiredBottomDialogFragment>> {
        val presenters = mutableListOf<PresenterField<StoragePeriodExpiredBottomDialogFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL type with a null id keeps the presenter bound to this dialog instance. Because
     * providePresenter reads a lateinit field, Dagger injection must come before it.
     */
    inner class presenterBinder : PresenterField<StoragePeriodExpiredBottomDialogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        StoragePeriodExpiredPresenter::class.java
    ) {
        override fun bind(target: StoragePeriodExpiredBottomDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StoragePeriodExpiredPresenter
        }

        override fun providePresenter(delegated: StoragePeriodExpiredBottomDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
