/*
 * Checks four app helpers under Robolectric, each test standing alone. The AES test expects the
 * sealed string to be a 16-character alphanumeric key followed by ciphertext, and expects both
 * decrypt entry points to recover the text. The device test expects the id to come from a seed
 * stored in MMKV, so it initializes MMKV before any DeviceUtils call.
 */
package com.elderex.search.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 7 job 7: the sync format's AES, the profanity check, device id and random strings. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {
    @Test
    public void aesRoundTripWithTheKeyInFront() {
        String plain = "{\"title\":\"规则\",\"n\":1}";
        String sealed = AESUtil.myEncrpt(plain);
        // The first 16 characters are the key; what follows must not be the plaintext itself.
        String key = sealed.substring(0, 16);
        assertTrue(key.matches("[A-Za-z0-9]{16}"));
        assertNotEquals(plain, sealed.substring(16));
        assertEquals(plain, AESUtil.myDecrpt2(sealed));
        // The server's answer comes as a JSON string: the quotes are stripped first.
        assertEquals(plain, AESUtil.myDecrpt("\"" + sealed + "\""));
        // Encrypting equal text twice must give different sealed strings, so the output is not a
        // fixed function of the plaintext.
        assertNotEquals(sealed, AESUtil.myEncrpt(plain));
    }

    @Test
    public void aesFailuresAnswerTheErrorJson() {
        String sealed = AESUtil.myEncrpt("hello");
        // A cut ciphertext (3 bytes, no whole AES block) cannot be decrypted.
        assertTrue(AESUtil.myDecrpt2(sealed.substring(0, 16) + "AAAA").contains("解密失败"));
        // After its quotes are stripped, "short" has 5 characters, fewer than the 16 of the key
        // alone, so the answer is a JSON error with code 400 and not an exception.
        assertTrue(AESUtil.myDecrpt("\"short\"").contains("\"code\": \"400\""));
        // With an explicit key, empty plaintext is expected to give an empty string, not a padded
        // block.
        assertEquals("", AESUtil.encrypt("", "0123456789abcdef"));
    }

    @Test
    public void profanityCheckIgnoresCase() {
        ProfanityFilter filter = ProfanityFilter.getInstance();
        assertTrue(filter.containsProfanity("Free VPN here"));
        assertTrue(filter.containsProfanity("你这个废物"));
        assertFalse(filter.containsProfanity("今天天气不错"));
    }

    @Test
    public void deviceIdModelAndRandomStrings() {
        // MMKV has to be ready first, because the id is read back from the device_seed entry in
        // the default MMKV.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        String id = DeviceUtils.getDeviceUniqueIdentifier();
        assertEquals(id, DeviceUtils.getDeviceUniqueIdentifier());
        // another phone of the same brand and model has its own install
        MMKV.defaultMMKV().remove("device_seed");
        // Dropping the seed must change the id, so the Build fields alone do not fix it.
        assertNotEquals(id, DeviceUtils.getDeviceUniqueIdentifier());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, DeviceUtils.getDeviceModel());
        int cpu = DeviceUtils.getCPU();
        // getCPU answers a word size in bits.
        assertTrue(cpu == 32 || cpu == 64);
        String r = RandomStringUtils.randomAlphanumeric(40);
        assertTrue(r.matches("[A-Za-z0-9]{40}"));
        assertNotEquals(r, RandomStringUtils.randomAlphanumeric(40));
    }
}
