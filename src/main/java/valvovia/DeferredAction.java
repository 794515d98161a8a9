/*
 * Function0 that performs one of fifteen deferred actions on a single stored target, chosen by the
 * kind fixed at construction: kinds 0 to 13 each cast the target to their own type, and any other
 * kind treats it as a WorkManagerImpl. The actions cover saving state, refreshing text and
 * overscroll nodes, notifying scope observers, building a notification, sending a VPN state and
 * rescheduling work. A kind that does not match the target's type fails with ClassCastException at
 * the first cast.
 */
package valvovia;

import android.os.Bundle;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.core.app.NotificationCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateReader;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.SavedStateWriter;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

import one.premier.core.vpn.entity.VpnState;

import ru.renritec.player.offline.impls.notifications.SimpleDownloadNotificationFactory;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.saveable.SaveableHolder saveableHolder = (androidx.compose.runtime.saveable.SaveableHolder) this.target;
                Saver saver = saveableHolder.saver;
                Object value = saveableHolder.value;
                // A null value cannot be saved, so the saver runs only once the holder has a value
                // and the call fails with IllegalArgumentException otherwise.
                if (value != null) {
                    return saver.save(saveableHolder, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 1:
                SavedStateRegistryController savedStateRegistryController = ((SaveableStateRegistryWrapper) this.target).d;
                Bundle result = null;
                // With no controller in field d the result is null and no save happens.
                if (savedStateRegistryController != null) {
                    Map map = MapFactory.emptyMap();
                    Pair[] pairs;
                    // An empty map skips the copy loop and gives an empty pair array; otherwise
                    // each entry becomes a String-keyed Pair for bundleOf.
                    if (map.isEmpty()) {
                        pairs = new Pair[0];
                    } else {
                        ArrayList list = new ArrayList(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            list.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                        }
                        pairs = (Pair[]) list.toArray(new Pair[0]);
                    }
                    Bundle bundleOf = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length));
                    SavedStateWriter.constructor_impl(bundleOf);
                    savedStateRegistryController.performSave(bundleOf);
                    // The bundle is returned only when performSave put something into it; an empty
                    // bundle yields null, so callers see no saved state rather than an empty one.
                    if (!SavedStateReader.isEmpty_impl(SavedStateReader.constructor_impl(bundleOf))) {
                        result = bundleOf;
                    }
                }
                return result;
            case 2:
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
            case 3:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) this.target;
                // Registers a Recreator on the owner's lifecycle so it reacts to later lifecycle
                // events of that same owner.
                owner.getLifecycle().addObserver(new Recreator(owner));
                return Unit.INSTANCE;
            case 4:
                OverscrollNode overscrollNode = (OverscrollNode) this.target;
                OverscrollFactory overscrollFactory = (OverscrollFactory) CompositionLocalConsumerModifierNodeKt.currentValueOf(overscrollNode, OverscrollKt.getLocalOverscrollFactory());
                overscrollNode.overscrollFactory = overscrollFactory;
                // With no factory provided through the composition local, both the factory and the
                // effect are left null.
                overscrollNode.overscrollEffect = overscrollFactory != null ? overscrollFactory.createOverscrollEffect() : null;
                return Unit.INSTANCE;
            case 5:
                return this.target;
            case 6:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.target;
                // The hash is computed from the descriptor and its field k, then boxed because
                // invoke must return an Object.
                return Integer.valueOf(PluginGeneratedSerialDescriptorKt.hashCodeImpl(serialDescriptorImpl, serialDescriptorImpl.k));
            case 7:
                SimpleDownloadNotificationFactory factory = (SimpleDownloadNotificationFactory) this.target;
                KProperty[] properties = SimpleDownloadNotificationFactory.e;
                // Each call returns a new builder bound to the factory's context and channel id.
                return new NotificationCompat.Builder(factory.getContext(), factory.getChannelId());
            case 8:
                SnapshotStateObserver observer = (SnapshotStateObserver) this.target;
                do {
                    // The flag c is checked and set under the lock g, so a call made while a pass
                    // is already running skips the body instead of walking the maps again.
                    synchronized (observer.g) {
                        if (!observer.c) {
                            observer.c = true;
                            try {
                                MutableVector scopeMaps = observer.f;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.getSize();
                                for (int i = 0; i < size; i++) {
                                    // Passes every invalidated scope of this map to its callback, then clears the set.
                                    androidx.compose.runtime.snapshots.d_2 scopeMap = (androidx.compose.runtime.snapshots.d_2) content[i];
                                    MutableScatterSet invalidated = scopeMap.g;
                                    Function1 onChanged = scopeMap.a;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        for (int group = 0; ; group++) {
                                            // Each long packs eight one-byte control values, one
                                            // per slot, covering elements group*8 to group*8+7.
                                            long slots = metadata[group];
                                            // A group with no full slot fails this test and is
                                            // skipped without reading its elements.
                                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Every group before the last scans 8 slots and the
                                                // last scans 7: with lastGroup 2, group 1 gives
                                                // ~(-1) >>> 31 = 0 and 8 slots, while group 2 gives
                                                // ~0 >>> 31 = 1 and 7 slots.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A control byte below 128, with its high bit clear,
                                                    // marks a full slot; for group 1, slot 3 the element
                                                    // passed on is elements[11].
                                                    if ((slots & 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    slots >>= 8;
                                                }
                                                // A count other than 8 means the last group was just
                                                // scanned, so the scan ends there.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                        }
                                    }
                                    invalidated.clear();
                                }
                                observer.c = false;
                            } catch (Throwable th) {
                                // The flag is reset before rethrowing, so a failing callback does
                                // not leave later calls skipping the body for good.
                                observer.c = false;
                                throw th;
                            }
                        }
                    }
                } while (observer.a());
                return Unit.INSTANCE;
            case 9:
                TextAnnotatedStringNode textAnnotatedStringNode = (TextAnnotatedStringNode) this.target;
                textAnnotatedStringNode.clearSubstitution$foundation();
                // Semantics, measurement and draw are all invalidated after the substitution is
                // cleared, so the node is measured and drawn again; TRUE is returned.
                SemanticsModifierNodeKt.invalidateSemantics(textAnnotatedStringNode);
                LayoutModifierNodeKt.invalidateMeasurement(textAnnotatedStringNode);
                DrawModifierNodeKt.invalidateDraw(textAnnotatedStringNode);
                return Boolean.TRUE;
            case 10:
                // Kinds 10 and 11 only return a value: the holder's style, or the target itself.
                TextStyleHolder textStyleHolder = (TextStyleHolder) this.target;
                TextForegroundStyle.Companion companion = TextForegroundStyle.Companion_2;
                return textStyleHolder.style;
            case 11:
                TextForegroundStyle textForegroundStyle = (TextForegroundStyle) this.target;
                TextForegroundStyle.Companion companion2 = TextForegroundStyle.Companion_2;
                return textForegroundStyle;
            case 12:
                TextStringSimpleNode textStringSimpleNode = (TextStringSimpleNode) this.target;
                // Same sequence as kind 9, with field C set to null in place of the substitution
                // call.
                textStringSimpleNode.C = null;
                SemanticsModifierNodeKt.invalidateSemantics(textStringSimpleNode);
                LayoutModifierNodeKt.invalidateMeasurement(textStringSimpleNode);
                DrawModifierNodeKt.invalidateDraw(textStringSimpleNode);
                return Boolean.TRUE;
            case 13:
                ProducerScope producer = (ProducerScope) this.target;
                // trySend does not suspend, and its result is not checked here.
                producer.trySend_JP2dKIU(VpnState.Disconnected.INSTANCE);
                return Unit.INSTANCE;
            default:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) this.target;
                String tag = WorkManagerImpl.m;
                // Jobs in the system scheduler are cancelled first, then the scheduled state of
                // stored work is reset, so Schedulers.schedule finds that work unscheduled and
                // registers it again.
                SystemJobScheduler.cancelAllInAllNamespaces(workManagerImpl.getApplicationContext());
                WorkSpecDao workSpecDao = workManagerImpl.getWorkDatabase().workSpecDao();
                workSpecDao.resetScheduledState();
                Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
                return Unit.INSTANCE;
        }
    }
}
