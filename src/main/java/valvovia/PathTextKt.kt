package valvovia

import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * Appends [text] to the file using the specified [charset].
 * The file must already exist.
 */
@SinceKotlin("1.5")
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8): Unit =
    writeText(text, charset, StandardOpenOption.APPEND)

/**
 * Reads the entire content of the file as a String using the specified [charset].
 * In case this file doesn't exist or cannot be read, an exception will be thrown.
 */
@SinceKotlin("1.5")
public fun Path.readText(charset: Charset = Charsets.UTF_8): String = Files.newInputStream(this).reader(charset).use { it.readText() }

/**
 * Writes the [text] to the file using the specified [charset].
 * With no [options], the file is created if it does not exist; otherwise, it is overwritten.
 */
@SinceKotlin("1.5")
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption): Unit =
    Files.newOutputStream(this, *options).use {
        // Strings take the direct path. Other sequences are encoded in chunks below.
        if (text is String) it.writeTextImpl(text, charset)
        else {
            val encoder = charset.newReplaceEncoder()
            // A read-only duplicate keeps the caller's buffer position unchanged.
            val charBuffer = if (text is CharBuffer) text.asReadOnlyBuffer() else CharBuffer.wrap(text)
            // The buffer is capped at 8192 chars, and the loop writes one chunk per pass.
            val byteBuffer = encoder.byteBufferForEncoding(minOf(text.length, 8192))
            while (charBuffer.hasRemaining()) {
                // A replace encoder substitutes bad input, so an error result throws
                // IllegalStateException here.
                check(!encoder.encode(charBuffer, byteBuffer, true).isError)
                // position is the count of bytes encoded in this pass.
                it.write(byteBuffer.array(), 0, byteBuffer.position())
                byteBuffer.clear()
            }
        }
    }
