/*
 * Wraps Hutool's SM4 cipher with hex-encoded keys, computes Base64 HMAC-SHA1 signatures and makes
 * random nonce strings. The functions are independent and keep no state.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.util.Base64
import cn.hutool.core.util.CharsetUtil
import cn.hutool.core.util.HexUtil
import cn.hutool.core.util.RandomUtil
import cn.hutool.crypto.SmUtil
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun sm4EncHex(data: String, keyHex: String): String? {
        return try {
            // If the key or encryption fails, null is returned, never the plain input.
            SmUtil.sm4(HexUtil.decodeHex(keyHex)).encryptHex(data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * On any failure, such as a bad key or bad ciphertext, returns data unchanged, so a caller
     * cannot tell a failed decryption from a result.
     */
    fun sm4Dec(data: String, keyHex: String): String {
        return try {
            SmUtil.sm4(HexUtil.decodeHex(keyHex)).decryptStr(data, CharsetUtil.CHARSET_UTF_8)
        } catch (e: Exception) {
            data
        }
    }

    /**
     * The key and data become UTF-8 bytes, and the Base64.DEFAULT output ends with a newline. Only
     * the two caught exceptions give null; others propagate.
     */
    fun genHMAC(data: String, key: String): String? {
        return try {
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "HmacSHA1")
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(secretKeySpec)
            val signData = mac.doFinal(data.toByteArray())
            Base64.encodeToString(signData, Base64.DEFAULT)
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: InvalidKeyException) {
            null
        }
    }

    fun genNonceStr(): String {
        // Gives a new 15-character random string from Hutool on each call.
        return RandomUtil.randomString(15)
    }
}
