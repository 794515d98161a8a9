/*
 * Bundles several unrelated callback interfaces into one class whose instances differ only by
 * classId. It reads a long from a cursor, rebuilds a PercentageRating or TrackGroup from a Bundle,
 * parses a serialized AES-CMAC key, signals restored DRM keys, ignores preload results and creates
 * tab height calculators. No method calls another, and the only state is the immutable classId.
 */
package com.yandex.div.core.view2

import android.database.Cursor
import android.os.Bundle
import android.view.ViewGroup

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.Consumer
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.AesCmacProtoSerialization
import com.google.crypto.tink.proto.AesCmacKey
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.util.SecretBytes
import com.yandex.div.view.tabs.DynamicCardHeightCalculator
import com.yandex.div.view.tabs.HeightCalculatorFactory
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout

import java.security.GeneralSecurityException

/**
 * classId only affects fromBundle: 3 rebuilds a PercentageRating, and any other value rebuilds a
 * TrackGroup.
 */
class DivPreloaderHelper(@JvmField val classId: Int) :
    Interpolator, SQLiteEventStore.Function<Cursor, Long>, Bundleable.Creator<Bundleable?>,
    Consumer<DrmSessionEventListener.EventDispatcher>, KeyParser.KeyParsingFunction<ProtoKeySerialization>,
    DivPreloader.Callback, HeightCalculatorFactory {

    /**
     * These shared instances are never changed, so each can be reused wherever its interface is
     * expected.
     */
    companion object {
        @JvmField
        val instance1 = DivPreloaderHelper(1)
        @JvmField
        val instance3 = DivPreloaderHelper(3)
        @JvmField
        val instance5 = DivPreloaderHelper(5)
        @JvmField
        val instance6 = DivPreloaderHelper(6)
        @JvmField
        val instance0 = DivPreloaderHelper(0)
        @JvmField
        val instance7 = DivPreloaderHelper(7)
    }

    /**
     * Returns the result of a static method on Transition unchanged.
     */
    override fun getInterpolation(value: Float): Float { return Transition.`$r8$lambda$ul0kEsqd10SU52AIEAqa6fVAWO4`(value) }
    override fun apply(input: Cursor): Long {
        val encoding: Encoding = SQLiteEventStore.PROTOBUF_ENCODING
        // Reads column 0 of the next row, or returns 0 when no row is left; an empty query result
        // gives 0L.
        return if (input.moveToNext()) input.getLong(0) else 0L
    }
    override fun fromBundle(bundle: Bundle): Bundleable? {
        when (classId) {
            3 -> {
                // A type field other than 1 makes checkArgument throw IllegalArgumentException, so
                // other rating kinds are rejected rather than misread.
                Assertions.checkArgument(bundle.getInt(PercentageRating.keyForField(0), -1) == 1)
                // -1f marks a missing value: a bundle without field 1 yields an unrated
                // PercentageRating().
                val percent = bundle.getFloat(PercentageRating.keyForField(1), -1f)
                return if (percent == -1f) PercentageRating() else PercentageRating(percent)
            }
            else -> {
                // A missing format list becomes empty and a missing id becomes the empty string,
                // so a sparse bundle still yields a TrackGroup.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackGroup.keyForField(0))
                val formats: List<Format> = if (formatBundles == null) ImmutableList.of()
                    else BundleableUtil.fromBundleList(Format.CREATOR, formatBundles)
                val id = bundle.getString(TrackGroup.keyForField(1), "")
                return TrackGroup(id, *formats.toTypedArray())
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: ProtoKeySerialization, access: SecretKeyAccess?): Key {
        val serializer: ParametersSerializer<AesCmacParameters, ProtoParametersSerialization> =
            AesCmacProtoSerialization.PARAMETERS_SERIALIZER
        // This check sits outside the try, so a wrong type URL escapes as
        // IllegalArgumentException, not GeneralSecurityException.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try {
            val key = AesCmacKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
            if (key.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // Combines the parsed params with the output prefix type; the key bytes are copied
            // only after requireAccess accepts the access token.
            return com.google.crypto.tink.mac.AesCmacKey.createForKeyset(
                AesCmacProtoSerialization.parseParams(key.params, serialization.outputPrefixType),
                SecretBytes.copyFrom(key.keyValue.toByteArray(), SecretKeyAccess.requireAccess(access)),
                serialization.idRequirementOrNull
            )
        } catch (e: InvalidProtocolBufferException) {
            // Malformed proto bytes and invalid parameters both surface as the same
            // GeneralSecurityException.
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }
    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) { dispatcher.drmKeysRestored() }
    /**
     * Ignores the preload result, which lets instance0 serve as NO_CALLBACK.
     */
    override fun finish(result: Boolean) {}

    /**
     * Builds a new calculator on each call.
     */
    override fun getCardHeightCalculator(
        pager: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator = DynamicCardHeightCalculator(pager, measureTabHeight, getTabCount)
}
