/*
 * Tests CertificatePinning, which reads host pins from the nitro-fetch-pinning.json asset, caches
 * them for the process, gives HTTPS connections a pinned socket factory and adds pins to Cronet
 * engine builders. appWithPinningFile builds a throwaway package holding the asset and a Context
 * that exposes it. resetProcessCaches clears the two static caches before each test, and the
 * private loadPins and findPinForHost are reached by reflection. Covers valid, absent and invalid
 * files, and which pin a host gets.
 */
package com.jalderix.nitro.nitrofetch

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import java.io.File
import java.net.URL
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.HttpsURLConnection
import org.chromium.net.CronetEngine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CertificatePinningTest {
  /**
   * Every call goes through this one shared object, whose caches outlive single calls; only
   * resetProcessCaches clears them.
   */
  private val pinning = CertificatePinning.INSTANCE
  /**
   * The hashes are Base64 strings of 32-byte arrays; dropping two characters makes one invalid in
   * the failure cases.
   */
  private val key1 = ByteArray(32) { 1 }
  private val hash1 = Base64.getEncoder().encodeToString(key1)
  private val hash2 = Base64.getEncoder().encodeToString(ByteArray(32) { 2 })

  /**
   * Both fields are static, so set(null, null) clears them; without this a previous test's pins or
   * cached error would carry over.
   */
  @Before
  fun resetProcessCaches() {
    for (name in listOf("cachedPins", "cachedSocketFactory")) {
      CertificatePinning::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
  }

  /** An app whose package holds [json] as its asset nitro-fetch-pinning.json. */
  private fun appWithPinningFile(json: String): Context {
    // A zip with the file under assets/, which AssetManager reads as a package's assets.
    val apk = File.createTempFile("app", ".apk").apply { deleteOnExit() }
    ZipOutputStream(apk.outputStream()).use {
      it.putNextEntry(ZipEntry("assets/nitro-fetch-pinning.json"))
      it.write(json.toByteArray())
    }
    // addAssetPath is not public SDK API, so a fresh AssetManager is given the package by
    // reflection.
    val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
    AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
    // Only getAssets is overridden; everything else comes from the test application.
    return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
      override fun getAssets() = assets
    }
  }

  /**
   * Opening a connection does not connect, so its default factory can be read and compared.
   */
  private fun https() = URL("https://example.com/").openConnection() as HttpsURLConnection

  @Test
  fun pinsFromTheAssetGoToHttpsConnectionsAndTheEngineBuilder() {
    // Keys are normalised, so "Example.com." becomes example.com, and unknown keys such as note
    // are ignored.
    val app = appWithPinningFile("""{"Example.com.": {"publicKeyHashes": ["$hash1"], "includeSubdomains": true,
      "expirationDate": "2099-01-02", "note": [1]}, "other.org": {"publicKeyHashes": ["$hash1", "$hash2"]}}""")
    val connection = https()
    val platformFactory = connection.sslSocketFactory
    pinning.configureConnection(connection, app)
    // A pinned factory has replaced the platform one.
    assertNotSame(platformFactory, connection.sslSocketFactory)

    val builder = CronetEngine.Builder()
    pinning.configureBuilder(builder, app)
    // With pins present the builder keeps pinning on and gets the pins in file order.
    assertFalse(builder.pinningBypass)
    assertEquals(listOf("example.com", "other.org"), builder.pins.map { it.host })
    val (example, other) = builder.pins
    assertArrayEquals(key1, example.hashes.single())
    assertTrue(example.includeSubdomains)
    assertEquals(4070995200000L, example.expiration.time) // 2099-01-02T00:00Z
    assertEquals(2, other.hashes.size)
    assertFalse(other.includeSubdomains)
    assertEquals(4102444800000L, other.expiration.time) // default far future
  }

  @Test
  fun plainHttpAndAnAppWithoutTheFileAreLeftAsTheyWere() {
    pinning.configureConnection(URL("http://example.com/").openConnection(), null) // not even loaded
    val connection = https()
    val platformFactory = connection.sslSocketFactory
    // The test application has no such asset, so the connection keeps its factory.
    pinning.configureConnection(connection, RuntimeEnvironment.getApplication())
    assertSame(platformFactory, connection.sslSocketFactory)
    val builder = CronetEngine.Builder()
    pinning.configureBuilder(builder, null) // the empty result is cached, so no Context is needed
    // With no pins the builder bypasses pinning and gets no pins.
    assertTrue(builder.pinningBypass)
    assertTrue(builder.pins.isEmpty())
  }

  @Test
  fun anInvalidFileMakesBothThrowItsErrorEveryTime() {
    val entry = """{"publicKeyHashes": ["$hash1"]}"""
    // The first group breaks the file's structure: a non-object root, truncated or trailing input,
    // a non-object entry, a missing or empty hash list, a short or non-string hash, a non-boolean
    // includeSubdomains, impossible or malformed expiration dates, and two keys equal after
    // normalisation. The second group uses host keys with a scheme, port, path, wildcard, IP
    // address, empty label, leading hyphen or underscore, or no host at all.
    val invalid = listOf(
      "[]", "{\"a.com\": ", "{} {}", """{"a.com": 1}""", """{"a.com": {"publicKeyHashes": []}}""", """{"a.com": {}}""",
      """{"a.com": {"publicKeyHashes": ["${hash1.dropLast(2)}"]}}""", """{"a.com": {"publicKeyHashes": [7]}}""",
      """{"a.com": {"publicKeyHashes": ["$hash1"], "includeSubdomains": "yes"}}""",
      """{"a.com": {"publicKeyHashes": ["$hash1"], "expirationDate": "2099-02-30"}}""",
      """{"a.com": {"publicKeyHashes": ["$hash1"], "expirationDate": "2099-01-01x"}}""",
      """{"A.com": $entry, "a.com": $entry}""") +
      listOf("https://a.com", "a.com:443", "a.com/x", "*.a.com", "1.2.3.4", "a..com", "-a.com", "a_b.com", "").map { """{"$it": $entry}""" }
    for (json in invalid) {
      // Clears the caches so each file is parsed afresh.
      resetProcessCaches()
      val app = appWithPinningFile(json)
      // The JSON is the assertion message, so a failure names the case.
      val first = assertThrows(json, IllegalStateException::class.java) { pinning.configureConnection(https(), app) }
      assertTrue(first.message!!, first.message!!.startsWith("NitroFetch: invalid nitro-fetch-pinning.json: "))
      // Later calls rethrow the very same exception, so the error is cached rather than reparsed,
      // and the builder path with a null Context gets it too.
      assertSame(first, assertThrows(IllegalStateException::class.java) { pinning.configureConnection(https(), app) })
      assertSame(first, assertThrows(IllegalStateException::class.java) { pinning.configureBuilder(CronetEngine.Builder(), null) })
    }
  }

  @Test
  fun aHostTakesItsOwnLivePinOrAParentsThatIncludesSubdomains() {
    val app = appWithPinningFile("""{"example.com": {"publicKeyHashes": ["$hash1"], "includeSubdomains": true},
      "old.example.com": {"publicKeyHashes": ["$hash2"], "expirationDate": "2000-01-01"},
      "sub.example.com": {"publicKeyHashes": ["$hash2"]}, "plain.org": {"publicKeyHashes": ["$hash2"]}}""")
    // loadPins returns a map keyed by normalised host.
    val pins = method("loadPins", Context::class.java).invoke(pinning, app) as Map<*, *>
    val find = method("findPinForHost", String::class.java, Map::class.java)
    fun pinFor(host: String) = find.invoke(pinning, host, pins)
    // The looked-up host is normalised the same way.
    assertSame(pins["example.com"], pinFor("EXAMPLE.com."))
    // Any depth of subdomain matches a parent that includes subdomains.
    assertSame(pins["example.com"], pinFor("a.b.example.com"))
    assertSame(pins["example.com"], pinFor("old.example.com")) // expired, so the parent's pin applies
    assertSame(pins["sub.example.com"], pinFor("sub.example.com"))
    assertNull(pinFor("x.sub.example.com")) // nearest parent lacks includeSubdomains
    assertSame(pins["plain.org"], pinFor("plain.org"))
    // plain.org lacks includeSubdomains, so its subdomains get no pin.
    assertNull(pinFor("www.plain.org"))
    // Matching is by whole labels, so a shared suffix is not enough.
    assertNull(pinFor("notexample.com"))
    // A bare top-level label has no pin.
    assertNull(pinFor("com"))
  }

  private fun method(name: String, vararg types: Class<*>) =
    CertificatePinning::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
}
