// Stand-in for React Native's module info provider: the host reads a package's module infos,
// keyed by module name, through it.
package com.facebook.react.module.model;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface ReactModuleInfoProvider {
  Map<String, ReactModuleInfo> getReactModuleInfos();
}
