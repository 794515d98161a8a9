/*
 * Adapts one overloaded static callback, f3.a, to the many kinds of detection result. Each
 * instance gets an integer kind when it is built, and invoke uses that kind to choose which result
 * type the incoming object is cast to. The completion flag, the LinkedHashSet of results, the
 * CompletableDeferred and the f3 owner are passed unchanged on every call, and invoke returns
 * whatever f3.a returns. Because these objects come in through the constructor, several handlers
 * of different kinds can be given the same flag, set and deferred.
 */
package valvovia;

import co.touchlab.stately.concurrency.AtomicBoolean;

import com.misavel.prevention.mobile_kit.results.AndroidPropertiesResult;
import com.misavel.prevention.mobile_kit.results.AppSignatureResult;
import com.misavel.prevention.mobile_kit.results.ApplicationInfoResult;
import com.misavel.prevention.mobile_kit.results.BiometricsResult;
import com.misavel.prevention.mobile_kit.results.ConfigEventResult;
import com.misavel.prevention.mobile_kit.results.ConnectionsEventResult;
import com.misavel.prevention.mobile_kit.results.DeviceDataResult;
import com.misavel.prevention.mobile_kit.results.DeviceJailbreakEventResult;
import com.misavel.prevention.mobile_kit.results.DeviceRootDetectionResult;
import com.misavel.prevention.mobile_kit.results.FingerprintResult;
import com.misavel.prevention.mobile_kit.results.ImsiForDeviceResult;
import com.misavel.prevention.mobile_kit.results.InstalledApplicationAllResult;
import com.misavel.prevention.mobile_kit.results.InstalledApplicationHashesResult;
import com.misavel.prevention.mobile_kit.results.InstalledApplicationListResult;
import com.misavel.prevention.mobile_kit.results.ProcessListResult;
import com.misavel.prevention.mobile_kit.results.RatDetectResult;
import com.misavel.prevention.mobile_kit.results.ScreenRecordingEventResult;
import com.misavel.prevention.mobile_kit.results.ScreenShareResult;
import com.misavel.prevention.mobile_kit.results.ScreenshotResult;
import com.misavel.prevention.mobile_kit.results.TouchIdChangedEventResult;
import com.misavel.prevention.mobile_kit.results.VpnConnectionResult;

import com.misavel.prevention.f3;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

public final class DetectionResultHandler implements Function1 {
    /**
     * Fixed at construction, so one instance only ever casts to a single result type. It must
     * match the objects the handler is registered to receive.
     */
    public final int kind;
    /**
     * invoke neither reads nor sets this flag itself. It is only handed to f3.a on each call.
     */
    public final AtomicBoolean completedFlag;
    /**
     * The set is passed by reference, so anything f3.a adds stays visible to every holder of the
     * same set. A LinkedHashSet keeps insertion order and ignores an element equal to one already
     * present.
     */
    public final LinkedHashSet results;
    /**
     * The handler does not complete this deferred itself; it only forwards it to f3.a.
     */
    public final CompletableDeferred deferred;
    public final f3 owner;

    /**
     * The shared objects come first and kind comes last, which is a different order from the
     * fields; callers must keep the kind argument in the final position.
     */
    public DetectionResultHandler(AtomicBoolean completedFlag, LinkedHashSet results, CompletableDeferred deferred, f3 owner, int kind) {
        this.kind = kind;
        this.completedFlag = completedFlag;
        this.results = results;
        this.deferred = deferred;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // Kinds 0 to 19 each name one result type. Every other value, including negative ones,
        // uses the default branch.
        switch (this.kind) {
            case 0:
                // The cast selects which overload of f3.a runs at compile time. If the object does
                // not match the kind, the cast fails with ClassCastException before f3.a is
                // reached.
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ConfigEventResult) result);
            case 1:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (TouchIdChangedEventResult) result);
            case 2:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (BiometricsResult) result);
            case 3:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ScreenRecordingEventResult) result);
            case 4:
                // Kind 4 casts to RatDetectResult; the kinds are not grouped by topic, so look up
                // each number here and do not infer it from its neighbours.
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (RatDetectResult) result);
            case 5:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (AndroidPropertiesResult) result);
            case 6:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (AppSignatureResult) result);
            case 7:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ApplicationInfoResult) result);
            case 8:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ConnectionsEventResult) result);
            case 9:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (DeviceDataResult) result);
            case 10:
                // Kind 10 is the root detection result. Kind 19, further down, is the separate
                // jailbreak event type.
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (DeviceRootDetectionResult) result);
            case 11:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (InstalledApplicationAllResult) result);
            case 12:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ImsiForDeviceResult) result);
            case 13:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (InstalledApplicationHashesResult) result);
            case 14:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (InstalledApplicationListResult) result);
            case 15:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ProcessListResult) result);
            case 16:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ScreenShareResult) result);
            case 17:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (ScreenshotResult) result);
            case 18:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (VpnConnectionResult) result);
            case 19:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (DeviceJailbreakEventResult) result);
            // Any kind outside 0 to 19 is treated as a FingerprintResult. For example, kind 20 and
            // kind -1 both end up here.
            default:
                return f3.a(this.completedFlag, this.results, this.deferred, this.owner, (FingerprintResult) result);
        }
    }
}
