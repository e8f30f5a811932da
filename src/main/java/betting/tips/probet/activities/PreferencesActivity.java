/*
 * Shows the settings list and handles its actions: changing the profile photo, opening a URL for
 * items that have one, signing out, and opening the premium screen. The list of four
 * PreferenceItem entries is built before the adapter is created and is shared with it. A photo
 * comes from the camera (request 0) or the gallery (request 1), is written to image.png in
 * internal storage, and is uploaded through AuthAPIManager, after which the adapter refreshes. The
 * premium button's visibility is checked again on every resume.
 */
package betting.tips.probet.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import betting.tips.probet.R;
import betting.tips.probet.adapters.PreferencesAdapter;
import betting.tips.probet.enums.PreferenceItem;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.user.User;
import betting.tips.probet.network.auth.AuthAPIManager;
import betting.tips.probet.utilities.UnlockTips;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PreferencesActivity extends BaseActivity implements PreferencesAdapter.PreferencesAdapterCallback {

    @BindView(R.id.signOutBtn)
    TextView signOutBtn;

    @BindView(R.id.preferencesRecyclerView)
    RecyclerView preferencesRecyclerView;

    @BindView(R.id.premiumBtn)
    ImageView premiumBtn;

    private PreferencesAdapter preferencesAdapter;

    /**
     * The same list object is handed to the adapter, so changes made here show up after the
     * adapter is notified.
     */
    private ArrayList<PreferenceItem> preferences = new ArrayList<>();

    private Bitmap pickedImage;

    private static final int rcCC = 33;
    private boolean isCC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        ButterKnife.bind(this);

        Analytics.userSelectedPreferences(this);
        // Filled before the adapter is created, so the first layout already shows all four items.
        getPreferences();

        preferencesAdapter = new PreferencesAdapter(preferences, this);
        preferencesRecyclerView.setAdapter(preferencesAdapter);

        signOutBtn.setOnClickListener(v -> logout());
        premiumBtn.setOnClickListener(v -> showActivity(UnlockPremiumActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on each resume so the button follows unlock changes made on other screens;
        // INVISIBLE keeps its space in the layout.
        premiumBtn.setVisibility(UnlockTips.needsUnlock(this) ? View.VISIBLE : View.INVISIBLE);
    }

    private void getPreferences() {
        preferences.clear();
        preferences.add(new PreferenceItem(PreferenceItem.CHANGE_PHOTO));
        preferences.add(new PreferenceItem(PreferenceItem.REMEMBER_FILTERS));
        preferences.add(new PreferenceItem(PreferenceItem.TERMS));
        preferences.add(new PreferenceItem(PreferenceItem.PRIVACY));
    }

    @Override
    public void changePhotoPressed() {
        pickPhoto();
    }

    @Override
    public void preferencePressed(PreferenceItem item) {
        String url = item.url();
        // Items without a URL do nothing when pressed.
        if(url != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    void pickPhoto() {
        // The dialog order matters: index 0 is the camera and index 1 is the gallery, matching
        // performImgPicAction.
        String[] items = new String[2];
        items[0] = getResources().getString(R.string.camera);
        items[1] = getResources().getString(R.string.gallery);

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                performImgPicAction(item);
            }
        });
        adb.show();
    }

    void performImgPicAction(int item) {
        // Only index 1 opens the gallery; any other index opens the camera.
        if (item == 1) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 1);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those in performImgPicAction. The camera returns a bitmap in the
        // "data" extra, while the gallery returns a content URI that is decoded here. Decode
        // failures are logged and the photo stays unchanged.
        switch (requestCode) {
            case 0: {
                if (resultCode == RESULT_OK) {
                    Bitmap image = (Bitmap) data.getExtras().get("data");
                    changePhoto(image);
                }
                break;
            }
            case 1: {
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        changePhoto(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void changePhoto(Bitmap bitmap) {
        File filesDir = getFilesDir();
        // The same file name is used every time, so each new photo overwrites the last one.
        File imageFile = new File(filesDir, "image" + ".png");

        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            // A write error is only logged; the upload below still runs with whatever the file
            // holds.
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }

        // The callback ignores the returned user and message and only redraws the list.
        AuthAPIManager.getInstance().changeProfilePicture(this, imageFile, (user, message) -> preferencesAdapter.notifyDataSetChanged());
    }

    private void logout() {
        // The progress dialog from BaseActivity stays up until the logout callback dismisses it
        // and closes the screen.
        pd.show();
        AuthAPIManager.getInstance().logout(this, (user, message) -> {
            pd.dismiss();
            Analytics.loggedOut(PreferencesActivity.this);
            finish();
        });
    }
}
