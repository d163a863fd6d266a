package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A Phone library: what the device says of itself. */
public class Phone {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String GetSimOperator() {
        return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }
}
