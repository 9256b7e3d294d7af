package com.brinetia.common.util.security

import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestSignerTest {

    private fun sha1(text: String) = MessageDigest.getInstance("SHA-1")
        .digest(text.toByteArray(Charsets.ISO_8859_1)).joinToString("") { "%02x".format(it) }

    @Test
    fun hidIsTheSha1OfTheSortedDecodedParamsAndSecret() {
        val toHash = hashMapOf<String, String?>("time" to "120", "huid" to "a%2Bb c", "uid" to "u1", "did" to "d1", "hid" to "x")
        val toAdd = hashMapOf<String, Any?>("huid" to "a+b c")

        RequestSigner.sign(toHash, toAdd, "s3cret")

        val hts = toAdd["hts"] as String
        assertEquals(hts, toHash["hts"])
        assertEquals(sha1("hts=$hts&huid=a+b c&time=120&s3cret"), toAdd["hid"])
    }

    @Test
    fun nullValuesAreLeftOutAndNonAsciiBecomesZero() {
        val toHash = hashMapOf<String, String?>("name" to "Jos%C3%A9", "ref" to null)
        val toAdd = hashMapOf<String, Any?>()

        RequestSigner.sign(toHash, toAdd, "k")

        assertEquals(sha1("hts=${toAdd["hts"]}&name=Jos0&k"), toAdd["hid"])
    }
}
