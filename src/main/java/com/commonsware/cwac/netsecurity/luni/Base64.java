/*
 * Encodes bytes to standard Base64 text with '=' padding, and decodes Base64 bytes back, returning
 * null on malformed input. Encoding walks the input three bytes at a time and emits four alphabet
 * characters per group. Decoding reads four symbols per group through decodeSymbol. decodeSymbol
 * classifies each byte as a 6-bit value, as padding or as whitespace, and throws DecodeException
 * for anything else; decode catches that exception and returns null. After the last group,
 * drainPadding accepts only trailing padding or whitespace.
 */
package com.commonsware.cwac.netsecurity.luni;

import java.io.ByteArrayOutputStream;

/**
 * Minimal Base64 encoder and decoder.
 */
public final class Base64 {
  /**
   * Indexed by a 6-bit value from 0 to 63, so alphabet[o] is the output character for that value.
   */
  private static final byte[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

  private Base64() {
  }

  public static String encode(byte[] in) {
    int oDataLen = (in.length * 4 + 2) / 3;  // output length without padding
    // Output length is always a multiple of four: 1 or 3 input bytes give 4 characters, and 4
    // bytes give 8.
    byte[] out = new byte[((in.length + 2) / 3) * 4];
    int ip = 0;
    int op = 0;
    while (ip < in.length) {
      // Masking with 0xff reads the signed byte as 0..255 so the shifts don't carry sign bits; a
      // missing second or third byte counts as zero.
      int i0 = in[ip++] & 0xff;
      int i1 = ip < in.length ? in[ip++] & 0xff : 0;
      int i2 = ip < in.length ? in[ip++] & 0xff : 0;
      int o0 = i0 >>> 2;
      int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
      int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
      int o3 = i2 & 0x3F;
      out[op++] = alphabet[o0];
      out[op++] = alphabet[o1];
      // Positions at or past oDataLen become padding: for a 1-byte input oDataLen is 2, so
      // characters 2 and 3 are '='; for 2 bytes it is 3, so only character 3 is '='.
      out[op] = op < oDataLen ? alphabet[o2] : (byte) '=';
      op++;
      out[op] = op < oDataLen ? alphabet[o3] : (byte) '=';
      op++;
    }
    return new String(out);
  }

    /**
     * Decodes up to {@code in.length} Base64 characters.
     */
    public static byte[] decode(byte[] in) {
        return decode(in, in.length);
    }

    /**
     * Decodes up to {@code len} Base64 characters. Generally {@code len} is the
     * actual length of the base64-encoded data.
     */
    public static byte[] decode(byte[] in, int len) {
        len = Math.min(in.length, len);
        ByteArrayOutputStream out = new ByteArrayOutputStream(len/4*3+3);
        // A single-element array holds the read index, which the whitespace-skipping loops advance
        // and which is then handed to drainPadding.
        int[] position = new int[1]; // current read position in the input

      try {
        while (position[0] < len) {
          int i = 0;
          int b0, b4;
          for (int j = 0; j < 4; j++) {
            // skip whitespace; -3 is the code used when end-of-input is reached
            while (true) {
              if (position[0] >= len) {
                b4 = -3;
                break;
              }
              b4 = decodeSymbol(in[position[0]]);
              if (b4 != -2) {
                break;
              }
              position[0]++;
            }
            if (b4 != -3 && b4 != -1) {
              // Each symbol shifts in 6 bits, so after four symbols i holds 24 bits: 'TWFu' gives
              // 19, 22, 5 and 46, so i = 0x4D616E, which is split below into 0x4D, 0x61 and 0x6E.
              i = (i << 6) + (b4&0xff);
              position[0]++;
            } else {
              switch (j) {
                case 0:
                  return b4 == -3 ? out.toByteArray() : null;
                case 1:
                  return b4 == -3 ? out.toByteArray() : null;
                case 2:
                  if (b4 == -3) {
                    return drainPadding(out, in, position[0], len);
                  }
                  position[0]++;
                  while (true) {
                    if (position[0] >= len) {
                      b4 = -3;
                      break;
                    }
                    b4 = decodeSymbol(in[position[0]]);
                    if (b4 != -2) {
                      break;
                    }
                    position[0]++;
                  }
                  if (b4 == -3) {
                    return drainPadding(out, in, position[0], len);
                  }
                  if (b4 != -1) {
                    return null;
                  }
                  // Two symbols followed by '==' carry 12 bits, and the top 8 of them form the
                  // single output byte.
                  out.write(i >> 4);
                  return drainPadding(out, in, position[0], len);
                case 3:
                  if (b4 == -1) {
                    // Three symbols followed by '=' carry 18 bits, and the top 16 of them form two
                    // output bytes.
                    out.write(i >> 10);
                    out.write(i >> 2 & 0xFF);
                  }
                  return drainPadding(out, in, position[0], len);
              }
            }
          }
          b0 = i >> 16;
          out.write(b0);
          b0 = i >> 8 & 0xFF;
          out.write(b0);
          i = i & 0xFF;
          out.write(i);
        }
        return drainPadding(out, in, position[0], len);
      } catch (DecodeException e) {
        return null;
      }
    }

    /**
     * Thrown only by decodeSymbol for a byte outside the alphabet, padding and whitespace; decode
     * turns it into a null result.
     */
    private static final class DecodeException extends Exception {
    }

    /**
     * Returns the decoded bytes if only padding or whitespace remains,
     * otherwise null.
     */
    private static byte[] drainPadding(ByteArrayOutputStream out, byte[] in,
                                     int i, int len) throws DecodeException {
        // Any real Base64 symbol after the data makes the result null; an invalid byte throws
        // instead, which decode also maps to null.
        for (; i < len; i++) {
            byte b = decodeSymbol(in[i]);
            if (b != -2 && b != -1) {
                return null;
            }
        }
        return out.toByteArray();
    }

    /**
     * Returns the 6-bit value of a Base64 character, -1 for '=' and -2 for whitespace.
     */
    private static byte decodeSymbol(byte c) throws DecodeException {
        if ('A' <= c && c <= 'Z') {
            c -= 65; // 'A'
        } else if ('a' <= c && c <= 'z') {
            c -= 71; // ('A' - 26)
        } else if ('0' <= c && c <= '9') {
            c += 4; // ('A' - 52)
        } else if (c == '+') {
            return 62; // '+'
        } else if (c == '/') {
            return 63; // '/'
        } else if (c == '=') {
            return (byte) -1;
        } else if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
            return (byte) -2;
        } else {
            // Any other byte, such as '-' or '_', aborts decoding.
            throw new DecodeException();
        }
        return c;
    }
}
