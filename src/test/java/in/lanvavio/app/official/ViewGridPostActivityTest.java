/*
 * Follows a tap from the home grid to the post screen. The test waits for the grid's four squares,
 * taps the first, checks the started intent's target and group id, and builds the post screen from
 * that same intent. It checks the title and time from the extras, waits for the slider and
 * comments to load, and counts three pages and two comments. It then expects a tap on a loaded
 * page to show a thank-you toast.
 */
package in.lanvavio.app.official;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ViewGridPostActivityTest extends BackendTest {

    @Test
    public void aTappedSquareOpensItsPostWithPagesAndComments() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.eGridPostRV);
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewGridPostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra("GROUP_ID"));

        // Robolectric only records the started intent, so the test builds the activity from it,
        // carrying the extras set by the grid.
        ViewGridPostActivity post = Robolectric.buildActivity(ViewGridPostActivity.class, intent).setup().get();
        assertEquals("Morning at the lake", ((TextView) post.findViewById(R.id.tPostTitle)).getText().toString());
        assertEquals("2026-12-01 08:15", ((TextView) post.findViewById(R.id.tPostTime)).getText().toString());
        ViewPager pages = post.findViewById(R.id.vpSlider);
        RecyclerView comments = post.findViewById(R.id.rvComments);
        waitFor(() -> pages.getChildCount() > 0 && comments.getChildCount() > 0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Ravi", ((TextView) comments.getChildAt(0).findViewById(R.id.iUser_name)).getText().toString());
        // Page images load after the adapter is set, so the test waits for a drawable before
        // tapping the page.
        waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        pages.getChildAt(0).performClick();
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
    }
}
