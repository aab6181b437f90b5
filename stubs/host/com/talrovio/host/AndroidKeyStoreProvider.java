// Stand-in: replaces the device's "AndroidKeyStore" JCA provider (hardware-backed key store), which the
// Robolectric host lacks. Keys live in memory for the life of the JVM. Registered by the runner and the
// tests (install()), never by the app.
package com.talrovio.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The provider the app names as "AndroidKeyStore": a KeyStore of that type, KeyGenerator AES/HmacSHA256
 * (MasterKeys, Tink's AndroidKeystoreKmsClient) and KeyPairGenerator EC/RSA (the biometric sign-in key).
 * The generators read the alias and sizes from android.security.keystore.KeyGenParameterSpec and put the
 * key made by the host's own JCE into the shared in-memory store; ciphers and signatures then use the
 * host's JCE on those keys.
 */
public final class AndroidKeyStoreProvider extends Provider {
  public static final String NAME = "AndroidKeyStore";

  /** alias -> key and certificate chain, shared by every KeyStore instance, like the device's store. */
  static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

  public AndroidKeyStoreProvider() {
    super(NAME, "1.0", "In-memory stand-in for the Android key store");
    put("KeyStore." + NAME, Store.class.getName());
    put("KeyGenerator.AES", SecretGenerator.Aes.class.getName());
    put("KeyGenerator.HmacSHA256", SecretGenerator.HmacSha256.class.getName());
    put("KeyPairGenerator.EC", PairGenerator.Ec.class.getName());
    put("KeyPairGenerator.RSA", PairGenerator.Rsa.class.getName());
  }

  /** Adds the provider to this JVM once. */
  public static synchronized void install() {
    if (Security.getProvider(NAME) == null) Security.addProvider(new AndroidKeyStoreProvider());
  }

  /** The parts of a KeyGenParameterSpec the generators need, read by name so any class loader's copy works. */
  static Object specValue(AlgorithmParameterSpec spec, String getter) {
    try {
      Method m = spec.getClass().getMethod(getter);
      return m.invoke(spec);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  static String alias(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
    Object alias = specValue(spec, "getKeystoreAlias");
    if (!(alias instanceof String)) throw new InvalidAlgorithmParameterException("Expected a KeyGenParameterSpec, got " + spec);
    return (String) alias;
  }

  /** The key store itself. */
  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) {
      Object[] e = ENTRIES.get(alias);
      return e == null ? null : (Key) e[0];
    }

    @Override public Certificate[] engineGetCertificateChain(String alias) {
      Object[] e = ENTRIES.get(alias);
      return e == null ? null : (Certificate[]) e[1];
    }

    @Override public Certificate engineGetCertificate(String alias) {
      Certificate[] chain = engineGetCertificateChain(alias);
      return chain == null || chain.length == 0 ? null : chain[0];
    }

    @Override public Date engineGetCreationDate(String alias) {
      Object[] e = ENTRIES.get(alias);
      return e == null ? null : (Date) e[2];
    }

    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      ENTRIES.put(alias, new Object[] {key, chain, new Date()});
    }

    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException("encoded keys are not imported");
    }

    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      ENTRIES.put(alias, new Object[] {null, new Certificate[] {cert}, new Date()});
    }

    @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }

    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }

    @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }

    @Override public int engineSize() { return ENTRIES.size(); }

    @Override public boolean engineIsKeyEntry(String alias) {
      Object[] e = ENTRIES.get(alias);
      return e != null && e[0] != null;
    }

    @Override public boolean engineIsCertificateEntry(String alias) {
      Object[] e = ENTRIES.get(alias);
      return e != null && e[0] == null;
    }

    @Override public String engineGetCertificateAlias(Certificate cert) {
      for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) {
        Certificate[] chain = (Certificate[]) e.getValue()[1];
        if (chain != null && chain.length > 0 && chain[0].equals(cert)) return e.getKey();
      }
      return null;
    }

    /** Android's store hands out entries without a password. */
    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
      Object[] e = ENTRIES.get(alias);
      if (e == null) return null;
      if (e[0] instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) e[0]);
      if (e[0] instanceof PrivateKey) return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], (Certificate[]) e[1]);
      return new KeyStore.TrustedCertificateEntry(((Certificate[]) e[1])[0]);
    }

    @Override public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the Android key store is not written to a stream");
    }

    @Override public void engineLoad(InputStream stream, char[] password) { }
  }

  /** Secret keys: the host's JCE makes the key; the store keeps it under the spec's alias. */
  public abstract static class SecretGenerator extends KeyGeneratorSpi {
    private final String algorithm;
    private final int defaultSize;
    private String alias;
    private int size;

    SecretGenerator(String algorithm, int defaultSize) {
      this.algorithm = algorithm;
      this.defaultSize = defaultSize;
    }

    @Override protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("initialise with a KeyGenParameterSpec");
    }

    @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
      alias = alias(spec);
      Object s = specValue(spec, "getKeySize");
      size = s instanceof Integer && (Integer) s > 0 ? (Integer) s : defaultSize;
    }

    @Override protected void engineInit(int keysize, SecureRandom random) {
      throw new IllegalStateException("initialise with a KeyGenParameterSpec");
    }

    @Override protected SecretKey engineGenerateKey() {
      try {
        KeyGenerator g = KeyGenerator.getInstance(algorithm);
        g.init(size);
        SecretKey key = g.generateKey();
        ENTRIES.put(alias, new Object[] {key, null, new Date()});
        return key;
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }

    public static final class Aes extends SecretGenerator {
      public Aes() { super("AES", 256); }
    }

    public static final class HmacSha256 extends SecretGenerator {
      public HmacSha256() { super("HmacSHA256", 256); }
    }
  }

  /** Key pairs: the host's JCE makes the pair; the store keeps the private key with a certificate holding the public key. */
  public abstract static class PairGenerator extends KeyPairGeneratorSpi {
    private final String algorithm;
    private String alias;
    private AlgorithmParameterSpec params;
    private int size;

    PairGenerator(String algorithm) { this.algorithm = algorithm; }

    @Override public void initialize(int keysize, SecureRandom random) {
      throw new IllegalStateException("initialise with a KeyGenParameterSpec");
    }

    @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
      alias = alias(spec);
      Object p = specValue(spec, "getAlgorithmParameterSpec");
      params = p instanceof AlgorithmParameterSpec ? (AlgorithmParameterSpec) p : null;
      Object s = specValue(spec, "getKeySize");
      size = s instanceof Integer && (Integer) s > 0 ? (Integer) s : (algorithm.equals("EC") ? 256 : 2048);
    }

    @Override public KeyPair generateKeyPair() {
      try {
        KeyPairGenerator g = KeyPairGenerator.getInstance(algorithm);
        if (params != null) g.initialize(params); else g.initialize(size);
        KeyPair pair = g.generateKeyPair();
        ENTRIES.put(alias, new Object[] {pair.getPrivate(), new Certificate[] {new PublicKeyCertificate(pair.getPublic())}, new Date()});
        return pair;
      } catch (java.security.GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    }

    public static final class Ec extends PairGenerator {
      public Ec() { super("EC"); }
    }

    public static final class Rsa extends PairGenerator {
      public Rsa() { super("RSA"); }
    }
  }

  /** What Android's store returns for a key pair's alias: a certificate whose public key is the pair's. */
  static final class PublicKeyCertificate extends Certificate {
    private final PublicKey key;

    PublicKeyCertificate(PublicKey key) {
      super("X.509");
      this.key = key;
    }

    @Override public byte[] getEncoded() { return key.getEncoded(); }

    @Override public void verify(PublicKey k) { }

    @Override public void verify(PublicKey k, String sigProvider) { }

    @Override public String toString() { return "Certificate for " + key.getAlgorithm() + " key"; }

    @Override public PublicKey getPublicKey() { return key; }
  }
}
