/*
 * Lists CalendarDate entries and keeps a single selection. Tapping a date clears every selected
 * flag and marks that date. All rows are then redrawn, and the CalendarAdapterCallback is told
 * which date was picked.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.models.CalendarDate;
import betting.tips.probet.viewgroups.CalendarView;

import java.util.ArrayList;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarView> {

    private ArrayList<CalendarDate> items;
    private CalendarAdapterCallback calendarAdapterCallback;

    public CalendarAdapter(ArrayList<CalendarDate> items, CalendarAdapterCallback calendarAdapterCallback) {
        this.items = items;
        this.calendarAdapterCallback = calendarAdapterCallback;
    }

    public void updateItems(ArrayList<CalendarDate> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CalendarView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_calendar, parent, false);
        return new CalendarView(view);
    }

    @Override
    public void onBindViewHolder(final CalendarView view, final int position) {
        view.update(items.get(position));
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every date first keeps at most one selected; e.g. tapping position 2
                // after position 0 leaves only position 2 flagged.
                for (CalendarDate date: items) {
                    date.setSelected(false);
                }

                items.get(position).setSelected(true);
                // A full redraw repaints both the previously selected row and the newly selected
                // one.
                notifyDataSetChanged();
                // The callback runs after the flags change, so the receiver already sees the new
                // selection.
                calendarAdapterCallback.didPressedDate(items.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //region Callback
    public interface CalendarAdapterCallback {
        void didPressedDate(CalendarDate date);
    }
    //endregion
}
