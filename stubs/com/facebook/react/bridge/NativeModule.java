// Stand-in for React Native's native module type: what a package hands the host by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
