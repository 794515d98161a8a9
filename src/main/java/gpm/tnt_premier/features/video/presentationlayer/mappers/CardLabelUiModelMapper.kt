package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.CardLabelUiModel
import gpm.tnt_premier.objects.feed.CardLabel

/**
 * Card labels to their UI models and back. The UI model keeps the normalised ("#"-prefixed)
 * colours, which map back unchanged.
 */
class CardLabelUiModelMapper {

    fun map(label: CardLabel): CardLabelUiModel = CardLabelUiModel(
        name = label.name,
        altText = label.altText,
        backgroundColor = label.backgroundColor,
        textColor = label.textColor,
        picture = label.picture,
        type = label.type,
    )

    fun map(label: CardLabelUiModel): CardLabel = CardLabel(
        name = label.name,
        altText = label.altText,
        rawBackgroundColor = label.backgroundColor,
        rawTextColor = label.textColor,
        picture = label.picture,
        type = label.type,
    )
}
