/*
 * Checks the splash screen on two launches against a local backend. The first launch shows the
 * skip countdown, caches the START_PAGE advert's image URL in SPLASH_IMG_URL and finishes into the
 * login choice. On the second launch the cached advert shows. A tap on it starts the login choice
 * and the web page together and finishes the splash. The web page is then built from its intent to
 * check the URL its WebView loaded, which findWebView locates in the view tree.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/** The launch through the splash, its advert from the backend, and a tap on the cached advert. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    private BackendServer backend;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launchShowsSplashThenLoginChoiceAndTheCachedAdvertOpensItsLink() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        View root = first.get().getWindow().getDecorView();
        // The skip label starts with its countdown at 3.
        assertTrue(Screens.texts(root).contains("跳过 3"));
        // the advert of START_PAGE comes from the backend and is cached for the next launch
        assertTrue(Screens.waitFor(() -> !data.readTempData("SPLASH_IMG_URL").isEmpty()));
        String image = data.readTempData("SPLASH_IMG_URL");
        // The image URL comes from the local backend; the URL is also the assertion message.
        assertTrue(image, image.startsWith(backend.baseUrl()));
        assertTrue(Screens.waitFor(() -> first.get().isFinishing()));
        Screens.startNext(LoginSelectActivity.class);

        // second launch: the cached advert shows; a tap opens its link above the login choice
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The advert view is looked up by the platform id android.R.id.icon.
        View advert = second.findViewById(android.R.id.icon);
        assertNotNull(advert);
        advert.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // startActivities: the web page is started last, on top of the login choice
        Intent above = app.getNextStartedActivity();
        Intent below = app.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), above.getComponent().getClassName());
        assertEquals(LoginSelectActivity.class.getName(), below.getComponent().getClassName());
        String link = above.getStringExtra("url");
        assertTrue(link, link.startsWith(backend.baseUrl()));
        assertTrue(second.isFinishing());
        // Building WebViewActivity from the captured intent checks that its url extra is what the
        // WebView loads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, above).setup().get();
        WebView webView = findWebView(web.getWindow().getDecorView());
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree. It returns the view itself if it is a WebView,
     * otherwise the first WebView found among the children in order, or null when there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
