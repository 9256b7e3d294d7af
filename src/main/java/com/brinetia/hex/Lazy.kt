/*
 * Wraps the initializer in a LazyDelegate, taking precedence over kotlin's lazy here.
 */
package com.brinetia.hex

fun <T> lazy(initializer: () -> T): LazyDelegate<T> = LazyDelegate(initializer)
