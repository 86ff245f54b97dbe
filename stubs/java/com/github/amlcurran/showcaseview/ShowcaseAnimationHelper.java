// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// finishes showing the view once its fade-in has run.
package com.github.amlcurran.showcaseview;

public class ShowcaseAnimationHelper {
    private final ShowcaseView showcaseView;

    public ShowcaseAnimationHelper(ShowcaseView showcaseView) {
        this.showcaseView = showcaseView;
    }

    void onFadeInEnd() {
        showcaseView.listener.onShowcaseViewShow(showcaseView);
    }
}
