// Stand-in for Cronet's org.chromium.net.CronetEngine; only its Builder is used.
package org.chromium.net;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract class CronetEngine {
  /** It keeps the pinning settings it is given for the host to read. */
  public static class Builder {
    /** Cronet's default is on. */
    public boolean pinningBypass = true;
    public final List<Pin> pins = new ArrayList<>();

    public Builder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean enabled) {
      pinningBypass = enabled;
      return this;
    }

    public Builder addPublicKeyPins(String host, Set<byte[]> hashes, boolean includeSubdomains, Date expiration) {
      pins.add(new Pin(host, hashes, includeSubdomains, expiration));
      return this;
    }
  }

  public static final class Pin {
    public final String host;
    public final Set<byte[]> hashes;
    public final boolean includeSubdomains;
    public final Date expiration;

    Pin(String host, Set<byte[]> hashes, boolean includeSubdomains, Date expiration) {
      this.host = host;
      this.hashes = hashes;
      this.includeSubdomains = includeSubdomains;
      this.expiration = expiration;
    }
  }
}
