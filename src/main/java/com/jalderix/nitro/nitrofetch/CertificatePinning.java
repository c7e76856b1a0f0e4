/*
 * Enforces public-key pinning for the HTTPS hosts listed in the nitro-fetch-pinning.json asset,
 * for both HttpsURLConnection and Cronet. loadPins reads and strictly validates the asset once and
 * caches either the host-to-pin map or the error, so a bad file makes every later configure call
 * throw the same exception. configureConnection installs a shared socket factory whose
 * PinningTrustManager first runs the platform trust check and then requires a certificate in the
 * verified chain to match a pinned SHA-256 public-key hash. configureBuilder hands the same pins
 * to Cronet's own pinning. A missing asset yields an empty map, which leaves connections and
 * builders untouched.
 */
package com.jalderix.nitro.nitrofetch;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.chromium.net.CronetEngine;

import runtime.Result;

/**
 * Holds no state apart from the two volatile caches below, which are filled once under the
 * INSTANCE lock and then read without locking.
 */
public final class CertificatePinning {
    /**
     * Holds either the parsed host map or the failure from the first load, and stays null until
     * loadPins finishes its first attempt.
     */
    private static volatile Result cachedPins;
    /**
     * Built from the pins of the first configureConnection call that has any pins; later calls
     * reuse it without looking at their pins argument.
     */
    private static volatile SSLSocketFactory cachedSocketFactory;

    public static final CertificatePinning INSTANCE = new CertificatePinning();

    // Default expiration for pins that don't specify one
    private static final Date FAR_FUTURE = new Date(4102444800000L);

    private static final Lazy HOST_PATTERN = LazyKt.lazy(() -> {
        return createHostPattern();
    });

    private static final Lazy IP_PATTERN = LazyKt.lazy(() -> {
        return createIpPattern();
    });

    private static final Lazy DATE_PATTERN = LazyKt.lazy(() -> {
        return createDatePattern();
    });

    private static final Lazy HASH_PATTERN = LazyKt.lazy(() -> {
        return createHashPattern();
    });

    /**
     * trustManagerExtensions wraps this platform trust manager, so first use of either one builds
     * the platform trust manager.
     */
    private static final Lazy trustManager = LazyKt.lazy(() -> {
        return createTrustManager();
    });

    private static final Lazy trustManagerExtensions = LazyKt.lazy(() -> {
        return createTrustManagerExtensions();
    });

    private CertificatePinning() {
    }

    /**
     * Every validation error in the asset surfaces as this type, with the file name in the
     * message, and parsePinningJson lets it through unwrapped.
     */
    private static final class PinningException extends IllegalStateException {
        public PinningException(String reason) {
            super("NitroFetch: invalid nitro-fetch-pinning.json: " + reason);
        }
    }

    /**
     * One host entry: host is already lowercased with no trailing dot, and hashes holds the
     * decoded 32-byte SHA-256 digests.
     */
    private static final class PinnedHost {

        private final Date expiration;

        private final Set<byte[]> hashes;

        private final String host;
        private final boolean includeSubdomains;

        public PinnedHost(String host, Set<byte[]> hashes, boolean includeSubdomains, Date expiration) {
            this.host = host;
            this.hashes = hashes;
            this.includeSubdomains = includeSubdomains;
            this.expiration = expiration;
        }

        public final Date getExpiration() {
            return this.expiration;
        }

        public final Set<byte[]> getHashes() {
            return this.hashes;
        }

        public final String getHost() {
            return this.host;
        }

        public final boolean getIncludeSubdomains() {
            return this.includeSubdomains;
        }
    }

    /**
     * Installed in the pinning SSLContext; each server check needs the peer host from the
     * handshake session, and hosts without a live pin get only the platform check.
     */
    private static final class PinningTrustManager extends X509ExtendedTrustManager {

        private final Map<String, PinnedHost> pins;

        public PinningTrustManager(Map<String, PinnedHost> pins) {
            this.pins = pins;
        }

        // Runs the platform trust check, then requires one of the pinned keys in the verified chain
        private final void checkPins(X509Certificate[] chain, String authType, String hostname, Function1<? super String, Unit> trustCheck) throws CertificateException {
            try {
                // A null hostname comes from the two-argument check or from a socket or engine
                // with no handshake session, and it is rejected before any trust check runs.
                if (hostname == null) {
                    throw new CertificateException("Certificate pinning: unknown host");
                }
                // The platform check runs for every host, pinned or not, and its
                // CertificateException propagates unchanged.
                trustCheck.invoke(hostname);
                CertificatePinning certificatePinning = CertificatePinning.INSTANCE;
                // When neither the host nor an including parent domain has a live pin, the
                // platform check alone decides.
                PinnedHost pinnedHost = certificatePinning.findPinForHost(hostname, this.pins);
                if (pinnedHost == null) {
                    return;
                }
                // Pins are matched against the chain the platform verified and ordered, not the
                // raw list the server sent, so only certificates on the verified path count.
                List<X509Certificate> trustedChain = certificatePinning.getTrustManagerExtensions().checkServerTrusted(chain, authType, hostname);
                for (X509Certificate x509Certificate : trustedChain) {
                    // Hashes the DER encoding of each certificate's public key, which is the value
                    // compared with each decoded pin.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(x509Certificate.getPublicKey().getEncoded());
                    Set<byte[]> hashes = pinnedHost.getHashes();
                    if (hashes.isEmpty()) {
                        continue;
                    }
                    Iterator<byte[]> it = hashes.iterator();
                    while (it.hasNext()) {
                        // byte[] compares by identity, so contents are compared with
                        // Arrays.equals; one match at any position in the chain accepts the
                        // connection.
                        if (Arrays.equals(it.next(), digest)) {
                            return;
                        }
                    }
                }
                NitroFetchLogger.warn$default(NitroFetchLogger.INSTANCE, "NitroFetch", "Certificate pinning: no pinned key in the chain for " + hostname, null, 4, null);
                throw new CertificateException("Certificate pinning failed for " + hostname + " (ERR_SSL_PINNED_KEY_NOT_IN_CERT_CHAIN)");
            } catch (Throwable th) {
                // Rethrows the CertificateException or platform exception as it is instead of
                // wrapping it.
                throw sneakyThrow(th);
            }
        }

        /**
         * Prefers the platform's socket-aware check, which is handed the socket itself; otherwise
         * it falls back to the hostname-based extensions check.
         */
        private static final Unit verifyWithSocket(X509Certificate[] chain, String authType, Socket socket, String hostname) {
            try {
                CertificatePinning certificatePinning = CertificatePinning.INSTANCE;
                X509TrustManager trustManager = certificatePinning.getTrustManager();
                X509ExtendedTrustManager extendedTrustManager = trustManager instanceof X509ExtendedTrustManager ? (X509ExtendedTrustManager) trustManager : null;
                if (extendedTrustManager != null) {
                    extendedTrustManager.checkServerTrusted(chain, authType, socket);
                } else {
                    certificatePinning.getTrustManagerExtensions().checkServerTrusted(chain, authType, hostname);
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Same as verifyWithSocket, with the SSLEngine in place of the socket.
         */
        private static final Unit verifyWithEngine(X509Certificate[] chain, String authType, SSLEngine engine, String hostname) {
            try {
                CertificatePinning certificatePinning = CertificatePinning.INSTANCE;
                X509TrustManager trustManager = certificatePinning.getTrustManager();
                X509ExtendedTrustManager extendedTrustManager = trustManager instanceof X509ExtendedTrustManager ? (X509ExtendedTrustManager) trustManager : null;
                if (extendedTrustManager != null) {
                    extendedTrustManager.checkServerTrusted(chain, authType, engine);
                } else {
                    certificatePinning.getTrustManagerExtensions().checkServerTrusted(chain, authType, hostname);
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        private static final Unit skipTrustCheck(String hostname) {
            return Unit.INSTANCE;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Only server authentication is handled; every client-side check, including the socket
            // and engine overloads, ends here.
            throw new CertificateException("Client certificates aren't supported");
        }

        // Without a socket or engine the host is unknown, so checkPins rejects the chain
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            checkPins(chain, authType, null, hostname -> skipTrustCheck(hostname));
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return CertificatePinning.INSTANCE.getTrustManager().getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            // A plain non-SSL socket, or a socket with no handshake session, gives a null host,
            // which checkPins rejects.
            SSLSocket sslSocket = socket instanceof SSLSocket ? (SSLSocket) socket : null;
            SSLSession handshakeSession = sslSocket != null ? sslSocket.getHandshakeSession() : null;
            checkPins(chain, authType, handshakeSession != null ? handshakeSession.getPeerHost() : null, hostname -> verifyWithSocket(chain, authType, socket, hostname));
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            // getPeerHost yields null for an engine created without a peer host, and the chain is
            // then rejected.
            SSLSession handshakeSession = engine.getHandshakeSession();
            checkPins(chain, authType, handshakeSession != null ? handshakeSession.getPeerHost() : null, hostname -> verifyWithEngine(chain, authType, engine, hostname));
        }
    }

    /**
     * Returns null only when the asset doesn't exist, which loadPins treats as no pins; other read
     * errors propagate. The reader is closed on both the success path and the failure path.
     */
    private final String readPinningJson(Context context) throws IOException {
        try {
            InputStream stream = context.getAssets().open("nitro-fetch-pinning.json");
            Charset charset = Charset.forName("UTF-8");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return text;
        } catch (FileNotFoundException unused) {
            return null;
        }
    }

    private static final Regex createHostPattern() {
        // Matches lowercase DNS names: dot-separated labels of 1 to 63 characters that start and
        // end with a letter or digit and may contain hyphens inside. The lookahead caps the whole
        // name at 253 characters.
        return new Regex("^(?=.{1,253}$)[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?(\\.[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?)*$");
    }

    private static final Regex createIpPattern() {
        return new Regex("^[0-9.]+$");
    }

    private static final Regex createDatePattern() {
        // Checks only the shape; calendar validity is left to the non-lenient formatter in
        // parseExpirationDate.
        return new Regex("^\\d{4}-\\d{2}-\\d{2}$");
    }

    private static final Regex createHashPattern() {
        // 43 base64 characters plus one '=' pad is exactly the encoding of a 32-byte SHA-256
        // digest, so URL-safe base64 and unpadded strings don't match.
        return new Regex("^[A-Za-z0-9+/]{43}=$");
    }

    private static final X509TrustManager createTrustManager() {
        try {
            // A null KeyStore makes the factory use the system default trust store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            ArrayList x509Managers = new ArrayList();
            for (TrustManager manager : trustManagers) {
                if (manager instanceof X509TrustManager) {
                    x509Managers.add(manager);
                }
            }
            // Takes the first X509TrustManager; first() throws NoSuchElementException if the
            // factory offers none, and the lazy's caller receives that error.
            return (X509TrustManager) CollectionsKt.first(x509Managers);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static final X509TrustManagerExtensions createTrustManagerExtensions() {
        // X509TrustManagerExtensions adds the hostname-aware check that returns the verified
        // chain, which checkPins then hashes.
        return new X509TrustManagerExtensions(INSTANCE.getTrustManager());
    }

    private final Regex getHostPattern() {
        return (Regex) HOST_PATTERN.getValue();
    }

    private final Regex getIpPattern() {
        return (Regex) IP_PATTERN.getValue();
    }

    private final Regex getDatePattern() {
        return (Regex) DATE_PATTERN.getValue();
    }

    private final Regex getHashPattern() {
        return (Regex) HASH_PATTERN.getValue();
    }

    private final X509TrustManager getTrustManager() {
        return (X509TrustManager) trustManager.getValue();
    }

    private final X509TrustManagerExtensions getTrustManagerExtensions() {
        return (X509TrustManagerExtensions) trustManagerExtensions.getValue();
    }

    // Always throws
    private final Void fail(String reason) {
        throw new PinningException(reason);
    }

    /**
     * Parses strict JSON into a LinkedHashMap that keeps file order. Its own PinningException
     * messages pass through, and any other exception from JsonReader, such as bad syntax or a
     * wrong token type, is reported as not valid JSON.
     */
    private final Map<String, PinnedHost> parsePinningJson(String json) {
        try {
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            Map<String, PinnedHost> pins;
            try {
                jsonReader.setLenient(false);
                if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                    fail("expected a JSON object keyed by hostname");
                    throw new KotlinNothingValueException();
                }
                pins = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String hostname = jsonReader.nextName();
                    // Keys are normalised before validation and storage, so "Example.COM." is
                    // stored as "example.com", the same way findPinForHost normalises the peer
                    // host.
                    String lowerCase = hostname.toLowerCase(Locale.US);
                    String host = StringsKt.removeSuffix(lowerCase, ".");
                    if (!getHostPattern().matches(host) || getIpPattern().matches(host)) {
                        fail("\"" + hostname + "\" is not a hostname (no scheme, port, path, wildcard or IP; use punycode for IDNs)");
                        throw new KotlinNothingValueException();
                    }
                    // Duplicates are checked after normalisation, so "example.com" and
                    // "EXAMPLE.com." collide.
                    if (pins.containsKey(host)) {
                        fail("\"" + hostname + "\" lists a host that is already in the file");
                        throw new KotlinNothingValueException();
                    }
                    pins.put(host, parseHostEntry(jsonReader, hostname, host));
                }
                jsonReader.endObject();
                // Trailing data after the top-level object is rejected instead of being left
                // unread.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    fail("unexpected content after the JSON object");
                    throw new KotlinNothingValueException();
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(jsonReader, th);
                throw th;
            }
            CloseableKt.closeFinally(jsonReader, null);
            return pins;
        } catch (PinningException e) {
            throw e;
        } catch (Exception e) {
            fail("not valid JSON (" + e.getMessage() + ")");
            throw new KotlinNothingValueException();
        }
    }

    /**
     * Reads one host's object starting from defaults of FAR_FUTURE expiry, no subdomains and no
     * hashes. Unknown keys are skipped with skipValue, and a repeated key overwrites its earlier
     * value.
     */
    private final PinnedHost parseHostEntry(JsonReader jsonReader, String key, String host) throws IOException {
        if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
            fail("\"" + key + "\" must be an object");
            throw new KotlinNothingValueException();
        }
        Date expiration = FAR_FUTURE;
        Set<byte[]> hashes = SetsKt.emptySet();
        boolean includeSubdomains = false;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String keyName = jsonReader.nextName();
            if (keyName != null) {
                switch (keyName) {
                    case "publicKeyHashes":
                        // A non-array value fails with the same message as an empty list.
                        if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                            fail("\"" + key + "\" needs at least one entry in publicKeyHashes");
                            throw new KotlinNothingValueException();
                        }
                        hashes = new LinkedHashSet<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // A non-string entry becomes null, and because peek still points at
                            // it, the error message shows its token type.
                            String hash = jsonReader.peek() == JsonToken.STRING ? jsonReader.nextString() : null;
                            if (hash == null || !getHashPattern().matches(hash)) {
                                fail("\"" + key + "\" has a publicKeyHashes entry that isn't a base64 SHA-256 hash: " + String.valueOf(hash == null ? jsonReader.peek() : hash));
                                throw new KotlinNothingValueException();
                            }
                            // The pattern has already fixed the length, so this yields 32 bytes.
                            hashes.add(Base64.decode(hash, Base64.DEFAULT));
                        }
                        jsonReader.endArray();
                        continue;
                    case "expirationDate":
                        String dateString = jsonReader.peek() == JsonToken.STRING ? jsonReader.nextString() : null;
                        // The date parses to midnight UTC at the start of that day, and
                        // findPinForHost needs the expiration to be after the current time, so the
                        // pin stops applying from that moment.
                        Date date = dateString != null ? parseExpirationDate(dateString) : null;
                        if (date != null) {
                            expiration = date;
                            continue;
                        } else {
                            fail("\"" + key + "\".expirationDate must be yyyy-MM-dd");
                            throw new KotlinNothingValueException();
                        }
                    case "includeSubdomains":
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            fail("\"" + key + "\".includeSubdomains must be true or false");
                            throw new KotlinNothingValueException();
                        }
                        includeSubdomains = jsonReader.nextBoolean();
                        continue;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // Also covers an entry with no publicKeyHashes key and an entry with an empty array.
        if (hashes.isEmpty()) {
            fail("\"" + key + "\" needs at least one entry in publicKeyHashes");
            throw new KotlinNothingValueException();
        }
        return new PinnedHost(host, hashes, includeSubdomains, expiration);
    }

    /**
     * Returns null for any string that isn't a real yyyy-MM-dd calendar date.
     */
    private final Date parseExpirationDate(String dateString) {
        if (!getDatePattern().matches(dateString)) {
            return null;
        }
        // A new formatter on each call avoids sharing a SimpleDateFormat, whose instances aren't
        // thread-safe. Non-lenient parsing rejects values such as month 13, or day 31 of a 30-day
        // month, instead of rolling them over.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        simpleDateFormat.setLenient(false);
        Object result;
        try {
            // Parse errors are captured as a Result failure instead of being thrown, and are then
            // mapped to null below.
            result = simpleDateFormat.parse(dateString);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (Result.isFailure(result)) {
            return null;
        }
        return (Date) result;
    }

    /**
     * Uses double-checked lazy creation: the volatile read skips the lock once a factory exists,
     * and the second read inside the lock stops two threads from each building one.
     */
    private final SSLSocketFactory createSocketFactory(final Map<String, PinnedHost> pins) throws KeyManagementException, NoSuchAlgorithmException {
        SSLSocketFactory factory = cachedSocketFactory;
        if (factory != null) {
            return factory;
        }
        SSLSocketFactory newFactory;
        synchronized (this) {
            newFactory = cachedSocketFactory;
            if (newFactory == null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // With no key managers, no client certificate is offered; the null SecureRandom
                // selects the default source.
                sslContext.init(null, new TrustManager[]{new PinningTrustManager(pins)}, null);
                newFactory = sslContext.getSocketFactory();
                cachedSocketFactory = newFactory;
            }
        }
        return newFactory;
    }

    // The outcome of reading the asset, success or failure, is cached; a failure is rethrown on every call
    private final Map<String, PinnedHost> loadPins(Context context) {
        // Fast path without locking; throwOnFailure rethrows the stored exception when the first
        // load failed.
        Result cached = cachedPins;
        if (cached != null) {
            Object value = cached.unbox();
            ResultKt.throwOnFailure(value);
            return (Map<String, PinnedHost>) value;
        }
        // The Context is needed only until the first load finishes; after that, calls with a null
        // context still get the cached result.
        if (context == null) {
            throw new IllegalStateException("NitroFetch: can't read nitro-fetch-pinning.json without an Android Context");
        }
        Map<String, PinnedHost> pins;
        synchronized (this) {
            Result cachedAgain = cachedPins;
            Object result;
            if (cachedAgain != null) {
                result = cachedAgain.unbox();
            } else {
                CertificatePinning certificatePinning = INSTANCE;
                try {
                    String json = certificatePinning.readPinningJson(context);
                    Map<String, PinnedHost> parsed;
                    // A missing asset becomes an empty map, so pinning stays off and that result
                    // is still cached.
                    if (json == null || (parsed = certificatePinning.parsePinningJson(json)) == null) {
                        parsed = MapsKt.emptyMap();
                    }
                    result = parsed;
                } catch (Throwable th) {
                    // Read and parse errors are stored instead of thrown here, so they can be
                    // logged and cached before being rethrown below.
                    result = ResultKt.createFailure(th);
                }
                if (Result.isSuccess(result)) {
                    Map<String, PinnedHost> loaded = (Map<String, PinnedHost>) result;
                    if (!loaded.isEmpty()) {
                        NitroFetchLogger.INSTANCE.info("NitroFetch", "Certificate pinning enabled for " + loaded.size() + " host(s)");
                    }
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    String message = error.getMessage();
                    NitroFetchLogger.INSTANCE.error("NitroFetch", message == null ? "Invalid nitro-fetch-pinning.json" : message, error);
                }
                // The result is published only after logging, so the info or error line is written
                // once per process.
                cachedPins = Result.box(result);
            }
            ResultKt.throwOnFailure(result);
            pins = (Map<String, PinnedHost>) result;
        }
        return pins;
    }

    // Looks up the host, then its parent domains; a parent pin only applies with includeSubdomains
    private final PinnedHost findPinForHost(String host, Map<String, PinnedHost> pins) {
        // For "api.example.com" the candidates are "api.example.com", then "example.com", then
        // "com", and the search stops once no dot is left. Expired pins are skipped and the search
        // moves on to the parent.
        Date date = new Date();
        String lowerCase = host.toLowerCase(Locale.US);
        String candidate = StringsKt.removeSuffix(lowerCase, ".");
        boolean exactMatch = true;
        while (true) {
            PinnedHost pinnedHost = pins.get(candidate);
            if (pinnedHost != null && pinnedHost.getExpiration().after(date)) {
                // A live parent pin without includeSubdomains ends the search, so the host counts
                // as unpinned even if a higher domain includes subdomains.
                if (!exactMatch && !pinnedHost.getIncludeSubdomains()) {
                    return null;
                }
                return pinnedHost;
            }
            if (!StringsKt.contains(candidate, '.', false)) {
                return null;
            }
            candidate = StringsKt.substringAfter(candidate, '.', candidate);
            exactMatch = false;
        }
    }

    /**
     * Only HTTPS connections load pins; an invalid asset makes loadPins throw here, and an empty
     * pin set leaves the connection's default socket factory in place.
     */
    public final void configureConnection(URLConnection connection, Context context) throws KeyManagementException, NoSuchAlgorithmException {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        Map<String, PinnedHost> pins = loadPins(context);
        if (pins.isEmpty()) {
            return;
        }
        ((HttpsURLConnection) connection).setSSLSocketFactory(createSocketFactory(pins));
    }

    public final void configureBuilder(CronetEngine.Builder builder, Context context) {
        Map<String, PinnedHost> pins = loadPins(context);
        if (pins.isEmpty()) {
            return;
        }
        // Keeps Cronet's pins enforced even when the chain ends at a locally installed trust
        // anchor, as on the trust manager path, which applies pins whatever the anchor.
        builder.enablePublicKeyPinningBypassForLocalTrustAnchors(false);
        for (PinnedHost pinnedHost : pins.values()) {
            // Cronet receives the same host, decoded 32-byte hashes, subdomain flag and expiration
            // that the trust manager path uses.
            builder.addPublicKeyPins(pinnedHost.getHost(), pinnedHost.getHashes(), pinnedHost.getIncludeSubdomains(), pinnedHost.getExpiration());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions need no
        // throws clause, and the return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
