/*
 * The meaning of the three Object fields depends on which constructor built the instance. Built
 * from a BitMatrix, it reads QR format and version information from a square module grid and
 * caches the decoded results in holder and cache. Built from a Context, it tracks the audio
 * spatializer: the spatializer goes in source, a state listener in holder and a Handler in cache,
 * and release unregisters them. Built from an int, it allocates two 16-float arrays and a
 * timed-value queue. Each method casts the fields to the types its own constructor stores, so
 * calling it on an instance built another way throws ClassCastException.
 */
package valvovia;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.TimedValueQueue;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.util.GlUtil;
import com.google.common.base.Preconditions;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

public final class QrMatrixReader {
    /**
     * Holds the cached Version, the Handler, or a float[16], depending on the constructor.
     */
    public Object cache;
    /**
     * Holds the cached FormatInformation, the spatializer listener, or a TimedValueQueue,
     * depending on the constructor.
     */
    public Object holder;
    /**
     * When true, readModuleBit reads transposed coordinates. In spatializer mode it records
     * whether the immersive audio level is nonzero.
     */
    public boolean mirrored;
    public final Object source;

    public QrMatrixReader(BitMatrix bitMatrix) throws FormatException {
        int height = bitMatrix.getHeight();
        // QR sides are 17 + 4 × version, so the height must be at least 21 and leave remainder 1
        // when divided by 4. For example, 25 passes, while 24 and 17 fail. Only the height is
        // checked.
        if (height < 21 || (height & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.source = bitMatrix;
    }

    /**
     * Builds a rotation about one axis from elements 8 and 10 of the input, normalised by their
     * length. With rotation[8]=3 and rotation[10]=4 the length is 5, giving
     * matrix[0]=matrix[10]=0.8, matrix[2]=0.6 and matrix[8]=-0.6. If both elements are 0, the
     * entries become NaN.
     */
    public static void buildRotationMatrix(float[] matrix, float[] rotation) {
        GlUtil.setToIdentity(matrix);
        float z = rotation[10];
        float x = rotation[8];
        float sqrt = (float) Math.sqrt((x * x) + (z * z));
        matrix[0] = rotation[10] / sqrt;
        matrix[2] = rotation[8] / sqrt;
        matrix[8] = (-rotation[8]) / sqrt;
        matrix[10] = rotation[10] / sqrt;
    }

    public final void applyMask() {
        BitMatrix bitMatrix = (BitMatrix) this.source;
        // Does nothing until readFormatInfo has cached format information.
        if (((FormatInformation) this.holder) != null) {
            // Looks up the mask pattern chosen by the decoded data-mask index.
            int mask = ComposeNodeHelper.values(8)[((FormatInformation) this.holder).dataMask];
            int height = bitMatrix.getHeight();
            for (int y = 0; y < height; y++) {
                // x also runs to height because the grid is square. Flipping is its own inverse,
                // so applying the mask twice restores the grid.
                for (int x = 0; x < height; x++) {
                    if (PathBuilderFactory.isMasked(mask, y, x)) {
                        bitMatrix.flip(x, y);
                    }
                }
            }
        }
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    /**
     * Reads the two 15-bit copies of the format information and returns the cached result on later
     * calls.
     */
    public final FormatInformation readFormatInfo() throws FormatException {
        FormatInformation formatInformation = (FormatInformation) this.holder;
        if (formatInformation != null) {
            return formatInformation;
        }
        int otherBits = 0;
        int topLeftBits = 0;
        // Top-left copy: x 0 to 5 on row 8, then (7,8), (8,8) and (8,7), then y 5 down to 0 on
        // column 8. Index 6 is skipped on both runs, which gives 6 + 3 + 6 = 15 bits.
        for (int x = 0; x < 6; x++) {
            topLeftBits = readModuleBit(x, 8, topLeftBits);
        }
        topLeftBits = readModuleBit(8, 7, readModuleBit(8, 8, readModuleBit(7, 8, topLeftBits)));
        for (int y = 5; y >= 0; y--) {
            topLeftBits = readModuleBit(8, y, topLeftBits);
        }
        // Second copy: 7 bits up column 8 from the bottom, then 8 bits along row 8 toward the
        // right edge, 15 bits in all.
        int height = ((BitMatrix) this.source).getHeight();
        int limit = height - 7;
        for (int y = height - 1; y >= limit; y--) {
            otherBits = readModuleBit(8, y, otherBits);
        }
        for (int x = height - 8; x < height; x++) {
            otherBits = readModuleBit(x, 8, otherBits);
        }
        FormatInformation decoded = FormatInformation.decode(topLeftBits, otherBits);
        if (decoded != null) {
            this.holder = decoded;
            return decoded;
        }
        // Retry with the format information mask applied
        int maskedTopLeftBits = topLeftBits ^ 21522;
        int maskedOtherBits = otherBits ^ 21522;
        FormatInformation maskedDecoded = FormatInformation.decode(maskedTopLeftBits, maskedOtherBits);
        if (maskedDecoded != null) {
            this.holder = maskedDecoded;
            return maskedDecoded;
        }
        // Reached when neither the raw bits nor the masked bits decode.
        throw FormatException.getFormatInstance();
    }

    /**
     * Returns the cached version when one exists; otherwise derives the version from the grid size
     * or from the version blocks.
     */
    public final Version readVersionInfo() throws FormatException {
        Version version = (Version) this.cache;
        if (version != null) {
            return version;
        }
        int height = ((BitMatrix) this.source).getHeight();
        // A height of 45 gives (45 − 17) / 4 = 7. Versions up to 6 are returned directly and are
        // not cached.
        int provisionalVersion = (height - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        int limit = height - 11;
        int versionBits = 0;
        // The top-right block is 6 rows × 3 columns (x from height−9 down to height−11), which
        // gives 18 bits.
        for (int y = 5; y >= 0; y--) {
            for (int x = height - 9; x >= limit; x--) {
                versionBits = readModuleBit(x, y, versionBits);
            }
        }
        Version topRightVersion = Version.b(versionBits);
        // A decoded version is accepted only if its dimension equals the grid height; otherwise
        // the transposed bottom-left copy is tried.
        if (topRightVersion != null && topRightVersion.getDimensionForVersion() == height) {
            this.cache = topRightVersion;
            return topRightVersion;
        }
        int otherVersionBits = 0;
        for (int x = 5; x >= 0; x--) {
            for (int y = height - 9; y >= limit; y--) {
                otherVersionBits = readModuleBit(x, y, otherVersionBits);
            }
        }
        Version bottomLeftVersion = Version.b(otherVersionBits);
        // If neither copy yields a matching version, the grid is rejected.
        if (bottomLeftVersion == null || bottomLeftVersion.getDimensionForVersion() != height) {
            throw FormatException.getFormatInstance();
        }
        this.cache = bottomLeftVersion;
        return bottomLeftVersion;
    }

    /**
     * Unregisters the spatializer listener and drops all pending Handler messages. It returns at
     * once when the instance was built without a spatializer.
     */
    public final void release() {
        Handler handler = (Handler) this.cache;
        Spatializer spatializer = (Spatializer) this.source;
        if (spatializer == null) {
            return;
        }
        SpatializerStateListener spatializerStateListener = (SpatializerStateListener) this.holder;
        if (spatializerStateListener != null && handler != null) {
            spatializer.removeOnSpatializerStateChangedListener(spatializerStateListener);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shifts one module into the lowest bit. Existing bits 0b101 plus a set module give 0b1011, so
     * the first module read ends up as the highest bit.
     */
    public int readModuleBit(int x, int y, int bits) {
        BitMatrix bitMatrix = (BitMatrix) this.source;
        boolean set = this.mirrored ? bitMatrix.get(y, x) : bitMatrix.get(x, y);
        return set ? (bits << 1) | 1 : bits << 1;
    }

    public QrMatrixReader(Context context, DefaultTrackSelector defaultTrackSelector, Boolean disableSpatializer) {
        boolean z = false;
        AudioManager audioManager = null;
        if (context != null) {
            audioManager = AudioManagerCompat.getAudioManager(context);
        }
        // A null disableSpatializer counts as enabled. On this path every field is null or false,
        // so release returns immediately.
        if (audioManager == null || (disableSpatializer != null && disableSpatializer.booleanValue())) {
            this.source = null;
            this.mirrored = false;
            this.cache = null;
            this.holder = null;
            return;
        }
        Spatializer spatializer = audioManager.getSpatializer();
        this.source = spatializer;
        // mirrored is true for any nonzero immersive audio level.
        if (spatializer.getImmersiveAudioLevel() != 0) {
            z = true;
        }
        this.mirrored = z;
        this.holder = new SpatializerStateListener(defaultTrackSelector, 1);
        // The Handler is bound to the calling thread's Looper; on a thread without one,
        // checkNotNull throws NullPointerException.
        final Handler handler = new Handler((Looper) Preconditions.checkNotNull(Looper.myLooper()));
        this.cache = handler;
        // The listener is registered with an executor built from that Handler, and release later
        // clears that same Handler.
        spatializer.addOnSpatializerStateChangedListener(new HandlerPostExecutor(handler, 0), (SpatializerStateListener) this.holder);
    }

    /**
     * Case 3 uses the media3 queue and any other value uses the exoplayer2 queue. Both branches
     * allocate two 16-element float arrays.
     */
    public QrMatrixReader(int variant) {
        switch (variant) {
            case 3:
                this.source = new float[16];
                this.cache = new float[16];
                this.holder = new TimedValueQueue();
                return;
            default:
                this.source = new float[16];
                this.cache = new float[16];
                this.holder = new com.google.android.exoplayer2.util.TimedValueQueue();
                return;
        }
    }

    /**
     * Same computation as buildRotationMatrix, but the matrix is reset to identity with the media3
     * GlUtil.
     */
    public static void buildRotationMatrixCompat(float[] matrix, float[] rotation) {
        androidx.media3.common.util.GlUtil.setToIdentity(matrix);
        float z = rotation[10];
        float x = rotation[8];
        float sqrt = (float) Math.sqrt((x * x) + (z * z));
        matrix[0] = rotation[10] / sqrt;
        matrix[2] = rotation[8] / sqrt;
        matrix[8] = (-rotation[8]) / sqrt;
        matrix[10] = rotation[10] / sqrt;
    }
}
