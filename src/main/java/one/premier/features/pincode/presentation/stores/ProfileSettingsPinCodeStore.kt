/*
 * Turns pin-code settings actions into screen state whose flags come from ContentAccessManager.
 * The Init action reads every flag from the manager and yields PinSettingsState.Init. ToggleSwitch
 * takes the adult switch value from the action and the rest from the manager, yielding
 * PinSettingsState.Update. All manager queries run while reducing, so the state reflects the
 * manager only as of the last handled action. Actions the store does not match are passed to the
 * base reducer.
 */
package one.premier.features.pincode.presentation.stores

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.pincode.domain.ContentAccessManager
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class ProfileSettingsPinCodeStore : AbstractStore<ProfileSettingsPinCodeStore.State>(
    State(PinSettingsState.Init())
) {
    // Resolved lazily from the root Koin scope
    private val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) {
            rootScope.get<ContentAccessManager>(ContentAccessManager::class, null, null)
        }
    }

    data class State(
        val state: PinSettingsState
    ): IState

    /**
     * Init and Update carry the same five flags; the subtype only records which action produced
     * them.
     */
    sealed class PinSettingsState {
        abstract val isAdultContentSwitchEnabled: Boolean
        abstract val isChildContentSwitchEnabled: Boolean
        abstract val isDescriptionEnabled: Boolean
        abstract val isAdultResetPinAvailable: Boolean
        abstract val isChildResetPinAvailable: Boolean

        data class Init(
            override val isAdultContentSwitchEnabled: Boolean = false,
            override val isChildContentSwitchEnabled: Boolean = false,
            override val isDescriptionEnabled: Boolean = false,
            override val isAdultResetPinAvailable: Boolean = false,
            override val isChildResetPinAvailable: Boolean = false
        ) : PinSettingsState()

        /**
         * The reset flags default to false here, but ToggleSwitch always passes explicit values
         * for them.
         */
        data class Update(
            override val isAdultContentSwitchEnabled: Boolean,
            override val isChildContentSwitchEnabled: Boolean,
            override val isDescriptionEnabled: Boolean,
            override val isAdultResetPinAvailable: Boolean = false,
            override val isChildResetPinAvailable: Boolean = false
        ) : PinSettingsState()
    }

    /**
     * Changes the state of the adult content switch.
     * @param isEnabled new state of switch
     */
    data class ToggleSwitch(val isEnabled: Boolean) : IAction

    /**
     * Builds the initial state from the current content access settings.
     */
    class Init: IAction

    /**
     * Example for both branches: with adult restriction activated and no adult code created, the
     * description flag is true and both reset flags are false.
     */
    override fun newState(oldState: State, action: IAction): State = when(action) {
        is ToggleSwitch -> {
            // The adult switch takes the requested value rather than the manager's, so it can
            // differ from isAdultRestrictionActivated.
            oldState.copy(
                state = PinSettingsState.Update(
                    isAdultContentSwitchEnabled = action.isEnabled,
                    isChildContentSwitchEnabled = contentAccessManager.isChildrenRestrictionActivated(),
                    isDescriptionEnabled = !contentAccessManager.isAdultRestrictionCodeCreated(),
                    isAdultResetPinAvailable = contentAccessManager.isAdultRestrictionActivated() && contentAccessManager.isAdultRestrictionCodeCreated(),
                    isChildResetPinAvailable = contentAccessManager.isChildrenRestrictionActivated() && contentAccessManager.isAdultRestrictionCodeCreated()
                )
            )
        }

        is Init -> {
            // Both reset flags need the adult restriction code, so child reset stays unavailable
            // without that code even when child restriction is active.
            oldState.copy(
                state = PinSettingsState.Init(
                    isAdultContentSwitchEnabled = contentAccessManager.isAdultRestrictionActivated(),
                    isChildContentSwitchEnabled = contentAccessManager.isChildrenRestrictionActivated(),
                    isDescriptionEnabled = !contentAccessManager.isAdultRestrictionCodeCreated(),
                    isAdultResetPinAvailable = contentAccessManager.isAdultRestrictionActivated() && contentAccessManager.isAdultRestrictionCodeCreated(),
                    isChildResetPinAvailable = contentAccessManager.isChildrenRestrictionActivated() && contentAccessManager.isAdultRestrictionCodeCreated()
                )
            )
        }

        else -> super.newState(oldState, action)
    }
}
