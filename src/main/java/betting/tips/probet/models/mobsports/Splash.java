/*
 * Holds splash-screen data: an error code and message, the splash image name and URL, and two
 * labelled links, each with its own background colour. Gson fills it from snake_case JSON keys,
 * and it travels between components as a Parcel. The Parcel constructor and writeToParcel must
 * keep the same field order, and the nullable error code is framed with a marker byte. The getters
 * return the fields as stored, so any of them can be null.
 */
package betting.tips.probet.models.mobsports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Splash implements Parcelable {
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_msg")
    @Expose
    private String errorMessage;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("splash_name")
    @Expose
    private String splashName;

    @SerializedName("splash_url")
    @Expose
    private String splashUrl;

    @SerializedName("register_label")
    @Expose
    private String registerLabel;

    @SerializedName("register_link")
    @Expose
    private String registerLink;

    @SerializedName("register_bg_color")
    @Expose
    private String registerBgColor;

    @SerializedName("deep_label")
    @Expose
    private String deepLabel;

    @SerializedName("deep_link")
    @Expose
    private String deepLink;

    @SerializedName("deep_bg_color")
    @Expose
    private String deepBgColor;

    /**
     * Reads the marker byte first. The int follows only when the marker is non-zero, which mirrors
     * writeToParcel. The strings then come in the written order, from errorMessage through
     * deepBgColor.
     */
    protected Splash(Parcel in) {
        if (in.readByte() == 0) {
            error = null;
        } else {
            // The int is read only when the marker says one was written, so a null error consumes
            // no int and the strings that follow stay aligned.
            error = in.readInt();
        }
        errorMessage = in.readString();
        id = in.readString();
        country = in.readString();
        splashName = in.readString();
        splashUrl = in.readString();
        registerLabel = in.readString();
        registerLink = in.readString();
        registerBgColor = in.readString();
        deepLabel = in.readString();
        deepLink = in.readString();
        deepBgColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null int, so a presence byte comes first. For example, a null
        // error writes only 0, while error = 5 writes 1 and then 5.
        if (error == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(error);
        }
        // Strings can be written directly because Parcel string writes accept null. They must stay
        // in this order to match the constructor.
        dest.writeString(errorMessage);
        dest.writeString(id);
        dest.writeString(country);
        dest.writeString(splashName);
        dest.writeString(splashUrl);
        dest.writeString(registerLabel);
        dest.writeString(registerLink);
        dest.writeString(registerBgColor);
        dest.writeString(deepLabel);
        dest.writeString(deepLink);
        dest.writeString(deepBgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name to rebuild Splash objects and Splash arrays
     * from a Parcel.
     */
    public static final Creator<Splash> CREATOR = new Creator<Splash>() {
        @Override
        public Splash createFromParcel(Parcel in) {
            return new Splash(in);
        }

        @Override
        public Splash[] newArray(int size) {
            return new Splash[size];
        }
    };

    /**
     * Can return null when the JSON has no "error" key, because the field is a boxed Integer that
     * is never given a default.
     */
    public Integer getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getDeepLabel() {
        return deepLabel;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getRegisterBgColor() {
        return registerBgColor;
    }

    public String getDeepBgColor() {
        return deepBgColor;
    }

    public String getRegisterLabel() {
        return registerLabel;
    }

    public String getRegisterLink() {
        return registerLink;
    }

    public String getSplashName() {
        return splashName;
    }

    public String getSplashUrl() {
        return splashUrl;
    }
}
