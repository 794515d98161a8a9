package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Информация о сетевом подключении.
 * @property proto Протокол, используемый в соединении (например, TCP или UDP).
 * @property localAddress Адрес локальной стороны подключения.
 * @property foreignAddress Адрес удалённой стороны подключения.
 * @property state Состояние соединения (например, ESTABLISHED, LISTEN, и т.д.).
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ConnectionModel")
data class ConnectionModel(
    val proto: String,
    val localAddress: String,
    val foreignAddress: String,
    @SerialName("stateStr")
    val state: String?
)
