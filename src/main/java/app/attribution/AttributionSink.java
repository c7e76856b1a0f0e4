/*
 * Key-value interface for reading values and extras and storing attributions singly or in bulk.
 */
package app.attribution;

import java.util.Map;

public interface AttributionSink {
    Object getValue(String key);

    Map getExtras();

    void putAttribution(String key, Object value);

    void setAttributions(Map attributions);
}
