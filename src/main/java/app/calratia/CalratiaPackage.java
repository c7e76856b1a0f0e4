/*
 * Registers a React Native package that exposes one native module named Calratia. The module info
 * provider declares that name, and getModule creates a CalratiaModule only when asked for the same
 * name.
 */
package app.calratia;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.calratia.CalratiaModule;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalratiaPackage extends BaseReactPackage {
    /**
     * Each call builds a new provider exposing a single "Calratia" entry.
     */
    private static final ReactModuleInfoProvider createModuleInfos() {
        return () -> {
            return MapsKt.mapOf(TuplesKt.to("Calratia", new ReactModuleInfo("Calratia", "Calratia", true, true, true, true)));
        };
    }

    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        // The name must match "Calratia" exactly, the same key declared in the module info.
        if (Intrinsics.areEqual(name, "Calratia")) {
            return new CalratiaModule(reactContext);
        }
        // Any other name gets no module from this package.
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // A new provider is created on each call rather than cached.
        return createModuleInfos();
    }
}
