package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a view that the layouts hold and that shows no ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no ad to show, the banner takes no room.
        setVisibility(GONE);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
