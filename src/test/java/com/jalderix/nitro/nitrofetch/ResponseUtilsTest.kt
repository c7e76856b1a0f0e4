/*
 * Tests ResponseUtils' private helpers, imported under short aliases. They cover the charset from
 * Content-Type, Content-Length parsing, identity encoding, MIME type, streaming detection, strict
 * decoding of a byte prefix and building an array buffer from a prefix.
 */
package com.jalderix.nitro.nitrofetch

import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$checkIdentityEncoding` as isIdentity
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$createArrayBuffer` as arrayBuffer
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$decodeWithCharset` as decode
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$getMimeType` as mimeType
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$isStreamingResponse` as isStreaming
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$parseContentLength` as contentLength
import com.jalderix.nitro.nitrofetch.ResponseUtilsKt.`access$resolveCharset` as charset
import java.nio.charset.CharacterCodingException
import java.util.AbstractMap.SimpleEntry
import org.chromium.net.UrlResponseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseUtilsTest {
  /**
   * Builds a Cronet UrlResponseInfo from header pairs in the given order, duplicates included.
   */
  private fun info(vararg headers: Pair<String, String>) = UrlResponseInfo(headers.map { SimpleEntry(it.first, it.second) })
  /**
   * Values above 0x7F wrap to negative bytes through toByte.
   */
  private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
  private fun utf8(b: ByteArray) = decode(b, b.size, Charsets.UTF_8)

  @Test
  fun readsHeadersBodyAndBufferOfAResponse() {
    // Mixed-case type and parameter names with a quoted charset value.
    val type = "Text/Event-Stream; Charset=\"ISO-8859-1\""
    // Content-Length appears twice: the first value wins, and its surrounding spaces are trimmed.
    val info = info("content-type" to type, "Content-Length" to " 42 ", "Content-Encoding" to "Identity", "Content-Length" to "7")
    assertEquals(Charsets.ISO_8859_1, charset(type))
    assertEquals(42L, contentLength(info))
    assertTrue(isIdentity(info))
    assertEquals("text/event-stream", mimeType(info))
    assertTrue(isStreaming(info))
    val body = "na\u00efve \u20ac".toByteArray()
    assertEquals("na\u00efve \u20ac", utf8(body))
    // Only the first four bytes are decoded; the fifth is ignored.
    assertEquals("caf\u00e9", decode(bytes(0x63, 0x61, 0x66, 0xE9, 0x21), 4, Charsets.ISO_8859_1))
    // The buffer holds just the first two bytes, so its capacity is 2.
    val buffer = arrayBuffer(bytes(1, 2, 3), 2).getBuffer(false)
    assertEquals(2, buffer.capacity())
    assertEquals(listOf<Byte>(1, 2), listOf(buffer.get(0), buffer.get(1)))
  }

  @Test
  fun missingOrBadHeadersFallBack() {
    assertEquals(Charsets.UTF_8, charset("text/plain"))
    // An unknown charset falls back to UTF-8.
    assertEquals(Charsets.UTF_8, charset("text/plain; charset=no-such-charset"))
    assertEquals(Charsets.UTF_8, charset("text/plain; charset=\"utf-8\""))
    // Non-numeric, negative or empty lengths give -1, as does a missing header.
    for (value in listOf("abc", "-5", "")) assertEquals(-1L, contentLength(info("Content-Length" to value)))
    val none = info()
    assertEquals(-1L, contentLength(none))
    // A missing Content-Encoding counts as identity.
    assertTrue(isIdentity(none))
    assertFalse(isIdentity(info("Content-Encoding" to "gzip")))
    assertNull(mimeType(none))
    assertFalse(isStreaming(none))
    // JSON is not streaming even with a charset, while NDJSON is.
    assertFalse(isStreaming(info("Content-Type" to "application/json; charset=utf-8")))
    assertTrue(isStreaming(info("Content-Type" to "application/x-ndjson")))
  }

  @Test
  fun decodingValidatesUtf8AndOtherCharsetsStrictly() {
    assertEquals("plain ascii, more than 8", utf8("plain ascii, more than 8".toByteArray()))
    assertEquals("12345678\u00e9ab\u0800\ud7ff\ud83d\ude00\udbff\udfff", utf8(bytes(
      0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0xC3, 0xA9, 0x61, 0x62,
      0xE0, 0xA0, 0x80, 0xED, 0x9F, 0xBF, 0xF0, 0x9F, 0x98, 0x80, 0xF4, 0x8F, 0xBF, 0xBF)))
    val invalid = listOf(
      bytes(0x80), bytes(0xC0, 0xAF), bytes(0xC1, 0x81), bytes(0xC3), bytes(0xC3, 0x41),
      bytes(0xE0, 0x9F, 0x80), bytes(0xED, 0xA0, 0x80), bytes(0xE2, 0x82), bytes(0xE2, 0x41, 0x82),
      bytes(0xF0, 0x8F, 0x80, 0x80), bytes(0xF4, 0x90, 0x80, 0x80), bytes(0xF5, 0x80, 0x80, 0x80),
      bytes(0xF0, 0x9F, 0x98), bytes(0x61, 0x62, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0xFF))
    // Invalid UTF-8 yields null rather than replacement characters; the hex dump names the failing
    // case.
    for (b in invalid) assertNull(b.joinToString { "%02X".format(it) }, utf8(b))
    // Only the first two bytes count, so the trailing byte is never checked.
    assertEquals("ok", decode(bytes(0x6F, 0x6B, 0xFF), 2, Charsets.UTF_8))
    // Other charsets are strict too, but they throw CharacterCodingException instead of returning
    // null.
    assertThrows(CharacterCodingException::class.java) { decode(bytes(0x61, 0xFF), 2, Charsets.US_ASCII) }
  }
}
