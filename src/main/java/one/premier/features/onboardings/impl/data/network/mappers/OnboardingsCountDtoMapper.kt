/*
 * Turns a domain OnboardingsCountRequest, which carries one onboarding id and one element, into
 * the request DTO for the network. The DTO expects a list of elements, so the single element is
 * wrapped in a one-item list. Its actions become id and pressed-flag pairs in their original
 * order.
 */
package one.premier.features.onboardings.impl.data.network.mappers

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest

import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountActionDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountRequestDto

class OnboardingsCountDtoMapper {
    fun map(from: OnboardingsCountRequest): OnboardingsCountRequestDto {
        val onboardingId = from.onboardingId
        val element = from.element
        // An element with no actions yields an empty actions list, not a missing one.
        return OnboardingsCountRequestDto(
            onboardingId = onboardingId,
            elements = listOf(
                OnboardingsCountElementDto(
                    id = element.id,
                    isShown = element.isShown,
                    isFinished = element.isFinished,
                    actions = element.actions.map { action ->
                        OnboardingsCountActionDto(
                            id = action.id,
                            isPressed = action.isPressed
                        )
                    }
                )
            )
        )
    }
}
