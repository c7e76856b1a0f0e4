/*
 * Helpers that read headers from a Cronet UrlResponseInfo and turn a response body byte array into
 * text or an ArrayBuffer. Every header reader goes through getHeader, a case-insensitive scan for
 * the first header with a given name. Text decoding takes a charset from the Content-Type through
 * a small cache. decodeWithCharset then handles UTF-8 with skipAsciiBytes and isValidUtf8 instead
 * of a decoder, and any other charset with a strict CharsetDecoder. Code outside this class
 * reaches the private helpers through the access$ forwarding methods.
 */
package com.jalderix.nitro.nitrofetch;

import com.jalderix.nitro.core.ArrayBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import org.chromium.net.UrlResponseInfo;

public abstract class ResponseUtilsKt {
  /**
   * Captures the name after "charset=", skipping an optional opening quote; the quote is not in
   * the character class, so "charset=\"ISO-8859-1\"" yields ISO-8859-1.
   */
  private static final Regex charsetPattern = new Regex("charset=\"?([A-Za-z0-9_\\-:.]+)", RegexOption.IGNORE_CASE);

  /** Charsets resolved per Content-Type value, capped at 64 entries. */
  private static final ConcurrentHashMap charsetCache = new ConcurrentHashMap();

  /**
   * Lower-case MIME types that isStreamingResponse compares against the output of getMimeType.
   */
  private static final Set streamingMimeTypes;
  static {
    streamingMimeTypes = SetsKt.setOf(new String[]{"text/event-stream", "application/x-ndjson", "application/jsonl", "multipart/x-mixed-replace"});
  }

  /**
   * The access$ methods below only forward to the private helper of the same name.
   */
  public static final Charset access$resolveCharset(String contentType) {
    return resolveCharset(contentType);
  }

  public static final long access$parseContentLength(UrlResponseInfo info) {
    return parseContentLength(info);
  }

  public static final String access$decodeWithCharset(byte[] bytes, int length, Charset charset) throws CharacterCodingException {
    return decodeWithCharset(bytes, length, charset);
  }

  public static final boolean access$checkIdentityEncoding(UrlResponseInfo info) {
    return checkIdentityEncoding(info);
  }

  public static final String access$getMimeType(UrlResponseInfo info) {
    return getMimeType(info);
  }

  public static final boolean access$isStreamingResponse(UrlResponseInfo info) {
    return isStreamingResponse(info);
  }

  public static final ArrayBuffer access$createArrayBuffer(byte[] bytes, int length) {
    return createArrayBuffer$ResponseUtilsKt(bytes, length);
  }

  /**
   * Skips 8 bytes at a time while their OR is non-negative (all ASCII), then single ASCII bytes;
   * returns the index of the first non-ASCII byte or {@code to}.
   */
  private static final int skipAsciiBytes(byte[] bytes, int from, int to) {
    // Bytes are signed, so any byte of 0x80 or above is negative, and OR-ing eight bytes gives a
    // negative result if any one of them is non-ASCII.
    int i = from;
    // Keeping i at or below to - 8 keeps i + 7 inside the range. Example: from 0 and to 10 give
    // chunkEnd 2, so bytes 0..7 are checked as one chunk and bytes 8 and 9 by the single-byte
    // loop.
    int chunkEnd = to - 8;
    while (i <= chunkEnd 
        && ((long) (bytes[i] | bytes[i + 1] | bytes[i + 2] | bytes[i + 3] | bytes[i + 4] | bytes[i + 5] | bytes[i + 6] | bytes[i + 7]) >= 0) ) {
      i += 8;
    }
    while (i < to && bytes[i] >= 0) {
      i++;
    }
    return i;
  }

  /**
   * Extracts the charset from a Content-Type value; falls back to the default charset when none
   * is given or the given one cannot be loaded.
   */
  private static final Charset resolveCharset(String contentType) {
    // Keyed by the whole Content-Type string, so values that differ only in spacing or case are
    // resolved and cached separately.
    Charset cached = (Charset) charsetCache.get(contentType);
    if (cached != null) {
      return cached;
    }

    MatchResult match = charsetPattern.find(contentType, 0);
    Charset charset;
    try {
      // Without a charset parameter UTF-8 is used; the catch also maps an illegal or unsupported
      // name from Charset.forName to UTF-8.
      charset = match != null ? Charset.forName(match.getGroupValues().get(1)) : Charsets.UTF_8;
    } catch (Throwable e) {
      charset = Charsets.UTF_8;
    }

    // Once 64 entries are stored, further Content-Type values are still resolved but are no longer
    // cached.
    if (charsetCache.size() < 64) {
      charsetCache.put(contentType, charset);
    }

    Intrinsics.checkNotNull(charset);
    return charset;
  }

  /**
   * Parses the Content-Length header; -1 when it is absent, not a number or negative.
   */
  private static final long parseContentLength(UrlResponseInfo info) {
    String header = getHeader(info, "Content-Length");
    if (header != null) {
      String trimmed = StringsKt.trim(header).toString();
      if (trimmed != null) {
        // Examples: " 1024 " gives 1024, "-5" gives -1, and "abc" gives -1.
        Long parsed = StringsKt.toLongOrNull(trimmed);
        if (parsed != null) {
          long contentLength = parsed.longValue();
          return contentLength >= 0L ? contentLength : -1L;
        }
      }
    }

    return -1L;
  }

  /**
   * For the default charset, all-ASCII input is decoded directly and other input only when it is
   * valid UTF-8 (null otherwise); any other charset is decoded strictly with a {@link CharsetDecoder}.
   */
  private static final String decodeWithCharset(byte[] bytes, int length, Charset charset) throws CharacterCodingException {
    String result;
    decode: {
      Charset defaultCharset = Charsets.UTF_8;
      if (!Intrinsics.areEqual(charset, defaultCharset)) {
         // REPORT makes malformed or unmappable input throw CharacterCodingException instead of
         // being replaced, and the exception propagates to the caller.
         CharsetDecoder decoder = charset.newDecoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            result = decoder.onMalformedInput(action)
                .onUnmappableCharacter(action)
                .decode(ByteBuffer.wrap(bytes, 0, length))
                .toString();
            break decode;
      }

      // Bytes before asciiEnd are known to be ASCII, so UTF-8 validation starts only at the first
      // non-ASCII byte.
      int asciiEnd = skipAsciiBytes(bytes, 0, length);
      if (asciiEnd == length) {
         // For all-ASCII input, ISO-8859-1 maps each byte to the same character that UTF-8 would
         // give.
         result = new String(bytes, 0, length, Charsets.ISO_8859_1);
      } else {
         // Invalid UTF-8 returns null rather than throwing, so callers must handle a null result
         // on this path.
         result = isValidUtf8(bytes, asciiEnd, length) ? new String(bytes, 0, length, defaultCharset) : null;
      }
   }

   return result;
  }

  private static final String getHeader(UrlResponseInfo info, String name) {
    Iterable headers = info.getAllHeadersAsList();
    Intrinsics.checkNotNullExpressionValue(headers, "getAllHeadersAsList(...)");
    Iterator iterator = headers.iterator();

    Object found;
    while(true) {
      if (iterator.hasNext()) {
         Object element = iterator.next();
         Map.Entry header = (Map.Entry)element;
         // The name comparison ignores case, and the first match wins when a header is repeated.
         if (!StringsKt.equals((String) header.getKey(), name, true)) {
            continue;
         }

         found = element;
         break;
      }

      found = null;
      break;
    }

    Map.Entry entry = (Map.Entry)found;
    return entry != null ? (String)entry.getValue() : null;
  }

  /**
   * True when the Content-Encoding header is absent or is "identity".
   */
  private static final boolean checkIdentityEncoding(UrlResponseInfo info) {
    String encoding = getHeader(info, "Content-Encoding");
    if (encoding != null) {
      String trimmed = StringsKt.trim(encoding).toString();
      if (trimmed != null) {
        // Surrounding spaces and case are ignored. Example: " Identity " returns true and "gzip"
        // returns false.
        return StringsKt.equals(trimmed, "identity", true);
      }
    }

    return true;
  }

  /**
   * Checks that the bytes from {@code from} to {@code to} form well-formed UTF-8.
   */
  private static final boolean isValidUtf8(byte[] bytes, int from, int to) {
    int i = from;

    // Walks one encoded character at a time, and each branch checks the bounds itself before it
    // reads continuation bytes.
    while(i < to) {
      int lead = bytes[i] & 255;
      int second;
      int thirdIndex;
      if (lead < 128) {
        int next = i + 1;
        // After two ASCII bytes in a row, skipAsciiBytes jumps over the rest of the ASCII run in
        // 8-byte chunks.
        if (next < to && bytes[next] >= 0) {
          i += 2;
          i = skipAsciiBytes(bytes, i, to);
        } else {
          i = next;
        }
      } else if (lead < 224) {
        // Lead bytes 128..193 are rejected: 128..191 are bare continuation bytes and 192 or 193
        // would encode a character in more bytes than needed.
        if (lead >= 194) {
          second = i + 1;
          // A continuation byte has its top bits set to 10, which is tested as (b & 0xC0) == 0x80.
          if (second >= to || (bytes[second] & 192) != 128) {
            return false;
          }

          i += 2;
        } else {
          return false;
        }
      } else if (lead < 240) {
        if (i + 2 >= to) {
          return false;
        }

        second = bytes[i + 1] & 255;
        thirdIndex = i + 2;
        if ((bytes[thirdIndex] & 192) != 128) {
          return false;
        }

        // Lead 224 needs a second byte of 160..191 to rule out longer-than-needed forms. Lead 237
        // needs 128..159 to rule out surrogates, so ED A0 80 fails. Other leads only need a
        // continuation byte, so E2 82 AC (the euro sign) passes.
        if (lead != 224) {
          if (lead == 237) {
            if (second < 128 || second > 159) {
              return false;
            }
          } else {
            int secondBits = bytes[i + 1] & 192;
            if (secondBits != 128) {
              return false;
            }
          }
        } else if (second < 160 || second > 191) {
          return false;
        }

        i += 3;
      } else {
        // Leads 245..255 would encode values above U+10FFFF.
        if (lead > 244) {
          return false;
        }

        if (i + 3 >= to) {
          return false;
        }

        second = bytes[i + 1] & 255;
        thirdIndex = i + 2;
        if ((bytes[thirdIndex] & 192) != 128 || (bytes[i + 3] & 192) != 128) {
          return false;
        }

        // Lead 240 needs a second byte of 144..191 to rule out longer-than-needed forms. Lead 244
        // needs 128..143 so the value stays at or below U+10FFFF.
        if (lead != 240) {
          if (lead == 244) {
            if (second < 128 || second > 143) {
              return false;
            }
          } else {
            int secondBits = bytes[i + 1] & 192;
            if (secondBits != 128) {
              return false;
            }
          }
        } else if (second < 144 || second > 191) {
          return false;
        }

        i += 4;
      }
    }

    return true;
  }

  private static final String getMimeType(UrlResponseInfo info) {
    String header = getHeader(info, "Content-Type");
    if (header != null) {
      // When there is no ';' the whole header is kept. Example: "Text/Event-Stream; charset=utf-8"
      // gives "text/event-stream".
      String beforeParams = StringsKt.substringBefore(header, ';', header);
      if (beforeParams != null) {
        String trimmed = StringsKt.trim(beforeParams).toString();
        if (trimmed != null) {
          // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
          String lower = trimmed.toLowerCase(Locale.ROOT);
          Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
          return lower;
        }
      }
    }

    return null;
  }

  private static final boolean isStreamingResponse(UrlResponseInfo info) {
    // A missing Content-Type gives null, which the set does not contain, so the result is false.
    return CollectionsKt.contains(streamingMimeTypes, getMimeType(info));
  }

  static ArrayBuffer createArrayBuffer$ResponseUtilsKt(byte[] bytes, int length) {
    // Allocates exactly length bytes and copies bytes[0, length) through the buffer returned by
    // getBuffer(false); length must not exceed bytes.length.
    ArrayBuffer buffer = ArrayBuffer.Companion.allocate(length);
    buffer.getBuffer(false).put(bytes, 0, length);
    return buffer;
  }

  // Default-argument bridge: bit 1 of the mask uses the whole array length.
  static ArrayBuffer createArrayBuffer$default(byte[] bytes, int length, int mask, Object marker) {
    // Example: mask 1 copies the whole array whatever length was passed.
    return createArrayBuffer$ResponseUtilsKt(bytes, (mask & 1) != 0 ? bytes.length : length);
  }
}
