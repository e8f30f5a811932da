/*
 * Section header row with a single title line. update sets the title from a String directly, while
 * bind sets it only when the item is a String and otherwise keeps the previous title.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingsHeaderView extends MainSettingsVH {
    public SettingsHeaderView(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);
    }

    @BindView(R.id.titleTxt)
    TextView titleTxt;

    public void update(String title){
        titleTxt.setText(title);
    }
    @Override
    public void bind(Object item) {
        if(item instanceof String){
            titleTxt.setText((String)item);
        }
    }
}
