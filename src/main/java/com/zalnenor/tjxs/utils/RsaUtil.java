/*
 * Rebuilds the RSA public key from the Base64 X.509 bytes in TjxsConstants.RSA_PUBLIC_KEY on every
 * call. It encrypts the UTF-8 bytes of the input with PKCS#1 v1.5 padding and returns the result
 * as Base64 with no line breaks.
 */
package com.zalnenor.tjxs.utils;

import android.util.Base64;

import com.zalnenor.tjxs.constant.TjxsConstants;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码用服务端公钥 RSA 加密后 Base64 上送
 */
public class RsaUtil {

    public static String encryptByPublicKey(String data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(TjxsConstants.RSA_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // With PKCS#1 v1.5 padding the UTF-8 input must fit in the key length minus 11 bytes;
            // longer input fails in doFinal and ends up in the catch below.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Key and cipher failures become an unchecked exception, so this method never returns
            // null.
            throw new IllegalStateException(e);
        }
    }
}
