// Stand-in for the com.gyf.barlibrary 2.x library (immersion bar), with only what the app calls:
// which bar ImmersionBar.hideBar hides.
package com.gyf.barlibrary;

/**
 * The library's BarHide also has values for the navigation bar and for showing the bars.
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
