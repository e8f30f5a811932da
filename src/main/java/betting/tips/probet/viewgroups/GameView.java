/*
 * Shows a single result string as text on a round, colored badge.
 */
package betting.tips.probet.viewgroups;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GameView extends RecyclerView.ViewHolder{

    @BindView(R.id.titleTxt) TextView titleTxt;

    public GameView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void update(String result) {

        int circleColor = itemView.getContext().getResources().getColor(R.color.darkRed);

        int winColor = itemView.getContext().getResources().getColor(R.color.colorPrimary);
        int drawColor = itemView.getContext().getResources().getColor(R.color.orange);

        // Case is ignored: "d" or "D" gives orange, "w" or "W" gives the primary color, and any
        // other string, such as "L", keeps dark red.
        if (result.equalsIgnoreCase("d")) {
            circleColor = drawColor;
        } else if (result.equalsIgnoreCase("w")){
            circleColor = winColor;
        }


        titleTxt.setText(result);

        GradientDrawable drawable = new GradientDrawable();
        // A radius far larger than the view rounds the background fully, giving a circle or pill
        // shape around the text.
        drawable.setCornerRadius(5000);
        drawable.setColor(circleColor);

        titleTxt.setBackground(drawable);


    }
}
