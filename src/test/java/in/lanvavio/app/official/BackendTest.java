package in.lanvavio.app.official;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StubBackend;

/** Starts the stub backend on a free port, points api.url at it and signs a user in. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend(0);
        System.setProperty("api.url", backend.url() + "IM/");
        System.setProperty("auth.uid", " uid-42 ");
        System.setProperty("auth.name", "Asha Rao");
        System.setProperty("auth.email", "asha@example.com");
        System.setProperty("auth.photo", backend.url() + "img/blue.png");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
