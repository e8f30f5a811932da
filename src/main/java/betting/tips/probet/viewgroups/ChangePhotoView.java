/*
 * Settings row that shows the current user's photo or, without one, their initials, and titles
 * itself as change or add picture to match. bind ignores its argument and reads the user from
 * CurrentUser on every call.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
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

public class ChangePhotoView extends MainPreferenceVH{


    @BindView(R.id.titleTxt) TextView titleTxt;
    @BindView(R.id.avatarName) TextView avatarName;
    @BindView(R.id.profilePic) ImageView profilePic;


    public ChangePhotoView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(Object object) {

        User user = CurrentUser.getInstance().getUser(itemView.getContext());

        boolean hasPicture = user.getProfilePicture() != null;

        // Exactly one of photo and initials is visible; INVISIBLE rather than GONE keeps the
        // hidden view's space in the layout.
        avatarName.setVisibility(hasPicture ? View.INVISIBLE : View.VISIBLE);
        profilePic.setVisibility(hasPicture ? View.VISIBLE : View.INVISIBLE);

        if (hasPicture) {

            titleTxt.setText(itemView.getResources().getString(R.string.change_picture));

            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(profilePic.getMaxWidth() / 2));

            Glide.with(itemView.getContext()).
                    load(user.getProfilePicture()).
                    apply(options).
                    into(profilePic);

        } else {

            titleTxt.setText(itemView.getResources().getString(R.string.add_picture));

            String avatarNameString = "";

            // Initials take the first character of the first two space-separated parts, case
            // unchanged: "ana lopez" gives "al", "Ana" gives "A", and an empty name gives an empty
            // string.
            String[] nameParts = user.getName().split(" ");

            if (nameParts.length != 0 && nameParts[0].length() != 0) {
                avatarNameString = String.valueOf(nameParts[0].charAt(0));
            }

            if (nameParts.length > 1 && nameParts[1].length() != 0) {
                avatarNameString += nameParts[1].charAt(0);
            }

            avatarName.setText(avatarNameString);
        }

    }
}
