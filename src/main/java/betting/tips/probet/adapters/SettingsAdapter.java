/*
 * Lists SettingsItem entries whose layouts come from cellType and are mapped to SettingItemView,
 * AuthView or ProfileView. On bind the item decides the wiring: an item where isEqual(5) holds
 * gets an auth callback, one where isEqual(0) holds gets a profile callback leading to
 * preferencesPressed, and every other item gets a row click that reports it via settingPressed.
 * updateItems swaps the list and rebinds every row.
 */
package betting.tips.probet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.enums.SettingsItem;
import betting.tips.probet.viewgroups.AuthView;
import betting.tips.probet.viewgroups.MainSettingsVH;
import betting.tips.probet.viewgroups.ProfileView;
import betting.tips.probet.viewgroups.SettingItemView;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<MainSettingsVH> {

    private ArrayList<SettingsItem> items;
    private SettingsAdapterCallback callback;

    public interface SettingsAdapterCallback {

        void settingPressed(SettingsItem item);

        void authPressed(boolean auth);

        void preferencesPressed();
    }

    public SettingsAdapter(ArrayList<SettingsItem> items, SettingsAdapterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public void updateItems(ArrayList<SettingsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MainSettingsVH holder, int position) {
        final SettingsItem item = items.get(position);
        holder.bind(item);

        // The casts need the isEqual(5) item to have the auth layout and the isEqual(0) item the
        // profile layout from cellType; any other pairing throws ClassCastException here.
        if (item.isEqual(5)) {
            ((AuthView)holder).setCallback(auth -> callback.authPressed(auth));
        } else if (item.isEqual(0)) {
            ((ProfileView)holder).setCallback(() -> callback.preferencesPressed());
        } else {
            // Only plain rows get a whole-row click; auth and profile rows rely on their holders'
            // own callbacks.
            holder.itemView.setOnClickListener(v -> callback.settingPressed(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MainSettingsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three layouts listed.
        MainSettingsVH holder = null;
        View v;
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.view_group_setting_item:
                v = factory.inflate(R.layout.view_group_setting_item, parent, false);
                holder = new SettingItemView(v);
                break;
            case R.layout.view_group_auth:
                v = factory.inflate(R.layout.view_group_auth, parent, false);
                holder = new AuthView(v);
                break;
            case R.layout.view_group_profile:
                v = factory.inflate(R.layout.view_group_profile, parent, false);
                holder = new ProfileView(v);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The value of cellType is matched against the layout ids in onCreateViewHolder.
        SettingsItem item = items.get(position);
        return item.cellType();
    }
}
