/*
 * Holds one app entry from the backend's app list. Gson fills the private fields from the JSON
 * keys named in each SerializedName, and the getters only read them, so any key missing from the
 * JSON leaves its field null.
 */
package in.lanvavio.app.official.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One app of the apps list as parsed by Gson. appUrl holds the app's package name.
 */
public class AppDataModal {

    @SerializedName("app_logo")
    @Expose
    private String appLogo;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_desc")
    @Expose
    private String appDesc;
    @SerializedName("rel_date")
    @Expose
    private String relDate;
    @SerializedName("app_url")
    @Expose
    private String appUrl;

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getRelDate() {
        return relDate;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
