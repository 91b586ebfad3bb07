/*
 * Holds typed references to the 23 child views of the onboarding layout plus its RelativeLayout
 * root, so callers reach them as fields instead of repeated findViewById calls. Construction goes
 * through inflate and then bind. inflate builds the view tree from R.layout.activity_on_boarding
 * and can attach it to a parent. bind looks up each required ID under the root in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find. Most views come in pairs,
 * one plain name and one with a Second suffix, giving two sets of native-ad views, each with its
 * own card, shimmer placeholder, icon, texts and call-to-action button, next to a ViewPager2 and
 * an indicator LinearLayout.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class OnBoardingBinding {
    /**
     * Layout root that getRoot returns. It is typed as RelativeLayout because bind casts the
     * inflated root to that class, so the layout's top-level element must be a RelativeLayout or
     * bind throws ClassCastException.
     */
    public final RelativeLayout rootView;

    /**
     * Each field with a Second suffix mirrors its plain counterpart one for one, with the same
     * type, and is looked up from an ID ending in _Second or Second. Each of these views therefore
     * exists twice, and the two sets are held independently.
     */
    public final TextView adChoice;

    public final TextView adChoiceSecond;

    public final TextView body;

    public final TextView bodySecond;

    public final TextView buttonOnBoardingAction;

    public final RelativeLayout ctBtnContainer;

    public final RelativeLayout ctBtnContainerSecond;

    public final AppCompatButton cta;

    public final AppCompatButton ctaSecond;

    public final CardView cvNaturalRemedies;

    public final CardView cvNaturalRemediesSecond;

    public final ImageView icon;

    public final ImageView iconSecond;

    public final LinearLayout layoutOnboardingIndicators;

    public final NativeAdView nativeAdView;

    public final NativeAdView nativeAdViewSecond;

    public final ViewPager2 onboardingViewPager;

    public final TextView primary;

    public final TextView primarySecond;

    /**
     * Bound from R.id.rlNativeAdConatinerSmall. The field name is spelled differently from the
     * resource ID, so search by the ID when tracing this view in the layout.
     */
    public final RelativeLayout rlNativeAdContainerSmall;

    public final RelativeLayout rlNativeAdContainerSmallSecond;

    /**
     * Bound from R.id.shimmer_container_native_Small; its Second counterpart below comes from
     * shimmer_container_native_Small_Second.
     */
    public final ShimmerFrameLayout shimmerContainerNativeSmall;

    public final ShimmerFrameLayout shimmerContainerNativeSmallSecond;

    /**
     * Stores the given views without checking them. Only bind guarantees that every argument is
     * non-null, so a direct caller must pass fully resolved views in this parameter order, which
     * matches the field order.
     */
    public OnBoardingBinding(RelativeLayout rootView, TextView adChoice,
            TextView adChoiceSecond, TextView body, TextView bodySecond,
            TextView buttonOnBoardingAction, RelativeLayout ctBtnContainer,
            RelativeLayout ctBtnContainerSecond, AppCompatButton cta,
            AppCompatButton ctaSecond, CardView cvNaturalRemedies,
            CardView cvNaturalRemediesSecond, ImageView icon, ImageView iconSecond,
            LinearLayout layoutOnboardingIndicators, NativeAdView nativeAdView,
            NativeAdView nativeAdViewSecond, ViewPager2 onboardingViewPager,
            TextView primary, TextView primarySecond, RelativeLayout rlNativeAdContainerSmall,
            RelativeLayout rlNativeAdContainerSmallSecond,
            ShimmerFrameLayout shimmerContainerNativeSmall,
            ShimmerFrameLayout shimmerContainerNativeSmallSecond) {
        this.rootView = rootView;
        this.adChoice = adChoice;
        this.adChoiceSecond = adChoiceSecond;
        this.body = body;
        this.bodySecond = bodySecond;
        this.buttonOnBoardingAction = buttonOnBoardingAction;
        this.ctBtnContainer = ctBtnContainer;
        this.ctBtnContainerSecond = ctBtnContainerSecond;
        this.cta = cta;
        this.ctaSecond = ctaSecond;
        this.cvNaturalRemedies = cvNaturalRemedies;
        this.cvNaturalRemediesSecond = cvNaturalRemediesSecond;
        this.icon = icon;
        this.iconSecond = iconSecond;
        this.layoutOnboardingIndicators = layoutOnboardingIndicators;
        this.nativeAdView = nativeAdView;
        this.nativeAdViewSecond = nativeAdViewSecond;
        this.onboardingViewPager = onboardingViewPager;
        this.primary = primary;
        this.primarySecond = primarySecond;
        this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
        this.rlNativeAdContainerSmallSecond = rlNativeAdContainerSmallSecond;
        this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
        this.shimmerContainerNativeSmallSecond = shimmerContainerNativeSmallSecond;
    }

    /**
     * Returns the root held since construction, which is the same object that inflate produced or
     * bind received.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
     * not turned into LayoutParams until the caller adds the root to a parent.
     */
    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
     * own root rather than the parent, while a given parent still supplies matching LayoutParams.
     * The root is then added by hand when requested.
     */
    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        // A non-null parent is required whenever attachToParent is true; with a null parent this
        // addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so if an ID is missing, the inflated root is already
        // added to the parent when bind throws.
        return bind(root);
    }

    /**
     * Resolves each required child ID under rootView and builds the binding only if all 23 are
     * present.
     */
    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each search, so after a
        // break it names exactly the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the error path below; a full pass returns from inside the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If both body_Second and
            // cta were absent, only body_Second would be reported, because it is searched first.
            id = R.id.adChoice;
            TextView adChoice = ViewBindings.findChildViewById(rootView, id);
            if (adChoice == null) {
                break missingId;
            }

            id = R.id.adChoice_Second;
            TextView adChoiceSecond = ViewBindings.findChildViewById(rootView, id);
            if (adChoiceSecond == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.body_Second;
            TextView bodySecond = ViewBindings.findChildViewById(rootView, id);
            if (bodySecond == null) {
                break missingId;
            }

            id = R.id.buttonOnBoardingAction;
            TextView buttonOnBoardingAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonOnBoardingAction == null) {
                break missingId;
            }

            id = R.id.ctBtnContainer;
            RelativeLayout ctBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctBtnContainer == null) {
                break missingId;
            }

            id = R.id.ctBtnContainer_Second;
            RelativeLayout ctBtnContainerSecond = ViewBindings.findChildViewById(rootView, id);
            if (ctBtnContainerSecond == null) {
                break missingId;
            }

            id = R.id.cta;
            AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.cta_Second;
            AppCompatButton ctaSecond = ViewBindings.findChildViewById(rootView, id);
            if (ctaSecond == null) {
                break missingId;
            }

            id = R.id.cvNaturalRemedies;
            CardView cvNaturalRemedies = ViewBindings.findChildViewById(rootView, id);
            if (cvNaturalRemedies == null) {
                break missingId;
            }

            id = R.id.cvNaturalRemedies_Second;
            CardView cvNaturalRemediesSecond = ViewBindings.findChildViewById(rootView, id);
            if (cvNaturalRemediesSecond == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_Second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.layoutOnboardingIndicators;
            LinearLayout layoutOnboardingIndicators = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnboardingIndicators == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.native_ad_view_Second;
            NativeAdView nativeAdViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdViewSecond == null) {
                break missingId;
            }

            id = R.id.onboardingViewPager;
            ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
            if (onboardingViewPager == null) {
                break missingId;
            }

            id = R.id.primary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.primary_Second;
            TextView primarySecond = ViewBindings.findChildViewById(rootView, id);
            if (primarySecond == null) {
                break missingId;
            }

            id = R.id.rlNativeAdConatinerSmall;
            RelativeLayout rlNativeAdContainerSmall = ViewBindings.findChildViewById(rootView, id);
            if (rlNativeAdContainerSmall == null) {
                break missingId;
            }

            id = R.id.rlNativeAdConatinerSmallSecond;
            RelativeLayout rlNativeAdContainerSmallSecond = ViewBindings.findChildViewById(rootView, id);
            if (rlNativeAdContainerSmallSecond == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native_Small;
            ShimmerFrameLayout shimmerContainerNativeSmall = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerNativeSmall == null) {
                break missingId;
            }

            id = R.id.shimmer_container_native_Small_Second;
            ShimmerFrameLayout shimmerContainerNativeSmallSecond = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerNativeSmallSecond == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two views of the same
            // type here would still compile but bind the wrong view to a field.
            return new OnBoardingBinding((RelativeLayout) rootView, adChoice, adChoiceSecond, body,
                    bodySecond, buttonOnBoardingAction, ctBtnContainer, ctBtnContainerSecond, cta,
                    ctaSecond, cvNaturalRemedies, cvNaturalRemediesSecond, icon, iconSecond,
                    layoutOnboardingIndicators, nativeAdView, nativeAdViewSecond, onboardingViewPager,
                    primary, primarySecond, rlNativeAdContainerSmall, rlNativeAdContainerSmallSecond,
                    shimmerContainerNativeSmall, shimmerContainerNativeSmallSecond);
        }
        // Converts the numeric ID into its full resource name in package:type/entry form, so the
        // message shows a readable ID instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a caller that guards against
        // layout mismatches has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
