// Stand-in for the native bridge's marker of members that native code reaches.
package annotations

@Retention(AnnotationRetention.BINARY)
annotation class KeepNative
