/*
 * Supplies ViewPager pages from a list of slider entries, each page a square image loaded from the
 * entry's image URL. instantiateItem adds the inflated view to the container and returns that same
 * view as the page key. isViewFromObject therefore compares by identity, and destroyItem casts the
 * key back to a View to remove it. Only the image URL of each entry is used, and tapping an image
 * shows a short toast.
 */
package in.lanvavio.app.official.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.modal.SliderUtils;
import in.lanvavio.app.official.utils.SquareImageView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<SliderUtils> mSliderImg;

    public ViewPagerAdapter(List<SliderUtils> sliderImg, Context context){
        this.mSliderImg = sliderImg;
        this.context    = context;
    }

    @Override
    public int getCount() {
        return mSliderImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the container's layout params are not applied at inflate time; the
        // view is attached to the container further down.
        View view = inflater.inflate(R.layout.list_view_post, null);
        SliderUtils mSliderUtil = mSliderImg.get(position);

        SquareImageView mSliderView = view.findViewById(R.id.imageView);
        Glide.with(context)
                .load(mSliderUtil.getSliderImageUrl())
                .into(mSliderView);
        mSliderView.setOnClickListener(v ->
                Toast.makeText(context, "Thank You", Toast.LENGTH_SHORT).show());
        // PagerAdapter expects instantiateItem to attach the page itself, so the view is added
        // here before it is returned as the key.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
