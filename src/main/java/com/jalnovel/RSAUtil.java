/*
 * Signs and verifies data with RSA keys given as base64 text and signatures carried as base64.
 */
package com.jalnovel;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA256withRSA signs and checks, with base64 keys and signatures.
 */
public class RSAUtil {

	private static final String ALGORITHM = "SHA256withRSA";

	/**
	 * Signs data with a base64 PKCS#8 private key and gives the base64 signature.
	 */
	public static String sha256WithRsa(byte[] data, String privateKey) throws Exception {
		// The private key must be PKCS#8 DER once decoded; a bad key throws out of this method.
		PrivateKey key = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
		Signature signature = Signature.getInstance(ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		// NO_WRAP gives a single line with no newlines, so the signature can sit directly in a
		// parameter string.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	/**
	 * Checks a base64 signature of data against a base64 X.509 public key.
	 */
	public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
		Signature signature = Signature.getInstance(ALGORITHM);
		signature.initVerify(key);
		signature.update(data);
		return signature.verify(Base64.decode(sign, Base64.DEFAULT));
	}

	/**
	 * Like verify over the UTF-8 content, but false on any error.
	 */
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			// doCheck takes (content, sign, publicKey), while verify takes (data, publicKey,
			// sign); keep the order straight when calling either.
			return verify(content.getBytes("UTF-8"), publicKey, sign);
		} catch (Exception e) {
			// A malformed key, bad base64 or missing charset all come back as false, the same as a
			// signature that does not match.
			return false;
		}
	}
}
