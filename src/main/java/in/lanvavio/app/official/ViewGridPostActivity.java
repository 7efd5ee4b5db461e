/*
 * Shows one post from the home grid. The title and time come straight from the launching intent's
 * extras, and the images and comments are fetched from the backend by the same group id. Both
 * requests go onto the shared Volley queue and run independently. Each success handler builds an
 * adapter and sets it on its view, so either part may appear first, and a failure of either shows
 * the same toast.
 */
package in.lanvavio.app.official;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.lanvavio.app.official.adapter.PostCommentAdapter;
import in.lanvavio.app.official.adapter.ViewPagerAdapter;
import in.lanvavio.app.official.modal.PostCommentModal;
import in.lanvavio.app.official.modal.SliderUtils;
import in.lanvavio.app.official.utils.DBUtils;
import in.lanvavio.app.official.utils.DataBaseApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one post of the home grid: its title and time, its group's images in a slider and its
 * comments.
 */
public class ViewGridPostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_grid_post);

        // The group id is URL-encoded before it goes into both query strings, so a space or an &
        // in it cannot break or split the group_id parameter.
        String groupId = Uri.encode(getIntent().getStringExtra("GROUP_ID"));
        ((TextView) findViewById(R.id.tPostTitle)).setText(getIntent().getStringExtra("POST_TITLE"));
        ((TextView) findViewById(R.id.tPostTime)).setText(getIntent().getStringExtra("POST_TIME"));
        ViewPager mSliderVP = findViewById(R.id.vpSlider);
        RecyclerView mCommentRV = findViewById(R.id.rvComments);
        mCommentRV.setLayoutManager(new LinearLayoutManager(this));

        DBUtils.getInstance().addToRequestQueue(new JsonArrayRequest(DataBaseApi.getBaseUrl() + "get_im_slider.php?group_id=" + groupId, response -> {
            List<SliderUtils> mSliderImg = new ArrayList<>();
            // Each JSON object becomes a SliderUtils that holds its image and reference URLs.
            // optString gives an empty string for a missing key, so a row lacking either field
            // still produces a page.
            for (int i = 0; i < response.length(); i++) {
                JSONObject item = response.optJSONObject(i);
                SliderUtils mSliderUtil = new SliderUtils();
                mSliderUtil.setSliderImageUrl(item.optString("slider_image_url"));
                mSliderUtil.setRefURL(item.optString("ref_url"));
                mSliderImg.add(mSliderUtil);
            }
            mSliderVP.setAdapter(new ViewPagerAdapter(mSliderImg, this));
        }, this::showError));

        DBUtils.getInstance().addToRequestQueue(new JsonArrayRequest(DataBaseApi.getBaseUrl() + "get_im_post_comment.php?group_id=" + groupId, response -> {
            // Gson maps the array straight into comment objects by their serialized field names,
            // unlike the slider list, which is built by hand above.
            List<PostCommentModal> mComments = new Gson().fromJson(response.toString(), new TypeToken<List<PostCommentModal>>() {}.getType());
            mCommentRV.setAdapter(new PostCommentAdapter(this, mComments));
        }, this::showError));
    }

    /**
     * The error itself is ignored: a server failure and a network failure both show the same
     * connectivity message.
     */
    private void showError(VolleyError error) {
        Toast.makeText(this, "Oops !! Check Your Internet Connection.", Toast.LENGTH_LONG).show();
    }
}
