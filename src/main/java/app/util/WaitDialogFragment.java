/*
 * Dialog whose whole content is one ProgressBar, made in code with no layout file.
 */
package app.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * The wait dialog shown while a rewarded ad loads (SkinCategoryAdapter).
 */
public class WaitDialogFragment extends DialogFragment {
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressBar = new ProgressBar(getContext());
        // Starts determinate, so nothing spins until startProgress.
        progressBar.setIndeterminate(false);
        return progressBar;
    }

    /** Sets the progress running. */
    public void startProgress() {
        // Before onCreateView the bar is null and the call does nothing.
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        }
    }
}
