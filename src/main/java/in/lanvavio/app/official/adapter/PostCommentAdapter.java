/*
 * Renders comments as rows with the commenter's picture, name and comment text, and loads the
 * picture from a URL into a circular view with Glide. Rows have no click handling. The list passed
 * in is read directly by position, so the owner must call a notify method on the adapter after
 * changing it.
 */
package in.lanvavio.app.official.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.lanvavio.app.official.R;
import in.lanvavio.app.official.modal.PostCommentModal;

import java.util.List;

public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.PostCommentViewHolder> {

    public Context mCtx;
    public List<PostCommentModal> mPostCommentList;

    public PostCommentAdapter(Context mCtx, List<PostCommentModal> mPostCommentList){
        this.mCtx               = mCtx;
        this.mPostCommentList   = mPostCommentList;
    }

    @NonNull
    @Override
    public PostCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view               = inflater.inflate(R.layout.comment_list,parent,false);
        return new PostCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostCommentViewHolder holder, int position) {
        // The two texts are set at once; Glide loads the picture asynchronously and fills xUserPIC
        // later, and a new load into the same view replaces any earlier pending one when the
        // holder is recycled.
        PostCommentModal mPostComment = mPostCommentList.get(position);
        holder.xUserName.setText(mPostComment.getUserName());
        holder.xPostComment.setText(mPostComment.getUserComment());
        Glide.with(mCtx)
                .load(mPostComment.getUserPic())
                .into(holder.xUserPIC);
    }

    @Override
    public int getItemCount() {
        return mPostCommentList.size();
    }

    public class PostCommentViewHolder extends RecyclerView.ViewHolder {

        CircleImageView xUserPIC;
        TextView xUserName, xPostComment;

        /**
         * Views are looked up once for each holder and kept in fields, so binding a row needs no
         * findViewById calls.
         */
        public PostCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            xUserPIC        = itemView.findViewById(R.id.iUser_img);
            xUserName       = itemView.findViewById(R.id.iUser_name);
            xPostComment    = itemView.findViewById(R.id.iPostComment);
        }
    }
}
