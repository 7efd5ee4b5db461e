/*
 * Holds one comment from the backend. Gson fills the user name, comment text and picture address
 * from their snake_case JSON keys, leaving any missing key null.
 */
package in.lanvavio.app.official.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment on a post as parsed by Gson.
 */
public class PostCommentModal {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_comment")
    @Expose
    private String userComment;
    @SerializedName("user_pic")
    @Expose
    private String userPic;

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserPic() {
        return userPic;
    }
}
