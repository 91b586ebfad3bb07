/*
 * Binds R.layout.activity_select_language to 19 typed child views under a RelativeLayout root.
 * inflate creates the tree and can add it to a parent, then bind resolves each ID in a fixed
 * order. bind either returns a fully populated binding or throws NullPointerException naming the
 * first ID it cannot find. The views cover a header with a back image and header text, a
 * RecyclerView of languages, title, description, done and save texts, and a single set of
 * native-ad views with card, shimmer placeholder, icon, texts and call-to-action button. Unlike
 * the onboarding binding, there is no Second set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class SelectLanguageBinding {
    /**
     * Cast from the inflated root in bind, so the layout's top-level element must be a
     * RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final TextView adChoice;

    public final TextView body;

    public final RelativeLayout ctBtnContainer;

    public final AppCompatButton cta;

    public final CardView cvNaturalRemedies;

    /**
     * Resolved from com.karumi.dexter.R.id.icon instead of this app's R, unlike every other view
     * here.
     */
    public final ImageView icon;

    /**
     * Several fields are named differently from their IDs. backImage is ivBack, splashLayout is
     * linSplash, headerLayout is rlHeader and languagesList is rvLanguages. description and title
     * are textDescription and textTitle. doneText, headerText and saveText are txtDone, txtHeader
     * and txtSave.
     */
    public final ImageView backImage;

    public final LinearLayout splashLayout;

    public final NativeAdView nativeAdView;

    public final TextView primary;

    public final RelativeLayout headerLayout;

    public final RelativeLayout rlNativeAdContainerSmall;

    /**
     * Only the RecyclerView itself is bound here; this class sets neither its adapter nor its
     * layout manager.
     */
    public final RecyclerView languagesList;

    /**
     * Bound from shimmer_container_native_Small, the same ID name the onboarding layout uses for
     * its first shimmer container.
     */
    public final ShimmerFrameLayout shimmerContainer;

    public final TextView description;

    public final TextView title;

    public final TextView doneText;

    public final TextView headerText;

    public final TextView saveText;

    /**
     * Takes views in the same order bind passes them. Nothing is validated here, so the fields are
     * guaranteed non-null only for instances made by bind.
     */
    public SelectLanguageBinding(RelativeLayout rootView, TextView adChoice, TextView body,
            RelativeLayout ctBtnContainer, AppCompatButton cta, CardView cvNaturalRemedies,
            ImageView icon, ImageView backImage, LinearLayout splashLayout,
            NativeAdView nativeAdView, TextView primary, RelativeLayout headerLayout,
            RelativeLayout rlNativeAdContainerSmall, RecyclerView languagesList,
            ShimmerFrameLayout shimmerContainer, TextView description, TextView title,
            TextView doneText, TextView headerText, TextView saveText) {
        this.rootView = rootView;
        this.adChoice = adChoice;
        this.body = body;
        this.ctBtnContainer = ctBtnContainer;
        this.cta = cta;
        this.cvNaturalRemedies = cvNaturalRemedies;
        this.icon = icon;
        this.backImage = backImage;
        this.splashLayout = splashLayout;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.headerLayout = headerLayout;
        this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
        this.languagesList = languagesList;
        this.shimmerContainer = shimmerContainer;
        this.description = description;
        this.title = title;
        this.doneText = doneText;
        this.headerText = headerText;
        this.saveText = saveText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until
     * the root is added to a parent.
     */
    @NonNull
    public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting LayoutInflater attach, so the returned view is the layout root
     * rather than the parent. A true attachToParent with a null parent fails at addView with
     * NullPointerException, and if bind later fails, the root is already attached.
     */
    @NonNull
    public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectLanguageBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            // There are nineteen lookups in a fixed order. If both rvLanguages and txtSave were
            // missing, the error would name rvLanguages, because it is searched first.
            id = R.id.adChoice;
            TextView adChoice = ViewBindings.findChildViewById(rootView, id);
            if (adChoice == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.ctBtnContainer;
            RelativeLayout ctBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctBtnContainer == null) {
                break missingId;
            }

            id = R.id.cta;
            AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.cvNaturalRemedies;
            CardView cvNaturalRemedies = ViewBindings.findChildViewById(rootView, id);
            if (cvNaturalRemedies == null) {
                break missingId;
            }

            // This is the only lookup here that reads its ID from com.karumi.dexter.R, so this
            // line needs that library's R class to declare an id named icon.
            id = com.karumi.dexter.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.linSplash;
            LinearLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
            if (splashLayout == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.primary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.rlNativeAdConatinerSmall;
            RelativeLayout rlNativeAdContainerSmall = ViewBindings.findChildViewById(rootView, id);
            if (rlNativeAdContainerSmall == null) {
                break missingId;
            }

            id = R.id.rvLanguages;
            RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
            if (languagesList == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native_Small;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = R.id.textDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtDone;
            TextView doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.txtSave;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            // Argument order must match the constructor. Swapping two TextViews here would compile
            // and bind the wrong view without any error.
            return new SelectLanguageBinding((RelativeLayout) rootView, adChoice, body,
                    ctBtnContainer, cta, cvNaturalRemedies, icon, backImage, splashLayout,
                    nativeAdView, primary, headerLayout, rlNativeAdContainerSmall, languagesList,
                    shimmerContainer, description, title, doneText, headerText, saveText);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message,
        // and the failure surfaces as NullPointerException rather than as a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
