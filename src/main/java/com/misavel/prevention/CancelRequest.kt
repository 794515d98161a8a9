package com.misavel.prevention

/**
 * An AlarmMessage that takes over the id of another message.
 *
 * @param message The AlarmMessage whose id is used.
 */
internal class CancelRequest(message: com.misavel.prevention.RequestBase.AlarmMessage) :
    com.misavel.prevention.RequestBase.AlarmMessage(message.id)
