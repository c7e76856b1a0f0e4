/*
 * A nested Builder with only public mutable fields and no build method: content size, MIME type,
 * relative position, clip data, a sensitivity flag, a resource URI and five raw maps, all starting
 * at Java defaults.
 */
package attributiondata;

import android.net.Uri;

import java.util.Map;

public final class AttributionData {
    public static final class Builder {
        public int contentWidth;
        public int contentHeight;
        public String mimeType;
        public float relativeX;
        public float relativeY;
        public Object clipData;
        public boolean isSensitive;
        public Uri resourceUri;
        public Map contextAttribution;
        public Map configAttribution;
        public Map shortcutAttribution;
        public Map componentAttribution;
        public Map clipDetails;
    }
}
