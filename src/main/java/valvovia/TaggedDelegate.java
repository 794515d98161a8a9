/*
 * Packs unrelated roles into one object that holds two untyped slots, first and second, plus a
 * kind tag. The roles cover playback wake and Wi-Fi locks, header-token validation, Mockito mock
 * creation and mock replacement, ad HTTP request handling, pooled string accumulation,
 * RecyclerView view-type and stable-id mapping, ViewPager inset dispatch, and a JUnit
 * setup/run/teardown sequence. Each method casts the slots to the types its role expects, so
 * calling a method on an instance built for another role throws ClassCastException. Only toString
 * looks at kind. The string methods share state: first holds a single pending String and second
 * holds a builder borrowed from StringUtil.
 */
package valvovia;

import android.content.Context;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.StableIdStorage$IsolatedStableIdStorage;
import androidx.recyclerview.widget.StableIdStorage$StableIdLookup;
import androidx.recyclerview.widget.ViewTypeStorage$SharedIdRangeViewTypeStorage;
import androidx.recyclerview.widget.ViewTypeStorage$ViewTypeLookup;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.data.zzbx;
import com.google.ads.interactivemedia.v3.impl.data.zzby;
import com.google.ads.interactivemedia.v3.impl.data.zzbz;
import com.google.ads.interactivemedia.v3.internal.zzmn;
import com.google.ads.interactivemedia.v3.internal.zzmo;
import com.google.ads.interactivemedia.v3.internal.zzmt;
import com.google.ads.interactivemedia.v3.internal.zzot;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import junit.extensions.TestSetup;
import junit.framework.Protectable;
import junit.framework.TestResult;

import org.jsoup.internal.StringUtil;
import org.mockito.MockingDetails;
import org.mockito.Mockito;
import org.mockito.internal.creation.MockSettingsImpl;
import org.mockito.internal.exceptions.Reporter;
import org.mockito.internal.matchers.text.ValuePrinter;
import org.mockito.internal.stubbing.defaultanswers.ReturnsMocks;
import org.mockito.internal.util.MockUtil;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.listeners.VerificationStartedEvent;
import org.mockito.mock.MockCreationSettings;

/**
 * Tagged multi-purpose delegate / wrapper. The {@link #kind} field selects the role;
 * different branches use different field semantics.
 *
 * <p>Roles observed:
 * <ul>
 *   <li>{@code kind=2}: {@code first = LinkedHashMap}, {@code second = LinkedHashMap} — paired-map holder.</li>
 *   <li>{@code kind=4}: {@code first = source}, {@code second = Thread.currentThread()}.</li>
 *   <li>{@code kind=5}: {@code second = StableIdStorage$IsolatedStableIdStorage}, {@code first = LongSparseArray} — stable-id resolver.</li>
 *   <li>{@code kind=9}: {@code first = String}, {@code second = StringBuilder} — string accumulator (toString override).</li>
 *   <li>{@code kind=10}: two-String holder (toString override).</li>
 *   <li>{@code kind=12}: {@code first = MockingDetails}, {@code second = mock} — verification-started event.</li>
 *   <li>{@code kind=13}: {@code first = Rect}, {@code second = ViewPager} — insets accumulator.</li>
 *   <li>{@code kind=17}: {@code first = zzmt}, {@code second = zzbn} — ad request handler.</li>
 * </ul>
 */
public final class TaggedDelegate
        implements MockFactory, StableIdStorage$StableIdLookup, Protectable, VerificationStartedEvent, OnApplyWindowInsetsListener, ViewTypeStorage$ViewTypeLookup, MockHolder {
    /**
     * Read only by toString; every other method ignores it and relies on the constructor having
     * filled the slots correctly.
     */
    public final int kind;

    /**
     * Its meaning depends on which constructor ran. The string accumulator reassigns it.
     */
    public Object first;

    /**
     * Not final because the lock helpers, the string accumulator and setMock replace it after
     * construction.
     */
    public Object second;

    /**
     * first keeps the details and second starts as the mock they describe, which setMock may later
     * replace.
     */
    public TaggedDelegate(MockingDetails mockingDetails) {
        kind = 12;
        first = mockingDetails;
        second = mockingDetails.getMock();
    }

    /**
     * Leaves both slots null, which is the state the string-accumulator methods treat as empty.
     */
    public TaggedDelegate(int i) {
        kind = i;
    }

    /**
     * Stores o in second and secondObj in first, the reverse of the parameter order; flag is not
     * read.
     */
    public TaggedDelegate(Object o, Object secondObj, boolean flag, int i) {
        kind = i;
        second = o;
        first = secondObj;
    }

    public TaggedDelegate() {
        kind = 2;
        first = new LinkedHashMap();
        second = new LinkedHashMap();
    }

    /**
     * The zzmt built from the context goes into first, and handleRequest later reads it together
     * with config.
     */
    public TaggedDelegate(Context context, zzbn config) {
        kind = 17;
        zzmt httpClient = new zzmt(context);
        first = httpClient;
        second = config;
    }

    /**
     * Records the thread that built this object alongside source.
     */
    public TaggedDelegate(Object source) {
        kind = 4;
        first = source;
        second = Thread.currentThread();
    }

    /**
     * Starts with an empty local-to-global id map in first; new global ids come from storage.
     */
    public TaggedDelegate(StableIdStorage$IsolatedStableIdStorage storage) {
        kind = 5;
        second = storage;
        first = new LongSparseArray();
    }

    /**
     * second stays null until updateWakeLock or updateWifiLock lazily creates a lock there.
     */
    public TaggedDelegate(Context context, int i) {
        kind = i;
        first = context;
    }

    public TaggedDelegate(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    public TaggedDelegate(ViewPager viewPager) {
        kind = 13;
        second = viewPager;
        // A Rect is allocated once here and reused as scratch space on every onApplyWindowInsets
        // pass.
        first = new Rect();
    }

    /**
     * Creates a wake lock the first time playback is requested, then holds it only while playing
     * and renderersOperational are both true, releasing it otherwise. Synchronizing on wl keeps
     * creation and acquire/release consistent across concurrent calls on the same instance. If the
     * permission is missing or PowerManager is null, the method logs and returns without a lock,
     * so a later call tries again.
     */
    public static void updateWakeLock(TaggedDelegate wl, boolean playing, boolean renderersOperational) {
        PowerManager.WakeLock lock;
        synchronized (wl) {
            if (playing && (PowerManager.WakeLock) wl.second == null) {
                int wakeLock_permission = ((Context) wl.first).checkSelfPermission("android.permission.WAKE_LOCK");
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when allowed; any other value
                // aborts.
                if (wakeLock_permission != 0) {
                    Log.w("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) wl.first).getSystemService("power");
                if (powerManager == null) {
                    Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running without
                // the screen.
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                wl.second = wakeLock;
                // Not reference-counted, so one release undoes any number of acquires, and
                // repeated calls with the same flags have no extra effect.
                wakeLock.setReferenceCounted(false);
            }
            lock = (PowerManager.WakeLock) wl.second;
            // The lock is still null only if no call has yet passed playing as true, so there is
            // nothing to release.
            if (lock == null) {
                return;
            }
            // For example, playing=true with renderersOperational=false releases the lock but
            // keeps it for later reuse.
            if (playing && renderersOperational) {
                lock.acquire();
            } else {
                lock.release();
            }
        }
    }

    /**
     * Rejects null, empty, or any string with a character outside printable ASCII '!'..'~' or in
     * the separator set. For example, "gzip" passes, while "text/html" fails on '/' and "a b"
     * fails on the space.
     */
    public static void validateToken(String s) throws InvalidTokenException {
        if (s == null || s.length() == 0) {
            throw new InvalidTokenException("cannot have empty part");
        }
        for (int charIndex = 0; charIndex < s.length(); charIndex++) {
            char c = s.charAt(charIndex);

            if (c <= ' ' || c > '~' || "()<>@,;:/[]?=\\\"".indexOf(c) >= 0) {
                throw new InvalidTokenException(InspectorStringBuilder.concatChar("Invalid token char ", c));
            }
        }
    }

    /**
     * Builds a mock of cls whose default answer is the ReturnsMocks in second and whose mock maker
     * is the one that created the mock in the invocation held in first, so nested mocks share that
     * maker. A null class yields null.
     */
    @Override
    public final Object createMock(Class cls) {
        MockCreationSettings creationSettings;
        if (cls == null) {
            return null;
        }
        creationSettings = MockUtil.getMockSettings(((InvocationOnMock) first).getMock());

        return Mockito.mock(cls, new MockSettingsImpl().defaultAnswer((ReturnsMocks) second).mockMaker(creationSettings.getMockMaker()));
    }

    /**
     * Turns a request into either a response or an error result; the failures it catches are
     * returned, not thrown. A missing url, or a missing body on a non-GET request, returns error
     * 100 before any network work.
     */
    @Override
    public zzbz handleRequest(zzby request) {
        zzbx requestType;
        String url;
        String postParams;
        String httpResponse;
        try {
            requestType = request.requestType();
            // Method code 0 is used for GET and 1 for every other request type.
            int n = requestType == zzbx.GET ? 0 : 1;
            url = request.url();
            postParams = request.content();
            if (url == null || (requestType != zzbx.GET && postParams == null)) {
                return zzbz.forError(request.id(), 100);
            }
            zzmt httpClient = (zzmt) first;
            zzbn config = (zzbn) second;
            Task<String> httpTask;
            if (config.isLimitedAdTracking()) {
                // Limited ad tracking: fail right away with error code 8
                httpTask = Tasks.forException(new zzmn(8));
            } else {
                // Otherwise issue the request through the client, using method `n`
                httpTask = httpClient.doRead(TaskApiCall.builder().setFeatures(zzot.zzb).setAutoResolveMissingFeatures(false).run(new zzmo(httpClient, url, n, postParams)).build());
            }
            // Waits up to the sum of both timeouts; for example, 5000 ms to connect plus 10000 ms
            // to read waits up to 15000 ms.
            httpResponse = Tasks.await(httpTask, request.connectionTimeoutMs() + request.readTimeoutMs(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException e) {
            return zzbz.forError(request.id(), 101);
        } catch (ExecutionException e) {
            // A zzmn cause carries its own code, such as the 8 used above. An ApiException maps to
            // 102, and any other cause maps to 100.
            Throwable cause = e.getCause();
            if (cause instanceof zzmn) {
                zzmn httpException = (zzmn) cause;
                return zzbz.forError(request.id(), httpException.zza());
            }
            if (cause instanceof ApiException) {
                return zzbz.forError(request.id(), 102);
            }
            return zzbz.forError(request.id(), 100);
        }
        return zzbz.forResponse(request.id(), httpResponse);
    }

    /**
     * A single piece stays a String in first without allocating; the second append moves it into a
     * builder borrowed from StringUtil and stored in second. For example, appendChar('a') sets
     * first to "a", then appendChar('b') borrows a builder holding "ab" and nulls first.
     */
    public void appendChar(char c) {
        var sb = (StringBuilder) TaggedDelegate.this.second;
        if (sb != null) {
            sb.append(c);
        } else {
            String pending = (String) TaggedDelegate.this.first;
            if (pending != null) {
                sb = StringUtil.borrowBuilder();
                TaggedDelegate.this.second = sb;
                sb.append((String) TaggedDelegate.this.first);
                // first is cleared so the builder alone holds the text, which toString and
                // buildString check before first.
                TaggedDelegate.this.first = null;
                sb.append(c);
            } else {
                TaggedDelegate.this.first = String.valueOf(c);
            }
        }
    }

    /**
     * Works like appendChar. A null str on an empty accumulator leaves first null, while a null
     * appended to an existing builder adds the text "null".
     */
    public void appendString(String str) {
        var sb = (StringBuilder) TaggedDelegate.this.second;
        if (sb != null) {
            sb.append(str);
        } else {
            String pending = (String) TaggedDelegate.this.first;
            if (pending != null) {
                sb = StringUtil.borrowBuilder();
                TaggedDelegate.this.second = sb;
                sb.append((String) TaggedDelegate.this.first);
                TaggedDelegate.this.first = null;
                sb.append(str);
            } else {
                TaggedDelegate.this.first = str;
            }
        }
    }

    /**
     * Removes this wrapper adapter from every view-type list in the shared storage, dropping a
     * type's entry once its list becomes empty. The loop runs from the last index down because
     * removeAt shifts later entries.
     */
    @Override
    public final void dispose() {
        ViewTypeStorage$SharedIdRangeViewTypeStorage storage = (ViewTypeStorage$SharedIdRangeViewTypeStorage) this.second;
        androidx.recyclerview.widget.NestedAdapterWrapper wrapperAdapter = (androidx.recyclerview.widget.NestedAdapterWrapper) this.first;
        for (int i = storage.a.size() - 1; i >= 0; i--) {
            SparseArray map = storage.a;
            List adapters = (List) map.valueAt(i);
            if (adapters.remove(wrapperAdapter) && adapters.isEmpty()) {
                map.removeAt(i);
            }
        }
    }

    /**
     * Tests only for null, so appending an empty string still counts as content.
     */
    public boolean hasContent() {
        return (StringBuilder) TaggedDelegate.this.second != null || (String) TaggedDelegate.this.first != null;
    }

    /**
     * Returns the current mock, which setMock may have replaced.
     */
    @Override
    public final Object getMock() {
        return second;
    }

    /**
     * View types are returned unchanged. The call only registers this adapter under type i,
     * creating the list on first use and skipping duplicates so that dispose can remove it later.
     */
    @Override
    public final int localToGlobal(int i) {
        androidx.recyclerview.widget.NestedAdapterWrapper wrapperAdapter = (androidx.recyclerview.widget.NestedAdapterWrapper) this.first;
        ViewTypeStorage$SharedIdRangeViewTypeStorage storage = (ViewTypeStorage$SharedIdRangeViewTypeStorage) this.second;
        List adapterList = (List) storage.a.get(i);
        if (adapterList == null) {
            adapterList = new ArrayList();
            storage.a.put(i, adapterList);
        }
        if (!adapterList.contains(wrapperAdapter)) {
            adapterList.add(wrapperAdapter);
        }
        return i;
    }

    /**
     * Identity because localToGlobal never renumbers view types.
     */
    @Override
    public final int globalToLocal(int i) {
        return i;
    }

    /**
     * Gives each local id a global id taken by post-incrementing storage.a the first time the id
     * is seen, then returns the cached value. For example, with storage.a at 7, ids 100, 200, 100
     * map to 7, 8, 7.
     */
    @Override
    public final long localToGlobal(long j) {
        LongSparseArray localToGlobalIdMapping = (LongSparseArray) first;
        StableIdStorage$IsolatedStableIdStorage storage = (StableIdStorage$IsolatedStableIdStorage) second;

        Long globalId = (Long) localToGlobalIdMapping.get(j);
        if (globalId == null) {
            globalId = storage.a++;
            localToGlobalIdMapping.put(j, globalId);
        }
        return globalId;
    }

    /**
     * Hands any borrowed builder to StringUtil.releaseBuilderVoid and empties both slots so the
     * accumulator can start over.
     */
    public void clear() {
        final var sb = (StringBuilder) TaggedDelegate.this.second;
        if (sb != null) {
            StringUtil.releaseBuilderVoid(sb);
            TaggedDelegate.this.second = null;
        }
        TaggedDelegate.this.first = null;
    }

    /**
     * Follows the same lazy-create then acquire-or-release pattern as updateWakeLock, but for a
     * WifiLock obtained from the application context.
     */
    public void updateWifiLock(boolean isOperational, boolean lockHeld) {
        WifiManager.WifiLock lock;
        Context appContext = (Context) first;
        if (isOperational && (WifiManager.WifiLock) second == null) {
            int wakeLock_permission = appContext.checkSelfPermission("android.permission.WAKE_LOCK");
            if (wakeLock_permission != 0) {
                Log.w("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                Log.w("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            }
            // Mode 3 is WifiManager.WIFI_MODE_FULL_HIGH_PERF.
            WifiManager.WifiLock wifiLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
            second = wifiLock;
            wifiLock.setReferenceCounted(false);
        }
        lock = (WifiManager.WifiLock) second;
        if (lock == null) {
            return;
        }
        if (isOperational && lockHeld) {
            lock.acquire();
        } else {
            lock.release();
        }
    }

    /**
     * Turns the builder into a String stored back in first and releases the builder, so later
     * appends start again from that String. With nothing appended, it returns "".
     */
    public String buildString() {
        var sb = (StringBuilder) TaggedDelegate.this.second;
        if (sb != null) {
            TaggedDelegate.this.first = sb.toString();
            StringUtil.releaseBuilder((StringBuilder) TaggedDelegate.this.second);
            TaggedDelegate.this.second = null;
            return (String) TaggedDelegate.this.first;
        }
        final String label = (String) TaggedDelegate.this.first;
        return label != null ? label : "";
    }

    /**
     * The pager applies the insets itself first; if that consumes them, no child is visited.
     * Otherwise each child receives the same full insets, and the smallest value any child reports
     * on each side becomes the pager's result. For example, a left inset of 24 with children
     * reporting 24 and 0 gives 0.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewPager viewPager = (ViewPager) second;
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        Rect pagerInsets = (Rect) first;
        pagerInsets.left = applied.getSystemWindowInsetLeft();
        pagerInsets.top = applied.getSystemWindowInsetTop();
        pagerInsets.right = applied.getSystemWindowInsetRight();
        pagerInsets.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            pagerInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), pagerInsets.left);
            pagerInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), pagerInsets.top);
            pagerInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), pagerInsets.right);
            pagerInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), pagerInsets.bottom);
        }
        return applied.replaceSystemWindowInsets(pagerInsets.left, pagerInsets.top, pagerInsets.right, pagerInsets.bottom);
    }

    /**
     * Runs setUp, the tests and tearDown in order against the TestResult in first. If setUp or
     * basicRun throws, tearDown is skipped and the exception propagates.
     */
    @Override
    public final void protect() throws Exception {
        TestSetup testSetup = (TestSetup) second;
        testSetup.setUp();
        testSetup.basicRun((TestResult) first);
        testSetup.tearDown();
    }

    /**
     * Replaces the mock in second only if the argument is non-null, is a Mockito mock, is an
     * instance of the original mock's type and implements each of its extra interfaces. The first
     * failed check throws, and second is left unchanged.
     */
    @Override
    public final void setMock(Object target) {
        if (target == null) {
            throw Reporter.methodDoesNotAcceptParameter("VerificationStartedEvent.setMock", "null parameter.");
        }
        if (!Mockito.mockingDetails(target).isMock()) {
            throw Reporter.methodDoesNotAcceptParameter("VerificationStartedEvent.setMock", "parameter which is not a Mockito mock.\n  Received parameter: " + ValuePrinter.print(target) + ".\n ");
        }
        MockingDetails details = (MockingDetails) first;
        MockCreationSettings<?> creationSettings = details.getMockCreationSettings();
        Class<?> typeToMock = creationSettings.getTypeToMock();
        if (!typeToMock.isInstance(target)) {
            throw Reporter.methodDoesNotAcceptParameter("VerificationStartedEvent.setMock", NodeInitializer.concatFour("parameter which is not the same type as the original mock.\n  Required type: ", typeToMock.getName(), "\n  Received parameter: ", ValuePrinter.print(target), ".\n "));
        }
        Set<Class<?>> extraInterfaces = creationSettings.getExtraInterfaces();
        for (Class<?> iface : extraInterfaces) {
            if (!iface.isInstance(target)) {
                throw Reporter.methodDoesNotAcceptParameter("VerificationStartedEvent.setMock", NodeInitializer.builderOfFour("parameter which does not implement all extra interfaces of the original mock.\n  Required type: ", typeToMock.getName(), "\n  Required extra interface: ", iface.getName(), "\n  Received parameter: ").append(ValuePrinter.print(target)).append(".\n ").toString());
            }
        }
        second = target;
    }

    /**
     * Kind 9 reports the accumulated text like buildString but without releasing the builder. Kind
     * 10 joins both strings with '/', so "text" and "html" give "text/html" and a null part prints
     * as "null". Every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 9:
                StringBuilder sb = (StringBuilder) TaggedDelegate.this.second;
                if (sb != null) {
                    return sb.toString();
                } else {
                    String obj = (String) TaggedDelegate.this.first;
                    if (obj != null) {
                        return obj;
                    } else {
                        return "";
                    }
                }
            case 10:
                return (String) TaggedDelegate.this.first + "/" + (String) TaggedDelegate.this.second;
        }
        return super.toString();
    }
}
