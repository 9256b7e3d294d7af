package com.brinetia.common.util.security

import com.brinetia.hex.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

/**
 * Utility object for signing request parameters with a SHA-1 hash.
 */
object RequestSigner {

    /**
     * Signs a request by generating a timestamp (hts) and creating a hash (hid) from the request parameters and a secret key.
     * The hash is generated using SHA-1 and is added to the paramsToAdd map under the key "hid".
     *
     * @param paramsToHash Parameters used for generating the hash.
     * @param paramsToAdd The parameters to which the hash should be added.
     * @param secret The secret key used for generating the hash.
     */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun sign(
        paramsToHash: HashMap<String, String?>,
        paramsToAdd: HashMap<String, Any?>,
        secret: String
    ) {
        val hts = System.currentTimeMillis().toString()

        // Add the timestamp to both maps
        paramsToHash["hts"] = hts
        // The same hts string goes into both maps, so the hashed text matches the added parameter.
        paramsToAdd["hts"] = hts

        // Build the query string from the paramsToHash
        val queryBuilder = StringBuilder()
        // TreeMap sorts keys by natural String order, so the hash does not depend on HashMap
        // iteration order.
        val sortedParams = TreeMap(paramsToHash)

        for (key in sortedParams.keys) {
            // A key whose value is null adds nothing to the string, not even "key=".
            if (sortedParams[key] == null) continue // a parameter without a value is not hashed
                // Skip the hid, uid and did fields
                if (key == "hid" || key == "uid" || key == "did") {
                    continue
                }
                // Values are hashed decoded: "a%20b" and "a+b" both hash as "a b".
                val value = URLDecoder.decode(sortedParams[key], "UTF-8")
                queryBuilder.append(key).append("=").append(value).append("&")
        }
        // For a=1, b=2 and secret s the string is "a=1&b=2&s".
        queryBuilder.append(secret)

        val queryString = queryBuilder.toString()

        // Replace every character rejected by isAscii with '0'
        val queryStringBuilder = StringBuilder(queryString)
        // Each replacement swaps one char for one, so indices into the builder stay aligned with
        // queryString.
        for (i in queryString.indices) {
            if (!TextUtils.isAscii("" + queryString[i])) {
                queryStringBuilder.replace(i, i + 1, "0")
            }
        }
        val cleanedQueryString = queryStringBuilder.toString()

        // Generate the SHA-1 hash
        val hashBytes: ByteArray = try {
            val md = MessageDigest.getInstance("SHA-1")
            // ISO_8859_1 maps each char to one byte.
            val textBytes = cleanedQueryString.toByteArray(StandardCharsets.ISO_8859_1)
            md.update(textBytes, 0, textBytes.size)
            md.digest()
        } catch (e: NoSuchAlgorithmException) {
            // hid is still set, so the key is present even when no hash is made.
            paramsToAdd["hid"] = ""
            return
        }

        // Convert the hash to a hex string
        val hashHex = hashBytes.joinToString(separator = "", transform = HexFormatter.INSTANCE)

        // Add the hash to the paramsToAdd map
        paramsToAdd["hid"] = hashHex
    }
}
