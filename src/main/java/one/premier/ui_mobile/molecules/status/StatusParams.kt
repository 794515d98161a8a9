package one.premier.ui_mobile.molecules.status

/**
 * Status data.
 *
 * Holds the key properties required to represent
 * the status, such as the state and associated text label.
 *
 * @see Status
 */
internal data class StatusParams(
    val text: String,
    val state: StatusProperties.State,
)
