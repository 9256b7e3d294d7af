/*
 * Pairs a url with its aspectRatio value; both are required and read-only.
 */
package com.brinetia.hex

data class UrlData(
    val url: String,
    val aspectRatio: Double
)
