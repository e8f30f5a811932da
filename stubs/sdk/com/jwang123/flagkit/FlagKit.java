// Stand-in for FlagKit (not served here): a plain colour, derived from the code, in place of each
// country's flag.
package com.jwang123.flagkit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.Locale;

public class FlagKit {

    /**
     * code is an ISO 3166 country code in either case. Any other code throws
     * IllegalArgumentException.
     */
    public static Drawable drawableWithFlag(Context context, String code) {
        String country = code.toUpperCase(Locale.ROOT);
        if (!Arrays.asList(Locale.getISOCountries()).contains(country)) {
            throw new IllegalArgumentException("No flag for " + code);
        }
        return new ColorDrawable(0xFF000000 | (country.hashCode() * 0x9E3779B1 & 0xFFFFFF));
    }
}
