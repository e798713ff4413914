/*
 * Wraps AES/CBC/PKCS5 encryption with a string key. encrypt and decrypt never throw. Each returns
 * a new AesCrypto carrying the key and either the Base64 result or the error message, and toString
 * gives that result. The packed form is a random 16-byte IV followed by the cipher text,
 * Base64-encoded, which decrypt reads back.
 */
package app.telemetry.crypto;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
  public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  public String key;
  public String result;
  public String error;
  public String cipherText;

  // The last 4 chars hold the Base64-encoded key length; the key comes right before them, the cipher text before the key.
  public AesCrypto(String inputString){
    String result = inputString;
    // Example: when the last 4 characters decode to "16", key is the 16 characters before them and
    // cipherText is everything before the key. Input shorter than 4 characters or a non-numeric
    // length throws here.
    String lengthKey = result.substring(result.length() - 4);
    lengthKey = new String(Base64.decode(lengthKey, Base64.DEFAULT), StandardCharsets.UTF_8);
    int length = Integer.valueOf(lengthKey);

    key = result.substring(result.length() - 4 - length, result.length() - 4);
    cipherText = result.substring(0, result.length() - 4 - length);
  }

  public AesCrypto(@Nullable String crypto, @Nullable String result, @Nullable String error, String key){
    this.result = result;
    this.error = error;
    this.key = key;
  }

  public static boolean isValidKeyLength(String key){
    return key.length() == 16 || key.length() == 24 || key.length() == 32;
  }

  public AesCrypto decrypt(String CryptoText) {
    try {
      if (!isValidKeyLength(key)) {
        throw new Exception("Secret key's length must be 128, 192 or 256 bits");
      }

      // The first 16 decoded bytes are taken as the IV and the rest as cipher text, matching the
      // layout encrypt writes.
      final byte[] cipherTextBytes = Base64.decode(CryptoText, Base64.DEFAULT);

      IvParameterSpec ivSpec = new IvParameterSpec(cipherTextBytes, 0, 16);

      SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

      Cipher cipher = null;
      cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

      final byte[] plainText = cipher.doFinal(cipherTextBytes, 16, cipherTextBytes.length -16);

      return new AesCrypto(toHex(ivSpec.getIV()), new String(plainText), null, key);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return new AesCrypto(null, null, throwable.getMessage(), key);
    }
  }

  public AesCrypto encrypt(String inputString) {
    String iv = null;
    try {
      if (!isValidKeyLength(key)) {
        throw new Exception("Secret key's length must be 128, 192 or 256 bits");
      }
      SecureRandom random = new SecureRandom();
      final byte bytes[] = new byte[16];
      random.nextBytes(bytes);
      iv = toHex(bytes);
      final byte[] plainTextBytes = inputString.getBytes("UTF-8");
      final byte[] ivByte = bytes;
      final IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
      final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
      Cipher cipher = null;
      cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
      final byte[] cipherText = cipher.doFinal(plainTextBytes);
      ByteBuffer byteBuffer = ByteBuffer.allocate(ivByte.length + cipherText.length);
      byteBuffer.put(ivByte);
      byteBuffer.put(cipherText);
      // Base64.DEFAULT breaks lines, so newlines are stripped. Example: 5 plaintext bytes pad to
      // 16, plus the 16-byte IV, giving 32 bytes and 44 Base64 characters.
      final String encodedBase64 = Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT).replace("\n", "");
      return new AesCrypto(iv, encodedBase64, null, key);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      // iv is still null here if the key check failed; otherwise it holds the hex of the generated
      // IV.
      return new AesCrypto(iv, null, throwable.getMessage(), key);
    }
  }




  @Override public String toString() {
    return result;
  }

  public static String toHex(byte[] bytes) {
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      // Masking with 0xFF stops sign extension: byte -1 becomes 255 and maps to "FF", where an
      // unmasked -1 would give an out-of-range index.
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_DIGITS[v >>> 4];
      hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
    }
    return new String(hexChars);
  }

}
