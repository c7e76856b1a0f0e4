package app.attribution;

import java.util.Map;

/**
 * String-keyed attribution values, a bulk setter and a map of extras.
 */
public interface AttributionSink {
    Object getValue(String str);

    Map getExtras();

    void putAttribution(String str, Object obj);

    void setAttributions(Map map);
}
