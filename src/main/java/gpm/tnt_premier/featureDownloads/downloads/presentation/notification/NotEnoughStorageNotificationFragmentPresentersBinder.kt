/*
 * Tells Moxy how to attach a presenter to NotEnoughStorageNotificationFragment. getPresenterFields
 * lists one field. That field's providePresenter asks the fragment for its injected presenter, and
 * its bind writes the presenter back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotEnoughStorageNotificationFragment$$PresentersBinder` : PresenterBinder<NotEnoughStorageNotificationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NotEnoughStorageNotificationFragment>> {
        val presenters = mutableListOf<PresenterField<NotEnoughStorageNotificationFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL type with no explicit id ties the presenter to this fragment instance. The cast in
     * bind fails if a presenter of a different class is passed.
     */
    inner class presenterBinder : PresenterField<NotEnoughStorageNotificationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NotEnoughStorageNotificationPresenter::class.java
    ) {
        override fun bind(target: NotEnoughStorageNotificationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NotEnoughStorageNotificationPresenter
        }

        override fun providePresenter(delegated: NotEnoughStorageNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
