package com.misavel.prevention

/**
 *  Класс события, сообщение о sent package.
 *
 * @param event Событие SendPackageEvent.
 */
internal class SendPacketEvent(val event: SendPackageEvent) : Event2()
