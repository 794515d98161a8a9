/*
 * Acts as a zero-argument factory, one per integer held in b. invoke switches on b and returns one
 * of these: an ad SDK data source, event bus or repository, a device ID, a main-thread Handler, UI
 * defaults, a preferences storage, feed feature flags or URL, reflected SQLite methods, config
 * objects, the immediate main dispatcher or the disk cache. Any other value logs a debug line.
 * Each call runs the chosen factory again, so a new object comes back unless the called accessor
 * returns a shared one.
 */
package valvovia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import coil3.disk.UtilsKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import gpm.tnt_premier.features.feed.R;
import gpm.tnt_premier.features.feed.businesslayer.flags.NoCachePromoBannerFeatureFlag;
import gpm.tnt_premier.features.feed.businesslayer.flags.RecommendationTapeFeatureFlag;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;

import one.premier.base.storage.datalayer.PreferencesStorageType;
import one.premier.base.storage.datalayer.StorageFactory;
import one.premier.feature.in_app_review.ui.impl.LoggerKt;
import one.premier.handheld.presentationlayer.components.EnablePushNotificationComponent;
import one.premier.storage.cid.CID;

import ru.ralveto.sdk.GidSdk;
import ru.ralveto.sdk.businesslayer.GetConfigRequest;
import ru.renritec.adsdk.sdk.internal.common.di.Di;
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus;
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.advertitem.datasource.AdvertItemLocalDataSource;
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.AdvertItemRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.analytics.repository.AnalyticsRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.dataproviders.datasource.DataProvidersLocalDataSource;
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.settings.repository.SettingsRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl;

public final class SingletonFactory implements Function0 {
    /**
     * Set at construction and never changed. Values 0 to 28 select a case, and any other value
     * falls to the logging default.
     */
    public final int b;

    public SingletonFactory(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Method getThreadSessionMethod;
        switch (this.b) {
            case 0:
                Di.DataSource dataSource = Di.DataSource.INSTANCE;
                return new AdvertItemLocalDataSource();
            case 1:
                Di.DataSource dataSource2 = Di.DataSource.INSTANCE;
                return new DataProvidersLocalDataSource();
            case 2:
                Di.EventBuses eventBuses = Di.EventBuses.INSTANCE;
                // Cases 2 and 3 build separate, identically configured buses on the immediate main
                // dispatcher. When the buffer is full, DROP_LATEST discards the newest event
                // instead of suspending the sender.
                return new EventBus(Dispatchers.getMain().getImmediate(), 0, 5, BufferOverflow.DROP_LATEST, 2, null);
            case 3:
                Di.EventBuses eventBuses2 = Di.EventBuses.INSTANCE;
                return new EventBus(Dispatchers.getMain().getImmediate(), 0, 5, BufferOverflow.DROP_LATEST, 2, null);
            case 4:
                Di.Repository repository = Di.Repository.INSTANCE;
                // Cases 4 and 5 take a remote data source from Di.DataSource and receive the IO
                // dispatcher.
                return new AdErrorRepositoryImpl(Di.DataSource.INSTANCE.getAdErrorRemoteDataSource(), Dispatchers.getIO());
            case 5:
                Di.Repository repository2 = Di.Repository.INSTANCE;
                return new AdEventRepositoryImpl(Di.DataSource.INSTANCE.getAdEventRemoteDataSource(), Dispatchers.getIO());
            case 6:
                Di.Repository repository3 = Di.Repository.INSTANCE;
                return new AdvertItemRepositoryImpl(Di.DataSource.INSTANCE.getAdvertItemLocalDataSource());
            case 7:
                Di.Repository repository4 = Di.Repository.INSTANCE;
                return new PlayerRepositoryImpl(Dispatchers.getMain().getImmediate());
            case 8:
                Di.Repository repository5 = Di.Repository.INSTANCE;
                // This case and case 9 read other container entries when they are built: this one
                // reads the player repository, and case 9 reads the data-providers repository.
                return new DataProvidersRepositoryImpl(Di.DataSource.INSTANCE.getDataProvidersLocalDataSource(), Di.Repository.INSTANCE.getPlayerRepository(), Dispatchers.getMain().getImmediate());
            case 9:
                return new AnalyticsRepositoryImpl(Di.Repository.INSTANCE.getDataProvidersRepository(), Dispatchers.getIO());
            case 10:
                Di.Repository repository6 = Di.Repository.INSTANCE;
                return new SettingsRepositoryImpl();
            case 11:
                Di.Repository repository7 = Di.Repository.INSTANCE;
                // Receives both the IO and default dispatchers along with the VAST remote data
                // source.
                return new VastRepositoryImpl(Di.DataSource.INSTANCE.getVastRemoteDataSource(), Dispatchers.getIO(), Dispatchers.getDefault(), null, null, 4, 24, null);
            case 12:
                // Cases 12, 17 and 20 all return the result of CID.INSTANCE.getOrCreate().
                return CID.INSTANCE.getOrCreate();
            case 13:
                Lazy mainHandlerLazy = DrawablePainterKt.a;
                // The Handler is bound to the main looper, so work posted to it runs on the UI
                // thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 14:
                ProvidableCompositionLocal elevationOverlayLocal = ElevationOverlayKt.a;
                return LocalShadowDefaults.DEFAULT;
            case 15:
                ProvidableCompositionLocal elevationOverlayLocal2 = ElevationOverlayKt.a;
                // Zero Dp, boxed into a Dp object so it can be returned as Object.
                return Dp.box_impl(Dp.constructor_impl(0));
            case 16:
                EnablePushNotificationComponent.Companion companion = EnablePushNotificationComponent.Companion;
                // Fetches the push-notification preferences storage from StorageFactory under the
                // common preferences storage type.
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.PUSH_NOTIFICATION_PREFS);
            case 17:
                FeedManager.Companion companion2 = FeedManager.Companion;
                return CID.INSTANCE.getOrCreate();
            case 18:
                FeedProvider.Companion companion3 = FeedProvider.Companion;
                return new RecommendationTapeFeatureFlag();
            case 19:
                FeedProvider.Companion companion4 = FeedProvider.Companion;
                // Resolves the Context from the root scope at call time and reads the feed URL
                // string resource from it.
                return ((Context) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getString(R.string.premier_feed_url);
            case 20:
                FeedProvider.Companion companion5 = FeedProvider.Companion;
                return CID.INSTANCE.getOrCreate();
            case 21:
                FeedProvider.Companion companion6 = FeedProvider.Companion;
                return new NoCachePromoBannerFeatureFlag();
            case 22:
                FrameworkSQLiteDatabase.Companion companion7 = FrameworkSQLiteDatabase.Companion;
                try {
                    // getThreadSession is not public API, so it is found by reflection and made
                    // accessible. Any failure, including the method being absent, yields null.
                    getThreadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    getThreadSessionMethod.setAccessible(true);
                } catch (Throwable unused) {
                    getThreadSessionMethod = null;
                }
                return getThreadSessionMethod;
            case 23:
                Method beginTransactionMethod = null;
                try {
                    // Relies on the method found by case 22, reached through the companion. If
                    // that method is null, or any lookup throws, the result stays null.
                    Method threadSessionMethod = FrameworkSQLiteDatabase.Companion._access$getGetThreadSessionMethod(FrameworkSQLiteDatabase.Companion);
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal) on the class getThreadSession returns. Only an
                            // exact parameter match is found.
                            beginTransactionMethod = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return beginTransactionMethod;
            case 24:
                // Cases 24 to 28 return what the called static accessors give and build nothing
                // here.
                return GetConfigRequest.b();
            case 25:
                return GetConfigRequest.a();
            case 26:
                return GidSdk.d();
            case 27:
                return Dispatchers.getMain().getImmediate();
            case 28:
                return UtilsKt.singletonDiskCache();
            default:
                // Any b outside 0 to 28 lands here, logs a debug message and returns Unit.
                LoggerKt.getLogger().debug("Запущен in-app-review");
                return Unit.INSTANCE;
        }
    }
}
