/*
 * Drives the personal-area screen. It loads the account menu once in a coroutine and then
 * subscribes to profile updates. Each update rebuilds the button list from the loaded entries,
 * adding settings and parental-control buttons for authorized accounts. Three fields hold the menu
 * state, and updateMenu compares against them so the view is refreshed only on real changes.
 * Clicks are routed by button id to view navigation and an analytics action.
 */
package gpm.tnt_premier.featuremy

import account.AccountManager
import analytics.Action
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import base.BasePresenter
import featureflags.FeatureFlags
import gpm.tnt_premier.domain.entity.view.ButtonPresenterItem
import gpm.tnt_premier.domain.entity.view.PresenterItemType
import gpm.tnt_premier.featurebase.errors.ErrorHandler
import gpm.tnt_premier.featuremy.mappers.MenuMapper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import myscreen.MyView
import profile.ConfigProfile
import profile.Profile
import resources.AppResources

class MyPresenter @Inject constructor(
    view: MyView,
    private val errorHandler: ErrorHandler,
    private val resourceManager: AppResources,
    private val menuMapper: MenuMapper,
    private val accountManager: AccountManager
) : BasePresenter<MyView>(view) {

    /**
     * Menu entries from loadMenu. Null until the first load finishes, and an empty list after a
     * failed load.
     */
    private var profileItems: List<ConfigProfile.Menu.Item?>? = null
    private var currentProfile: Profile? = null
    /**
     * Last list sent to the view; updateMenu compares against it to skip redundant redraws.
     */
    private var menuItems: List<ButtonPresenterItem> = emptyList()

    private val featureFlagsLazy by lazy { FeatureFlags() }

    /**
     * Called from startLoading only after profileItems is assigned, so profile callbacks build the
     * menu from loaded data.
     */
    private fun initialize() {
        accountManager.observeProfile { profile -> handleProfileUpdate(profile) }
    }

    private fun handleProfileUpdate(mProfile: Profile?) {
        // The comparison decides whether updateMenu resets focus when the menu itself is
        // unchanged. A null profile still updates the menu but leaves the profile views as they
        // were.
        val isProfileChanged = currentProfile != mProfile
        currentProfile = mProfile
        updateMenu(isProfileChanged)
        if (mProfile != null) {
            view?.showProfile(mProfile)
            view?.setProfileVisible(true)
        }
    }

    private fun updateMenu(isProfileChanged: Boolean) {
        // A null entry still yields a button, with empty text and whatever id and icon the mapper
        // returns for a null key.
        val presenterItems = (profileItems ?: emptyList()).map {
            ButtonPresenterItem(
                id = menuMapper.getMenuId(it?.key()),
                leftPictureUrl = resourceManager.getDrawableId(menuMapper.getIconName(it?.key())),
                text = it?.title() ?: ""
            )
        }.toMutableList()
        if (accountManager.isAuthorized() && accountManager.isProfileSettingsAvailable()) {
            // Настройки аккаунта
            if (featureFlagsLazy.isAccountSettingsEnabled() == true) {
                // Insertion indices count from the end. With six loaded items, account settings
                // goes to index 2 (6 - 4), the list grows to seven, and parental control goes to
                // index 6, just before the last item. With no items, parental control lands at
                // index 0, ahead of account settings. A null flag counts as disabled.
                presenterItems.add(
                    (presenterItems.size - 4).coerceAtLeast(0),
                    ButtonPresenterItem(
                        id = "10",
                        leftPictureUrl = resourceManager.getDrawableId("ic_p_settings"),
                        text = resourceManager.getString(R.string.premier_myzona_account_settings)
                    )
                )
            }
            // Родительский контроль
            presenterItems.add(
                (presenterItems.size - 1).coerceAtLeast(0),
                ButtonPresenterItem(
                    id = "14",
                    leftPictureUrl = resourceManager.getDrawableId("ic_p_parent_control"),
                    text = resourceManager.getString(R.string.premier_myzona_account_parent_control)
                )
            )
        }

        // An empty list is never shown, so the previous menu stays on screen. Hiding before and
        // showing after wraps the item swap in a visibility toggle.
        if (menuItems != presenterItems && presenterItems.isNotEmpty()) {
            menuItems = presenterItems
            view?.setMenuVisible(false)
            view?.showMenuItems(presenterItems)
            view?.setMenuVisible(true)
        } else if (isProfileChanged) {
            view?.resetFocus()
        }
    }

    fun startLoading(scope: LifecycleCoroutineScopeImpl) {
        scope.launch {
            // CancellationException is rethrown so lifecycle cancellation stops the coroutine
            // instead of being shown as an error. Other failures show an error, and the menu
            // continues with an empty list.
            profileItems = try {
                accountManager.loadMenu().also { view?.setMenuVisible(false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler.showError(e)
                emptyList()
            }
            updateMenu(false)
            initialize()
        }
        // Runs as soon as launch returns, not after the menu load finishes.
        accountManager.setMenuUpdateRequired(false)
    }

    fun onItemClick(item: PresenterItemType) {
        if (item is ButtonPresenterItem) {
            // Both "9" and "6" open help.
            when (item.id) {
                "1" -> view?.openLogout(currentProfile?.profileId() ?: "")
                "0" -> view?.openConnectTv()
                "2" -> view?.openSubscriptions()
                "3" -> view?.openFavorites()
                "4" -> view?.openHistory()
                "9" -> view?.openHelp()
                "6" -> view?.openHelp()
                "8" -> view?.openProfiles(1)
                "10" -> view?.openAccountSettings()
                "11" -> view?.openPromoCode()
                "14" -> view?.openParentControl(item.text)
            }
            val name = when (item.id) {
                "1" -> "vyiti"
                "0" -> "podkluchit_tv"
                "2" -> "moi_podpiski"
                "3" -> "izbrannoe"
                "4" -> "istoriya"
                "9" -> "pomosch"
                "6" -> null
                "8" -> "smenit_profile"
                "10" -> null
                "11" -> "aktivaciya_promokoda"
                "14" -> "roditelskii_kontrol"
                else -> null
            }
            // Ids mapped to null, which are "6", "10" and any unknown id, send no analytics
            // action.
            name?.let { Action(it).send() }
        }
    }

    companion object {
        private val logger = Logger("MyPresenter")
    }
}
