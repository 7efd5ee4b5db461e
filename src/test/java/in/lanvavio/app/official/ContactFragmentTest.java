/*
 * Exercises the contact tab's form against the local backend. openContact opens the tab, fills in
 * subject and message, and presses submit, keeping both fields so each test can check them
 * afterwards. The tests cover an empty field rejected before sending, a valid form trimmed and
 * posted with the signed-in account's details, leaving the screen before the reply arrives, and an
 * unreachable server.
 */
package in.lanvavio.app.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ContactFragmentTest extends BackendTest {

    /**
     * Set by openContact, so they refer to the fields of the activity opened last.
     */
    private EditText subject, message;

    private MainActivity openContact(String subjectText, String messageText) throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_contact);
        waitFor(() -> activity.findViewById(R.id.btnSubmit) != null);
        subject = activity.findViewById(R.id.eTextSubject);
        message = activity.findViewById(R.id.eTextMessage);
        subject.setText(subjectText);
        message.setText(messageText);
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    /** The text of the custom toast last shown, or null before one shows. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view also counts as none, because only the custom layout's text
        // field is read.
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.mToastText)).getText().toString();
    }

    @Test
    public void anEmptyFieldGetsItsErrorAndNothingIsSent() throws Exception {
        MainActivity activity = openContact("", "Hi");
        assertEquals("Please Enter Subject", subject.getError().toString());
        subject.setText("Hello");
        message.setText("");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Messages", message.getError().toString());
        // The pause gives any wrongly queued request time to reach the server before the stored
        // messages are checked.
        Thread.sleep(300);
        assertTrue(backend.messages.isEmpty());
    }

    @Test
    public void aValidFormReachesTheServerAndTheFieldsClear() throws Exception {
        // The padded, newline-ended inputs check that the values sent are trimmed. The expected
        // google_id shows that the padded uid set by the base class is sent trimmed as well.
        openContact("  Hello ", " Hi there\n");
        waitFor(() -> toastText() != null);
        assertEquals(Map.of("user_name", "Asha Rao", "user_email", "asha@example.com", "mail_subject", "Hello",
                "user_message", "Hi there", "google_id", "uid-42", "user_pic", backend.url() + "img/blue.png"), backend.messages.get(0));
        assertEquals("Message 1 stored: \"Hello\" from Asha Rao", toastText());
        assertEquals("", subject.getText().toString());
        assertEquals("", message.getText().toString());
    }

    @Test
    public void anAccountWithoutPhotoSendsAndLeavingBeforeTheReplyIsSafe() throws Exception {
        System.clearProperty("auth.photo");
        MainActivity activity = openContact("Hello", "Hi");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_home);
        waitFor(() -> !backend.messages.isEmpty());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", backend.messages.get(0).get("user_pic"));
        assertNull(toastText());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndKeepsTheText() throws Exception {
        backend.stop();
        openContact("Hello", "Hi there");
        waitFor(() -> toastText() != null);
        // With the server stopped, the toast is expected to carry the Volley error's text,
        // starting with its class name, and the form keeps what was typed.
        assertTrue(toastText(), toastText().startsWith("com.android.volley.NoConnectionError"));
        assertEquals("Hello", subject.getText().toString());
        assertEquals("Hi there", message.getText().toString());
    }
}
