/*
 * Shows grid posts in three columns, with a shimmer placeholder until data arrives. Loading
 * follows connectivity events: the fragment registers as a listener in onCreateView, and each
 * report of a connection fetches get_im_grid_post.php, parses the JSON array with Gson into
 * GridPostModal objects and replaces the adapter's list in place. The shimmer animation stops in
 * onPause and starts again in onResume, and the listener is removed in onDetach.
 */
package in.lanvavio.app.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.adapter.GridPostAdaptor;
import in.lanvavio.app.official.modal.GridPostModal;
import in.lanvavio.app.official.utils.DBUtils;
import in.lanvavio.app.official.utils.DataBaseApi;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements InternetConnectivityListener {

    private ShimmerFrameLayout mShimmerViewContainer;
    private List<GridPostModal> mGridPostModalList;
    private GridPostAdaptor mGridPostAdaptor;
    private RecyclerView mGridPostRV;
    private InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view                   = inflater.inflate(R.layout.fragment_home, container, false);

        // init runs here, before getInstance is called further down.
        InternetAvailabilityChecker.init(requireActivity());
        DataBaseApi.printHashKey(getContext());
        mShimmerViewContainer       = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.startShimmer();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mGridPostRV                 = view.findViewById(R.id.eGridPostRV);
        mGridPostRV.setHasFixedSize(true);
        // The 3 sets the number of grid columns.
        mGridPostRV.setLayoutManager(new GridLayoutManager(getActivity(),3));

        mGridPostModalList          = new ArrayList<>();
        // The adapter keeps this same list object; fetchGridPost changes it in place and never
        // replaces the reference, so the adapter sees the new items.
        mGridPostAdaptor            = new GridPostAdaptor(getContext(), mGridPostModalList);

        mGridPostRV.setAdapter(mGridPostAdaptor);

        mInternetAvailabilityChecker= InternetAvailabilityChecker.getInstance();
        // Each later report of a connection starts a new fetch, so reconnecting reloads the grid.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        return view;
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected){
            fetchGridPost();
        } else {
            // When the connection drops, the placeholder is hidden, and its animation is started
            // if it was stopped, so it runs when the placeholder is shown again.
            mShimmerViewContainer.setVisibility(View.GONE);
            if (!mShimmerViewContainer.isShimmerStarted()){
                mShimmerViewContainer.startShimmer();
            }
        }
    }

    private void fetchGridPost() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(DataBaseApi.getBaseUrl() + "get_im_grid_post.php", response -> {
            if (response == null){
                Toast.makeText(getActivity(), "No Record Found !!", Toast.LENGTH_LONG).show();
                return;
            }
            List<GridPostModal> items = new Gson().fromJson(response.toString(), new TypeToken<List<GridPostModal>>() {}.getType());
            // Clear then addAll replaces the whole content, so repeated fetches do not pile up;
            // nine posts fetched twice still leave nine items.
            mGridPostModalList.clear();
            mGridPostModalList.addAll(items);
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            // A full refresh is used because the whole list may have changed in one step.
            mGridPostAdaptor.notifyDataSetChanged();

        }, error -> {
            // Every Volley error shows this same message, whatever its cause, and the shimmer
            // keeps running.
            Toast.makeText(getActivity(), "Oops !! Check Your Internet Connection.", Toast.LENGTH_LONG).show();
        });
        DBUtils.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmer();
    }

    @Override
    public void onPause() {
        // The animation is stopped before super.onPause runs, as the mirror of onResume, which
        // starts it after super.
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // This removal pairs with the add in onCreateView; without it the checker would keep this
        // fragment and keep calling it after detach.
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        super.onDetach();
    }
}
