// Stand-in for Cronet's org.chromium.net.UrlResponseInfo: it holds the response headers it is made with.
package org.chromium.net;

import java.util.List;
import java.util.Map;

public class UrlResponseInfo {
  private final List<Map.Entry<String, String>> headers;

  public UrlResponseInfo(List<Map.Entry<String, String>> headers) {
    this.headers = headers;
  }

  /** The headers as name/value pairs, in the order received. */
  public List<Map.Entry<String, String>> getAllHeadersAsList() {
    return headers;
  }
}
