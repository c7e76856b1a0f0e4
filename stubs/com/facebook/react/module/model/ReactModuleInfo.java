// Stand-in for React Native's module description: it keeps the six values a package declares and
// shows them to the host.
package com.facebook.react.module.model;

public final class ReactModuleInfo {
  private final String name;
  private final String className;
  private final boolean canOverrideExistingModule;
  private final boolean needsEagerInit;
  private final boolean isCxxModule;
  private final boolean isTurboModule;

  public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
      boolean needsEagerInit, boolean isCxxModule, boolean isTurboModule) {
    this.name = name;
    this.className = className;
    this.canOverrideExistingModule = canOverrideExistingModule;
    this.needsEagerInit = needsEagerInit;
    this.isCxxModule = isCxxModule;
    this.isTurboModule = isTurboModule;
  }

  @Override
  public String toString() {
    return "ReactModuleInfo(" + name + ", " + className + ", " + canOverrideExistingModule + ", "
        + needsEagerInit + ", " + isCxxModule + ", " + isTurboModule + ")";
  }
}
