package gpm.tnt_premier.featureBase.error

/**
 * The request whose failure [ErrorHandler.onChannelException] handles.
 */
enum class RequestType {
    /** Loading the app's configs at start. */
    CONFIGS_INIT,
}
