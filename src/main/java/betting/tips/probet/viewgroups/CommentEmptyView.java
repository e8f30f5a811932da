/*
 * Match-detail row with no bound views; bind does nothing, so the layout shows as inflated.
 */
package betting.tips.probet.viewgroups;

import android.view.View;

public class CommentEmptyView extends MainMatchDetailsVH {
    public CommentEmptyView(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(Object object) {

    }


}
