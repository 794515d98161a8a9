/*
 * Single no-argument Kotlin function class whose kind, set at construction, picks the value that
 * invoke produces. Depending on kind it returns Unit, a named logger, serializers for the profile
 * gender type, fixed log message strings, a router or controller, a token preferences storage, or
 * the result of a static factory call. Nothing is cached here, because the class holds no state
 * besides kind. Any reuse of a produced value is up to the caller.
 */
package valvovia;

import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationEnterController;
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog;
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.PremsFragment;
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

import one.premier.altcraft.sdk.businesslayer.managers.PushTokenHandler;
import one.premier.base.storage.datalayer.PreferencesStorageType;
import one.premier.base.storage.datalayer.StorageFactory;
import one.premier.core.auth.impl.data.network.entity.ProfileDto;
import one.premier.core.auth.impl.data.network.entity.ProfileGenderDto;
import one.premier.logger.Logger;

import ru.ralveto.sdk.lite.businesslayer.QRLinkRequest;

public final class LazyValueSupplier implements Function0 {
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1, 3, 4, 7, 16 and 17 return Unit.INSTANCE and do nothing else.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2: {
                PremsFragment.Companion companion = PremsFragment.Companion;
                // The logger is created with the fixed tag PremsFragment, and the Companion
                // reference above is not used further.
                return Logger.INSTANCE.createLogger("PremsFragment");
            }
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5: {
                ProfileDto.Companion companion = ProfileDto.Companion;
                // Kind 5 returns the gender type's generated serializer through its companion,
                // while kind 6 builds an enum serializer directly.
                return ProfileGenderDto.Companion.serializer();
            }
            case 6:
                // The serial names boy, girl and collective are matched to
                // ProfileGenderDto.values() by position, so they must stay in the enum's
                // declaration order and count. The three null annotation entries give no per-entry
                // annotations.
                return EnumsKt.createAnnotatedEnumSerializer("one.premier.core.auth.impl.data.network.entity.ProfileGenderDto", ProfileGenderDto.values(), new String[]{"boy", "girl", "collective"}, new Annotation[][]{null, null, null}, null);
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 to 11 return fixed log message text rather than objects.
                return "Promo EXTERNAL_LINK clicked, activity is null";
            case 9:
                return "Promo INTERNAL_LINK clicked, activity is null";
            case 10:
                return "addToFavorites, promo actionUrl=null, skip processing";
            case 11:
                return "Failed to load a promo video for a given timeout";
            case 12: {
                PromocodeActivationDialog.Companion companion = PromocodeActivationDialog.Companion;
                // Kind 12 returns a new CustomTabsRouter on every call.
                return new CustomTabsRouter();
            }
            case 13:
                return IPromocodeActivationEnterController.Companion.init();
            case 14: {
                PushTokenHandler handler = PushTokenHandler.INSTANCE;
                // Kind 14 returns the common preferences storage that StorageFactory gives for the
                // token accessor.
                return StorageFactory.INSTANCE.get(PreferencesStorageType.CommonPreferencesStorage.INSTANCE, PreferencesStorageType.CommonPreferencesStorage.Accessors.TOKEN_PREFS);
            }
            case 15:
                return QRLinkRequest.a();
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 to 28 each call a different static method on R4. Any kind outside 0 to
                // 28 reaches the default and returns R4.a's result instead of raising an error.
                return com.misavel.prevention.R4.d();
            case 19:
                return com.misavel.prevention.R4.g1();
            case 20:
                return com.misavel.prevention.R4.m1();
            case 21:
                return com.misavel.prevention.R4.i1();
            case 22:
                return com.misavel.prevention.R4.b();
            case 23:
                return com.misavel.prevention.R4.c();
            case 24:
                return com.misavel.prevention.R4.e1();
            case 25:
                return com.misavel.prevention.R4.h1();
            case 26:
                return com.misavel.prevention.R4.j1();
            case 27:
                return com.misavel.prevention.R4.n1();
            case 28:
                return com.misavel.prevention.R4.l1();
            default:
                return com.misavel.prevention.R4.a();
        }
    }
}
