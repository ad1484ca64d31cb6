/*
 * Reads device, app and screen details through the Android framework. The application instance and
 * a TelephonyManager are fetched once into static fields when the class loads, so
 * BasicApplication.getInstance() must already return the running application before any method
 * here is first used. Identifier methods combine telephony and Wi-Fi values, and getUniqueDeviceId
 * falls back to a random UUID. The version, package and permission helpers share the
 * PackageManager returned by getPackageManager.
 */
package com.miterel.magazine.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.miterel.magazine.basic.BasicApplication;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取手机相关信息
 *
 */
public class DeviceInfoUtil {
    // 外层application
    private static BasicApplication application = BasicApplication
            .getInstance();

    // 电话管理器
    private static TelephonyManager telephonyManager = (TelephonyManager) application
            .getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * 硬件地址/MAC地址
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getMacId() {
        // Returned unchanged when the Wi-Fi service or its connection info throws or yields no
        // info.
        String macId = "";
        try {
            WifiManager wifi = (WifiManager) application
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                // This may itself be null; getUniqueDeviceId turns that into an empty string.
                macId = info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macId;
    }

    /**
     * 国际移动设备标识
     *
     * @return
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getDeviceId() {
        // Read from the TelephonyManager captured at class load; getUniqueDeviceId treats a null
        // result as empty.
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取唯一设备标识
     *
     * @return
     */
    public static String getUniqueDeviceId() {
        // Concatenates the device id and then the MAC. A random UUID is used only when both are
        // empty, and because it is generated on each call, two calls on such a device return
        // different values.
        String deviceId = getDeviceId();
        String macId = getMacId();
        String uniqueDeviceId = "";
        // Without telephony or Wi-Fi the ids can be null; they count as empty.
        deviceId = deviceId == null ? "" : deviceId;
        macId = macId == null ? "" : macId;
        if (deviceId.isEmpty() && macId.isEmpty()) {
            uniqueDeviceId = UUID.randomUUID().toString();
        } else {
            uniqueDeviceId = deviceId + macId;
        }
        return (uniqueDeviceId == null ? "" : uniqueDeviceId);

    }

    /**
     * 设备识别号
     *
     * @return
     */
    public static String getDevSelNum() {
        return Settings.Secure.getString(application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备品牌
     *
     * @return
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 设备型号
     *
     * @return
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 屏幕分辨率。
     */
    public static String getDevReso() {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Width comes first, e.g. width 1080 and height 1920 give "1080x1920".
        return screenWidth + "x" + screenHeight;
    }

    /**
     * 供应商名字
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkOperatorName() {
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * app版本名字
     *
     * @return
     */
    public static String getAppVersion() {
        // Takes versionName from the package info, which is read with flags 0.
        return getPackageInfo().versionName;
    }

    /***
     * 获取特殊格式的app版本名字 （取前三段(x.x.x)，切割的时候得用转义字符"\\"）
     *
     * @return
     */
    public static String getSpecialVersion() {
        String vsName = getPackageInfo().versionName;
        try {
            String[] split = vsName.split("\\.");
            int length = split.length;
            if (length >= 3) {
                StringBuffer sb = new StringBuffer();
                sb.append(split[0]).append(".").append(split[1]).append(".")
                        .append(split[2]);
                vsName = sb.toString();
            }
        } catch (Exception e) {
        }
        // Any exception from splitting is swallowed, and the unmodified versionName is returned.
        return vsName;
    }

    /**
     * 设备系统版本
     *
     * @return
     */
    public static String getSdkVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 网络类型
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        // Returns one of the TelephonyManager NETWORK_TYPE_ constants as an int.
        return telephonyManager.getNetworkType();
    }

    /***
     * 获取包对象
     *
     * @return
     */
    public static PackageInfo getPackageInfo() {
        // Looks up this application's own package; if the name is not found, the exception is
        // printed and null is returned.
        PackageManager packageManager = getPackageManager();
        // 获取包对象信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(
                    application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    /**
     * 包管理器
     *
     * @return
     */
    public static PackageManager getPackageManager() {
        return application.getPackageManager();
    }

    /**
     * 是否可用意图的判断
     *
     * @param intent 意图
     * @return true OR FALSE
     */
    public static boolean isIntentAvailable(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, that is, an
        // activity that accepts the default category.
        return list.size() > 0;
    }

    /**
     * 是否有权限
     *
     * @param perName 权限名称
     * @return true OR FALSE
     */
    public static boolean permission(String perName) {
        // Checks the grant recorded for the application's own package name and logs the result;
        // returns false when no PackageManager is available.
        PackageManager packageManager = getPackageManager();
        boolean permission = false;
        if (packageManager != null) {
            permission = (packageManager.checkPermission(perName,
                    application.getPackageName()) == PackageManager.PERMISSION_GRANTED);
            // Logged at warning level through LgUtil under the tag "permission".
            LgUtil.Lg("permission", "checkPermission" + permission + " pn" + application.getPackageName());
        }
        return permission;
    }

    /***
     * 判断用户是否已经有了权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        // Unlike permission(), this checks against the supplied context through ContextCompat.
        int status = ContextCompat.checkSelfPermission(context, permission);
        return status == PackageManager.PERMISSION_GRANTED;
    }

    /***
     *设置简体中文
     *
     * @param context
     */
    public static void changeLocalLanguage(Context context) {
        // If updateConfiguration throws, the process default locale has already been changed; the
        // exception is only logged.
        try {
            Configuration configuration = context.getResources()
                    .getConfiguration();
            // Both the process default locale and the resource configuration become Locale.CHINA.
            Locale.setDefault(Locale.CHINA);
            configuration.locale = Locale.CHINA;
            context.getResources().updateConfiguration(configuration,
                    context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            LgUtil.Lg("Exception", e.toString());
        }
    }

    /**
     * Reads the pixel width of the Activity's default display; any other context, or null, gives
     * 0.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm;
        if (context != null && context instanceof Activity) {
            dm = new DisplayMetrics();
            Activity a = (Activity) context;
            a.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return 0;

    }
}
