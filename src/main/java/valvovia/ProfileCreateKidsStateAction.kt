package valvovia

import android.content.Context
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import kotlinx.coroutines.CoroutineScope
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

/**
 * Обработка состояния сохранения изменений профиля [state]:
 * при ошибке показывается тост, при успехе выполняется переход назад.
 */
fun ProfileCreateKidsStateAction(
    state: ProfileCreateKidsStore.State,
    template: ProfileCreateKidsTemplate,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    when (val changeProfileState = state.changeProfileState) {
        is Fail -> context.toast(template.errorHandler.handleWithMessage(changeProfileState.error, "ProfileCreateKidsTemplate"))
        is Success -> template.onCloseClick()
        else -> Unit
    }
}
