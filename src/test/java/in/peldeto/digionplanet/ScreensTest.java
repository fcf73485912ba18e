/*
 * Tests for the secondary screens: Reward, Tools, the terms and policy pages, About, and YouTube.
 * The list screens are checked by collecting every view with one id in tree order and comparing
 * their texts and decoded image bytes with the portal data. The HTML screens are checked through
 * the data their WebView loaded. The final tests run offline and cover what the screens do without
 * the portal: the ad views and the Up action to Home.
 */
package in.peldeto.digionplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import in.peldeto.digionplanet.Activities.Aboutus;
import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.Activities.Reward;
import in.peldeto.digionplanet.Activities.TeamandConditions;
import in.peldeto.digionplanet.Activities.Tools;
import in.peldeto.digionplanet.Activities.policy;
import in.peldeto.digionplanet.Activities.youtube_player;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The reward, tools, terms, policy, about and YouTube screens, their ads and their Up action. */
public class ScreensTest extends AppTest {

    private static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        // A pre-order walk, so the views come back in layout order, which for a list is row order.
        if (v.getId() == id) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** Row r's view with ids[f] shows rows[r][f], and there are as many rows as given. */
    private static void rows(View list, int[] ids, String[][] rows) {
        for (int f = 0; f < ids.length; f++) {
            List<View> column = all(list, ids[f]);
            // The row count has to match for each column, so an extra or missing row fails even
            // when the texts shown are right.
            assertEquals(rows.length, column.size());
            for (int r = 0; r < rows.length; r++) {
                assertEquals(rows[r][f], ((TextView) column.get(r)).getText().toString());
            }
        }
    }

    private static byte[][] pngs(String... names) throws Exception {
        byte[][] out = new byte[names.length][];
        // Reads the same image files the portal serves, so the decoded bitmaps can be compared
        // byte for byte.
        for (int i = 0; i < names.length; i++) out[i] = Files.readAllBytes(Paths.get("stubs/portal/data/images", names[i]));
        return out;
    }

    /** Whether the images with that id under list show these pictures, in order. */
    private static boolean shows(View list, int id, byte[][] pictures) {
        List<View> images = all(list, id);
        // The loop runs only when the counts match, and returns false at the first image that is
        // not yet the expected bitmap. This lets waitFor poll until every picture has loaded.
        for (int i = 0; images.size() == pictures.length && i < pictures.length; i++) {
            Drawable d = ((ImageView) images.get(i)).getDrawable();
            // Robolectric records the bytes each bitmap was decoded from, so a picture matches
            // only if it came from that exact file.
            if (!(d instanceof BitmapDrawable)
                    || !Arrays.equals(pictures[i], shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromBytes())) {
                return false;
            }
        }
        // Also covers a count mismatch, in which case the loop never ran.
        return images.size() == pictures.length;
    }

    private static void opens(Activity screen, String url) {
        Intent view = next(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void rewardShowsDatesTiersAndAchieversAndAnAchieverOpensItsLink() throws Exception {
        Reward r = start(Reward.class);
        byte[][] pictures = pngs("achiever1.png", "achiever2.png");
        // The achiever images are the last thing to load, so waiting for them means the dates and
        // tiers have arrived too.
        waitFor(() -> shows(r.achieverList, R.id.achiver_image, pictures));
        assertFalse(r.progressDialog.isShowing());
        assertEquals("2019-04-01", r.startDate.getText().toString());
        assertEquals("2019-06-30", r.endDate.getText().toString());
        String[][] tiers = {{"5000", "5", "25", "Silver"}, {"15000", "10", "100", "Gold"}, {"50000", "20", "500", "Diamond"}};
        rows(r.rewardList, new int[] {R.id.reward_name, R.id.direct_unit, R.id.team_unit, R.id.target_status}, tiers);
        // Each tier's status text has its own colour, checked row by row in the same order as the
        // tiers.
        String[] colours = {"#2E7D32", "#F9A825", "#1565C0"};
        for (int t = 0; t < 3; t++) {
            assertEquals(Color.parseColor(colours[t]),
                    ((TextView) all(r.rewardList, R.id.target_status).get(t)).getCurrentTextColor());
        }
        // Clicking the second achiever's image opens that achiever's link.
        all(r.achieverList, R.id.achiver_image).get(1).performClick();
        opens(r, "https://www.portal.example/achievers/2");
    }

    @Test
    public void toolsShowEachToolAndItsLinkOpens() throws Exception {
        Tools t = start(Tools.class);
        byte[][] pictures = pngs("tool1.png", "tool2.png");
        waitFor(() -> shows(t.toolsList, R.id.image_id, pictures));
        assertFalse(t.progressDialog.isShowing());
        rows(t.toolsList, new int[] {R.id.title_name, R.id.entry_date, R.id.discription}, new String[][] {
                {"Presentation", "2019-02-01", "Slides that explain the plan"},
                {"Banner Pack", "2019-02-15", "Banners for sharing"}});
        // Only the link view of the second tool opens its address, not the whole row.
        all(t.toolsList, R.id.link_id).get(1).performClick();
        opens(t, "https://www.portal.example/tools/banners");
    }

    @Test
    public void offlineRewardAndToolsOfferTryAgainWhichRestartsTheScreen() {
        offline();
        // Offline, each screen shows the connection message and a Try Again button. The button
        // finishes the screen and starts the same class again, without any alert dialog.
        for (Class<? extends Activity> screen : List.of(Reward.class, Tools.class)) {
            Activity a = start(screen);
            assertNotNull(find(a, "please Check Internet Connection..."));
            find(a, "Try Again").performClick();
            assertTrue(a.isFinishing());
            assertEquals(screen.getName(), next(a).getComponent().getClassName());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String page(Activity screen) throws Exception {
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webView));
        // The screens load the portal's HTML with loadData as text/html, not with loadUrl, so the
        // test waits for the last loadData call.
        waitFor(() -> web.getLastLoadData() != null);
        assertEquals("text/html", web.getLastLoadData().mimeType);
        return web.getLastLoadData().data;
    }

    @Test
    public void termsShowThePortalsPageAndBackClosesThem() throws Exception {
        TeamandConditions terms = start(TeamandConditions.class);
        assertTrue(page(terms).contains("<h2>Terms and Conditions</h2>"));
        // Back on the terms screen finishes it.
        terms.onBackPressed();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void policyShowsThePortalsPage() throws Exception {
        assertTrue(page(start(policy.class)).contains("<h2>Privacy Policy</h2>"));
    }

    @Test
    public void aboutShowsTheVersionAndTheTeamTextOpensTerms() {
        Aboutus about = start(Aboutus.class);
        assertEquals("1.0.4", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        // The teamabout text works as a link to the terms screen.
        about.findViewById(R.id.teamabout).performClick();
        assertEquals(TeamandConditions.class.getName(), next(about).getComponent().getClassName());
    }

    @Test
    public void youtubeLoadsItsPage() {
        youtube_player player = start(youtube_player.class);
        // The exact address from the string resource is what loadUrl receives.
        assertEquals("https://www.youtube.com/results?search_query=digionplanet",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void screensShowTheirBannerAndInterstitialWhichBackCloses() {
        // Offline, so the ads show their local form: the banner reads "Ad", and each screen except
        // Tools shows an interstitial dialog.
        offline();
        for (Class<? extends Activity> screen
                : List.of(Tools.class, Reward.class, TeamandConditions.class, policy.class, Aboutus.class)) {
            Activity a = start(screen);
            assertEquals("Ad", ((TextView) a.findViewById(R.id.adView)).getText().toString());
            Dialog ad = ShadowDialog.getLatestDialog();
            if (screen != Tools.class) {
                assertTrue(ad.isShowing());
                // Back on the interstitial closes it.
                ad.onBackPressed();
                assertFalse(ad.isShowing());
            }
        }
    }

    @Test
    public void upOnEveryScreenGoesHomeClearingTop() {
        offline();
        for (Class<? extends Activity> screen : List.of(Reward.class, Tools.class, TeamandConditions.class,
                policy.class, Aboutus.class, youtube_player.class)) {
            Activity a = start(screen);
            // Every screen shows the Up affordance, and its home item starts Home with CLEAR_TOP.
            assertTrue((a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(a).clickMenuItem(android.R.id.home);
            Intent up = next(a);
            assertEquals(Home.class.getName(), up.getComponent().getClassName());
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
