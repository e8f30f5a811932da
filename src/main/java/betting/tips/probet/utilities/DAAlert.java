/*
 * Builds and shows a dialog with fixed English button labels. Proceed reports true and Cancel
 * reports false to the callback. Closing the dialog another way, such as with back or a tap
 * outside, calls no button listener, so the callback may never run.
 */
package betting.tips.probet.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Utility to show alert and get the result from a button press
 */

public class DAAlert {
    public static void showAlert(Context context, String title, String message, AlertCallback listener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The listener is only used here, when a button is pressed, so it must be
                        // non-null by then.
                        listener.pressed(true);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.pressed(false);
                    }
                });

        builder.show();
    }

    public interface AlertCallback {
        void pressed(boolean choice);
    }
}
