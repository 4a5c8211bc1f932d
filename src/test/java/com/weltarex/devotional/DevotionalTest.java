/*
 * Robolectric tests drive MainActivity the way a user does and read views from inside its fragment
 * frame. Every test starts from an activity the controller has already set up. The tests check
 * which devotional fragment a picked day brings and which entry's texts it shows. They also check
 * that blank sections are hidden and that the picked day survives a recreate. The remaining tests
 * cover the expanding Bible reading, the bulletin link and JSON that lacks keys, which the
 * MissingKey subclass supplies.
 */
package com.weltarex.devotional;

import static com.weltarex.prayerbulletin.PrayerScreensTest.pickDate;
import static com.weltarex.prayerbulletin.PrayerScreensTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.diegodobelo.expandingview.ExpandingItem;
import com.weltarex.dailypower23.MainActivity;
import com.weltarex.dailypower23.R;
import com.weltarex.prayerbulletin.PrayerFragActivity2023;
import com.weltarex.prayerbulletin.PrayerFragActivity2024;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DevotionalTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity.
     * setup() takes it through create, start, resume and visible.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * This is reassigned after recreate(), because the old instance is destroyed and a new one is
     * built.
     */
    private MainActivity activity = controller.get();

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private String text(int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private int visibility(int id) {
        return view(activity, id).getVisibility();
    }

    @Test
    public void startShowsTodaysDevotional2024() {
        // This uses the same zero-based index as MainActivity and checks it against the fragment's
        // own dayOfYear field.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        assertEquals(today, ((DailyPowerFragment2024) shown()).dayOfYear);
    }

    @Test
    public void pickingA2023DayShowsThatEntryOfThe2023Devotional() {
        // 2 January 2023 gives index 1, the entry whose sample texts read day 2.
        pickDate(activity, 2023, Calendar.JANUARY, 2);
        assertTrue(shown() instanceof DailyPowerFragment2023);
        assertEquals("Monday, 2 January 2023", text(R.id.date));
        assertEquals("Sample opening prayer for 2023, day 2.", text(R.id.opening_prayer));
        assertEquals("Sample reflection for 2023, day 2.", text(R.id.reflection));
        assertEquals("Memory Verse: sample memory verse for 2023, day 2", text(R.id.memory_text));
        assertEquals("Bible reading for 2023, day 2", text(R.id.bible_text));
        assertEquals(View.GONE, visibility(R.id.card_history_body));
        assertEquals(View.GONE, visibility(R.id.in_history));
        assertEquals(View.GONE, visibility(R.id.card_book_intro_title));
        assertEquals(View.GONE, visibility(R.id.card_thought_content));
        assertEquals(View.GONE, visibility(R.id.play_Tune_Button_Caption));
        assertEquals(View.GONE, visibility(R.id.card_weekly_question_body));
        assertEquals(View.VISIBLE, visibility(R.id.card_closing_prayer_body));
        assertEquals(View.GONE, visibility(R.id.sony_tune));

        // The picked day outlives a rotation.
        activity = controller.recreate().get();
        assertEquals("Monday, 2 January 2023", text(R.id.date));
    }

    @Test
    public void pickingADayOfAnotherYearShowsThatEntryOfThe2024Devotional() {
        // 2026 is not 2023, so the 2024 fragment is shown at index 0. The date shown is the
        // entry's own date, 1 January 2024, not the picked one.
        pickDate(activity, 2026, Calendar.JANUARY, 1);
        assertTrue(shown() instanceof DailyPowerFragment2024);
        assertEquals("Monday, 1 January 2024", text(R.id.date));
        assertEquals("Sample history account for 2024, day 1.", text(R.id.history_account));
        assertEquals("Sample commentary for 2024, day 1.", text(R.id.content));
        assertEquals(View.VISIBLE, visibility(R.id.card_song_body));
        assertEquals(View.GONE, visibility(R.id.sony_tune));

        // Sections holding only spaces are blank too.
        pickDate(activity, 2024, Calendar.JANUARY, 3);
        assertEquals("Wednesday, 3 January 2024", text(R.id.date));
        assertEquals(View.GONE, visibility(R.id.card_Reflection_Body));
        assertEquals(View.GONE, visibility(R.id.card_commentary_body));
        assertEquals(View.GONE, visibility(R.id.card_memory_passage));
        assertEquals(View.GONE, visibility(R.id.and_So_What_Content));
        assertEquals(View.GONE, visibility(R.id.card_closing_prayer_title));
        // Hiding is done per section: this one stays visible while its neighbours are gone.
        assertEquals(View.VISIBLE, visibility(R.id.card_thought_content));

        activity = controller.recreate().get();
        assertEquals("Wednesday, 3 January 2024", text(R.id.date));
    }

    @Test
    public void aTapOnTheBibleReadingShowsItAndTheNextHidesIt() {
        // The cast needs rel_quantity's direct parent to be the ExpandingItem, or it throws
        // ClassCastException.
        ExpandingItem item = (ExpandingItem) view(activity, R.id.rel_quantity).getParent();
        View slider = view(activity, R.id.img_slider);

        // The click reaches the item's own listener, which toggles it and notifies the state
        // listener. After it, rel_quantity must be shown and img_slider must be turning.
        item.performClick();
        assertEquals(View.VISIBLE, visibility(R.id.rel_quantity));
        Animation firstTurn = slider.getAnimation();
        assertTrue(firstTurn instanceof RotateAnimation);

        item.performClick();
        assertEquals(View.GONE, visibility(R.id.rel_quantity));
        // The second tap must start a new animation object rather than reuse the first.
        assertNotSame(firstTurn, slider.getAnimation());
    }

    @Test
    public void theBulletinLinkOpensTheBulletinOfTheDevotionalsYear() {
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // that followed the last one. Before any pick, today's 2024 fragment is shown.
        view(activity, R.id.national_prayer_bulletin).performClick();
        assertEquals(PrayerFragActivity2024.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Picking a 2023 day swaps in the 2023 fragment, whose link must start the 2023 bulletin.
        pickDate(activity, 2023, Calendar.JANUARY, 1);
        view(activity, R.id.national_prayer_bulletin).performClick();
        assertEquals(PrayerFragActivity2023.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The class is public and static with a public no-argument constructor, so the fragment
     * manager can build it again. It is fixed to index 0.
     */
    public static class MissingKey extends DailyPowerFragment2024 {
        public MissingKey() {
            super(0, true);
        }

        @Override
        public String loadJSONFromAsset() {
            // The single entry holds only id, date and song. The test expects the date and song
            // texts to stay empty even so, and the activity not to finish.
            return "{\"daily_power_2024\": [{\"id\": 1, \"date\": \"1 January\", \"song\": \"Song\"}]}";
        }
    }

    @Test
    public void aMissingDayOrKeyLeavesTheTextsUnset() {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new DailyPowerFragment2023(10, true)).commitNow();
        assertEquals("", text(R.id.date));
        assertEquals(View.VISIBLE, visibility(R.id.card_song_body));

        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new MissingKey()).commitNow();
        assertEquals("", text(R.id.date));
        assertEquals("", text(R.id.song));
        assertFalse(activity.isFinishing());
    }
}
