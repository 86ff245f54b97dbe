// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// settings of a showcase view as Common.firstView sets them.
package com.github.amlcurran.showcaseview;

public class ShowcaseConfig {
    /** Set by the caller; the stand-in draws every mode the same way. */
    public int mode;
}
