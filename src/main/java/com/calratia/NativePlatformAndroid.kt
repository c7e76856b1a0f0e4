/*
 * Empty class with no members, state or behaviour.
 */
package com.calratia

class NativePlatformAndroid
