/*
 * Loading this class runs NativeLoader.load() in its static initializer, before any package method
 * can be reached. getModule returns null for every name, so React obtains no module from this
 * package.
 */
package com.jalderix.nitro.mmkv;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;

/**
 * Package that exposes no native modules and an empty module info map.
 */
public class MMKVPackage extends BaseReactPackage {

  static { NativeLoader.load(); }

  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    return null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> new HashMap<>();
  }

}
