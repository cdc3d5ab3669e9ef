/*
 * Stand-in for the language workbench runtime: decodes the source text of literals as Java
 * writes them. Malformed text throws IllegalArgumentException (NumberFormatException for numbers).
 */
package mc.literals;

public class LiteralsHelper {
  
  private static final LiteralsHelper instance = new LiteralsHelper();
  
  public static LiteralsHelper getInstance() {
    return instance;
  }
  
  /**
   * Decodes a quoted string literal such as "a\tb".
   */
  public String decodeString(String source) {
    return decodeQuoted(source, '"');
  }
  
  /**
   * Decodes a quoted char literal such as '\n'.
   */
  public char decodeChar(String source) {
    String value = decodeQuoted(source, '\'');
    if (value.length() != 1) {
      throw new IllegalArgumentException("Not one character: " + source);
    }
    return value.charAt(0);
  }
  
  /**
   * Decodes a decimal or hexadecimal int with an optional minus sign.
   */
  public int decodeInt(String source) {
    return (int) decodeInteger(source, 32);
  }
  
  /**
   * Decodes a decimal or hexadecimal long with an optional minus sign and an L suffix.
   */
  public long decodeLong(String source) {
    return decodeInteger(source.replaceFirst("[lL]$", ""), 64);
  }
  
  private long decodeInteger(String source, int bits) {
    boolean negative = source.startsWith("-");
    String digits = negative ? source.substring(1) : source;
    if (digits.startsWith("0x") || digits.startsWith("0X")) {
      // Hexadecimal literals may fill all bits, as 0xFFFFFFFF does for the int -1.
      long value = Long.parseUnsignedLong(digits.substring(2), 16);
      if (bits == 32 && (value >>> 32) != 0) {
        throw new NumberFormatException("Out of range: " + source);
      }
      value = bits == 32 ? (int) value : value;
      return negative ? -value : value;
    }
    return bits == 32 ? Integer.parseInt(source) : Long.parseLong(source);
  }
  
  private String decodeQuoted(String source, char quote) {
    if (source == null || source.length() < 2 || source.charAt(0) != quote
        || source.charAt(source.length() - 1) != quote) {
      throw new IllegalArgumentException("Not a quoted literal: " + source);
    }
    StringBuilder result = new StringBuilder();
    int end = source.length() - 1;
    for (int i = 1; i < end; i++) {
      char c = source.charAt(i);
      if (c == quote || c == '\n' || c == '\r') {
        throw new IllegalArgumentException("Malformed literal: " + source);
      }
      if (c != '\\') {
        result.append(c);
        continue;
      }
      if (++i >= end) {
        throw new IllegalArgumentException("Malformed escape: " + source);
      }
      c = source.charAt(i);
      int at = "btnfrs\"'\\".indexOf(c);
      if (at >= 0) {
        result.append("\b\t\n\f\r \"'\\".charAt(at));
      }
      else if (c == 'u') {
        while (i < end && source.charAt(i) == 'u') {
          i++;
        }
        if (i + 4 > end) {
          throw new IllegalArgumentException("Malformed unicode escape: " + source);
        }
        result.append((char) Integer.parseInt(source.substring(i, i + 4), 16));
        i += 3;
      }
      else if (c >= '0' && c <= '7') {
        // Up to three octal digits, the first of them at most 3 when there are three.
        int value = c - '0';
        int max = c <= '3' ? 2 : 1;
        for (int n = 0; n < max && i + 1 < end && source.charAt(i + 1) >= '0' && source.charAt(i + 1) <= '7'; n++) {
          value = value * 8 + source.charAt(++i) - '0';
        }
        result.append((char) value);
      }
      else {
        throw new IllegalArgumentException("Malformed escape: " + source);
      }
    }
    return result.toString();
  }
}
