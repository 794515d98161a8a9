/*
 * Presents the screen that holds the favorites and downloads sections. On first attach it does
 * four things: subscribes to section loading-end events, shows the title, picks between the auth
 * prompt and the sections, and places each section screen into its container. `onRefresh` clears
 * the collected tags and reports a refresh. After that, the indicator hides once as many tags have
 * arrived as there are `MyPremierStructure` constants. Account changes re-run the login check, so
 * the view switches between the prompt and the sections while it is alive.
 */
package gpm.tnt_premier.featureProfile.favorites.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.MyPremierInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureProfile.favorites.models.MyPremierStructure
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class MyPremierPresenter @Inject constructor(
        router: RouterWrapper,
        private val authInteractor: AuthInteractor,
        @Title private val title: String,
        @LocalRouter private val localRouter: RouterWrapper,
        private val myPremierInteractor: MyPremierInteractor
) : BasePresenter<MyPremierView>() {

    /**
     * Tags reported since the last refresh. Only its size is compared, so every event adds one
     * entry.
     */
    private val refreshedTags = mutableListOf<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Hide the refresh indicator once every section has finished loading
        myPremierInteractor.loadingEndObservable
                .subscribe({ tag ->
                    refreshedTags.add(tag)
                    // Example: with two constants, the indicator hides on the second tag received
                    // after `onRefresh`.
                    if (refreshedTags.size == MyPremierStructure.values().size) {
                        viewState.showSwipeRefresh(false)
                    }
                }, {
                    // A failing loading stream hides the indicator right away, so it cannot stay
                    // shown.
                    viewState.showSwipeRefresh(false)
                })
                .bind()

        viewState.showTitle(title)
        updateProfileInfo()

        // Places each section's screen into its own container through the local router.
        for (structure in MyPremierStructure.values()) {
            localRouter.setChildFragment(structure.screen, structure.containerId)
        }

        authInteractor.accountChangeObservable
                .subscribe { updateProfileInfo() }
                .bind()


    }

    fun onRefresh() {
        // Clearing before `reportRefresh` keeps tags from the previous round from counting toward
        // this one.
        refreshedTags.clear()
        myPremierInteractor.reportRefresh()
    }

    fun updateProfileInfo() {
        // An empty login shows the auth prompt. Any other login shows the sections.
        if (authInteractor.getLogin().isEmpty()) {
            viewState.showAuthPrompt()
        } else {
            viewState.showSections()
        }
    }
}
