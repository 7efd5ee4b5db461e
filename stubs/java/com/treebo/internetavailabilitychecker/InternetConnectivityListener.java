/*
 * Stand-in for the unserved internetavailabilitychecker library: the listener that hears whether the
 * device is connected.
 */
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
