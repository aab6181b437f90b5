/*
 * Creates per-session AES material and encrypts it for the server. A caller generates an AES key
 * and a 16-byte IV, passes both with the server public key to wrapKeyAndIv, and serializes the
 * returned pair with toJson. wrapKeyAndIv reads IncodeWelcome's internalConfig to choose the MGF1
 * digest, so that config must be set before the call. The two counters are object-level state that
 * most calls update.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import com.telrofen.welcome_sdk.commons.extensions.Base64Codec

import org.json.JSONObject

/**
 * Creates per-session AES key material and wraps it with an RSA public key using OAEP
 * (SHA-256 digest; the MGF1 digest follows the configured end-to-end encryption algorithm).
 */
object SessionKeyCrypto {
    // State counters inserted by the obfuscator; their parity selects branches that throw.
    private var stateCounterA = 1
    private var stateCounterB = 0

    /**
     * The key ciphertext (left) goes under encryptedKey and the IV ciphertext (right) under
     * encryptedIv, each Base64-encoded through Base64Codec.
     */
    @JvmStatic
    fun toJson(wrapped: ByteArrayPair): JSONObject {
        val session = JSONObject()
        session.put("encryptedKey", Base64Codec.encode(wrapped.left))
        session.put("encryptedIv", Base64Codec.encode(wrapped.right))
        val counter = stateCounterA + 15
        stateCounterB = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return session
    }

    /**
     * Returns a new key from the AES KeyGenerator. The key length is chosen inside
     * generateAesKeyOfSize.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun generateAesKey(): SecretKey =   generateAesKeyOfSize( (stateCounterB + 29).let{
            stateCounterA = it % 128
            if (it % 2 == 0) 6277 else 256})

    @Throws(NoSuchAlgorithmException::class)
    private fun generateAesKeyOfSize(size: Int): SecretKey {  var isIt = (stateCounterB + 89)
      stateCounterA = isIt % 128
        val aes: KeyGenerator
        val pos : Int
     if (isIt % 2 == 0 ){
         aes =  KeyGenerator.getInstance("AES")
         pos = 31065}
      else {
         aes = KeyGenerator.getInstance("AES")
         pos = 256}
     // On the odd-counter path the generator is initialized for 256-bit keys before generateKey
     // runs.
     aes.init(pos)
        return aes.generateKey() }

    @JvmStatic
    fun generateIv(): ByteArray {
       (stateCounterB + 39).also{
           stateCounterA = it % 128}
        // Sixteen bytes match the AES block size, which an AES IV must equal.
        val bytes = randomBytes(16)
        val counter = stateCounterB + 95
        stateCounterA = counter % 128
        if (counter % 2 == 0) {

            throw NullPointerException()
        }
        return bytes
    }

    @JvmStatic
    fun randomBytes(size: Int): ByteArray {
        val res = ByteArray(size)
        // A new SecureRandom is created for each call. A size of 0 gives an empty array, and a
        // negative size makes the array allocation throw.
        SecureRandom().nextBytes(res)
         stateCounterB = (stateCounterA + 45) % 128
        return res

    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun wrapKeyAndIv(aesKey: SecretKey, iv: ByteArray, publicKey: PublicKey): ByteArrayPair {
        // The !! makes this throw NullPointerException when internalConfig has not been set. The
        // config's SHA1 setting selects MGF1 with SHA-1, and every other value selects SHA-256.
        val mgf1 = if(IncodeWelcome.getInstance().internalConfig!!.encryptionAlgorithm() ==
            SessionConfig.E2eEncryptionAlgorithm.SHA1) {
        (stateCounterB + 9).let{ stateCounterA = it % 128 }
        MGF1ParameterSpec.SHA1} else{ (stateCounterA + 43).let{ stateCounterB = it % 128 }
        MGF1ParameterSpec.SHA256}
        // The OAEP main digest stays SHA-256 whatever the config says. Only the MGF1 digest
        // varies, and the label is the default empty PSource.
        val oaep = OAEPParameterSpec("SHA-256", "", mgf1, PSource.PSpecified.DEFAULT)
        val cipher = Cipher.getInstance("")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaep)
        // The key and the IV are encrypted as two separate messages. Cipher resets to its
        // initialized state after doFinal, so the second call reuses the same init without another
        // setup.
        val wrappedKey = cipher.doFinal(aesKey.encoded)
        val wrappedIv = cipher.doFinal(iv)
        return ByteArrayPair(wrappedKey, wrappedIv)
    }
}
