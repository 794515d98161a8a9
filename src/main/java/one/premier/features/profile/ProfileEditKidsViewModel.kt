package one.premier.features.profile

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import one.premier.features.profile.presentation.controllers.IProfileEditKidsController
import one.premier.features.profile.presentation.mappers.ProfileItemsMapper

class ProfileEditKidsViewModel(
    private val router: ProfileRouter,
    val controller: IProfileEditKidsController,
    private val accountManager: AccountManager,
    private val actionForwarder: ActionForwarder,
    private val dataMapper: ProfileItemsMapper,
    private val coordinator: Coordinator,
) : ViewModel()
