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
 * Builds a fixed popup config for Compose previews and converts it with the given device type,
 * which may be null.
 */
@Composable
internal fun buildOnboardingDialogPreviewState(
    type: DeviceType? = DeviceType.MOBILE
): OnboardingDialogState = OnboardingPopupConfig(
    eventId = 0,
    eventName = OnboardingConfigType.POPUP,
    title = "",
    onboardingConfigElement = OnboardingConfigElement(
        elementId = 100,
        elementTitle = "<s>Триада 2",
        elementDescription = "Мы будем запрашивать его при каждом использовании <span style=\"color: red\">STREAMIX</span>"
                + "\u00a0Cмотрите все\u00a0фильмы, сериалы и\u00a0шоу\u00a0круглый год\u00a0онлайн с\u00a0подпиской Streamix",
        images = listOf(
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", type = OnboardingPictureType.APP.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", type = OnboardingPictureType.APP_360.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", type = OnboardingPictureType.APP_720.type),
            OnboardingPicture(url = "https://i.imgur.com/XFWhTkE.jpeg", type = OnboardingPictureType.APP_1024.type),
        ),
        elementActions = listOf(
            OnboardingElementActionConfig(
                elementActionId = 0,
                elementActionTitle = "В админке ограничение в 30 символов",
                elementActionContent = null,
                elementActionIsSelected = false,
                elementActionOrder = 0,
                type = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                elementActionId = 1,
                elementActionTitle = "Короткий текст",
                elementActionContent = null,
                elementActionIsSelected = false,
                elementActionOrder = 1,
                type = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                elementActionId = 2,
                elementActionTitle = "Мало зарубежных фильмов и сериалов и вкусняшек",
                elementActionContent = null,
                elementActionIsSelected = false,
                elementActionOrder = 2,
                type = OnboardingActionType.CHECKBOX.value,
            ),
            OnboardingElementActionConfig(
                elementActionId = 3,
                elementActionTitle = "Продолжить",
                elementActionContent = "app://shop.example/subscribe?1000000239_7dtrial_1m_start",
                elementActionIsSelected = false,
                elementActionOrder = 3,
                type = OnboardingActionType.INTERNAL_LINK.value,
            ),
            OnboardingElementActionConfig(
                elementActionId = 4,
                elementActionTitle = "Вторая кнопка",
                elementActionContent = null,
                elementActionIsSelected = false,
                elementActionOrder = 4,
                type = OnboardingActionType.CANCEL_BUTTON.value,
            ),
            OnboardingElementActionConfig(
                elementActionId = 5,
                elementActionTitle = "Отмена",
                elementActionContent = null,
                elementActionIsSelected = false,
                elementActionOrder = 5,
                type = OnboardingActionType.CANCEL_BUTTON.value,
            ),
        ),
        dialogCancelButton = true,
    ),
    rawIncentive = null,
    cancelables = null,
    "",
    dialogViewType = OnboardingDialogViewType.MODAL,
    eventIndex = null,
).toOnboardingPopupInitialState(type)
