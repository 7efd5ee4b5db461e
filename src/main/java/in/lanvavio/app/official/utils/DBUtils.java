/*
 * Acts as the Application object and a process-wide holder for one Volley request queue. onCreate
 * records the instance and getInstance returns it. addToRequestQueue creates the queue on first
 * use from the application context, so requests from every screen share one queue that outlives
 * any activity.
 */
package in.lanvavio.app.official.utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the one Volley request queue that the screens share.
 */
public class DBUtils extends Application {

    private static DBUtils mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized DBUtils getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // getInstance returns null until onCreate has run, so this is only reachable once the
        // application has started.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }
}
