package valvovia;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;

import java.io.UnsupportedEncodingException;

public abstract class QrSegmentDecoder {
  /**
   * Index equals the alphanumeric code value. There are 45 symbols, and codes 0 to 9 map to '0' to
   * '9', which decodeNumeric relies on when it reuses toAlphanumericChar for digits.
   */
  public static final char[] ALPHANUMERIC_CHARS =
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

  /**
   * Values of 45 or more have no symbol and raise FormatException.
   */
  public static char toAlphanumericChar(int value) throws FormatException {
    if (value >= ALPHANUMERIC_CHARS.length) {
      throw FormatException.getFormatInstance();
    }
    return ALPHANUMERIC_CHARS[value];
  }

  public static void decodeAlphanumeric(
      BitSource bitSource, StringBuilder result, int count, boolean fc1InEffect)
      throws FormatException {
    // Marks where this segment starts, so the FNC1 pass rewrites only characters appended here and
    // never text from earlier segments.
    int start = result.length();
    while (count > 1) {
      if (bitSource.available() < 11) {
        throw FormatException.getFormatInstance();
      }
      // Two characters share 11 bits as first*45+second. For example, 779 gives 779/45 = 17 ('H')
      // and 779%45 = 14 ('E'). Values up to 2047 fit, so a quotient of 45 or more is rejected by
      // toAlphanumericChar.
      int nextTwoCharsBits = bitSource.readBits(11);
      result.append(toAlphanumericChar(nextTwoCharsBits / 45));
      result.append(toAlphanumericChar(nextTwoCharsBits % 45));
      count -= 2;
    }
    if (count == 1) {
      // special case: one character left
      if (bitSource.available() < 6) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(bitSource.readBits(6)));
    }
    if (fc1InEffect) {
      // We need to massage the result a bit if in an FNC1 mode:
      for (int i = start; i < result.length(); i++) {
        if (result.charAt(i) == '%') {
          // After the second '%' is deleted, the loop steps past the kept one, so "%%%" becomes
          // "%" followed by 0x1D.
          if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
            // %% is rendered as %
            result.deleteCharAt(i + 1);
          } else {
            // In alpha mode, % should be converted to FNC1 separator 0x1D
            result.setCharAt(i, '\u001D');
          }
        }
      }
    }
  }

  public static void decodeNumeric(BitSource bitSource, StringBuilder result, int count)
      throws FormatException {
    // count is the number of digits. Ten bits hold 0 to 1023, so 1000 to 1023 are rejected. For
    // example, 123 yields '1', '2', '3'.
    while (count >= 3) {
      // Each 10 bits encodes three digits
      if (bitSource.available() < 10) {
        throw FormatException.getFormatInstance();
      }
      int threeDigitsBits = bitSource.readBits(10);
      if (threeDigitsBits >= 1000) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(threeDigitsBits / 100));
      result.append(toAlphanumericChar(threeDigitsBits / 10 % 10));
      result.append(toAlphanumericChar(threeDigitsBits % 10));
      count -= 3;
    }
    if (count == 2) {
      // Two digits left over to read, encoded in 7 bits
      if (bitSource.available() < 7) {
        throw FormatException.getFormatInstance();
      }
      // Seven bits hold 0 to 127, and only 0 to 99 are valid.
      int twoDigitsBits = bitSource.readBits(7);
      if (twoDigitsBits >= 100) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(twoDigitsBits / 10));
      result.append(toAlphanumericChar(twoDigitsBits % 10));
    } else if (count == 1) {
      // One digit left over to read
      if (bitSource.available() < 4) {
        throw FormatException.getFormatInstance();
      }
      // Four bits hold 0 to 15, and only 0 to 9 are valid.
      int digitBits = bitSource.readBits(4);
      if (digitBits >= 10) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(digitBits));
    }
  }

  public static void decodeKanji(BitSource bits, StringBuilder result, int count)
      throws FormatException {
    // All 13*count bits are checked up front, so the loop reads without checking each character.
    if (count * 13 > bits.available()) {
      throw FormatException.getFormatInstance();
    }

    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each character will require 2 bytes. Read the characters as 2-byte pairs
      // and decode as Shift_JIS afterwards
      int twoBytes = bits.readBits(13);
      // The high byte is value/0xC0 and the low byte is value%0xC0, then the range offset is
      // added. For example, 200 gives 0x0108, plus 0x8140 gives 0x8248.
      int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
      if (assembledTwoBytes < 0x01F00) {
        // In the 0x8140 to 0x9FFC range
        assembledTwoBytes += 0x08140;
      } else {
        // In the 0xE040 to 0xEBBF range
        assembledTwoBytes += 0x0C140;
      }
      buffer[offset] = (byte) (assembledTwoBytes >> 8);
      buffer[offset + 1] = (byte) assembledTwoBytes;
      offset += 2;
      count--;
    }

    try {
      // Decoded in one call because each character spans a byte pair. If the JVM lacks the
      // charset, FormatException is raised.
      result.append(new String(buffer, "SJIS"));
    } catch (UnsupportedEncodingException ignored) {
      throw FormatException.getFormatInstance();
    }
  }

  public static void decodeHanzi(BitSource bits, StringBuilder result, int count)
      throws FormatException {
    if (count * 13 > bits.available()) {
      throw FormatException.getFormatInstance();
    }

    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each character will require 2 bytes. Read the characters as 2-byte pairs
      // and decode as GB2312 afterwards
      int twoBytes = bits.readBits(13);
      // The high byte is value/0x60 and the low byte is value%0x60. For example, 100 gives 0x0104,
      // plus 0xA1A1 gives 0xA2A5.
      int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
      if (assembledTwoBytes < 0x00A00) {
        // In the 0xA1A1 to 0xAAFE range
        assembledTwoBytes += 0x0A1A1;
      } else {
        // In the 0xB0A1 to 0xFAFE range
        assembledTwoBytes += 0x0A6A1;
      }
      buffer[offset] = (byte) (assembledTwoBytes >> 8);
      buffer[offset + 1] = (byte) assembledTwoBytes;
      offset += 2;
      count--;
    }

    try {
      // If the JVM lacks GB2312, FormatException is raised.
      result.append(new String(buffer, "GB2312"));
    } catch (UnsupportedEncodingException ignored) {
      throw FormatException.getFormatInstance();
    }
  }
}
