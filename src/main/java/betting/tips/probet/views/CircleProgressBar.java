/*
 * A labelled circular progress view that shows a whole percentage both as text and as the bar's
 * progress. It tints the bar with the primary color when active and black otherwise. Construction
 * inflates the layout into this view and applies the title, starting progress and active flag from
 * XML attributes. After that, updateProgress replaces the value and the tint from a percentage
 * string.
 */
package betting.tips.probet.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import betting.tips.probet.R;

public class CircleProgressBar extends LinearLayout {

    /**
     * Kept for the color lookups in circleIsActive; init sets it before any tint is applied.
     */
    private Context context;

    private TextView percentageTxt;
    private ProgressBar progressBar;

    public CircleProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void updateProgress(String progress, boolean isActive) {
        // Only the exact suffix " %" is removed: "45 %" gives 45 and shows "45%", while "45%" or
        // an empty string makes parseInt throw NumberFormatException.
        final int percentage = Integer.parseInt(progress.replace(" %", ""));
        percentageTxt.setText(String.valueOf(percentage) + "%");
        progressBar.setProgress(percentage);

        circleIsActive(isActive);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_circle_progress, this);

        final TextView titleTxt = view.findViewById(R.id.titleTxt);
        percentageTxt = view.findViewById(R.id.percentageTxt);
        progressBar = view.findViewById(R.id.progressBar);

        if (attrs != null) {
            // The array is recycled even if reading fails. Without attrs, the label, progress and
            // color keep their layout defaults.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
            try {
                final String labelStr = a.getString(R.styleable.CircleProgressBar_circleTitle);
                titleTxt.setText(labelStr);

                // Missing attributes fall back to progress 0 and the inactive black tint.
                final int progress = a.getInteger(R.styleable.CircleProgressBar_circleProgress, 0);
                progressBar.setProgress(progress);

                final boolean isActive = a.getBoolean(R.styleable.CircleProgressBar_circleActive, false);
                circleIsActive(isActive);
            } finally {
                a.recycle();
            }
        }
    }

    private void circleIsActive(boolean isActive) {
        final int primaryColor = context.getResources().getColor(R.color.colorPrimary);
        final int blackColor = context.getResources().getColor(R.color.black);

        // SRC_ATOP paints the chosen color only over the drawable's opaque pixels, so the progress
        // ring keeps its shape.
        progressBar.getProgressDrawable().setColorFilter(
                !isActive ? blackColor : primaryColor, PorterDuff.Mode.SRC_ATOP);
    }

}
