/*
 * Checks the apps tab end to end against the local backend. After selecting the tab, the test
 * waits for three rows and checks the first row's name. The first row's button must read Open in
 * green and start the main activity. The second row's button must read Install in red and start a
 * view intent for the store page. The color helper digs the fill colour out of the button's
 * drawable, so the test can compare it with the colour resources.
 */
package in.lanvavio.app.official;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppsFragmentTest extends BackendTest {

    /** The colour that the button's background shape is filled with. */
    private static int color(MaterialButton button) {
        // The casts follow a fixed layering: a layer list whose first layer is an inset wrapping
        // another layer list, whose second layer is the tinted shape. Any other background
        // structure makes a cast throw ClassCastException.
        InsetDrawable inset = (InsetDrawable) ((LayerDrawable) button.getBackground()).getDrawable(0);
        Drawable shape = ((LayerDrawable) inset.getDrawable()).getDrawable(1);
        return ((MaterialShapeDrawable) shape).getTintList().getDefaultColor();
    }

    @Test
    public void anInstalledAppOpensAndAnyOtherOpensItsStorePage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_apps);
        // The null check covers the moment before the tab's fragment view exists. The count then
        // waits for the request to finish and for three rows to be laid out.
        waitFor(() -> activity.findViewById(R.id.eAppRV) != null
                && ((RecyclerView) activity.findViewById(R.id.eAppRV)).getChildCount() == 3);
        RecyclerView apps = activity.findViewById(R.id.eAppRV);
        assertEquals("Official App", ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        MaterialButton installed = apps.getChildAt(0).findViewById(R.id.app_info);
        assertEquals("Open", installed.getText().toString());
        assertEquals(activity.getColor(R.color.green), color(installed));
        installed.performClick();
        // The installed app's button is expected to launch this app's own main activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MaterialButton other = apps.getChildAt(1).findViewById(R.id.app_info);
        assertEquals("Install", other.getText().toString());
        assertEquals(activity.getColor(R.color.red), color(other));
        other.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", store.getDataString());
    }
}
