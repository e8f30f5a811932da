/*
 * Shows one CalendarDate as a day name and a date, with colors that swap by selection state.
 * update runs per bind and recolors every view each time, so a recycled row never keeps the
 * previous date's highlight.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.CalendarDate;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CalendarView extends RecyclerView.ViewHolder{

    @BindView(R.id.dayNameTxt) TextView dayNameTxt;
    @BindView(R.id.dateTxt) TextView dateTxt;
    @BindView(R.id.cardView) CardView cardView;
    @BindView(R.id.separatorView) View separatorView;

    public CalendarView(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void update(CalendarDate calendarDate) {
        boolean isSelected = calendarDate.getSelected();

        // Selected gives a primary card, white separator and white text; unselected gives a white
        // card, gray separator and black text. The date text tests the negated flag but ends with
        // the same colors as the day name.
        cardView.setCardBackgroundColor(itemView.getContext().getResources().getColor(isSelected ? R.color.colorPrimary : R.color.white));
        separatorView.setBackgroundColor(itemView.getContext().getResources().getColor(isSelected ? R.color.white : R.color.gray));

        dayNameTxt.setTextColor(itemView.getContext().getResources().getColor(isSelected ? R.color.white : R.color.black));
        dateTxt.setTextColor(itemView.getContext().getResources().getColor(!isSelected ? R.color.black : R.color.white));

        dayNameTxt.setText(calendarDate.getDayName());
        dateTxt.setText(calendarDate.getDate());
    }
}
