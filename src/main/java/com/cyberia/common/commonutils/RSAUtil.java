/*
 * Encrypts text with an RSA public key read from an asset file. readPublicKey pulls the Base64
 * body out of the PEM text and builds the key, and getRSAEncryption splits the UTF-8 bytes into
 * blocks that each fit one RSA operation.
 */
package com.cyberia.common.commonutils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    /** Encrypts data with the PEM public key kept in assets, block by block, and returns it in Base64. */
    public static String getRSAEncryption(Context context, String data, String pemAssetName) throws Exception {
        PublicKey key = readPublicKey(context, pemAssetName);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = data.getBytes("UTF-8");
        // PKCS#1 v1.5 padding takes 11 bytes of each block, and getOutputSize gives the modulus
        // length: a 2048-bit key allows 256 - 11 = 245 plaintext bytes per block.
        int block = cipher.getOutputSize(1) - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block is encrypted on its own and the outputs are concatenated: 500 bytes become
        // blocks of 245, 245 and 10, giving 3 × 256 = 768 bytes before Base64.
        for (int i = 0; i < plain.length; i += block) {
            out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
        }
        return Base64.encode(out.toByteArray());
    }

    private static PublicKey readPublicKey(Context context, String pemAssetName) throws Exception {
        StringBuilder body = new StringBuilder();
        try (InputStream in = context.getAssets().open(pemAssetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            boolean inKey = false;
            // Lines before BEGIN and from END onward are dropped; trim also strips the carriage
            // return of CRLF files.
            for (String line : bytes.toString("UTF-8").split("\n")) {
                if (line.startsWith("-----BEGIN")) {
                    inKey = true;
                } else if (line.startsWith("-----END")) {
                    break;
                } else if (inKey) {
                    body.append(line.trim());
                }
            }
        }
        byte[] der = android.util.Base64.decode(body.toString(), android.util.Base64.DEFAULT);
        // X509EncodedKeySpec expects a SubjectPublicKeyInfo body, as found in a BEGIN PUBLIC KEY
        // file.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
