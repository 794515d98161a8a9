package one.premier.features.profile

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.profile.presentation.controllers.ProfileController

class ProfileViewModel(
    private val imageCacheCleaner: IImageCacheCleaner,
    private val profileEntityDeserializer: ConfigProfileDeserializer,
    private val router: ProfileRouter,
    private val jsonLoader: JsonLoader,
    val controller: ProfileController,
    private val actionForwarder: ActionForwarder,
    private val profileToSwitchEntityMapper: ProfileToSwitchEntityMapper,
    private val buyStateMapper: IBuyStateMapper,
    private val contentAccessManager: ContentAccessManager,
    private val accountManager: AccountManager,
) : ViewModel()
