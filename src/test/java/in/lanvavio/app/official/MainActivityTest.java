/*
 * Tests the main screen's navigation and the loading of the home grid against the local backend.
 * shown returns the fragment that currently fills the container, gridCount reads the home grid
 * adapter's size, and placeholderVisibility reads the shimmer view's visibility. The tests cover
 * starting on home and visiting each menu item, a successful load of four posts, starting offline
 * and then reconnecting, and a base URL that makes every backend request fail.
 */
package in.lanvavio.app.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.lanvavio.app.official.ui.AboutFragment;
import in.lanvavio.app.official.ui.AppsFragment;
import in.lanvavio.app.official.ui.ContactFragment;
import in.lanvavio.app.official.ui.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTest {

    private MainActivity activity;

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private int gridCount() {
        return ((RecyclerView) activity.findViewById(R.id.eGridPostRV)).getAdapter().getItemCount();
    }

    private int placeholderVisibility() {
        return activity.findViewById(R.id.shimmer_view_container).getVisibility();
    }

    @Test
    public void startsOnHomeAndTheMenuShowsEachScreen() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Home is expected to be present as soon as setup returns, while each later switch is
        // awaited.
        assertTrue(shown() instanceof HomeFragment);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_apps);
        waitFor(() -> shown() instanceof AppsFragment);
        nav.setSelectedItemId(R.id.nav_contact);
        waitFor(() -> shown() instanceof ContactFragment);
        nav.setSelectedItemId(R.id.nav_about);
        waitFor(() -> shown() instanceof AboutFragment);
        // The about screen's root view is expected to be a TextView that holds the about_text
        // string.
        assertEquals(activity.getString(R.string.about_text), ((TextView) shown().getView()).getText().toString());
        nav.setSelectedItemId(R.id.nav_home);
        waitFor(() -> shown() instanceof HomeFragment);
    }

    @Test
    public void theBackendsPostsFillTheGridAndHideThePlaceholder() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> gridCount() == 4);
        assertEquals(View.GONE, placeholderVisibility());
    }

    @Test
    public void offlineHidesThePlaceholderAndFetchesOnlyOnceConnected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network before the activity starts means the home screen sees no
        // connection. The test expects the placeholder to be hidden at once and, after a pause and
        // an idle, no posts to be fetched.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, placeholderVisibility());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gridCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the saved network info and sending the connectivity broadcast is expected to
        // trigger the fetch that fills the grid.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> gridCount() == 4);
    }

    @Test
    public void aServerErrorShowsTheToastAndLeavesTheGrid() throws Exception {
        // A base URL under a path the backend does not serve makes the grid request fail. The test
        // expects the connectivity toast, an empty grid and the placeholder still visible.
        System.setProperty("api.url", backend.url() + "missing/");
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Oops !! Check Your Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, gridCount());
        assertEquals(View.VISIBLE, placeholderVisibility());
    }
}
