/*
 * Gets an AES/GCM cipher ready to encrypt with a key held in the Android keystore. The key is
 * created under the given name on first use, and later calls with that name reuse it.
 */
package app.di.providers2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** Ciphers for the refresh token kept behind biometrics: an AES/GCM key of the Android keystore under the given name. */
internal class CryptographyManager {

    /**
     * Each call returns a new Cipher. Encrypt mode is set up without parameters, so the keystore
     * picks the IV, which the caller reads from the cipher.
     */
    fun getInitializedCipherForEncryption(keyName: String): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName)) }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // The keystore must be loaded before getKey is called. Otherwise the read throws.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(keyName, null) as SecretKey?)?.let { return it }
        // The key is limited to GCM without padding, matching TRANSFORMATION.
        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).apply { init(spec) }.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
