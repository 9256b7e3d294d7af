// Stands in for the Oblatec ad SDK's internal result type (io.oblatec.internal.a: Success / Failure), which is not served.
package io.oblatec.internal.a

/** The outcome of a call: a [Success] with its value or a [Failure] with its error. */
sealed class FetchResult<out T>

class Success<out T>(val value: T) : FetchResult<T>()

class Failure(val error: Throwable) : FetchResult<Nothing>()
