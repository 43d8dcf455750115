/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a 16-character key
 * carried alongside the data. myEncrpt makes a random alphanumeric key, encrypts with it and puts
 * the key in front of the Base64 ciphertext. myDecrpt and myDecrpt2 split the first 16 characters
 * off as the key and pass the rest to decrypt. Every kind of decryption failure returns the same
 * fixed error JSON, while encryption failures return an empty string.
 */
package com.elderex.search.user;

import androidx.appcompat.view.Strings;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/*
 * AES加密工具类
 */
public class AESUtil {

    // 编码
    private static final String ENCODING = "UTF-8";
    // 算法定义
    private static final String AES_ALGORITHM = "AES";
    // 指定填充方式
    private static final String CIPHER_PADDING = "AES/ECB/PKCS5Padding";
    // 偏移变量，CBC模式
    private static final String IV_SEED = "1234567812345678";

    // CBC模式
    private static final String CIPHER_CBC_PADDING = "AES/CBC/PKCS5Padding";

    /**
     * Fixed JSON body with code 400, returned for every decryption failure, so callers get
     * parseable JSON either way.
     */
    private static String error = "{\n" +
            "    \"code\": \"400\",\n" +
            "    \"data\":\"error\",\n" +
            "    \"msg\": \"解密失败\"\n" +
            "}";


    /**
     *  解密服务端返回的数据，前16位为密钥
     */
    public static String myDecrpt(String string_json2) {
        // Null, empty or shorter-than-20-character input returns the error JSON before any
        // substring call can throw.
        if(string_json2==null||string_json2.isEmpty()||string_json2.length()<20){
            return error;
        }
        // The first 16 characters of the trimEnds(…, 1, 1) result are taken as the key; the
        // remainder is the ciphertext.
        String string_json = androidx.activity.Substrings.trimEnds(string_json2, 1, 1);
        String a = string_json.substring(0, 16);
        string_json2 = string_json.replace(a, "");
        return AESUtil.decrypt(string_json2, a);

    }

    public static String myDecrpt2(String string_json2) {
        // Unlike myDecrpt, there is no length check here: input shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String a = string_json2.substring(0, 16);
        string_json2 = string_json2.replace(a, "");
        return AESUtil.decrypt(string_json2, a);

    }

    public static String myEncrpt(String originContent){
        // Sixteen ASCII characters encode to 16 UTF-8 bytes, which gives an AES-128 key.
        String rand_key = RandomStringUtils.randomAlphanumeric(16);
        String data = AESUtil.encrypt(originContent, rand_key);
        String done = Strings.concat(rand_key, data);
        return done;
    }

    /**
     * AES解密操作
     *
     * @param content
     * @param password
     * @return
     */
    public static String decrypt(String content, String password) {

        if(content.isEmpty()){
            return error;
        }
        // The key must be exactly 16 characters. Non-ASCII characters would produce more than 16
        // bytes and fail at init, which the catch below also turns into the error JSON.
        if (password.length()!=16){
            return error;
        }
        try {
            byte[] keyBytes = password.getBytes(ENCODING);
            SecretKeySpec skey = new SecretKeySpec(keyBytes, AES_ALGORITHM);

            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, skey);
            byte[] decryptBytes = cipher.doFinal(Base64Utils.decode(content));

            return new String(decryptBytes, ENCODING);
        } catch (Exception e) {
            e.printStackTrace();
            return error;
        }
    }

    /**
     * AES加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回Base64转码后的加密数据
     */
    public static String encrypt(String content, String password) {
        // Returns an empty string both for empty input and on any failure, so callers cannot tell
        // these cases apart.
        if(content.isEmpty()){
            return "";
        }
        try {
            byte[] byteContent = content.getBytes(ENCODING);
            byte[] enCodeFormat = password.getBytes(ENCODING);
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, AES_ALGORITHM);

            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化为加密模式的密码器

            byte[] result = cipher.doFinal(byteContent);

            return Base64Utils.encode(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
