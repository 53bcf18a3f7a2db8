/*
 * Hosts a single web page fragment in one container and picks between two fragment types from the
 * launching intent. onCreate asks createInitialFragment for the fragment. That call reads the
 * integer extra "state" into pageState: 9 yields the URL-only fragment, while any other value, a
 * missing intent or missing extras yields the fuller fragment that carries title, ids and flags.
 * When the fuller fragment is showing, back presses first step back through the page history.
 */
package com.zenrarix.android.feature.webview;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrarix.android.R;

public class WebViewActivity extends FragmentActivity {
    /**
     * Starts at -1 and is set only in createInitialFragment. It stays -1 when the intent or its
     * extras are missing.
     */
    private int pageState = -1;
    protected Fragment createWebFragment()
    {
        WebViewFragment2 web=new WebViewFragment2();
        try
        {
            Bundle b = new Bundle();
            // Each extra is copied under the same key with a default, so a missing one becomes "",
            // false or -1. If getExtras returns null, the exception is caught and the fragment is
            // returned without arguments, and the fragment's onCreate then finishes this activity.
            b.putString("title", getIntent().getExtras().getString("title", ""));
            b.putString("url", getIntent().getExtras().getString("url", ""));
            b.putString("v_rid", getIntent().getExtras().getString("v_rid", ""));
            b.putString("src", getIntent().getExtras().getString("src", ""));
            b.putString("p_id", getIntent().getExtras().getString("p_id", ""));
            b.putBoolean("isFvr", getIntent().getExtras().getBoolean("isFvr", false));
            b.putBoolean("from_profile", getIntent().getExtras().getBoolean("from_profile", false));
            b.putInt("state",getIntent().getExtras().getInt("state", -1));
            web.setArguments(b);
        }
        catch( Exception e ){
        }
        return web;
    }

    protected Fragment createUrlFragment() {
        WebViewFragment web = new WebViewFragment();
        try
        {
            Bundle b = new Bundle();
            b.putString("url", getIntent().getExtras().getString("url", ""));
            b.putInt("state",getIntent().getExtras().getInt("state", -1));
            web.setArguments(b);
        }
        catch( Exception e ){
        }
        return web;
    }


    protected String getFragmentTag() {
        // Example: pageState 9 gives the simple name of the URL-only fragment class, while -1 or
        // any other value gives the fuller one's, matching the choice made in
        // createInitialFragment.
        return pageState==9  ? WebViewFragment.class.getSimpleName(): WebViewFragment2.class.getSimpleName();
    }

    protected Fragment createInitialFragment() {

        Intent intent = getIntent();
        if ( intent == null )
            return createWebFragment();

        Bundle b = intent.getExtras();
        if ( b == null )
            return createWebFragment();
        pageState=b.getInt("state", -1);
        if( pageState==9){
            return createUrlFragment();
        }else{

            return createWebFragment();
        }

    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frg = manager.findFragmentById(R.id.container);
        if ( frg != null ) {
            if ( frg instanceof WebViewFragment2 ) {
                WebViewFragment2 web = (WebViewFragment2)frg;
                // goBackInWebView returns false when the page has no history left; only then does
                // the activity close, using a slide-down exit animation.
                if ( !web.goBackInWebView() ) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_down);
                }
            }
            else
                super.onBackPressed();
        }
        else
            super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        FragmentManager manager = getSupportFragmentManager();

        Fragment fragment = createInitialFragment();
        // Must run after createInitialFragment, because it reads the pageState that call sets.
        String tag = getFragmentTag();

        if ( manager != null && fragment != null ) {
            if(pageState==9){
                manager.beginTransaction().replace(R.id.container, fragment, tag).commit();
            }else{
                manager.beginTransaction().replace(R.id.container, fragment, tag).commit();
            }

        }
    }

}
