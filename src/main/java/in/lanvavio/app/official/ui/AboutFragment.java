/*
 * Shows a fixed About screen by inflating its layout, with no data or listeners.
 */
package in.lanvavio.app.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.lanvavio.app.official.R;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false lets the fragment manager attach the view to container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
