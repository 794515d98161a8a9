package one.premier.features.onboardings.impl.presentation.popup.mock

import androidx.compose.runtime.Composable

import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPicture
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.toOnboardingPopupInitialState

/**
 * Builds a fixed popup config for Compose previews and converts it with the given device type;
 * a null type counts as a phone.
 */
@Composable
internal fun buildOnboardingDialogPreviewState(
    type: DeviceType? = DeviceType.MOBILE
): OnboardingDialogState = OnboardingPopupConfig(
    onboardingId = 0,
    type = OnboardingConfigType.POPUP,
    onboardingName = "",
    element = OnboardingConfigElement(
        id = 100,
        title = "<s>Триада 2",
        subtitle = "Мы будем запрашивать его при каждом использовании <span style=\"color: red\">STREAMIX</span>"
                + "\u00a0Cмотрите все\u00a0фильмы, сериалы и\u00a0шоу\u00a0круглый год\u00a0онлайн с\u00a0подпиской Streamix",
        pictures = listOf(
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", pictureType = OnboardingPictureType.APP.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", pictureType = OnboardingPictureType.APP_360.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", pictureType = OnboardingPictureType.APP_720.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", pictureType = OnboardingPictureType.APP_1024.type),
        ),
        actions = listOf(
            OnboardingElementActionConfig(
                id = 0,
                title = "В админке ограничение в 30 символов",
                url = null,
                isFullBody = false,
                sortOrder = 0,
                actionType = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                id = 1,
                title = "Короткий текст",
                url = null,
                isFullBody = false,
                sortOrder = 1,
                actionType = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                id = 2,
                title = "Мало зарубежных фильмов и сериалов и вкусняшек",
                url = null,
                isFullBody = false,
                sortOrder = 2,
                actionType = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                id = 3,
                title = "Продолжить",
                url = "app://shop.example/subscribe?1000000239_7dtrial_1m_start",
                isFullBody = false,
                sortOrder = 3,
                actionType = OnboardingActionType.INTERNAL_LINK.value,
            ),
            OnboardingElementActionConfig(
                id = 4,
                title = "Вторая кнопка",
                url = null,
                isFullBody = false,
                sortOrder = 4,
                actionType = OnboardingActionType.CANCEL_BUTTON.value,
            ),
            OnboardingElementActionConfig(
                id = 5,
                title = "Отмена",
                url = null,
                isFullBody = false,
                sortOrder = 5,
                actionType = OnboardingActionType.CANCEL_BUTTON.value,
            ),
        ),
        crossButton = true,
    ),
    elementId = null,
    campaign = null,
    slug = "",
    viewType = OnboardingDialogViewType.MODAL,
    resourcesItem = null,
).toOnboardingPopupInitialState(type ?: DeviceType.MOBILE)
