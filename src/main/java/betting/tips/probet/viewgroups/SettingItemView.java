/*
 * Binds one SettingsItem into a settings row and picks the icon source in a fixed order. The first
 * choice is the item's own resource when non-zero, then a FlagKit flag for the language or country
 * rows, and otherwise a hidden icon. If a flag lookup throws, getFlag is the fallback; it maps the
 * app locale to a bundled drawable. Every branch sets the icon's visibility, so a recycled row
 * never keeps a previous row's state.
 */
package betting.tips.probet.viewgroups;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.utilities.AppLocale;
import betting.tips.probet.utilities.CountryStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwang123.flagkit.FlagKit;

/**
 * Settings row with a title and an optional icon. The icon is the item's own drawable, or a flag
 * for the app language (TRANSLATIONS) or stored country (COUNTRY).
 */
public class SettingItemView extends MainSettingsVH {

    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.iconImgView)
    ImageView iconImgView;
    public SettingItemView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(Object item) {
        // The item must be a SettingsItem; any other object throws ClassCastException here.
        SettingsItem settingsItem = (SettingsItem) item;
            titleTxt.setText(settingsItem.title());
            // A non-zero icon wins even for TRANSLATIONS or COUNTRY, so those rows show flags only
            // when their icon is 0.
            if (settingsItem.icon() != 0) {
                iconImgView.setImageResource(settingsItem.icon());
                iconImgView.setVisibility(View.VISIBLE);
            } else  if(settingsItem.isEqual(SettingsItem.TRANSLATIONS)){

                try {
                    // The locale string is adjusted before the lookup: every "vi" becomes "vn" and
                    // every "in" becomes "id", and only then is the string lower-cased. So "vi"
                    // becomes "vn", while "VI" misses the case-sensitive replacements and ends up
                    // as plain "vi".
                    Drawable drawable = FlagKit.drawableWithFlag(itemView.getContext(),AppLocale.getInstance().getLocale(itemView.getContext()).replace("vi","vn").replace("in","id").toLowerCase());
                    iconImgView.setImageDrawable(drawable);
                } catch (Exception e){
                    iconImgView.setImageResource(getFlag());
                }
                iconImgView.setVisibility(View.VISIBLE);
            } else  if(settingsItem.isEqual(SettingsItem.COUNTRY)){

                try {
                    Drawable drawable = FlagKit.drawableWithFlag(itemView.getContext(),CountryStore.getInstance().getCode(itemView.getContext()));
                    iconImgView.setImageDrawable(drawable);
                } catch (Exception e){
                    // This fallback uses the app language, even though this is the country row.
                    iconImgView.setImageResource(getFlag());
                }
                iconImgView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the icon but keeps its space in the row's layout.
                iconImgView.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Compares the app locale, ignoring case, against eight codes; for example, "FR" returns
     * R.drawable.france. Any other value, including a code with a region suffix such as "pt_BR",
     * falls through to R.drawable.english.
     */
    public int getFlag(){
        String locale = AppLocale.getInstance().getLocale(itemView.getContext());
        if(locale.equalsIgnoreCase("es")){
            return R.drawable.spain;
        }
        else if(locale.equalsIgnoreCase("fr")){
            return R.drawable.france;
        }
        else if(locale.equalsIgnoreCase("de")){
            return R.drawable.germany;
        }
        else if(locale.equalsIgnoreCase("ro")){
            return R.drawable.romania;
        }
        else if(locale.equalsIgnoreCase("ru")){
            return R.drawable.russia;
        }
        else if(locale.equalsIgnoreCase("it")){
            return R.drawable.italy;
        }
        else if(locale.equalsIgnoreCase("uk")){
            return R.drawable.ukraine;
        }
        else if(locale.equalsIgnoreCase("pt")){
            return R.drawable.portugal;
        } else {
            return R.drawable.english;
        }
    }
}
