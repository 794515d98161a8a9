/*
 * Persists a cache index to one AtomicFile: a map from content key to CachedContent, plus an
 * id-to-key SparseArray. The file is optionally AES-CBC encrypted with a random IV for each write.
 * loadStreams serialises the whole map into the file, and loadStreamsWithIds reads it back, checks
 * a summed hash and discards the file on any mismatch. The changed flag links the two: mutations
 * set it, saveStreams writes only while it is set, a successful write clears it, and reading
 * demands it be clear.
 */
package valvovia;

import android.util.SparseArray;

import androidx.media3.common.util.AtomicFile;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.DefaultContentMetadata;

import com.google.common.base.Preconditions;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CacheIndexWriter implements ContentIndexStorage {
    /**
     * Also set when a plain file is read while encryption is enabled, so the next saveStreams
     * rewrites it encrypted; it stays set if a write fails, so the next save retries.
     */
    public boolean changed;
    public final Cipher cipher;
    public final boolean encrypted;
    public final AtomicFile indexFile;
    public final SecretKeySpec secretKey;
    /**
     * Created on the first write and pointed at each new AtomicFile stream afterwards, so one
     * buffer is reused across writes.
     */
    public ResettableBufferedOutputStream reusableStream;
    public final SecureRandom random;

    public CacheIndexWriter(File file, byte[] keyBytes, boolean encrypt) {
        // A key is mandatory when encrypting. A key without encrypt is allowed: it builds a cipher
        // so encrypted files can still be read, while new writes stay plain.
        Preconditions.checkState(keyBytes != null || !encrypt);
        Cipher cipherInstance;
        SecretKeySpec secretKeySpec;
        if (keyBytes != null) {
            // The key must be exactly 16 bytes, an AES-128 key; any other length fails with
            // IllegalArgumentException.
            Preconditions.checkArgument(keyBytes.length == 16);
            try {
                cipherInstance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new IllegalStateException(e);
            }
        } else {
            Preconditions.checkArgument(!encrypt);
            cipherInstance = null;
            secretKeySpec = null;
        }
        this.encrypted = encrypt;
        this.cipher = cipherInstance;
        this.secretKey = secretKeySpec;
        this.random = encrypt ? new SecureRandom() : null;
        this.indexFile = new AtomicFile(file);
    }

    /**
     * Per-entry checksum term: for cacheId 3 and a key whose hashCode is 10, hash = 3*31+10 = 103.
     * Version 2 then returns metadata.hashCode() + 3193, while older versions mix in the content
     * length instead.
     */
    public static int contentHash(CachedContent cachedContent, int version) {
        int hash = (cachedContent.cacheId * 31) + cachedContent.key.hashCode();
        if (version < 2) {
            long contentLength = ContentMetadata.getContentLength(cachedContent.getMetadata());
            // Folds the 64-bit length into an int by XORing its halves; a length of 5 gives
            // 103*31+5 = 3198.
            return (hash * 31) + ((int) (contentLength ^ (contentLength >>> 32)));
        }
        return cachedContent.getMetadata().hashCode() + (hash * 31);
    }

    /**
     * Reads the record fields in order: int id, modified-UTF key, then either a long content
     * length (versions below 2) or serialised metadata (version 2). The old length is turned into
     * metadata so both paths yield the same CachedContent shape.
     */
    public static CachedContent readCachedContent(int version, DataInputStream dataInputStream) throws IOException {
        DefaultContentMetadata metadata;
        int id = dataInputStream.readInt();
        String key = dataInputStream.readUTF();
        if (version < 2) {
            long contentLength = dataInputStream.readLong();
            ContentMetadataMutations contentMetadataMutations = new ContentMetadataMutations();
            ContentMetadataMutations.setContentLength(contentMetadataMutations, contentLength);
            metadata = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(contentMetadataMutations);
        } else {
            metadata = CachedContentSerializer.readMetadata(dataInputStream);
        }
        return new CachedContent(id, key, metadata);
    }

    @Override
    public final void delete() {
        this.indexFile.delete();
    }

    @Override
    public final boolean isStorageEmpty() {
        return this.indexFile.exists();
    }

    /**
     * Writes the whole map, not a delta: version 2, flags, a 16-byte IV when encrypting, the entry
     * count, each entry's id, key and metadata, and last the int sum of the contentHash terms.
     * AtomicFile keeps the previous file intact until endWrite completes.
     */
    @Override
    public final void loadStreams(HashMap hashMap) throws IOException {
        Cipher cipher = this.cipher;
        int flags = this.encrypted ? 1 : 0;
        AtomicFile atomicFile = this.indexFile;
        DataOutputStream dataOutputStream = null;
        try {
            OutputStream outputStream = atomicFile.startWrite();
            ResettableBufferedOutputStream resettableBufferedOutputStream = this.reusableStream;
            if (resettableBufferedOutputStream == null) {
                this.reusableStream = new ResettableBufferedOutputStream(outputStream);
            } else {
                resettableBufferedOutputStream.reuse(outputStream);
            }
            ResettableBufferedOutputStream bufferedOutput = this.reusableStream;
            dataOutputStream = new DataOutputStream(bufferedOutput);
            dataOutputStream.writeInt(2);
            dataOutputStream.writeInt(flags);
            // Flags bit 1 marks an encrypted body; the header and IV stay plain so a reader can
            // set up decryption before reading further.
            if (flags != 0) {
                byte[] iv = new byte[16];
                Util.castNonNull(this.random).nextBytes(iv);
                dataOutputStream.write(iv);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                try {
                    // Mode 1 initialises the cipher for encryption; because the IV is fresh on
                    // every write, identical indexes produce different bytes.
                    Util.castNonNull(cipher).init(1, Util.castNonNull(this.secretKey), ivParameterSpec);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                    throw new IllegalStateException(e);
                }
                // Flushing before the CipherOutputStream wraps bufferedOutput pushes the plain
                // header out ahead of the encrypted bytes that share the same buffer.
                dataOutputStream.flush();
                dataOutputStream = new DataOutputStream(new CipherOutputStream(bufferedOutput, cipher));
            }
            dataOutputStream.writeInt(hashMap.size());
            Iterator iterator = hashMap.values().iterator();
            int hashSum = 0;
            while (iterator.hasNext()) {
                CachedContent cachedContent = (CachedContent) iterator.next();
                dataOutputStream.writeInt(cachedContent.cacheId);
                dataOutputStream.writeUTF(cachedContent.key);
                CachedContentSerializer.writeMetadata(cachedContent.getMetadata(), dataOutputStream);
                // Always hashed as version 2 to match the format just written; int overflow wraps,
                // and the reader sums the same way.
                hashSum += contentHash(cachedContent, 2);
            }
            dataOutputStream.writeInt(hashSum);
            atomicFile.endWrite(dataOutputStream);
            // endWrite closes the stream, nothing left to close on success
            dataOutputStream = null;
        } finally {
            Util.closeQuietly(dataOutputStream);
        }
        this.changed = false;
    }

    /**
     * Fills the given map and SparseArray from the file. A missing file leaves them untouched, and
     * any format problem clears both and deletes the file so the cache starts empty.
     */
    @Override
    public final void loadStreamsWithIds(HashMap hashMap, SparseArray sparseArray) {
        Preconditions.checkState(!this.changed);
        AtomicFile atomicFile = this.indexFile;
        if (!atomicFile.exists()) {
            return;
        }
        DataInputStream dataInputStream = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(atomicFile.openRead());
            dataInputStream = new DataInputStream(bufferedInputStream);
            int version = dataInputStream.readInt();
            if (version < 0 || version > 2) {
                Util.closeQuietly(dataInputStream);
                hashMap.clear();
                sparseArray.clear();
                atomicFile.delete();
                return;
            }
            if ((dataInputStream.readInt() & 1) != 0) {
                Cipher cipher = this.cipher;
                // No key was configured, so the encrypted body cannot be read and the index is
                // discarded.
                if (cipher == null) {
                    Util.closeQuietly(dataInputStream);
                    hashMap.clear();
                    sparseArray.clear();
                    atomicFile.delete();
                    return;
                }
                byte[] iv = new byte[16];
                dataInputStream.readFully(iv);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                try {
                    cipher.init(2, Util.castNonNull(this.secretKey), ivParameterSpec);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                    throw new IllegalStateException(e);
                }
                dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
            } else if (this.encrypted) {
                this.changed = true;
            }
            int count = dataInputStream.readInt();
            int hashSum = 0;
            for (int index = 0; index < count; index++) {
                CachedContent cachedContent = readCachedContent(version, dataInputStream);
                String key = cachedContent.key;
                hashMap.put(key, cachedContent);
                sparseArray.put(cachedContent.cacheId, key);
                hashSum += contentHash(cachedContent, version);
            }
            int storedHash = dataInputStream.readInt();
            boolean isEndOfFile = dataInputStream.read() == -1;
            // If the terms sum to 3198 but 3199 was stored, or a byte remains after the stored
            // sum, every entry already put into the caller's maps is dropped and the file is
            // deleted.
            if (storedHash != hashSum || !isEndOfFile) {
                Util.closeQuietly(dataInputStream);
                hashMap.clear();
                sparseArray.clear();
                atomicFile.delete();
                return;
            }
            Util.closeQuietly(dataInputStream);
        } catch (IOException e) {
            // unreadable index: drop whatever was loaded and start over
            Util.closeQuietly(dataInputStream);
            hashMap.clear();
            sparseArray.clear();
            atomicFile.delete();
        } catch (Throwable th) {
            // Other failures, such as the IllegalStateException from cipher init, close the stream
            // and propagate without clearing the entries already added.
            Util.closeQuietly(dataInputStream);
            throw th;
        }
    }

    @Override
    public final void removeStream(CachedContent cachedContent) {
        this.changed = true;
    }

    @Override
    public final void saveStreams(HashMap map) throws IOException {
        // Rewrites the file only when something has marked it changed since the last successful
        // write.
        if (this.changed) {
            loadStreams(map);
        }
    }

    @Override
    public final void setStreamState(CachedContent cachedContent, boolean removed) {
        this.changed = true;
    }

    /**
     * The version argument is ignored; writes always use format 2.
     */
    @Override
    public final void setVersion(long version) {
    }
}
