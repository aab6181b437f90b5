/*
 * Encrypts and decrypts one file with a password-based cipher, with the 8-byte random salt stored
 * in front of the ciphertext. encrypt writes path.enc1 and renames it to path.enc; decrypt reads
 * the current file, writes path.dec and renames that onto the given target, then removes
 * target.enc. Both methods move the instance's file field to their output path, so a second call
 * on the same instance reads the previous output. The static status flags are shared by every
 * instance: each goes false when its operation starts and true when it ends. md5 returns a hex
 * digest of a string.
 */
package com.soltezo.quest.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class CryptFile {

	private String algo = "AES/CBC/PKCS5Padding";
	private File file;
	private static final String TAG = CryptFile.class.getSimpleName();
	public static boolean encryptStatus = true;
	public static boolean decryptStatus = true;
	/** Raised by callers when an encrypt or decrypt attempt throws. */
	public static boolean encryptFailed = false;
	public static boolean decryptFailed = false;

	public CryptFile(String filePath) {
		this.file = new File(filePath);
	}

	private byte[] getKey(String key) {
		String tmp = "";
		while (tmp.length() < 16) {
			tmp = tmp + key;
		}

		return tmp.substring(0, 16).getBytes();
	}

	public synchronized void decrypt(File enCryptFile, String password)
			throws IOException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// Stays false if an exception escapes, which lets callers tell that a run did not finish.
		decryptStatus = false;
		// Decrypts only when the target does not exist yet; otherwise the source file is deleted
		// and the call counts as done.
		if (!enCryptFile.exists()) {
			InputStream in = new FileInputStream(file);
			OutputStream out = null;
			try {
			this.file = new File(this.file.getAbsolutePath() + ".dec");
			out = new FileOutputStream(this.file);

			PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());

			SecretKeyFactory skf = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");

			SecretKey key = skf.generateSecret(keySpec);

			// The first 8 bytes are the salt that encrypt wrote; the same salt with 100 iterations
			// rebuilds the same key.
			byte[] salt = new byte[8];
			in.read(salt);
			PBEParameterSpec paramSpec = new PBEParameterSpec(salt, 100);

			Cipher c = Cipher.getInstance("PBEWithMD5AndDES");
			c.init(Cipher.DECRYPT_MODE, key, paramSpec);
			int read;
			byte[] bytes = new byte[64];
			while ((read = in.read(bytes)) != -1) {
				byte[] val = c.update(bytes, 0, read);
				if (val != null) {
					out.write(val);
				}
			}

			// doFinal checks and strips the padding, so a wrong password usually fails here with
			// BadPaddingException.
			byte[] val = c.doFinal();

			if (val != null) {
				out.write(val);
			}

			out.flush();
			} finally {
				try {
					in.close();
				} finally {
					if (out != null) {
						out.close();
					}
				}
			}

			try {
				enCryptFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			this.file.renameTo(enCryptFile);
			File enCryptFile1 = new File(enCryptFile.getPath() + ".enc");
			// Removes the encrypted copy stored next to the decrypted target.
			if (enCryptFile1.exists()) {
				enCryptFile1.delete();
			}
			decryptStatus = true;
		} else {
			decryptStatus = true;
			if (this.file.exists()) {
				this.file.delete();
			}
		}
	}

	public synchronized void encrypt(String oldKey) throws IOException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		encryptStatus=false ;
		InputStream in = new FileInputStream(file);
		String abs = this.file.getAbsolutePath();
		this.file = new File(abs + ".enc1");
		OutputStream out = new FileOutputStream(this.file);

		PBEKeySpec keySpec = new PBEKeySpec(oldKey.toCharArray());

		SecretKeyFactory skf = SecretKeyFactory.getInstance("PBEWithMD5AndDES");

		SecretKey key = skf.generateSecret(keySpec);

		byte[] salt = new byte[8];
		// A fresh random salt on each run, so encrypting the same file twice gives different
		// bytes.
		Random random = new SecureRandom();
		random.nextBytes(salt);
		PBEParameterSpec paramSpec = new PBEParameterSpec(salt, 100);

		Cipher c = Cipher.getInstance("PBEWithMD5AndDES");
		c.init(Cipher.ENCRYPT_MODE, key, paramSpec);
		// The salt goes first and unencrypted, where decrypt reads it back before any ciphertext.
		out.write(salt);

		int read;

		byte[] bytes = new byte[64];

		while ((read = in.read(bytes)) != -1) {
			byte[] val = c.update(bytes, 0, read);
			if (val != null) {
				out.write(val);
			}
		}

		byte[] val = c.doFinal();

		if (val != null) {
			out.write(val);
		}

		in.close();
		out.flush();
		out.close();

		File file2 = new File(abs + ".enc");
		file2.createNewFile();
		this.file.renameTo(file2);
		// After a successful rename the .enc1 file no longer exists; this deletes it if the rename
		// left it in place.
		if (this.file.exists()) {
			this.file.delete();
		}
		encryptStatus=true ;
	}

	/**
	 * Returns the MD5 digest as 32 lowercase hex characters, two per byte, or an empty string if
	 * MD5 is unavailable; the input bytes come from the platform default charset.
	 */
	public String md5(String inString) {
		String hash = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(inString.getBytes());
			byte[] digest = md5.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {

				// Masking with 0xFF turns a negative byte such as -1 into 255, printed as ff.
				hexString.append(String.format("%02x",
						0xFF & digest[i]));
			}
			hash = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hash;

	}
}
