/*
 * Base for rows in a sectioned prediction list. Subclasses draw an untyped object in bind, and a
 * shared public listener field receives match and league presses.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

import betting.tips.probet.models.League;
import betting.tips.probet.models.Match;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

public abstract class MainPredictionVH extends SectionedViewHolder {
    public PredictionPressedListener listener;

    public void setListener(PredictionPressedListener listener) {
        this.listener = listener;
    }

    public MainPredictionVH(View view) {
        super(view);
    }

    public abstract void bind(Object object);

    /**
     * Implemented by the list's owner so that rows can report which match or league was tapped.
     */
    public interface PredictionPressedListener {
        void onMatchPressed(Match match);
        void onLeaguePressed(League league);
    }
}
