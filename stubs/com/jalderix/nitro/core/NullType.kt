// Stand-in for the native bridge's NullType, the JavaScript null in a variant.
package com.jalderix.nitro.core

object NullType
