/*
 * Stores and reads values in named, private SharedPreferences files. Strings, ints and floats are
 * stored directly, while objects are Java-serialized, Base64-encoded and stored as strings, which
 * getObjectFromShares reverses. Each save opens the file by name and calls commit, so it is
 * written synchronously before the method returns.
 */
package com.miterel.magazine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

public class SharedPrefenceUtil {
    //存放
    public static void savaObjectToShares(Context context, String shareFileName, String shareKeyName, Object saveObjectValue) {
        //shareFileName是相对(辅助)文件，shareKeyName是相应的键，saveObjectValue是对应的值
        try {
            // The object must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, so the catch below prints it and nothing
            // is stored.
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(saveObjectValue);
            // 将字节流编码成base64的字符串
            String objectBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
            // Base64 turns the serialized bytes into text, because SharedPreferences stores
            // strings, not raw bytes.
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString(shareKeyName, objectBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //存放数据到预设文件
    public static void savaStringToShares(Context context, String shareFileName, String shareKeyName, String saveString) {
        //shareFileName是相对(辅助)文件，shareKeyName是相应的键，saveString是对应的值
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(shareKeyName, saveString);
        editor.commit();//把数据提交到系统
    }

    /**
     * The stored type must match on reading, so reading this key back with getIntFromShares would
     * throw ClassCastException.
     */
    public static void savaFloatToShares(Context context, String shareFileName, String shareKeyName, float saveFloat) {
        //shareFileName是相对(辅助)文件，shareKeyName是相应的键，saveFloat是对应的值
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putFloat(shareKeyName, saveFloat);
        editor.commit();//把数据提交到系统
    }

    public static void savaIntToShares(Context context, String shareFileName, String shareKeyName, int saveInt) {
        //shareFileName是相对(辅助)文件，shareKeyName是相应的键，saveInt是对应的值
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(shareKeyName, saveInt);
        editor.commit();//把数据提交到系统
    }

    //取出
    public static int getIntFromShares(Context context, String shareFileName, String shareKeyName) {
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        // A missing key gives 0, so a stored 0 and an absent key cannot be told apart.
        return mySharedPreferences.getInt(shareKeyName, 0);
    }
    //取出数据

    public static String getStringFromShares(Context context, String shareFileName, String shareKeyName) {
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        // A missing key gives "", the same value as a saved empty string.
        return mySharedPreferences.getString(shareKeyName, "");
    }

    public static float getFloatFromShares(Context context, String shareFileName, String shareKeyName) {
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        // A missing key gives 0f, which cannot be told apart from a saved 0f.
        return mySharedPreferences.getFloat(shareKeyName, 0f);
    }

    //取出
    public static Object getObjectFromShares(Context context, String shareFileName, String shareKeyName) throws StreamCorruptedException {
        SharedPreferences share = context
                .getSharedPreferences(shareFileName, Activity.MODE_PRIVATE);
        // Stays null when the key is missing or decoding or readObject fails, so callers' null
        // checks catch it.
        Object object = null;
        // With "" as the default, a missing key yields an empty string rather than null, and it
        // decodes below to zero bytes.
        String objectBase64 = share.getString(shareKeyName, "");
        if (objectBase64 == null) {
            Log.v("SharedPrefenceUtil", "objectBase64==null");
            object = null;
        } else {
            // Reverses the encoding done in savaObjectToShares, using the same library.
            byte[] base64 = Base64.decodeBase64(objectBase64.getBytes());
            // 二级制字节流
            ByteArrayInputStream bais;
            try {
                bais = new ByteArrayInputStream(base64);
                // The constructor reads the stream header at once, so an empty or non-serialized
                // byte array throws here, and the IOException catch keeps object null.
                ObjectInputStream ois = new ObjectInputStream(bais);
                // readObject needs the saved class to be loadable; if it is not, the
                // ClassNotFoundException is printed and null is returned. Callers must cast the
                // result to the saved type.
                object = ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}
