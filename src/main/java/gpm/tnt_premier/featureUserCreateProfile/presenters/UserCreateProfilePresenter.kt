/*
 * Backs the profile-creation screen by passing profile creation to AccountManager and filling the
 * avatar and restriction pickers. Both pickers read the profile repository's cache first and use
 * the profile API only when the cache is empty. A network result that carries an error message is
 * shown as an error. Any other result is mapped into an Avatar or Restriction list, cached, then
 * pushed to the CreateProfileRouter. Each request's CallbackSubscriber joins the interactor's
 * disposables. loadAvatars also hides the router's loading indicator, while loadRestrictions never
 * touches it.
 */
package gpm.tnt_premier.featureUserCreateProfile.presenters

import Jd.Text

import Kd.Avatar
import Kd.Restriction

import Md.AvatarsResponse
import Md.RestrictionsResponse

import Qc.AccountManager

import Xe.CallbackSubscriber

import gpm.tnt_premier.domainRefactoring.interactors.profile.PremierProfileInteractor
import gpm.tnt_premier.domainRefactoring.interactors.profile.PremierProfileInteractor.FunctionConsumer

import javax.inject.Inject

import mc.CreateProfileRouter

import rc.BasePresenter

class UserCreateProfilePresenter @Inject constructor(
    userCreateProfileView: CreateProfileRouter,
    private val interactor: PremierProfileInteractor,
    private val accountManager: AccountManager,
) : BasePresenter<CreateProfileRouter>(userCreateProfileView) {
    override fun showProgress() {
        view?.showLoading()
    }

    fun createProfile(
        avatarId: Int,
        name: String,
        restriction: String,
    ) {
        // The two nulls fill parameters this screen does not supply. The router hears of the
        // result only through the callback, which echoes back the name and restriction that were
        // passed in.
        accountManager.createProfile(
            name,
            restriction,
            avatarId,
            null,
            null,
        ) {
            view?.onProfileCreated(name, restriction)
        }
    }

    fun loadAvatars(isAdult: Boolean) {
        // Try to get cached avatars
        val cachedAvatars = interactor.profileRepo.cachedAvatars()?.get(isAdult)
        if (cachedAvatars != null) {
            view?.showAvatars(cachedAvatars)
            view?.hideLoading()
            return
        }

        // Load avatars
        val avatarsSource = interactor.profileApi.loadAvatars(isAdult)
        val onSuccess = FunctionConsumer { resp: AvatarsResponse ->
            val msg = resp.error()?.detail()?.message()
            // When the response carries an error message, nothing is cached, so the next call for
            // this flag asks the network again.
            if (msg != null) {
                view?.showError(msg)
                view?.hideLoading()
            } else {
                val list = ArrayList<Avatar>()

                val responseItems = resp.items()
                if (responseItems != null) {
                    val items = responseItems.items()
                    if (items != null) {
                        for (item in items) {
                            val id = item.id()
                            // A missing name becomes an empty Text instead of dropping the item,
                            // so every returned avatar keeps its id in the list.
                            val text = item.name()?.text() ?: ""
                            val name = Text()
                            name.setText(text)
                            val avatar = Avatar()
                            avatar.setId(id)
                            avatar.setName(name)
                            list.add(avatar)
                        }
                    }
                }

                // This save also runs when items or the inner list are null, and then it stores an
                // empty list.
                interactor.profileRepo.saveAvatars(list, isAdult)
                view?.showAvatars(list)
                view?.hideLoading()
            }
        }
        val onError = FunctionConsumer { err: Throwable ->
            val message = err.message
            // An error without a message runs neither showError nor hideLoading, so the loading
            // indicator stays visible.
            if (message != null) {
                view?.showError(message)
                view?.hideLoading()
            }
        }
        val subscriber = CallbackSubscriber(onSuccess, onError)
        avatarsSource.subscribe(subscriber)
        // Adding the subscriber lets it be disposed along with the interactor's other
        // subscriptions.
        interactor.disposables.add(subscriber)
    }

    fun loadRestrictions() {
        // The router is captured once with !!, so calling this with no view attached throws. The
        // callbacks below keep using this same instance even if the view detaches later.
        val router = view!!
        // Try cached restrictions
        val cachedRestrictions = interactor.profileRepo.cachedRestrictions()
        // Unlike avatars, restrictions have a single cache that is not keyed by any flag.
        if (cachedRestrictions != null) {
            router.showRestrictions(cachedRestrictions)
            return
        }

        val restrictionsSource = interactor.profileApi.loadRestrictions()
        val onSuccess = FunctionConsumer { resp: RestrictionsResponse ->
            val msg = resp.error()?.detail()?.message()
            if (msg != null) {
                router.showError(msg)
            } else {
                val list = ArrayList<Restriction>()

                val responseItems = resp.items()
                if (responseItems != null) {
                    val items = responseItems.items()
                    if (items != null) {
                        for (item in items) {
                            // Each item's key and name are copied unchanged. The fragment later
                            // sends that key back as the restriction of the new profile.
                            list.add(Restriction(item.key(), item.name()))
                        }
                    }
                }

                interactor.profileRepo.saveRestrictions(list)
                router.showRestrictions(list)
            }
        }
        val onError = FunctionConsumer { err: Throwable ->
            val message = err.message
            if (message != null) {
                router.showError(message)
            }
        }
        val subscriber = CallbackSubscriber(onSuccess, onError)
        restrictionsSource.subscribe(subscriber)
        interactor.disposables.add(subscriber)
    }
}
