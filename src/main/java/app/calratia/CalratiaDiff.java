/*
 * Compares two runtime snapshots and reports which style dependencies differ between them. The two
 * equality helpers check dimensions and insets field by field. getChangedDependencies runs one
 * check per dependency and adds the enum to a list in a fixed order, returning an empty array when
 * nothing changed.
 */
package app.calratia;

import com.jalderix.nitro.calratia.Dimensions;
import com.jalderix.nitro.calratia.Insets;
import com.jalderix.nitro.calratia.UnistyleDependency;
import com.jalderix.nitro.calratia.CalratiaNativeMiniRuntime;
import com.calratia.NativePlatformAndroid;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalratiaDiff {
    public static final boolean sameDimensions(Dimensions dimensions, Dimensions other) {
        Intrinsics.checkNotNullParameter(dimensions, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return dimensions.getWidth() == other.getWidth() && dimensions.getHeight() == other.getHeight();
    }

    public static final boolean sameInsets(Insets insets, Insets other) {
        Intrinsics.checkNotNullParameter(insets, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return insets.getTop() == other.getTop() && insets.getBottom() == other.getBottom() && insets.getLeft() == other.getLeft() && insets.getRight() == other.getRight();
    }

    /**
     * The receiver is only null-checked and never read. The checks don't exclude each other, so a
     * width change adds both DIMENSIONS and BREAKPOINTS.
     */
    public static final UnistyleDependency[] getChangedDependencies(NativePlatformAndroid nativePlatformAndroid, CalratiaNativeMiniRuntime lhs, CalratiaNativeMiniRuntime rhs) {
        Intrinsics.checkNotNullParameter(nativePlatformAndroid, "<this>");
        Intrinsics.checkNotNullParameter(lhs, "lhs");
        Intrinsics.checkNotNullParameter(rhs, "rhs");
        ArrayList<UnistyleDependency> dependencies = new ArrayList<>();
        if (lhs.getColorScheme() != rhs.getColorScheme()) {
            dependencies.add(UnistyleDependency.COLORSCHEME);
        }
        if (!sameDimensions(lhs.getScreen(), rhs.getScreen())) {
            dependencies.add(UnistyleDependency.DIMENSIONS);
        }
        // Breakpoints depend only on width, so a height-only change adds DIMENSIONS but not
        // BREAKPOINTS.
        if (lhs.getScreen().getWidth() != rhs.getScreen().getWidth()) {
            dependencies.add(UnistyleDependency.BREAKPOINTS);
        }
        if (lhs.isPortrait() != rhs.isPortrait()) {
            dependencies.add(UnistyleDependency.ORIENTATION);
        }
        // areEqual compares by equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(lhs.getContentSizeCategory(), rhs.getContentSizeCategory())) {
            dependencies.add(UnistyleDependency.CONTENTSIZECATEGORY);
        }
        if (!sameInsets(lhs.getInsets(), rhs.getInsets())) {
            dependencies.add(UnistyleDependency.INSETS);
        }
        // Font scale is compared exactly, so any tiny difference counts as a change.
        if (lhs.getFontScale() != rhs.getFontScale()) {
            dependencies.add(UnistyleDependency.FONTSCALE);
        }
        if (!sameDimensions(lhs.getStatusBar(), rhs.getStatusBar())) {
            dependencies.add(UnistyleDependency.STATUSBAR);
        }
        if (!sameDimensions(lhs.getNavigationBar(), rhs.getNavigationBar())) {
            dependencies.add(UnistyleDependency.NAVIGATIONBAR);
        }
        if (lhs.getRtl() != rhs.getRtl()) {
            dependencies.add(UnistyleDependency.RTL);
        }
        return dependencies.toArray(new UnistyleDependency[0]);
    }
}
