/*
 * Match-details row that shows two blocks of team facts side by side.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import betting.tips.probet.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TeamStatsView extends MainMatchDetailsVH {


    @BindView(R.id.homeFactsTxt)
    TextView homeFactsTxt;
    @BindView(R.id.awayFactsTxt)
    TextView awayFactsTxt;


    public TeamStatsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // The item must be an ArrayList of CharSequence. Entry 0 goes to home and entry 1 to away,
        // and later entries are ignored. A list with fewer than two entries leaves both texts as
        // they were.
        ArrayList<CharSequence> facts = (ArrayList<CharSequence>) item;
        if(facts.size() >= 2){
            homeFactsTxt.setText(facts.get(0));
            awayFactsTxt.setText(facts.get(1));
        }
    }
}
