/*
 * Connects NicknameSetupFragment's presenter field to the presenter binding machinery.
 * getPresenterFields reports a single LOCAL field named "presenter". Its providePresenter returns
 * the injected instance, and its bind assigns the stored presenter back to the fragment.
 */
package gpm.tnt_premier.featureComments.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureComments.presenters.NicknameSetupPresenter

internal class `NicknameSetupFragment$$PresentersBinder` : PresenterBinder<NicknameSetupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NicknameSetupFragment>> {
        // A new list with exactly one entry is built on each call.
        val presenterFields = ArrayList<PresenterField<NicknameSetupFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields

    }

    inner class presenterBinder : PresenterField<NicknameSetupFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NicknameSetupPresenter::class.java
    ) {
        override fun bind(target: NicknameSetupFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of any other type than
            // NicknameSetupPresenter.
            target.presenter = presenter as NicknameSetupPresenter
        }

        override fun providePresenter(delegateTarget: NicknameSetupFragment): MvpPresenter<*> {
            // Reads the lateinit field, so it fails if injection has not filled it yet.
            return delegateTarget.presenter
        }
    }
}
