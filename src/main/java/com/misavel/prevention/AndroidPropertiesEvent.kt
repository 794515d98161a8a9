/*
 * Packs values read from an AndroidPropertiesInfo source into one event model. Three private
 * builders each call a fixed sequence of that source's accessors and pass the results by position
 * into AndroidPropertiesGlobalModel, AndroidPropertiesSecurityModel and AndroidSettingsModel. The
 * model property combines these three with version and four further calls into an
 * AndroidPropertiesEvent2, once, while the event is constructed.
 */
package com.misavel.prevention

internal class AndroidPropertiesEvent(
    private val androidPropertiesInfo: AndroidPropertiesInfo,
    override val structVersion: Int,
    override val commonParameters: CommonParameters,
) : BaseEvent3(structVersion, commonParameters) {

    /**
     * Starts false on every new instance.
     */
    override var isSent: Boolean = false

    override val eventName: String = "AndroidPropertiesEvent"

    /**
     * Declared above model because property initializers run in declaration order; moved below it,
     * model would read version as 0.
     */
    val version: Int = 1

    /**
     * The 35 arguments are positional, so each accessor's place in this list decides which
     * constructor parameter it fills; swapping two calls of the same type compiles but mismatches
     * fields.
     */
    private fun buildDeviceInfo(): AndroidPropertiesGlobalModel =
        with(androidPropertiesInfo) {
            AndroidPropertiesGlobalModel(
                c(),
                Q(),
                a(),
                n0(),
                w0(),
                L(),
                I0(),
                o0(),
                s(),
                F0(),
                J(),
                q0(),
                V(),
                g0(),
                M(),
                K(),
                X(),
                c0(),
                o(),
                k(),
                C(),
                y(),
                S(),
                f0(),
                Y(),
                l0(),
                C0(),
                b(),
                L0(),
                W(),
                T(),
                E0(),
                r(),
                p0(),
                e0()
            )
        }

    /**
     * The same positional rule holds for these 24 values; E() is the only one converted with
     * toString(), so this model receives it as text.
     */
    private fun buildEnvironmentInfo(): AndroidPropertiesSecurityModel =
        with(androidPropertiesInfo) {
            AndroidPropertiesSecurityModel(
                P0(),
                t(),
                N0(),
                d(),
                A0(),
                y0(),
                H0(),
                E().toString(),
                x(),
                O0(),
                B0(),
                d0(),
                z0(),
                k0(),
                n(),
                t0(),
                I(),
                Q0(),
                i(),
                K0(),
                R(),
                h0(),
                N(),
                x0()
            )
        }

    /**
     * The same positional rule holds for these 36 accessor calls.
     */
    private fun buildSystemInfo(): AndroidSettingsModel =
        with(androidPropertiesInfo) {
            AndroidSettingsModel(
                u0(),
                i0(),
                j0(),
                f(),
                q(),
                F(),
                b0(),
                r0(),
                l(),
                m(),
                s0(),
                h(),
                e(),
                P(),
                G0(),
                v0(),
                B(),
                O(),
                Z(),
                U(),
                a0(),
                g(),
                u(),
                z(),
                j(),
                G(),
                H(),
                A(),
                m0(),
                D(),
                p(),
                v(),
                w(),
                D0(),
                M0(),
                J0()
            )
        }

    /**
     * Evaluated during construction, so every builder and accessor runs when the event is created,
     * not when it is sent. Here d(), h(), g() and b() resolve against this event's own scope, not
     * against androidPropertiesInfo as the same names do inside the with blocks.
     */
    override val model: BaseEvent4 = AndroidPropertiesEvent2(
        version,
        d(),
        h(),
        g(),
        b(),
        buildDeviceInfo(),
        buildEnvironmentInfo(),
        buildSystemInfo(),
    )
}
