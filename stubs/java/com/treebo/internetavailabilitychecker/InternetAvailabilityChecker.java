/*
 * Stand-in for the unserved internetavailabilitychecker library: reads the ConnectivityManager's
 * state, tells each new listener the current state and every listener each change after.
 */
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class InternetAvailabilityChecker extends BroadcastReceiver {

    private static InternetAvailabilityChecker sInstance;
    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private final List<InternetConnectivityListener> mListeners = new ArrayList<>();

    private InternetAvailabilityChecker(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Starts watching for the application of this context, once per application. */
    public static void init(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new InternetAvailabilityChecker(context.getApplicationContext());
        }
    }

    public static InternetAvailabilityChecker getInstance() {
        return sInstance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        mListeners.add(listener);
        listener.onInternetConnectivityChanged(isConnected());
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected();
        for (InternetConnectivityListener listener : mListeners) {
            listener.onInternetConnectivityChanged(connected);
        }
    }

    private boolean isConnected() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
