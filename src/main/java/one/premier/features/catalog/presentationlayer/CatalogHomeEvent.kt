package one.premier.features.catalog.presentationlayer

import gpm.premier.component.presnetationlayer.States
import one.premier.base.flux.IEvent

/**
 * События для управления состоянием каталога.
 */
internal sealed class CatalogHomeEvent : IEvent {
    /**
     * Событие для загрузки коллекций.
     * Инициирует процесс загрузки данных.
     */
    data object LoadCollections : CatalogHomeEvent()

    /**
     * Событие для обновления состояния коллекций.
     * @property states Новые состояния данных коллекций.
     */
    data class UpdateCollections(val states: States<CatalogHomeController.CollectionData>) : CatalogHomeEvent()

    /**
     * Событие для обновления наличия подписки.
     * @property hasSubscription Статус наличия подписки.
     */
    data class UpdateHasSubscriptionValue(val hasSubscription: Boolean) : CatalogHomeEvent()
}
