package com.dormeria.plugins.vehicleposition

internal interface FirebaseVehiclePositionDecrypter {
    /** All values Base64; returns the plain text. */
    fun decrypt(iv: String, tag: String, encryptionKey: String, encrypted: String): String
}
