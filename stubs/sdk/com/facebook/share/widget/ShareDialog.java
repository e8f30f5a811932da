// Stand-in for the Facebook SDK's ShareDialog (sharing to Facebook can't be reached here): shows
// nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public ShareDialog(Activity activity) {
    }

    public void show(ShareLinkContent content, Mode mode) {
    }

    public enum Mode {
        AUTOMATIC
    }
}
