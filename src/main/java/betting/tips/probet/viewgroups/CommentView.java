/*
 * Shows one comment in the match details: its text, relative time, author name and either the
 * author's photo or initials. bind does nothing unless it receives a Comment, so any other object
 * leaves the recycled row's previous content in place.
 */
package betting.tips.probet.viewgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import betting.tips.probet.R;
import betting.tips.probet.models.comments.Comment;
import betting.tips.probet.models.user.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CommentView extends MainMatchDetailsVH {


    @BindView(R.id.commentTxt) TextView commentTxt;
    @BindView(R.id.timeAgoTxt) TextView timeAgoTxt;
    @BindView(R.id.nameTxt) TextView nameTxt;
    @BindView(R.id.avatarName) TextView avatarName;
    @BindView(R.id.profilePic) ImageView profilePic;


    public CommentView(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {

        if (object instanceof Comment) {

            Comment comment = (Comment) object;

            commentTxt.setText(comment.getComment());
            // The relative time text comes from the comment itself, formatted with this view's
            // context.
            timeAgoTxt.setText(comment.timeAgo(itemView.getContext()));

            if (comment.getUser() != null) {
                nameTxt.setText(comment.getUser().getName());
            }

            User user = comment.getUser();

            // Without a user, the name is cleared and neither the photo nor the initials show.
            if (user != null) {
                nameTxt.setText(user.getName());

                // With a user present, exactly one of photo and initials is shown, and INVISIBLE
                // keeps the other's space in the layout.
                boolean hasPicture = user.getProfilePicture() != null;

                avatarName.setVisibility(hasPicture ? View.INVISIBLE : View.VISIBLE);
                profilePic.setVisibility(hasPicture ? View.VISIBLE : View.INVISIBLE);

                if (hasPicture) {

                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(profilePic.getMaxWidth() / 2));

                    Glide.with(itemView.getContext()).
                            load(user.getProfilePicture()).
                            apply(options).
                            into(profilePic);

                } else {

                    String avatarNameString = "";

                    // Initials take the first character of the first two space-separated name
                    // parts and are uppercased: "ana lopez" gives "AL", while " Bob" splits into
                    // an empty first part and gives just "B".
                    String[] nameParts = user.getName().split(" ");

                    if (nameParts.length != 0 && nameParts[0].length() != 0) {
                        avatarNameString = String.valueOf(nameParts[0].charAt(0));
                    }

                    if (nameParts.length > 1 && nameParts[1].length() != 0) {
                        avatarNameString += String.valueOf(nameParts[1].charAt(0));
                    }

                    avatarName.setText(avatarNameString.toUpperCase());
                }


            } else {
                nameTxt.setText("");
                avatarName.setVisibility(View.INVISIBLE);
                profilePic.setVisibility(View.INVISIBLE);
            }

        }
    }
}
