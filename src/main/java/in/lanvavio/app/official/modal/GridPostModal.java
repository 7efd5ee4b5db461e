/*
 * Holds one grid post as Gson parses it from the server's JSON array. Each SerializedName gives
 * the snake_case JSON key for its field, so ig_image_url fills igImageUrl. All six values are
 * strings, the id and time fields included, and a key missing from the JSON leaves its field null.
 */
package in.lanvavio.app.official.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GridPostModal {

    @SerializedName("ig_title")
    @Expose
    private String igTitle;
    @SerializedName("ig_image_url")
    @Expose
    private String igImageUrl;
    @SerializedName("ig_post_type")
    @Expose
    private String igPostType;
    @SerializedName("ig_post_id")
    @Expose
    private String igPostId;
    @SerializedName("ig_group_id")
    @Expose
    private String igGroupId;
    @SerializedName("time_log")
    @Expose
    private String timeLog;

    public String getIgTitle() {
        return igTitle;
    }

    public void setIgTitle(String igTitle) {
        this.igTitle = igTitle;
    }

    public String getIgImageUrl() {
        return igImageUrl;
    }

    public void setIgImageUrl(String igImageUrl) {
        this.igImageUrl = igImageUrl;
    }

    public String getIgPostType() {
        return igPostType;
    }

    public void setIgPostType(String igPostType) {
        this.igPostType = igPostType;
    }

    public String getIgPostId() {
        return igPostId;
    }

    public void setIgPostId(String igPostId) {
        this.igPostId = igPostId;
    }

    public String getIgGroupId() {
        return igGroupId;
    }

    public void setIgGroupId(String igGroupId) {
        this.igGroupId = igGroupId;
    }

    public String getTimeLog() {
        return timeLog;
    }

    public void setTimeLog(String timeLog) {
        this.timeLog = timeLog;
    }
}
