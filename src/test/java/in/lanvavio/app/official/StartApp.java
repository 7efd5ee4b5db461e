package in.lanvavio.app.official;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start, outside the test run: MainActivity against the stub backend, as a user opens it.
 * Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.eGridPostRV);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        System.out.println("== Home");
        print(activity.getWindow().getDecorView());
    }

    /** Prints each text the screen shows and the item count of each list. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println("[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
