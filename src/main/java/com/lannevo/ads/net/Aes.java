/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using the bytes of KEY and a 16-byte IV
 * carried in front of the ciphertext. encrypt prepends the IV and Base64-encodes the whole.
 * decryptResult reverses this by splitting off the first INIT_VECTOR_LENGTH bytes as the IV. Both
 * methods catch their errors and return an empty string instead of throwing.
 */
package com.lannevo.ads.net;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {
    public static final String KEY = "YOUR_AES_KEY_16B";

    public static final int INIT_VECTOR_LENGTH = 16;
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two upper-case hex digits, high nibble first. Masking with 0xFF turns a
     * negative byte such as -81 into 175, which gives 'A' (175 >>> 4 = 10) and 'F' (175 & 0x0F =
     * 15).
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String decryptResult(String response) {
        try {
            // The input must follow the layout encrypt produces: IV bytes at offsets 0 to 15, then
            // ciphertext from offset 16. Malformed Base64 or a padding error lands in a catch and
            // yields "".
            byte[] cipherText = Base64.decode(response, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(Aes.KEY.getBytes(),"AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,secretKeySpec, new IvParameterSpec(cipherText,0, Aes.INIT_VECTOR_LENGTH));

            byte[] result = cipher.doFinal(cipherText, INIT_VECTOR_LENGTH, cipherText.length - INIT_VECTOR_LENGTH);
            return new String(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }

    // The result is Base64 of the hex-encoded IV followed by the ciphertext.
    public static String encrypt(String text){
        try {
            // Only encrypt checks the key length; if the check fails, the thrown Exception is
            // caught below and "" is returned.
            if (!isKeyLengthValid(Aes.KEY)) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            SecureRandom random = new SecureRandom();
            // Eight random bytes become 16 hex characters, whose ASCII bytes form the 16-byte IV
            // that decryptResult splits off.
            byte[] iv = new byte[INIT_VECTOR_LENGTH / 2];
            random.nextBytes(iv);
            String initVector = bytesToHex(iv);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(Aes.KEY.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] encrypted = cipher.doFinal(text.getBytes());
            // The buffer holds the IV followed by the ciphertext. For example, a 5-byte text pads
            // to one 16-byte block, giving 32 bytes before Base64.
            ByteBuffer buffer = ByteBuffer.allocate(initVector.getBytes().length + encrypted.length);
            buffer.put(initVector.getBytes());
            buffer.put(encrypted);

            return Base64.encodeToString(buffer.array(),Base64.DEFAULT);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    /**
     * This counts characters, so it matches AES key sizes in bytes only when each character of the
     * key encodes to one byte.
     */
    public static boolean isKeyLengthValid(String secretKey) {
        return secretKey.length() == 16 || secretKey.length() == 24 || secretKey.length() == 32;
    }
}
