/*
 * An account record parsed by Gson from server JSON with snake_case keys. CurrentUser also saves
 * it whole to preferences as JSON, and it travels between components as a Parcel. Every field uses
 * a wrapper type so that an absent value stays null. The Parcel constructor and writeToParcel
 * handle the thirteen fields in the same order, using the typed value calls so those nulls
 * survive.
 */
package betting.tips.probet.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("profile_picture")
    private String profilePicture;

    @Expose
    @SerializedName("premium")
    private Boolean premium;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("expires_at")
    private String expiresAt;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * This field has no SerializedName, so Gson maps it to a JSON key with the field's own name,
     * "subscribed".
     */
    @Expose
    private Boolean subscribed;

    private static final long serialVersionUID = 3684468513131389016L;

    /**
     * Gives Gson a no-argument constructor to build instances before it sets the fields.
     */
    public User() {
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    /**
     * A missing premium flag reads as false, so callers can unbox it safely. getSubscribed, by
     * contrast, may return null.
     */
    public Boolean getPremium() {
        return premium == null ? false : premium;
    }

    public Integer getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getToken() {
        return token;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    /**
     * readValue reads the type tag written by writeValue, so null fields come back as null. The
     * order must match writeToParcel field for field, from id through subscribed.
     */
    protected User(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        profilePicture = (String) in.readValue(String.class.getClassLoader());
        premium = (Boolean) in.readValue(Boolean.class.getClassLoader());
        accessToken = (String) in.readValue(String.class.getClassLoader());
        expiresAt = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        platform = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        subscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, and a null tag for null. This lets the
        // Integer and Boolean fields stay null instead of becoming 0 or false.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(profilePicture);
        dest.writeValue(premium);
        dest.writeValue(accessToken);
        dest.writeValue(expiresAt);
        dest.writeValue(token);
        dest.writeValue(platform);
        dest.writeValue(country);
        dest.writeValue(subscribed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name to rebuild User objects and User arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

}
