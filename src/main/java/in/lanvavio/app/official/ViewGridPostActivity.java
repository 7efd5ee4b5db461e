package in.lanvavio.app.official;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one post of the home grid.
 */
public class ViewGridPostActivity extends AppCompatActivity {
}
