package one.premier.feature.unsubscribe.impl.data

import one.premier.feature.unsubscribe.impl.data.network.entity.CancelSubscriptionResponseDto
import one.premier.feature.unsubscribe.impl.domain.entity.CancelSubscriptionResponse

/**
 * Copies the texts of the result; a missing result gives a response with all texts null.
 */
internal fun CancelSubscriptionResponseDto.toDomain(): CancelSubscriptionResponse = CancelSubscriptionResponse(
    title = result?.title,
    description = result?.description,
    descriptionButton = result?.descriptionButton,
)
