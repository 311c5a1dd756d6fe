/*
 * Robolectric tests drive each screen the way a user would. start brings an activity to its
 * resumed state, and click performs a click and then drains the main looper so posted work runs.
 * Each test then checks either the intent the screen fired or the toast it showed. assertStarted
 * and assertToastAndStays both consume the next started intent, so each check of an intent reads
 * only starts made since the last one. The result test relies on the account test's path to save
 * the name first.
 */
package com.fensatia.Inhack.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensatia.Inhack.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** Walks each screen's job as a user does; ads never load here, so each takes its no-ad path. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start, post-create, resume and visible, so views and listeners are
        // ready on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, work the click posts to the main thread would not yet have run when the
        // assertions read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Activity activity, Class<? extends Activity> screen) {
        // Takes the intent off the recorded queue, so a second call sees only later starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertToastAndStays(Activity activity, int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        // A null next intent proves the failed check did not also navigate away.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuRoutesItsTwoButtons() {
        MenuActivity menu = start(MenuActivity.class);
        assertEquals(menu.getString(R.string.app_name), menu.getSupportActionBar().getTitle());
        click(menu, R.id.btn_facebook_hack);
        assertStarted(menu, FacebookNameActivity.class);
        click(menu, R.id.btn_more_apps);
        assertStarted(menu, MoreAppsActivity.class);
    }

    @Test
    public void moreAppsRowsAndImagesOpenTheirStorePage() {
        MoreAppsActivity moreApps = start(MoreAppsActivity.class);
        int[] ids = {R.id.layout_system_monitor, R.id.img_smart_system_monitor,
                R.id.layout_upward_jumping_ball, R.id.img_upward_jumping_ball,
                R.id.layout_voice_lie_detector, R.id.img_voice_lie_detector};
        String[] packages = {"com.sampledev.animewall", "com.sampledev.carkeyalarm", "com.sampledev.animegirl"};
        for (int i = 0; i < ids.length; i++) {
            click(moreApps, ids[i]);
            Intent intent = shadowOf(moreApps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Each screen row and its image share one package: ids come in pairs, so i / 2 maps i
            // = 0,1 to the first package, 2,3 to the second and 4,5 to the third.
            assertEquals("http://market.android.com/details?id=" + packages[i / 2] + "&hl=en",
                    intent.getDataString());
            assertEquals("com.android.vending", intent.getPackage());
        }
        // Without the store app, a browser opens the same page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(moreApps.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(moreApps.getPackageManager()).addIntentFilterForActivity(browser, filter);
        click(moreApps, R.id.img_voice_lie_detector);
        Intent intent = shadowOf(moreApps).getNextStartedActivity();
        assertEquals("http://market.android.com/details?id=com.sampledev.animegirl&hl=en", intent.getDataString());
        assertNull(intent.getPackage());
    }

    @Test
    public void accountNeedsBothFieldsThenSavesTheName() {
        FacebookNameActivity account = start(FacebookNameActivity.class);
        click(account, R.id.btn_next);
        // The first click is made with both fields empty; the second has only the name filled, so
        // both empty cases are rejected.
        assertToastAndStays(account, R.string.error_empty_fields);
        ((EditText) account.findViewById(R.id.txt_account_name)).setText("jane.doe");
        click(account, R.id.btn_next);
        assertToastAndStays(account, R.string.error_empty_fields);

        ((EditText) account.findViewById(R.id.txt_country)).setText("Norway");
        click(account, R.id.btn_next);
        assertStarted(account, DatesActivity.class);
        // A null default makes the check fail if nothing was saved, rather than matching an empty
        // string.
        assertEquals("jane.doe", account.getSharedPreferences(FacebookNameActivity.PREFS, Context.MODE_PRIVATE)
                .getString(FacebookNameActivity.PREF_USER_ID, null));
    }

    private static void pickDate(DatesActivity dates, int year, int month, int day) {
        // Clicking the last-login field opens a DatePickerDialog, which is taken as the latest
        // dialog shown.
        click(dates, R.id.txt_last_login);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here are zero-based, as in Calendar.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void datesShowsThePickedDateWithItsMonthAndGoesOn() {
        DatesActivity dates = start(DatesActivity.class);
        pickDate(dates, 2000, Calendar.MARCH, 5);
        // Calendar.MARCH is 2, yet the field shows 3, so the screen displays months one-based.
        assertEquals("2000-3-5", text(dates, R.id.txt_last_login));
        click(dates, R.id.btn_next);
        assertStarted(dates, GenderActivity.class);
    }

    @Test
    public void datesTakesTodayButNoDateOrALaterOne() {
        DatesActivity dates = start(DatesActivity.class);
        click(dates, R.id.btn_next);
        // Going on before any date is picked gives the bad-date message, not the birthdays one.
        assertToastAndStays(dates, R.string.error_bad_date_message);

        Calendar day = Calendar.getInstance();
        // Adding one day rolls over month and year, so at the end of a month tomorrow is still a
        // valid later date.
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(dates, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dates, R.id.btn_next);
        assertToastAndStays(dates, R.string.error_bad_birthdays_message);

        // Stepping back to today shows that today itself is accepted.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(dates, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dates, R.id.btn_next);
        assertStarted(dates, GenderActivity.class);
    }

    @Test
    public void genderNeedsAChoice() {
        GenderActivity gender = start(GenderActivity.class);
        click(gender, R.id.btn_next);
        assertToastAndStays(gender, R.string.error_gender_message);
        click(gender, R.id.radio_female);
        click(gender, R.id.btn_next);
        assertStarted(gender, MarriedActivity.class);
    }

    @Test
    public void marriedNeedsAChoice() {
        MarriedActivity married = start(MarriedActivity.class);
        click(married, R.id.btn_next);
        assertToastAndStays(married, R.string.error_married_message);
        click(married, R.id.radio_divorced);
        click(married, R.id.btn_next);
        assertStarted(married, FriendshipOneActivity.class);
    }

    @Test
    public void friendshipQuestionsAskAboutANameAndNeedAnAnswer() {
        FriendshipOneActivity one = start(FriendshipOneActivity.class);
        String header = text(one, R.id.txt_header);
        // The header must match the question text for at least one entry of the names array, so
        // any chosen name passes.
        assertTrue(header, Arrays.stream(one.getResources().getStringArray(R.array.names))
                .anyMatch(name -> header.equals(one.getString(R.string.friendship_one_question, name))));
        click(one, R.id.btn_next);
        // Going on with no answer expects the same message resource as the married screen.
        assertToastAndStays(one, R.string.error_married_message);
        click(one, R.id.radio_yes);
        click(one, R.id.btn_next);
        assertStarted(one, FriendshipTwoActivity.class);

        // The second question screen is started fresh rather than from the first one's intent, and
        // only its no answer is checked.
        FriendshipTwoActivity two = start(FriendshipTwoActivity.class);
        click(two, R.id.radio_no);
        click(two, R.id.btn_next);
        assertStarted(two, HackingPrankActivity.class);
    }

    @Test
    public void hackingPrankRevealsItsLinesThenShowsTheResult() {
        // With frames paused, animations move only as idleFor advances the looper clock, so the
        // timed checks below see a predictable state.
        ShadowChoreographer.setPaused(true); // frames follow the clock instead of running ahead
        // An instance is created and destroyed before it finishes. Its later starts, if any, would
        // show up in the same started queue and be caught by the final check.
        Robolectric.buildActivity(HackingPrankActivity.class).setup().pause().stop().destroy(); // left early
        HackingPrankActivity hacking = start(HackingPrankActivity.class);
        TextView lines = (TextView) hacking.findViewById(R.id.txt_hacking_prank);
        assertEquals(View.VISIBLE, hacking.findViewById(R.id.progress_bar_hacking).getVisibility());
        // After five seconds the progress bar is gone, while the reveal of lines is still under
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, hacking.findViewById(R.id.progress_bar_hacking).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // At twenty seconds in, the line count has grown past one but not reached the full 40, and
        // nothing has started yet.
        assertTrue("" + lines.getMaxLines(), lines.getMaxLines() > 1 && lines.getMaxLines() < 40);
        assertNull(shadowOf(hacking).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // By fifty seconds all 40 lines are shown and the result screen has started once.
        assertEquals(40, lines.getMaxLines());
        assertStarted(hacking, ResultActivity.class);
        // After the single expected start is consumed, any further intent could only come from the
        // destroyed instance.
        assertNull("the screen left early went on", shadowOf(hacking).getNextStartedActivity());
    }

    @Test
    public void resultShowsTheSavedAccountAndCopiesItsPassword() {
        // Goes through the account screen first so that PREF_USER_ID holds the name the result
        // screen reads.
        FacebookNameActivity account = start(FacebookNameActivity.class);
        ((EditText) account.findViewById(R.id.txt_account_name)).setText("jane.doe");
        ((EditText) account.findViewById(R.id.txt_country)).setText("Norway");
        click(account, R.id.btn_next);

        ResultActivity result = start(ResultActivity.class);
        assertEquals("jane.doe", text(result, R.id.txt_account_name));
        String password = text(result, R.id.txt_password);
        // Ten characters, all from the letters and digits the screen draws from.
        assertTrue(password, password.matches("[a-zA-Z0-9]{10}"));
        click(result, R.id.btn_copy);
        ClipData clip = ((ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals(password, clip.getItemAt(0).getText().toString());
        // The clip is labelled with the password string resource, and the copy is reported with
        // the copied toast.
        assertEquals(result.getString(R.string.password), clip.getDescription().getLabel().toString());
        assertEquals(result.getString(R.string.password_copied), ShadowToast.getTextOfLatestToast());
    }

    private static void assertFont(String font, Activity activity, int id) {
        Typeface typeface = ((TextView) activity.findViewById(id)).getTypeface();
        // The shadow typeface records the asset path it was created from as its family name, so
        // the path itself is compared.
        assertEquals(font, shadowOf(typeface).getFontDescription().getFamilyName());
    }

    @Test
    public void fontViewsTakeTheirFontsFromAssets() {
        assertFont("fonts/MyriadPro-Bold.otf", start(MenuActivity.class), R.id.btn_facebook_hack);
        assertFont("fonts/centabel.ttf", start(FriendshipOneActivity.class), R.id.txt_header);
        ResultActivity result = start(ResultActivity.class);
        // Views on the same screen can use different fonts: the copy button takes one and the
        // password text the other.
        assertFont("fonts/centabel.ttf", result, R.id.btn_copy);
        assertFont("fonts/MyriadPro-Bold.otf", result, R.id.txt_password);
    }
}
