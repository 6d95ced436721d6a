package app.storage

import android.content.Context
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator

class EncryptedPrefsProvider(
  val module: AutoOrderHintModule,
  contextProvider: dagger.internal.Provider<Context>
): dagger.internal.Provider<Any?> {
  val contextProvider: dagger.internal.Provider<Context> = contextProvider

  /**
   * Each call repeats the whole setup, and this class caches nothing. The master key is created at
   * most once only because of the alias check further down.
   */
  override fun get(): Any? {
    val context = contextProvider.get()

    // Validate the master key spec and create its AES key in the Android keystore if missing
    val masterKeySpec = w2.b_2.a
    // Each failed spec check throws IllegalArgumentException before the keystore is opened, so a
    // spec that does not match never produces a key.
    if (masterKeySpec.keySize != 256) {
      throw IllegalArgumentException("invalid key size, want 256 bits got " + masterKeySpec.keySize + " bits")
    }
    if (!Arrays.equals(masterKeySpec.blockModes, arrayOf("GCM"))) {
      throw IllegalArgumentException("invalid block mode, want GCM got "
        + Arrays.toString(masterKeySpec.blockModes))
    }
    if (masterKeySpec.purposes != 3) {
      throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
        + masterKeySpec.purposes)
    }
    if (!Arrays.equals(masterKeySpec.encryptionPaddings, arrayOf("NoPadding"))) {
      throw IllegalArgumentException("invalid padding mode, want NoPadding got "
        + Arrays.toString(masterKeySpec.encryptionPaddings))
    }
    // A key that needs user authentication is accepted only with a validity window of at least one
    // second; for example, a window of 0 seconds throws here.
    if (masterKeySpec.isUserAuthenticationRequired && masterKeySpec.userAuthenticationValidityDurationSeconds < 1) {
      throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
    }
    val keyAlias = masterKeySpec.keystoreAlias
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // The AndroidKeyStore has to be loaded, here with null parameters, before containsAlias can be
    // queried.
    keyStore.load(null)
    // When the alias already exists, that key is reused as it is, and its parameters are not
    // checked against the spec again.
    if (!keyStore.containsAlias(keyAlias)) {
      try {
        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        keyGenerator.init(masterKeySpec)
        keyGenerator.generateKey()
      } catch (e: ProviderException) {
        // A keystore ProviderException is rethrown as a checked GeneralSecurityException with the
        // original as its cause, so callers handle a single exception type.
        throw GeneralSecurityException(e.message, e)
      }
    }

    val masterKeyAlias = masterKeySpec.keystoreAlias
    val keyScheme = w2.a_2.b_2.AES256_SIV
    val valueScheme = w2.a_2.c_2.AES256_GCM
    // Read only to force the class's static initialization
    q5.b_2.a
    n5.p_2.f(q5.a_2(), true)
    n5.p_2.g(q5.c_2())
    o5.a_2.a()
    val applicationContext = context.applicationContext

    // Keyset for the preference keys
    val keyManagerBuilder = r5.a_2.a_3()
    keyManagerBuilder.e = keyScheme.a
    keyManagerBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__")
    val keyMasterUri = "android-keystore://" + masterKeyAlias
    if (!keyMasterUri.startsWith("android-keystore://")) {
      throw IllegalArgumentException("key URI must start with android-keystore://")
    }
    keyManagerBuilder.c = keyMasterUri
    val keyManager = keyManagerBuilder.a()
    val keysetHandle = synchronized(keyManager) { keyManager.b.b() }

    // Keyset for the preference values
    val valueManagerBuilder = r5.a_2.a_3()
    valueManagerBuilder.e = valueScheme.a
    valueManagerBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__")
    val valueMasterUri = "android-keystore://" + masterKeyAlias
    if (!valueMasterUri.startsWith("android-keystore://")) {
      throw IllegalArgumentException("key URI must start with android-keystore://")
    }
    valueManagerBuilder.c = valueMasterUri
    val valueKeysetHandle = valueManagerBuilder.a().a()

    // Names and values get their primitives from separate keysets. The constructor below takes the
    // value primitive before the name primitive, so swapping them would mix up the two schemes.
    val deterministicAead = keysetHandle.a(n5.c_2::class.java)
    val aead = valueKeysetHandle.a(n5.a_2::class.java)
    return w2.a_2(
      applicationContext.getSharedPreferences("ENCRYPTED_SHARED_PREFS", 0),
      aead, deterministicAead
    )
  }
}
