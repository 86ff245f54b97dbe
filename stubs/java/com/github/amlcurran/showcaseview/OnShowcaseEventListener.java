// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// told when the showcase shows and when it has been dismissed.
package com.github.amlcurran.showcaseview;

public interface OnShowcaseEventListener {
    OnShowcaseEventListener NONE = new OnShowcaseEventListener() {
        @Override
        public void onShowcaseViewShow(ShowcaseView showcaseView) {
        }

        @Override
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        }
    };

    void onShowcaseViewShow(ShowcaseView showcaseView);

    void onShowcaseViewDidHide(ShowcaseView showcaseView);
}
