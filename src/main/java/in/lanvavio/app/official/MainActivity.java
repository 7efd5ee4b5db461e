/*
 * Hosts the app's screens in one container and switches between them from a bottom navigation bar.
 * onCreate inflates the layout, registers a listener that maps each menu id to a new fragment, and
 * shows home only on a fresh start. showFragment replaces whatever the container holds, so each
 * tap discards the previous screen and builds its fragment anew.
 */
package in.lanvavio.app.official;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.lanvavio.app.official.ui.AboutFragment;
import in.lanvavio.app.official.ui.AppsFragment;
import in.lanvavio.app.official.ui.ContactFragment;
import in.lanvavio.app.official.ui.HomeFragment;

/**
 * The launcher: a bottom navigation menu that swaps Home, Apps, Contact and About into one container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView mBottomNav = findViewById(R.id.bottom_navigation);
        // Any id other than apps, contact or about falls back to home, so the home item needs no
        // branch of its own; returning true lets the tapped item show as selected.
        mBottomNav.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_apps) {
                showFragment(new AppsFragment());
            } else if (id == R.id.nav_contact) {
                showFragment(new ContactFragment());
            } else if (id == R.id.nav_about) {
                showFragment(new AboutFragment());
            } else {
                showFragment(new HomeFragment());
            }
            return true;
        });
        // After recreation the fragment manager restores the previous fragment, so adding home
        // again here would replace the screen the user was on.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
