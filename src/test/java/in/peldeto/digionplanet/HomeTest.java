/*
 * Tests for the Home activity. Most tests sign in a portal user, start Home and wait for both
 * portal answers to settle. They then open the drawer through the toolbar's navigation button,
 * click drawer items or dialog buttons, and check the resulting intents with next. Some tests skip
 * the portal by going offline and calling HomeDataListener or UpdateAvailableHandler directly with
 * a raw reply string.
 */
package in.peldeto.digionplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.belrobex.listeners.HomeDataListener;
import app.belrobex.listeners.UpdateAvailableHandler;
import in.peldeto.digionplanet.Activities.*;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home: dashboard data, update prompt, drawer items, contact dialog and logout. */
public class HomeTest extends AppTest {
    /**
     * The same address that UpdateNowListener hard-codes; the update prompt and Rate Us are both
     * checked against it.
     */
    static final String PLAY = "https://play.google.com/store/apps/details?id=example.brightad.app";

    static AlertDialog update() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a latest alert whose title is the update title counts, so the logout or any other
        // dialog yields null.
        return d != null && "New update found".contentEquals(shadowOf(d).getTitle()) ? d : null;
    }

    static Home home(String uId) throws InterruptedException {
        signedIn(uId);
        Home h = start(Home.class);
        // Waits for two separate portal replies: the progress dialog closing marks the dashboard
        // data, and the update prompt marks the version check. Both have to arrive before a test
        // can assert on a settled screen.
        waitFor(() -> !h.progressDialog.isShowing() && update() != null);
        return h;
    }

    static String text(Activity a, int id) {
        // Throws a ClassCastException if the id is not a TextView, which suits the dashboard
        // fields read here.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Bitmap picture(Home h) {
        ImageView v = h.findViewById(R.id.imageView);
        // Null until a bitmap drawable is set, which lets waitFor poll it while the picture is
        // fetched.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    static void indicator(Home h) {
        Toolbar t = h.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // Toolbar offers no getter for its navigation button, so the button is found by matching
        // its content description. get(0) throws if nothing matches.
        t.findViewsWithText(found, t.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    static boolean open(Home h) {
        // The drawer counts as open when nav_view is visible; the tests rely on this after each
        // toggle or item click.
        return h.findViewById(R.id.nav_view).getVisibility() == View.VISIBLE;
    }

    static void item(Home h, String title) {
        indicator(h);
        // Opens the drawer first, then clicks the first view under nav_view whose text equals the
        // title.
        find(h.findViewById(R.id.nav_view), title).performClick();
    }

    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling the dialog's looper lets the dismissal run, so isShowing has settled before the
        // check.
        shadowOf(d.getContext().getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    static void assertOpens(Intent i, String action, String data) {
        assertEquals(action, i.getAction());
        assertEquals(data, i.getDataString());
    }

    @Test
    public void dashboardShowsWelcomeDataRoundPictureSlidesAndNews() throws Exception {
        // Seeds the camera_pic preference so Home has a picture address to fetch; the end of this
        // test waits for that picture.
        prefs().edit().putString("camera_pic", "https://www.portal.example/app/images/profile_asha.png").commit();
        Home h = home("101");
        assertEquals("DP000101", text(h, R.id.user_id));
        assertEquals("2019-03-14", text(h, R.id.res_date));
        assertEquals("500.00", text(h, R.id.wallet_balance));
        assertEquals("25.00", text(h, R.id.royalty_earning));
        assertEquals("Asha Rao(DP000101)", text(h, R.id.textView));
        // Expects the news items joined into one marquee line, including the leading space.
        assertEquals(" Payouts every Monday Refer a friend and earn more", text(h, R.id.MarqueeText));
        // The slider's first child holds one view per image ad, three for this user.
        assertEquals(3, ((ViewGroup) ((ViewGroup) h.findViewById(R.id.sliderLayout)).getChildAt(0)).getChildCount());
        ((View) find(h, "Summer Sale").getParent()).performClick();
        // A slide's caption sits inside the clickable slide view, so the click goes to the
        // caption's parent.
        assertOpens(next(h), Intent.ACTION_VIEW, "https://www.portal.example/offers/summer");
        ((View) find(h, "Club Offer").getParent()).performClick();
        assertOpens(next(h), Intent.ACTION_VIEW, "http://www.brightad.example");
        // The picture arrives after the dashboard data, so the test waits for it separately.
        waitFor(() -> picture(h) != null);
        assertEquals(32, picture(h).getWidth());
        assertEquals(32, picture(h).getHeight());
        // Besides the 32 by 32 size, a mutable bitmap is what this test accepts as the rounded
        // picture.
        assertTrue(picture(h).isMutable());
    }

    @Test
    public void userWithoutDataSeesDataNotFoundAndTheLogo() throws Exception {
        // User 102 has no dashboard data in the portal.
        Home h = home("102");
        assertNotNull(find(h, "Data Not Found"));
        assertEquals("", text(h, R.id.user_id));
        assertEquals(48, picture(h).getWidth());
        assertEquals(48, picture(h).getHeight());
        // A 48 by 48 picture is required, and it must not be a bitmap decoded straight from
        // R.drawable.logo.
        assertNotEquals(R.drawable.logo, shadowOf(picture(h)).getCreatedFromResId());
    }

    @Test
    public void anAnswerWithoutAdsOrNewsHidesThemAndAnUnreadableOneShowsDataNotFound() throws Exception {
        // Offline, Home sends no request of its own, so the only data that reaches the listeners
        // is what this test passes in.
        offline();
        signedIn("101");
        Home h = start(Home.class);
        // image_ads and news_array are the JSON text "[]" held as strings, not nested arrays,
        // matching what the listener parses.
        JSONObject o = new JSONObject().put("image_ads", "[]").put("news_array", "[]");
        // Every other dashboard field gets the value "7", so the reply is complete and any field
        // can be checked the same way.
        for (String k : ("user_id res_date activate_date expiry_date total_downline total_direct level_earning video_earning"
                + " wallet_earning wallet_payout wallet_upgrade wallet_pending shopping_wallet wallet_balance royalty_earning"
                + " image_ads_link contact_no").split(" ")) {
            o.put(k, "7");
        }
        // The reply is a one-element JSON array serialised to a string and handed to the
        // listener's a.
        new HomeDataListener(h).a(new JSONArray().put(o).toString());
        assertEquals("7", text(h, R.id.wallet_balance));
        // With no ads and no news, both the slider and the marquee are GONE, while the other
        // fields still show.
        assertEquals(View.GONE, h.findViewById(R.id.sliderLayout).getVisibility());
        assertEquals(View.GONE, h.findViewById(R.id.MarqueeText).getVisibility());
        assertNull(find(h, "Data Not Found"));
        // A reply that does not parse as JSON brings up "Data Not Found" on the same screen.
        new HomeDataListener(h).a("<html>");
        assertNotNull(find(h, "Data Not Found"));
    }

    @Test
    public void offlineAsksForAConnection() {
        offline();
        signedIn("101");
        Home h = start(Home.class);
        assertNotNull(find(h, "please Check Internet Connection..."));
        // The progress dialog is created only when a request is sent, so offline it stays null.
        assertNull(h.progressDialog);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anOlderVersionGetsTheUpdatePromptOnlyOnUpdateAvailable() throws Exception {
        Home h = home("101");
        AlertDialog d = update();
        // Not cancelable, so only its buttons close it.
        assertFalse(shadowOf(d).isCancelable());
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertOpens(next(h), Intent.ACTION_VIEW, PLAY);
        // Calling the handler with "updateavailable" shows a new prompt even though one was
        // already answered.
        new UpdateAvailableHandler(h).a("updateavailable");
        AlertDialog again = update();
        click(again, DialogInterface.BUTTON_NEGATIVE);
        // The negative button starts nothing.
        assertNull(next(h));
        new UpdateAvailableHandler(h).a("noupdate");
        // "noupdate" creates no dialog, so the latest alert is still the one closed above.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() throws Exception {
        Home h = home("101");
        // The navigation button toggles the drawer: the first click opens it and the second closes
        // it.
        indicator(h);
        assertTrue(open(h));
        indicator(h);
        assertFalse(open(h));
        // Title and screen pairs. Each click must start exactly that class and leave the drawer
        // closed.
        Object[][] items = {{"Terms and Conditions", TeamandConditions.class}, {"Reward", Reward.class},
            {"Tools", Tools.class}, {"Policy", policy.class}, {"You Tube", youtube_player.class},
            {"About Us", Aboutus.class}};
        for (Object[] it : items) {
            item(h, (String) it[0]);
            assertEquals(((Class<?>) it[1]).getName(), next(h).getComponent().getClassName());
            assertFalse(open(h));
        }
        indicator(h);
        // Back with the drawer open only closes the drawer; a second back finishes Home.
        h.onBackPressed();
        assertFalse(open(h));
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    @Test
    public void rateUsOpensThePlayStoreAndShareSendsTheReferralCode() throws Exception {
        Home h = home("101");
        item(h, "Rate Us");
        assertOpens(next(h), Intent.ACTION_VIEW, PLAY);
        item(h, "Share");
        Intent chooser = next(h);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The referral code is the user id shown on the dashboard for user 101.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Referral code DP000101"));
    }

    static void contact(Home h, String button) {
        item(h, "Contact Us");
        Dialog d = ShadowDialog.getLatestDialog();
        // Contact Us is expected to open a c_2 dialog; its buttons are found by their text.
        assertTrue(d instanceof c.d.a.a.c_2);
        find(d.getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void contactUsCallsTheSupportPhoneOnceAllowedAndHelpOpensTheSite() throws Exception {
        Home h = home("101");
        contact(h, "Call Us");
        // Without CALL_PHONE granted, Call Us only requests the permission, and whatever intent
        // was started is not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(h).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_CALL.equals(next(h).getAction()));
        // Once the permission is granted, the same button places the call to the support number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact(h, "Call Us");
        assertOpens(next(h), Intent.ACTION_CALL, "tel:+911234567890");
        contact(h, "Help");
        assertOpens(next(h), Intent.ACTION_VIEW, "https://www.brightad.example");
    }

    static AlertDialog logoutDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Identifies the logout dialog by its message, because the drawer item and the options
        // menu both open it.
        assertEquals("Are you sure, You Want To Logout", shadowOf(d).getMessage().toString());
        return d;
    }

    @Test
    public void logoutFromTheDrawerClearsTheUserAndOpensLogin() throws Exception {
        Home h = home("101");
        item(h, "Logout");
        assertFalse(open(h));
        click(logoutDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming clears all of user_info, not only the login flag.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(h).getComponent().getClassName());
        assertTrue(h.isFinishing());
    }

    @Test
    public void noInTheOptionsMenuLogoutKeepsTheUser() throws Exception {
        Home h = home("101");
        // action_settings in the options menu leads to the same logout question as the drawer
        // item.
        shadowOf(h).clickMenuItem(R.id.action_settings);
        click(logoutDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("101", prefs().getString("u_id", null));
        assertNull(next(h));
        assertFalse(h.isFinishing());
    }
}
