/*
 * Plain holder for one slider entry's image URL and reference URL; both stay null until set.
 */
package in.lanvavio.app.official.modal;

public class SliderUtils {

    String RefURL,SliderImageUrl;

    public String getRefURL() {
        return RefURL;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        SliderImageUrl = sliderImageUrl;
    }

    public void setRefURL(String refURL) {
        RefURL = refURL;
    }

    public String getSliderImageUrl() {
        return SliderImageUrl;
    }
}
