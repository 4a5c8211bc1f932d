/*
 * Robolectric tests cover the three prayer bulletin activities, and the class provides the
 * pickDate and view helpers that DevotionalTest imports too. pickDate opens the dialog through the
 * menu, selects a day and presses OK. It idles the main looper twice, because both the dialog and
 * the new fragment arrive through asynchronous transactions. checkBulletinScreen runs the same
 * sequence for each activity on one controller: setup, title, default fragment, pick, recreate,
 * then Up. The remaining tests host fragments directly with commitNow to check the 2023 date
 * range, blank sections and missing keys.
 */
package com.weltarex.prayerbulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weltarex.dailypower23.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {

    /** Picks a day through the screen's menu item date, as a user does. */
    public static void pickDate(AppCompatActivity activity, int year, int month, int day) {
        // The click goes to onOptionsItemSelected. The dialog is shown through a fragment
        // transaction that only runs once the looper is idled, and only then can the dialog be
        // found by its tag.
        shadowOf(activity).clickMenuItem(R.id.date);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        // Months are zero-based, as in Calendar. Selecting a day only marks it; the OK click is
        // what calls the activity's onDateSet.
        dialog.onDayOfMonthSelected(year, month, day);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // This runs the replace the listener committed, so the new fragment's views exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the shown fragment (the menu item date has an id of the same name). */
    public static View view(AppCompatActivity activity, int id) {
        // A search from the window root could return the toolbar's date item instead of the
        // fragment's date text.
        return activity.findViewById(R.id.frame).findViewById(id);
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static int visibility(AppCompatActivity activity, int id) {
        return view(activity, id).getVisibility();
    }

    /** Title, today's fragment, a picked day's entry that outlives a rotation, then Up. */
    private static void checkBulletinScreen(ActivityController<? extends AppCompatActivity> controller,
                                            Class<?> fragmentClass, int year, String topic) {
        // The controller comes in unstarted, so the same one can later run recreate().
        AppCompatActivity activity = controller.setup().get();
        assertEquals("Prayer Bulletin", activity.getSupportActionBar().getTitle().toString());
        assertTrue(fragmentClass.isInstance(
                activity.getSupportFragmentManager().findFragmentById(R.id.frame)));

        // 1 January gives index 0, whatever the year.
        pickDate(activity, year, Calendar.JANUARY, 1);
        assertEquals(topic, text(activity, R.id.topic));
        // The recreated activity must restore the picked entry rather than show today's.
        activity = controller.recreate().get();
        assertEquals(topic, text(activity, R.id.topic));

        // android.R.id.home is the Up button, and handling it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bulletin2023ShowsAPickedDay() {
        checkBulletinScreen(Robolectric.buildActivity(PrayerFragActivity2023.class),
                PrayerFragment2023.class, 2023, "Sample topic for 2023, day 1");
    }

    @Test
    public void bulletin2024ShowsAPickedDay() {
        // The 2024 screens are given the current year, so their picker must accept it. Index 0
        // still shows the 2024 entry.
        checkBulletinScreen(Robolectric.buildActivity(PrayerFragActivity2024.class),
                PrayerFragment2024.class, Calendar.getInstance().get(Calendar.YEAR),
                "Sample topic for 2024, day 1");
    }

    @Test
    public void prayerBulletinShowsAPickedDay() {
        checkBulletinScreen(Robolectric.buildActivity(PrayerBulletinActivity.class),
                PrayerFragment2024.class, Calendar.getInstance().get(Calendar.YEAR),
                "Sample topic for 2024, day 1");
    }

    @Test
    public void bulletin2023OffersOnlyDaysOf2023() {
        AppCompatActivity activity = Robolectric.setupActivity(PrayerFragActivity2023.class);
        shadowOf(activity).clickMenuItem(R.id.date);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        // Both neighbouring days fall outside and 31 December 2023 falls inside, so the picker is
        // limited to 2023.
        assertTrue(dialog.isOutOfRange(2022, Calendar.DECEMBER, 31));
        assertTrue(dialog.isOutOfRange(2024, Calendar.JANUARY, 1));
        assertTrue(!dialog.isOutOfRange(2023, Calendar.DECEMBER, 31));
    }

    private static AppCompatActivity show(Fragment fragment) {
        // The given fragment replaces the activity's default one at once through commitNow.
        AppCompatActivity activity = Robolectric.setupActivity(PrayerBulletinActivity.class);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
        return activity;
    }

    @Test
    public void blankSectionsAreHidden() {
        // Index 1 is the entry whose texts read day 2. Its thanks and pray-for sections have text;
        // its pray-against and fast sections are blank.
        AppCompatActivity activity = show(new PrayerFragment2023(1, true));
        assertEquals("Sample topic for 2023, day 2", text(activity, R.id.topic));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutThanks));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutPrayFor));
        assertEquals(View.GONE, visibility(activity, R.id.layoutPrayAgainst));
        assertEquals(View.GONE, visibility(activity, R.id.layoutFast));

        // A blank topic hides the date line with its caption; a blank of spaces counts as blank.
        activity = show(new PrayerFragment2024(2, true));
        assertEquals(View.GONE, visibility(activity, R.id.date));
        assertEquals(View.GONE, visibility(activity, R.id.captionfocus));
        assertEquals(View.GONE, visibility(activity, R.id.layoutThanks));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutFast));
    }

    /**
     * This works as in DevotionalTest: index 0, and an entry with only s_no, date and topic, all
     * of which must stay empty on screen.
     */
    public static class MissingKey extends PrayerFragment2023 {
        public MissingKey() {
            super(0, true);
        }

        @Override
        public String loadJSONFromAsset() {
            return "{\"pray\": [{\"s_no\": 1, \"date\": \"1 Jan\", \"topic\": \"Topic\"}]}";
        }
    }

    @Test
    public void aMissingDayOrKeyLeavesTheScreenWithoutEntryText() {
        // Index 10 is a day the data lacks: the topic stays empty and layoutFast stays visible, so
        // nothing is hidden.
        AppCompatActivity activity = show(new PrayerFragment2024(10, true));
        assertEquals("", text(activity, R.id.topic));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutFast));

        activity = show(new MissingKey());
        assertEquals("", text(activity, R.id.date));
        assertEquals("", text(activity, R.id.topic));
        // A missing key must not close the activity.
        assertTrue(!activity.isFinishing());
    }
}
