package betting.tips.probet.models.viewmodels;

/**
 * One row of the match details lists: the layout that shows it and the object it shows.
 */
public class MatchDetailsVM {

    private int layout;
    private Object object;

    public MatchDetailsVM(int layout, Object object) {
        this.layout = layout;
        this.object = object;
    }

    public int getLayout() {
        return layout;
    }

    public Object getObject() {
        return object;
    }
}
