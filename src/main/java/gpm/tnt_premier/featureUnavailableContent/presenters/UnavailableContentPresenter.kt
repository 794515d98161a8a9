/*
 * Relays settings, dismiss and retry requests straight to the attached UnavailableContentRouter,
 * and each call does nothing while no view is attached.
 */
package gpm.tnt_premier.featureUnavailableContent.presenters

import javax.inject.Inject

import jc.UnavailableContentRouter

import rc.BasePresenter

class UnavailableContentPresenter @Inject constructor(
    userSettsView: UnavailableContentRouter
) : BasePresenter<UnavailableContentRouter>(userSettsView) {
    fun openSettings() {
        view?.openSettingsScreen()
    }

    fun dismiss() {
        view?.close()
    }

    fun retry() {
        view?.retryLoading()
    }
}
