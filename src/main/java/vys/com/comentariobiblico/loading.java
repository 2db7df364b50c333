/*
 * Splash screen that requests a full-screen ad and moves on to Home afterwards. If the ad loads it
 * is shown and Home opens when it is closed; if loading fails Home opens right away. Either path
 * finishes the splash, so going back does not return to it.
 */
package vys.com.comentariobiblico;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class loading extends AppCompatActivity {

    // Duración en milisegundos
    private final int DURACION_SPLASH = 2000; // 2 segundos
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request is sent right after initialize without waiting for its callback, whose body
        // is empty.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {                showInterstitial();   }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(loading.this, Home.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(loading.this, Home.class);
                startActivity(intent);
                finish();
            }

        });


    }


    /**
     * Called from onAdLoaded; isLoaded guards show().
     */
    private void showInterstitial() {
        if 	(mInterstitialAd.isLoaded())
        {mInterstitialAd.show();}

    }
}
