/*
 * Checks the static helpers DeviceInfoUtil and SharedPrefenceUtil against what Robolectric's
 * shadows report, with no server involved. The device test sets values through shadows (a secure
 * setting, a granted permission, the telephony manager's device id) and reads them back through
 * the utility. That includes the unique-id fallback when there is no device id. The preferences
 * test writes each supported type into one file, reads it back, and checks the defaults for
 * missing keys.
 */
package com.miterel.magazine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.miterel.magazine.utils.DeviceInfoUtil;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** DeviceInfoUtil and SharedPrefenceUtil answer under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoAndPrefsTest {

    @Test
    public void deviceInfoAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1.0", DeviceInfoUtil.getAppVersion());
        assertEquals("1.0", DeviceInfoUtil.getSpecialVersion());
        // Resolution comes as width, "x", height, digits only.
        assertTrue(DeviceInfoUtil.getDevReso().matches("\\d+x\\d+"));
        assertNotNull(DeviceInfoUtil.getBrand() + DeviceInfoUtil.getModel() + DeviceInfoUtil.getSdkVersion());
        assertNotNull(DeviceInfoUtil.getNetworkOperatorName());
        assertEquals(TelephonyManager.NETWORK_TYPE_UNKNOWN, DeviceInfoUtil.getNetworkType());

        // getDevSelNum gives back the ANDROID_ID secure setting unchanged.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", DeviceInfoUtil.getDevSelNum());

        // The permission is denied until it is granted on the application's shadow. Both
        // checkPermission and permission() then see the grant.
        assertFalse(DeviceInfoUtil.checkPermission(app, Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(DeviceInfoUtil.checkPermission(app, Manifest.permission.READ_PHONE_STATE));
        assertTrue(DeviceInfoUtil.permission(Manifest.permission.READ_PHONE_STATE));
        // DeviceInfoUtil keeps the manager of the application it first loaded with (an earlier test's).
        TelephonyManager phone = ReflectionHelpers.getStaticField(DeviceInfoUtil.class, "telephonyManager");
        // Setting the id on that cached manager is what makes getDeviceId return it.
        shadowOf(phone).setDeviceId("860000000000001");
        assertEquals("860000000000001", DeviceInfoUtil.getDeviceId());
        // The unique id is the device id followed directly by the MAC id.
        assertEquals("860000000000001" + DeviceInfoUtil.getMacId(), DeviceInfoUtil.getUniqueDeviceId());
        // Without telephony the device id is null; the Wi-Fi address alone is used.
        shadowOf(phone).setDeviceId(null);
        assertEquals(DeviceInfoUtil.getMacId(), DeviceInfoUtil.getUniqueDeviceId());

        // The JVM default is saved and restored, so only the app configuration's locale is checked
        // and later tests keep their own default.
        Locale before = Locale.getDefault();
        DeviceInfoUtil.changeLocalLanguage(app);
        Locale.setDefault(before);
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().locale);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, DeviceInfoUtil.getScreenWidth(activity));
        // Given the application rather than an activity, getScreenWidth returns 0.
        assertEquals(0, DeviceInfoUtil.getScreenWidth(app));
    }

    @Test
    public void savedPreferencesReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Missing keys give 0 for an int and the empty string for a string; a missing object gives
        // null, as checked at the end.
        assertEquals(0, SharedPrefenceUtil.getIntFromShares(app, "TestFile", "int"));
        assertEquals("", SharedPrefenceUtil.getStringFromShares(app, "TestFile", "string"));
        SharedPrefenceUtil.savaIntToShares(app, "TestFile", "int", 7);
        SharedPrefenceUtil.savaStringToShares(app, "TestFile", "string", "杂志");
        SharedPrefenceUtil.savaFloatToShares(app, "TestFile", "float", 2.5f);
        ArrayList<String> tags = new ArrayList<String>(Arrays.asList("m_16_01", "h_16_01"));
        // The list is saved as an object, and reading it back gives a list equal in order and
        // contents.
        SharedPrefenceUtil.savaObjectToShares(app, "TestFile", "object", tags);
        assertEquals(7, SharedPrefenceUtil.getIntFromShares(app, "TestFile", "int"));
        assertEquals("杂志", SharedPrefenceUtil.getStringFromShares(app, "TestFile", "string"));
        assertEquals(2.5f, SharedPrefenceUtil.getFloatFromShares(app, "TestFile", "float"), 0f);
        assertEquals(tags, SharedPrefenceUtil.getObjectFromShares(app, "TestFile", "object"));
        assertNull(SharedPrefenceUtil.getObjectFromShares(app, "TestFile", "missing"));
    }
}
