/*
 * States a support info observer can receive: loading, loaded content, error or hidden.
 */
package one.premier.feature.support.info.entity

sealed interface SupportInfoState {

    data object Loading : SupportInfoState

    data class Content(val supportInfo: SupportInfo) : SupportInfoState

    data object Error : SupportInfoState

    data object Hidden : SupportInfoState
}
