/*
 * Decrypts an AES-GCM vehicle-position payload whose key, IV, tag and ciphertext all arrive as
 * Base64 strings. decrypt builds the key with makeKey, decodes each part through the replaceable
 * base64Decoder, and re-initializes the one shared Cipher on every call with that call's IV.
 */
package com.dormeria.plugins.vehicleposition

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class DefaultFirebaseVehiclePositionDecrypter(
    private val base64Decoder: (String) -> ByteArray = { encoded -> Base64.decode(encoded, Base64.DEFAULT) },
) : FirebaseVehiclePositionDecrypter {

    private val cipher = Cipher.getInstance("AES/GCM/NoPadding")

    override fun decrypt(iv: String, tag: String, encryptionKey: String, encrypted: String): String {
        val key = makeKey(encryptionKey)
        val gmcIv = getBase64Decoded(iv)
        val gcmSpec = GCMParameterSpec(128, gmcIv)
        cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec)
        // The JCE GCM decrypter expects the tag after the ciphertext; doFinal throws if the
        // 128-bit tag does not verify.
        return cipher.doFinal(getBase64Decoded(encrypted) + getBase64Decoded(tag)).toString(Charsets.UTF_8)
    }

    private fun makeKey(encryptionKey: String): Key {
        val decoded = getBase64Decoded(encryptionKey)
        // A 32-byte decoded key keeps only its first 16 bytes, and a 10-byte one gets six zero
        // bytes appended.
        val keyBytes = decoded.copyOf(16) // ensure it's 16 bytes long (128bit AES)
        return SecretKeySpec(keyBytes, "AES")
    }

    private fun getBase64Decoded(encoded: String) = base64Decoder.invoke(encoded)
}
