package one.premier.features.profile

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.mappers.ProfileItemsMapper

class ProfilePickerViewModel(
    private val tooltipController: TooltipController,
    private val router: ProfileRouter,
    val controller: ProfileController,
    private val accountManager: AccountManager,
    private val offerFlowManager: OfferFlowManager,
    private val dataMapper: ProfileItemsMapper,
) : ViewModel()
