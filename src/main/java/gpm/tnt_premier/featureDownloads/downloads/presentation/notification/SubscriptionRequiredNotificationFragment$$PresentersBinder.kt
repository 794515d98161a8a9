/*
 * Binds the presenter field of SubscriptionRequiredNotificationFragment for the MVP library. It
 * lists a single PresenterField. That field gets its presenter from the fragment's own
 * providePresenter and then writes it back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SubscriptionRequiredNotificationFragment$$PresentersBinder` :
    PresenterBinder<SubscriptionRequiredNotificationFragment>() {

    public override fun getPresenterFields(): MutableList<PresenterField<SubscriptionRequiredNotificationFragment>> {
        val presenterBinders: MutableList<PresenterField<SubscriptionRequiredNotificationFragment>> = ArrayList<PresenterField<SubscriptionRequiredNotificationFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * LOCAL type with a null tag: the presenter is scoped to this fragment rather than shared
     * globally.
     */
    inner class presenterBinder : PresenterField<SubscriptionRequiredNotificationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SubscriptionRequiredNotificationPresenter::class.java,
    ) {
        override fun bind(target: SubscriptionRequiredNotificationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a
            // SubscriptionRequiredNotificationPresenter.
            target.presenter =
                presenter as SubscriptionRequiredNotificationPresenter
        }

        override fun providePresenter(delegated: SubscriptionRequiredNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
