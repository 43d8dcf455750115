/*
 * Reports the CPU word size, a manufacturer-and-model label, and a per-install device ID derived
 * from build fields and a stored random seed.
 */
package com.elderex.search.user;

import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {
    public static int getCPU() {
        String arch = System.getProperty("os.arch");
        // Any architecture name containing 64, such as aarch64, returns 64; every other name
        // returns 32.
        if (arch.contains("64")) {
            return 64;
        }
        return 32;
    }

    public static String getDeviceUniqueIdentifier() {
        String id = null;

        //Building the ID information
        StringBuilder builder = new StringBuilder();

        builder.append(Build.BRAND);
        builder.append(Build.MODEL);
        builder.append(Build.MANUFACTURER);
        builder.append(Build.HARDWARE);
        // A random value kept for this install tells apart phones of the same brand and model
        MMKV mmkv = MMKV.defaultMMKV();
        // The seed is written once to the default MMKV store and reused afterwards, so the ID
        // stays the same until that store is cleared.
        if (!mmkv.containsKey("device_seed")) {
            mmkv.encode("device_seed", UUID.randomUUID().toString());
        }
        builder.append(mmkv.decodeString("device_seed"));

        //Generate a unique ID number based on the information of the equipment
        try {
            // nameUUIDFromBytes hashes the string into a name-based UUID, so the same fields and
            // seed always give the same ID. If the encoding fails, id stays null and null is
            // returned.
            id = UUID.nameUUIDFromBytes(builder.toString().getBytes("UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 获取设备类型，包括设备制造商名字和型号。
     * @return 返回设备信息
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
