package com.fenmenix.utils

import java.security.MessageDigest

// Hashes for the request checksums: MD5(SHA1(text)) as lower-case hex
object MD5Util {

    fun sha1(text: String): String = hash("SHA-1", text)

    fun computeMD5Hash(text: String): String = hash("MD5", text)

    private fun hash(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
