package betting.tips.probet.utilities;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Utility to show a list to pick from and get the pressed index back
 */
public class Picker {

    /**
     * The negative button reports -1.
     */
    public static void showAlert(Context context, String title, CharSequence[] items, PickerCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setItems(items, (dialog, which) -> callback.itemPressed(which))
                .setNegativeButton("Cancel", (dialog, which) -> callback.itemPressed(-1));

        builder.show();
    }

    public interface PickerCallback {
        void itemPressed(int i);
    }
}
