package betting.tips.probet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the layout a tab names in getLayoutResource and binds its views. They stay bound once
 * the view is destroyed, so a server answer that arrives after the tab is left still finds them.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutResource();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
