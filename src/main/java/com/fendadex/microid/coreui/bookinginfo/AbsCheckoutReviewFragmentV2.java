package com.fendadex.microid.coreui.bookinginfo;

/** The review without concession passes. */
public abstract class AbsCheckoutReviewFragmentV2 extends AbsCheckoutReviewFragment {
}
