/*
 * Copies drag-and-drop style attribution inputs into a fresh AttributionData.Builder and returns
 * it unbuilt. Only the component and shortcut maps are null-checked; the other inputs are stored
 * as given.
 */
package app.attribution;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import attributiondata.AttributionData;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionFactory {
    public static final AttributionFactory INSTANCE = new AttributionFactory();

    private AttributionFactory() {
    }

    /**
     * The caller still has to build the returned builder. A null rectangle or point leaves the
     * size or relative position fields at the builder's defaults.
     */
    public static final AttributionData.Builder build(Map componentAttribution, Map shortcutAttribution, Map contextAttribution, Map clipDetails, Rect contentPosition, String mimeType, PointF relativePosition, Map configAttribution, Object clipData, boolean isSensitive, Uri resourceUri) {
        Intrinsics.checkNotNullParameter(componentAttribution, "componentAttribution");
        Intrinsics.checkNotNullParameter(shortcutAttribution, "shortcutAttribution");
        AttributionData.Builder builder = new AttributionData.Builder();
        if (contentPosition != null) {
            // Only the rectangle's width and height are kept, not its left or top offset.
            builder.contentWidth = contentPosition.width();
            builder.contentHeight = contentPosition.height();
        }
        builder.mimeType = mimeType;
        if (relativePosition != null) {
            builder.relativeX = relativePosition.x;
            builder.relativeY = relativePosition.y;
        }
        builder.clipData = clipData;
        builder.isSensitive = isSensitive;
        builder.resourceUri = resourceUri;
        builder.contextAttribution = contextAttribution;
        builder.configAttribution = configAttribution;
        builder.shortcutAttribution = shortcutAttribution;
        builder.componentAttribution = componentAttribution;
        builder.clipDetails = clipDetails;
        return builder;
    }
}
