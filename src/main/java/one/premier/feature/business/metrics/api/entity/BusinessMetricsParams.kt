package one.premier.feature.business.metrics.api.entity

/**
 * One business metric event. Subclasses fix the entity; value is the text sent to the server.
 */
abstract class BusinessMetricsParams(
    val cause: Cause,
    val messageCode: Int,
    val messageType: MessageType,
    val message: String,
    val messageDescription: String,
    val entity: Entity,
) {

    enum class Cause(val value: String) {
        CLIENT("client"),
        SERVER("server"),
    }

    enum class MessageType(val value: String) {
        ERROR("error"),
        SUCCESS("success"),
    }

    enum class Entity(val value: String) {
        AUTH("auth"),
        DEGRADATION("degradation"),
        GD_FATAL("gd_fatal"),
        GD_WARNING("gd_warning"),
        PAY("pay"),
        PLAY_VIDEO("play_video"),
        PROMOCODE("promocode"),
        VIEW_HISTORY("view_history"),
    }
}
