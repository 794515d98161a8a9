/*
 * Supplies one timestamp of a channel program on demand: kind 0 returns its start and any other
 * kind its end, read from the program each time invoke() runs rather than when the getter is
 * built.
 */
package valvovia;

import gpm.tnt_premier.objects.channels.ChannelProgramV2;

import kotlin.jvm.functions.Function0;

public final class ChannelProgramGetter implements Function0 {
    public final int kind;
    public final ChannelProgramV2 program;

    public ChannelProgramGetter(ChannelProgramV2 program, int kind) {
        this.kind = kind;
        this.program = program;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.program.getStartTs();
            default:
                return this.program.getEndTs();
        }
    }
}
