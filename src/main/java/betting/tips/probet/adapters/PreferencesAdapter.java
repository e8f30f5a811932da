/*
 * Lists PreferenceItem entries whose layouts come from cellType, which onCreateViewHolder maps to
 * a SettingView or a ChangePhotoView. Binding hands the item to its holder and then attaches a row
 * click: the item for which isEqual(0) holds calls changePhotoPressed, and every other item
 * reports itself through preferencePressed.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.enums.PreferenceItem;
import betting.tips.probet.viewgroups.ChangePhotoView;
import betting.tips.probet.viewgroups.MainPreferenceVH;
import betting.tips.probet.viewgroups.SettingView;

import java.util.ArrayList;

public class PreferencesAdapter extends RecyclerView.Adapter<MainPreferenceVH> {

    /**
     * Set once in the constructor; this class has no method to replace it.
     */
    private ArrayList<PreferenceItem> items;
    private PreferencesAdapterCallback callback;

    public interface PreferencesAdapterCallback {
        void changePhotoPressed();

        void preferencePressed(PreferenceItem item);
    }

    public PreferencesAdapter(ArrayList<PreferenceItem> items, PreferencesAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull MainPreferenceVH holder, int position) {
        final PreferenceItem item = items.get(position);
        holder.bind(item);
        // The click branch depends only on isEqual(0), not on which holder cellType produced.
        if (item.isEqual(0)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.changePhotoPressed();
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured as final so the listener reports the entry of this
                    // bind.
                    callback.preferencePressed(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MainPreferenceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two layouts listed.
        MainPreferenceVH holder = null;
        View v;
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.view_group_setting:
                v = factory.inflate(R.layout.view_group_setting, parent, false);
                holder = new SettingView(v);
                break;
            case R.layout.view_group_change_photo:
                v = factory.inflate(R.layout.view_group_change_photo, parent, false);
                holder = new ChangePhotoView(v);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The value of cellType is matched against layout ids in onCreateViewHolder, so for
        // example an item whose cellType is view_group_change_photo gets a ChangePhotoView.
        return items.get(position).cellType();
    }
}
