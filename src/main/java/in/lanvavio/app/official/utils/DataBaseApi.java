package in.lanvavio.app.official.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The backend's address, and the log of the app's signing-key hash.
 */
public class DataBaseApi {

    /**
     * The backend's base address: the system property api.url, or the app's own backend.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.url", "https://api.app-backend.example/IM/");
    }

    /**
     * Logs the Base64 SHA hash of each key the app is signed with; an unsigned build logs none.
     */
    @SuppressWarnings("deprecation")
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            for (Signature signature : signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("DataBaseApi", "Hash key: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e("DataBaseApi", "Hash key not read", e);
        }
    }
}
