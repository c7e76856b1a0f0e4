// Stand-in for the native bridge's Promise: a value that arrives later.
package com.jalderix.nitro.core

class Promise<T>
