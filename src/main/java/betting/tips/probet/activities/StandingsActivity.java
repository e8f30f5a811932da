/*
 * Shows the standings layout and binds it with ButterKnife; the class adds no fields or behaviour
 * of its own.
 */
package betting.tips.probet.activities;

import android.os.Bundle;

import betting.tips.probet.R;

import butterknife.ButterKnife;

public class StandingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings);
        ButterKnife.bind(this);
    }
}
