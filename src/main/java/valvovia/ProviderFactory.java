/*
 * Serves as a zero-argument provider whose invoke picks one of thirty branches by type, which is
 * set once in the constructor: cases 0 to 28 and a default. Branches yield preference storages,
 * repositories, ad-network services, color schemes, flags and constants, or throw (cases 14, 15
 * and 21). Nothing is cached here, so a branch that constructs an object builds a new one on each
 * invoke.
 */
package valvovia;

import android.content.Context;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.google.gson.Gson;
import gpm.tnt_premier.feature.analytics.Analytics;
import gpm.tnt_premier.featureflags.AdaptationForCarFlag;
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.server.CredentialStorage;
import gpm.tnt_premier.server.R;
import gpm.tnt_premier.server.datalayer.serializers.ConfigProfileDeserializer;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlinx.coroutines.Dispatchers;
import one.premier.base.composekit.presentationlayer.CompositionLocalKt;
import one.premier.base.storage.datalayer.PreferencesStorageType;
import one.premier.base.storage.datalayer.StorageFactory;
import one.premier.features.splash.businesslayer.DeviceInfoChecker;
import one.premier.handheld.flags.VideoPlatformFeedEnabledFeatureFlag;
import one.premier.handheld.presentationlayer.handlers.HeaderImageHandler;
import one.premier.storage.cid.CID;
import one.premier.ui_core.localcomposition.DeviceConfigurationKt;
import one.premier.ui_core.tokens.color.ColorSchemeKt;
import one.premier.ui_core.tokens.color.DarkColorSchemeKt;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import ru.renritec.adsdk.sdk.AdSdk;
import ru.renritec.adsdk.sdk.internal.common.di.Di;
import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorRemoteDataSource;
import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventRemoteDataSource;
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderControllerImpl;
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.VastDataSource;

public final class ProviderFactory implements Function0 {
    /**
     * Any value outside 0 to 28, negatives included, selects the default branch and yields an
     * AdEventRemoteDataSource.
     */
    public final int type;

    public ProviderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                AccountManager.Companion companion = AccountManager.Companion;
                // This is true only when the car-adaptation flag's value equals Boolean.TRUE; a
                // false or null value gives false.
                return Intrinsics.areEqual(new AdaptationForCarFlag().value(), Boolean.TRUE);
            }
            case 1:
                // nextInt(2147418112) yields 0 to 2147418111, so the sum runs from 65536 up to
                // 2147483647, which is Integer.MAX_VALUE, without overflow.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 2:
                return Di.Repository.INSTANCE.getDataProvidersRepository();
            case 3:
                return Di.Repository.INSTANCE.getPlayerRepository();
            case 4: {
                Analytics analytics = Analytics.INSTANCE;
                // Calls the same CID getOrCreate as case 20; the Analytics read does not feed into
                // the result.
                return CID.INSTANCE.getOrCreate();
            }
            case 5:
                // Cases 5, 9 and 22 to 25 differ only in the accessor passed to the common
                // preferences storage; case 18 uses the secure storage instead.
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.PUSH_NOTIFICATION_PREFS);
            case 6: {
                ProvidableCompositionLocal compositionLocal = BasicText_androidKt.a;
                // The composition local read above plays no part; this branch always yields null.
                return null;
            }
            case 7:
                return Boolean.FALSE;
            case 8:
                return new VideoPlatformFeedEnabledFeatureFlag();
            case 9: {
                CID cid = CID.INSTANCE;
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.CID_PREFS);
            }
            case 10:
                // This is boxed as an Integer 0, unlike case 7, which yields Boolean.FALSE.
                return 0;
            case 11:
                return new HeaderImageHandler();
            case 12: {
                ProvidableCompositionLocal compositionLocal = ColorSchemeKt.localColorScheme;
                return DarkColorSchemeKt.getDarkColorScheme();
            }
            case 13:
                // Builds a material light Colors set through lightColors.
                return ColorsKt.lightColors_2qZNXz8$default(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095, null);
            case 14: {
                ProvidableCompositionLocal compositionLocal = CompositionLocalKt.localSnackbarBus;
                // Invoking type 14 always throws, so a caller that reaches this branch fails with
                // this message instead of getting a value; case 21 behaves the same way.
                throw new IllegalStateException("No SnackbarBus provided");
            }
            case 15: {
                // This branch never returns a value: if composeRuntimeError comes back, the throw
                // below still ends it.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 16: {
                String resultKey = ConfigProfileDeserializer.RESULT;
                // Creates a new Gson on each invoke; the RESULT read does not influence it.
                return new Gson();
            }
            case 17: {
                ProvidableCompositionLocal compositionLocal = ContentAlphaKt.a;
                return Float.valueOf(1.0f);
            }
            case 18: {
                String accessTokenKey = CredentialStorage.ACCESS_TOKEN;
                return StorageFactory.INSTANCE.get(PreferencesStorageType.SecurePreferencesStorage.INSTANCE, PreferencesStorageType.SecurePreferencesStorage.Accessors.USER_DATA_PREFS);
            }
            case 19: {
                String accessTokenKey = CredentialStorage.ACCESS_TOKEN;
                // Resolves the Context from the root scope by its class, then reads the
                // api_uma_referer string resource from it.
                return ((Context) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getString(R.string.api_uma_referer);
            }
            case 20:
                return CID.INSTANCE.getOrCreate();
            case 21: {
                ProvidableCompositionLocal compositionLocal = DeviceConfigurationKt.LocalDeviceScreenConfiguration;
                throw new IllegalStateException("CompositionLocal LocalDeviceScreenConfiguration not present");
            }
            case 22:
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.DEVICE_ID_PREFS);
            case 23: {
                DeviceInfoChecker.Companion companion = DeviceInfoChecker.Companion;
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.DEVICE_DATA_PREFS);
            }
            case 24:
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.DEVICE_PERFORMANCE_CLASS_PREFS);
            case 25:
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.DEVICE_TYPE_PREFS);
            case 26: {
                Di.Controller controller = Di.Controller.INSTANCE;
                // Wires the controller with the shared player repository, the immediate main
                // dispatcher and the ad SDK's application.
                return new AdsLoaderControllerImpl(Di.Repository.INSTANCE.getPlayerRepository(), Dispatchers.getMain().getImmediate(), AdSdk.INSTANCE.getApplication$sdk_release());
            }
            case 27: {
                Di.DataSource source = Di.DataSource.INSTANCE;
                // Builds a new Retrofit instance on each call around the network module's OkHttp
                // client and a fixed base URL. The SimpleXml converter makes the service parse
                // responses as XML.
                return (VastDataSource) new Retrofit.Builder()
                        .client(Di.Network.INSTANCE.getOkhttpClient())
                        .baseUrl("https://ssp.renritec.dev/")
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .build()
                        .create(VastDataSource.class);
            }
            case 28: {
                Di.DataSource source = Di.DataSource.INSTANCE;
                // Case 28 and the default both take the same OkHttp client from Di.Network; they
                // differ only in the data source type built around it.
                return new AdErrorRemoteDataSource(Di.Network.INSTANCE.getOkhttpClient());
            }
            default: {
                Di.DataSource source = Di.DataSource.INSTANCE;
                return new AdEventRemoteDataSource(Di.Network.INSTANCE.getOkhttpClient());
            }
        }
    }
}
