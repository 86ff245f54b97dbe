// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// the fade-in animator's listener; at the end it hands on to the ShowcaseAnimationHelper.
package com.github.amlcurran.showcaseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    private final ShowcaseAnimationHelper helper;

    public AnimatorEndListener(ShowcaseAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.onFadeInEnd();
    }
}
