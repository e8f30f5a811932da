/*
 * Settings row that shows the signed-in user's name, email and premium badge, plus either a photo
 * or text initials. The constructor binds the views through ButterKnife and wires the preferences
 * row to a callback that setCallback supplies later. bind reads the user from CurrentUser on each
 * call and does not use the item it receives.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.models.user.CurrentUser;
import betting.tips.probet.models.user.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ProfileView extends MainSettingsVH {

    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.emailTxt)
    TextView emailTxt;
    @BindView(R.id.preferencesBtn)
    LinearLayout preferencesBtn;
    @BindView(R.id.avatarName)
    TextView avatarName;
    @BindView(R.id.profilePic)
    ImageView profilePic;
    @BindView(R.id.premiumImg)
    ImageView premiumImg;
    /**
     * Must be set before the preferences row is tapped, because the click handler calls it without
     * a null check.
     */
    private ProfileViewCallback callback;

    public ProfileView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        preferencesBtn.setOnClickListener((v) -> callback.preferencesPressed());
    }

    @Override
    public void bind(Object item) {
        // With no stored user the views are left as they were, so a reused row keeps its previous
        // contents.
        User user = CurrentUser.getInstance().getUser(itemView.getContext());
        if (user != null) {
            nameTxt.setText(user.getName());
            emailTxt.setText(user.getEmail());
            // A non-null picture URL picks the mode: the photo and the initials swap places.
            // INVISIBLE is used so that both keep their layout space.
            boolean isSocial = user.getProfilePicture() != null;
            avatarName.setVisibility(isSocial ? View.INVISIBLE : View.VISIBLE);
            profilePic.setVisibility(isSocial ? View.VISIBLE : View.INVISIBLE);
            premiumImg.setVisibility((user.getPremium() ? View.VISIBLE : View.INVISIBLE));
            if (isSocial) {
                // The corner radius is half the view's max width, which rounds the image into a
                // circle when its drawn width equals that max width.
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(profilePic.getMaxWidth() / 2));
                Glide.with(itemView.getContext()).load(user.getProfilePicture()).apply(options).into(profilePic);
            } else {
                // Initials come from the first two space-separated words. For example, "jane doe
                // smith" gives "JD" and "Ana" gives "A". A double space, as in "Jean  Paul",
                // yields an empty second word, so the result is just "J".
                String initials = "";
                String[] userNameSplit = user.getName().split(" ");
                if (userNameSplit.length != 0) {
                    String firstName = userNameSplit[0];
                    if (firstName.length() != 0) {
                        initials = String.valueOf(firstName.charAt(0));
                    }
                }
                if (userNameSplit.length > 1) {
                    String lastName = userNameSplit[1];
                    if (lastName.length() != 0) {
                        initials = initials + String.valueOf(lastName.charAt(0));
                    }
                }
                avatarName.setText(initials.toUpperCase());
            }
        }
    }

    public void setCallback(ProfileViewCallback callback) {
        this.callback = callback;
    }

    public interface ProfileViewCallback {
        void preferencesPressed();
    }
}
