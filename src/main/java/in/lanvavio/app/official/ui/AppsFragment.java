/*
 * Builds the apps screen. onCreateView inflates the layout, gives the list a vertical layout
 * manager and queues one request for the app list. It then returns the view at once while the
 * request runs. When the JSON array arrives, Gson turns it into app entries and an adapter is set
 * on the list; on failure a toast asks the user to check the connection.
 */
package in.lanvavio.app.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.adapter.AppDataAdaptor;
import in.lanvavio.app.official.modal.AppDataModal;
import in.lanvavio.app.official.utils.DBUtils;
import in.lanvavio.app.official.utils.DataBaseApi;

import java.util.List;

/**
 * List of apps loaded from the backend, each with a button that opens or installs it.
 */
public class AppsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view           = inflater.inflate(R.layout.fragment_apps, container, false);
        RecyclerView mAppRV = view.findViewById(R.id.eAppRV);
        mAppRV.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // A new request is sent each time this view is created, so returning to the tab reloads
        // the list rather than reusing earlier data.
        DBUtils.getInstance().addToRequestQueue(new JsonArrayRequest(DataBaseApi.getBaseUrl() + "get_app_list.php", response -> {
            List<AppDataModal> mAppDataList = new Gson().fromJson(response.toString(), new TypeToken<List<AppDataModal>>() {}.getType());
            mAppRV.setAdapter(new AppDataAdaptor(view.getContext(), mAppDataList));
        }, error -> Toast.makeText(view.getContext(), "Oops !! Check Your Internet Connection.", Toast.LENGTH_LONG).show()));
        return view;
    }
}
