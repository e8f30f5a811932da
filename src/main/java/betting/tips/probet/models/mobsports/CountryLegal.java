/*
 * Holds a country's legal flag and its disclaimer text, filled by Gson from the "legal" and
 * "disclaimer" keys and passed through Parcels. The legal flag is written as one byte so that a
 * null value survives the round trip.
 */
package betting.tips.probet.models.mobsports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryLegal implements Parcelable{
    @Expose
    @SerializedName("legal")
    private Boolean legal;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    /**
     * Decodes the three-state byte that writeToParcel produces: 0 means null, 1 means true, and
     * any other value means false. For example, byte 2 gives legal = false.
     */
    private CountryLegal(Parcel in) {
        byte tmpLegal = in.readByte();
        legal = tmpLegal == 0 ? null : tmpLegal == 1;
        disclaimer = in.readString();
    }

    /**
     * Reports a missing flag as false, so callers can unbox the result without a null check.
     */
    public Boolean getLegal() {
        return legal == null ? false : legal;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (legal == null ? 0 : legal ? 1 : 2));
        dest.writeString(disclaimer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryLegal> CREATOR = new Creator<CountryLegal>() {
        @Override
        public CountryLegal createFromParcel(Parcel in) {
            return new CountryLegal(in);
        }

        @Override
        public CountryLegal[] newArray(int size) {
            return new CountryLegal[size];
        }
    };
}
