/*
 * Binds grid posts to square image cells and loads each post's image URL with Glide. Tapping a
 * cell opens ViewGridPostActivity and passes the post's group id, title and time log as intent
 * extras, so that screen gets its data from the intent and not from this list. The list is held by
 * reference, so the owner refills it and then notifies the adapter.
 */
package in.lanvavio.app.official.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.ViewGridPostActivity;
import in.lanvavio.app.official.modal.GridPostModal;
import in.lanvavio.app.official.utils.SquareImageView;

import java.util.List;

public class GridPostAdaptor extends RecyclerView.Adapter<GridPostAdaptor.GridPostViewHolder> {

    public Context mCtx;
    public List<GridPostModal> mGridPostList;

    public GridPostAdaptor(Context mCtx, List<GridPostModal> mGridPostList){
        this.mCtx           = mCtx;
        this.mGridPostList  = mGridPostList;
    }

    @NonNull
    @Override
    public GridPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view               = inflater.inflate(R.layout.list_grid_post,parent,false);
        return new GridPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridPostViewHolder holder, int position) {
        GridPostModal mGridPostModal = mGridPostList.get(position);
        // Only the image is bound here; the other fields are read from the model when the cell is
        // tapped.
        Glide.with(mCtx)
                .load(mGridPostModal.getIgImageUrl())
                .into(holder.mGridPostImageView);
    }

    @Override
    public int getItemCount() {
        return mGridPostList.size();
    }

    public class GridPostViewHolder extends RecyclerView.ViewHolder{
        SquareImageView mGridPostImageView;
        public GridPostViewHolder(@NonNull View itemView) {
            super(itemView);

            mGridPostImageView  = itemView.findViewById(R.id.eImageGridPost);

            // One listener is set per holder, and it looks the post up by the current adapter
            // position, so a recycled holder opens the post it shows now.
            itemView.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                GridPostModal mGridPostModal = mGridPostList.get(position);
                Intent intent = new Intent(mCtx, ViewGridPostActivity.class);
                // The receiving activity has to read these same three keys; renaming one here
                // leaves that extra unread there.
                intent.putExtra("GROUP_ID", mGridPostModal.getIgGroupId());
                intent.putExtra("POST_TITLE", mGridPostModal.getIgTitle());
                intent.putExtra("POST_TIME", mGridPostModal.getTimeLog());
                mCtx.startActivity(intent);
            });
        }
    }
}
