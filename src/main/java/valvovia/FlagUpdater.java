/*
 * Function that maps a GroupState to a copy whose enabled flag is the captured one, resetting
 * value when that flag changes.
 */
package valvovia;

import com.google.common.base.Function;

public final class FlagUpdater implements Function {

    public final BackgroundRunnerHolder config;
    public final boolean enabled;

    public FlagUpdater(BackgroundRunnerHolder config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object input) {
        GroupState groupState = (GroupState) input;
        BackgroundRunnerHolder config = this.config;
        config.getClass();
        boolean enabled = this.enabled;
        // Value is kept when enabled is unchanged. Enabling gives 0, and disabling gives
        // config.defaultValue; for example, an enabled state with value 7 that is disabled comes
        // back with defaultValue.
        return new GroupState(groupState.groupId,
                groupState.enabled == enabled ? groupState.value : enabled ? 0 : config.defaultValue,
                enabled, groupState.metadata, groupState.extras);
    }
}
