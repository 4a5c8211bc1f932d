/*
 * Shows one day's devotional, read from a JSON file bundled with the app, inside a fragment.
 * onCreateView picks the day: either the index passed in through the arguments or today's day of
 * year. It then binds every view in init, parses the file's daily_power_2023 array and passes the
 * index to loadDevotionalByDayOfYear. That method copies the chosen entry into a Devotionals
 * object, writes each field as HTML into its TextView and hides each section whose text is empty.
 * init also builds a collapsible item whose arrow image turns half a turn on each toggle, and
 * wires a button that opens the prayer bulletin screen.
 */
package com.weltarex.devotional;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.diegodobelo.expandingview.ExpandingItem;
import com.diegodobelo.expandingview.ExpandingList;
import com.weltarex.dailypower23.R;
import com.weltarex.prayerbulletin.PrayerFragActivity2023;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The fragment is its own click listener, so init can register this for the prayer bulletin
 * button, and onClick tells clicks apart by view id.
 */
public class DailyPowerFragment2023 extends Fragment  implements View.OnClickListener{

    /**
     * Parsed in onCreateView and read by loadDevotionalByDayOfYear, so it must be set before that
     * method is called.
     */
    JSONArray jsonArray;
    /**
     * Holds the whole parsed file; after parsing, only its daily_power_2023 array is used.
     */
    JSONObject jsonObject;

    /**
     * Rebuilt on every loadDevotionalByDayOfYear call; the visibility checks read its trimmed
     * fields, not the TextViews.
     */
    Devotionals devotionals;
    private TextView date;
    private TextView opening_prayer;
    private TextView in_history;
    private TextView history_account;
    private TextView book_introduction;
    private TextView bible_text;
    private TextView bible_reading;
    private TextView reflection;
    private TextView commentary_title;
    private TextView content;
    private TextView memory_text;
    private TextView memory_passage;
    private TextView and_so_what;
    private TextView assignment;
    private TextView thought;
    private TextView action;
    private TextView song_title;
    private TextView song;
    private TextView weekly_questions;
    private TextView closing_prayer;
    private TextView book_title;
    private TextView reflection_title;
    private TextView thought_title;
    private TextView assignment_Caption;
    private TextView action_Caption;
    private TextView closingPrayerTitle;
    private TextView and_so_what_Caption;
    private TextView weekly_Question_Title;

    private CardView card_history_body, card_history_title;
    private CardView card_book_intro_body, card_book_intro_title;
    private CardView card_Reflection_Title, card_Reflection_Body;
    private CardView card_commentary_title, card_commentary_body;
    private CardView card_memory_text, card_memory_passage;
    private CardView card_thought_Caption, card_thought_content;
    private CardView card_Assignment_Captions, card_Assignment_Body_Content;
    private CardView card_Action_Captions, card_action_Body;
    private CardView card_And_So_What_Title, and_So_What_Content;
    private CardView card_song_title, card_song_body;
    private CardView card_weekly_Questions_Title, card_weekly_question_body;
    private CardView card_closing_prayer_title, card_closing_prayer_body;

    /**
     * Arrow image inside the expanding item; rotate turns it.
     */
    private ImageView img_slider;
    /**
     * Container inside the expanding item, shown when the item expands and hidden when it
     * collapses.
     */
    private RelativeLayout rel_quantity;

    /**
     * Shown and hidden together with the song section.
     */
    private CardView play_Tune_Button_Caption;

    /**
     * Android recreates fragments through this no-argument constructor and then restores the
     * arguments of the other constructor. Without them userDefined stays false, so onCreateView
     * falls back to today's day of year.
     */
    public DailyPowerFragment2023(){

    }

    /**
     * Hidden on every load, whatever the entry's tune field holds.
     */
    private AppCompatImageButton sony_tune;

    int count = 0;

    /**
     * Counts expand and collapse events; rotate uses it so each toggle starts from the angle where
     * the previous one ended.
     */
    private int counter = 0;

    int dayOfWeek;
    int dayOfMonth;
    int nameOfMonth;
    int currentYear;
    /**
     * Zero-based index of the entry to show; after onCreateView it holds either the argument value
     * or today's day of year minus one.
     */
    int dayOfYear;
    private String formatted_date = "";

    /**
     * Indexed by Calendar.MONTH, which counts January as 0, so index 0 gives Jan and 11 gives Dec.
     */
    String[] monthsInYear = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Built in onCreateView as day-month-year, for example 07-Mar-2023.
     */
    String getTheDate;

    /**
     * Chooses between the supplied index and today's date; onCreateView restores it from the
     * arguments.
     */
    boolean userDefined = false;

    /**
     * The given index is used only when userDefined is true. Otherwise onCreateView overwrites
     * dayOfYear with today's index. It is read as a zero-based position in the daily_power_2023
     * array.
     */
    public DailyPowerFragment2023(int dayOfYear, boolean userDefined){
        this.dayOfYear = dayOfYear;
        this.userDefined = userDefined;
        // Both values go into the arguments bundle because Android restores arguments, not fields,
        // when it recreates the fragment through the no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("dayOfYear", dayOfYear);
        args.putBoolean("userDefined", userDefined);
        setArguments(args);
    }

    /**
     * Only JSONException is caught here, so an IllegalStateException from requireActivity or
     * requireContext, or any other failure in init, reaches the caller. On a JSON failure the
     * inflated view is still returned, holding whatever the layout or the loader had already put
     * in it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daily_power, container, false);
        try {
            // One Calendar snapshot feeds both the printed date and, when no day was chosen, the
            // index, so both refer to the same moment.
            Calendar cal = Calendar.getInstance();
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            nameOfMonth = cal.get(Calendar.MONTH);
            currentYear = cal.get(Calendar.YEAR);
            // Logs the day of month at error level under a fixed tag; it does not affect the view.
            Timber.tag("<<<<<<<<>>>>>>>>>").e("%s", dayOfMonth);

            // Arguments override what the constructor set. With the no-argument constructor there
            // are none, so dayOfYear stays 0 and userDefined stays false until the next step.
            if (getArguments() != null) {
                dayOfYear = getArguments().getInt("dayOfYear");
                userDefined = getArguments().getBoolean("userDefined");
            }
            // When userDefined is true the supplied index is used as is, so the caller must keep
            // it within the array.
            if(!userDefined){
                dayOfYear = cal.get(Calendar.DAY_OF_YEAR) - 1; // zero-based index into the JSON array
            }

            String day;
            // Pads single-digit days to two characters: 7 becomes 07, and 12 stays 12.
            if (dayOfMonth > 9){
                day = String.valueOf(dayOfMonth);
            }else{
                day = "0"+dayOfMonth;
            }
            String currentYearAsString = String.valueOf(currentYear);
            // Keeps the first four characters, which needs a year of at least four digits; 2023
            // stays 2023.
            currentYearAsString = currentYearAsString.substring(0,4);
            // For 7 March 2023, nameOfMonth is 2 and the result is 07-Mar-2023.
            getTheDate = day + '-' + monthsInYear[nameOfMonth] + '-' + currentYearAsString;

            // init must run before loadDevotionalByDayOfYear, because it binds every view the
            // loader writes to. It calls requireActivity, so the fragment must already be attached.
            init(view);

            // Reads the file as one string and parses it; malformed text or a missing array key
            // throws JSONException, which skips the load and is caught below.
            jsonObject = new JSONObject(loadJSONFromAsset());
            jsonArray = jsonObject.getJSONArray("daily_power_2023");

            loadDevotionalByDayOfYear(dayOfYear);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Reads dailypower2023.json from the app's assets and decodes it as UTF-8. The buffer is sized
     * from available() and filled by a single read call. On IOException it prints the trace and
     * returns null instead of throwing. Because it uses requireContext, it must run while the
     * fragment is attached.
     */
    public String loadJSONFromAsset(){
        String json;
        try
        {
            InputStream is = requireContext().getAssets().open("dailypower2023.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        }
        catch (IOException ex){
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Renders the entry at index position of jsonArray; for example, index 0 (1 January when no
     * day was chosen) shows the first element. An index outside the array, or an entry missing any
     * key read with getInt or getString, throws JSONException. The catch at the end then skips
     * every later step, so the setText calls already made stay in place and the visibility updates
     * do not run.
     */
    void loadDevotionalByDayOfYear(int position){
        try {

            JSONObject jsonObject = jsonArray.getJSONObject(position);

            devotionals = new Devotionals();

            // The date view is written again further down from the entry's own date field, so that
            // value is the one that ends up on screen.
            date.setText(formatted_date);
            // All keys are read before the later setText calls, so a missing key leaves those
            // views unchanged rather than half updated.
            devotionals.setId(jsonObject.getInt("id"));
            devotionals.setDate(jsonObject.getString("date"));
            devotionals.setIn_history(jsonObject.getString("in_history"));
            devotionals.setHistory_account(jsonObject.getString("history_account"));
            devotionals.setBook_title(jsonObject.getString("book_title"));
            devotionals.setBook_introduction(jsonObject.getString("book_introduction"));
            devotionals.setBible_text(jsonObject.getString("bible_text"));
            devotionals.setBible_reading(jsonObject.getString("bible_reading"));
            devotionals.setOpening_prayer(jsonObject.getString("opening_prayer"));
            devotionals.setReflection(jsonObject.getString("reflection"));
            devotionals.setCommentary_title(jsonObject.getString("commentary_title"));
            devotionals.setContent(jsonObject.getString("content"));
            devotionals.setMemory_text(jsonObject.getString("memory_text"));
            devotionals.setMemory_passage(jsonObject.getString("memory_passage"));

            devotionals.setAnd_so_what(jsonObject.getString("and_so_what"));
            devotionals.setAssignment(jsonObject.getString("assignment"));
            devotionals.setThought(jsonObject.getString("thought"));

            devotionals.setAction(jsonObject.getString("action"));
            devotionals.setSong_title(jsonObject.getString("song_title"));

            devotionals.setSong(jsonObject.getString("song"));

            devotionals.setTune(jsonObject.getString("tune"));
            devotionals.setWeekly_questions(jsonObject.getString("weekly_questions"));
            devotionals.setClosing_prayer(jsonObject.getString("closing_prayer"));



            // Justify the text
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Inter-word justification exists only from API 26, so the guard keeps these calls
                // off older devices, where these four views keep their default alignment.
                content.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                bible_reading.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                book_introduction.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                history_account.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            // Each value is trimmed and then parsed as HTML, so markup in the file, such as bold
            // or line breaks, is rendered instead of shown as tags.
            date.setText(Html.fromHtml(devotionals.getDate().trim()));
            // Date and opening prayer have no visibility check in this method, so they keep the
            // layout's visibility even when empty.
            opening_prayer.setText(Html.fromHtml(devotionals.getOpening_prayer().trim()));

            in_history.setText(Html.fromHtml(devotionals.getIn_history().trim()));
            history_account.setText(Html.fromHtml(devotionals.getHistory_account().trim()));

            book_title.setText(Html.fromHtml(devotionals.getBook_title().trim()));
            book_introduction.setText(Html.fromHtml(devotionals.getBook_introduction().trim()));
            // After init, bible_text and bible_reading point at the views inside the expanding
            // item, so these two lines fill the collapsible section.
            bible_text.setText(Html.fromHtml(devotionals.getBible_text().trim()));
            bible_reading.setText(Html.fromHtml(devotionals.getBible_reading().trim()));

            reflection.setText(Html.fromHtml(devotionals.getReflection().trim()));

            commentary_title.setText(Html.fromHtml(devotionals.getCommentary_title().trim()));
            content.setText(Html.fromHtml(devotionals.getContent().trim()));

            // The fixed label is prepended before parsing, so label and text appear together in
            // one view.
            memory_text.setText(Html.fromHtml("Memory Verse: " + devotionals.getMemory_text().trim()));
            memory_passage.setText(Html.fromHtml(devotionals.getMemory_passage().trim()));

            and_so_what.setText(Html.fromHtml(devotionals.getAnd_so_what().trim()));
            assignment.setText(Html.fromHtml(devotionals.getAssignment().trim()));
            thought.setText(Html.fromHtml(devotionals.getThought().trim()));

            action.setText(Html.fromHtml(devotionals.getAction().trim()));
            song.setText(Html.fromHtml(devotionals.getSong().trim()));

            weekly_questions.setText(Html.fromHtml(devotionals.getWeekly_questions().trim()));
            closing_prayer.setText(Html.fromHtml(devotionals.getClosing_prayer().trim()));

            // The tune button is hidden on every load, independent of the tune field.
            sony_tune.setVisibility(View.GONE);

            /*
             * each section's views and cards are hidden when its text is empty
             */
            // DISPLAY HISTORY CAPTIONS HERE

            if (!devotionals.getHistory_account().trim().isEmpty()) {
                // Each section below depends on a single field; here history_account decides, and
                // in_history is hidden with it even when it holds text.
                history_account.setVisibility(View.VISIBLE);
                in_history.setVisibility(View.VISIBLE);
                card_history_title.setVisibility(View.VISIBLE);
                card_history_body.setVisibility(View.VISIBLE);
            } else {
                history_account.setVisibility(View.GONE);
                in_history.setVisibility(View.GONE);
                card_history_title.setVisibility(View.GONE);
                card_history_body.setVisibility(View.GONE);
            }
            // BOOK INTRODUCTION CAPTIONS HERE

            if (!devotionals.getBook_introduction().trim().isEmpty()) {
                // Depends on the introduction text, so a book title without an introduction is
                // hidden.
                book_introduction.setVisibility(View.VISIBLE);
                book_title.setVisibility(View.VISIBLE);
                card_book_intro_body.setVisibility(View.VISIBLE);
                card_book_intro_title.setVisibility(View.VISIBLE);
            } else {
                book_introduction.setVisibility(View.GONE);
                book_title.setVisibility(View.GONE);
                card_book_intro_body.setVisibility(View.GONE);
                card_book_intro_title.setVisibility(View.GONE);
            }

            // REFLECTION CAPTIONS HERE

            if (!devotionals.getReflection().trim().isEmpty()) {
                reflection.setVisibility(View.VISIBLE);
                reflection_title.setVisibility(View.VISIBLE);
                card_Reflection_Title.setVisibility(View.VISIBLE);
                card_Reflection_Body.setVisibility(View.VISIBLE);
            } else {
                reflection.setVisibility(View.GONE);
                reflection_title.setVisibility(View.GONE);
                card_Reflection_Title.setVisibility(View.GONE);
                card_Reflection_Body.setVisibility(View.GONE);
            }
            // COMMENTARY CAPTIONS HERE

            if (!devotionals.getContent().trim().isEmpty()) {
                // The commentary section depends on content, so a commentary_title alone is never
                // shown.
                content.setVisibility(View.VISIBLE);
                commentary_title.setVisibility(View.VISIBLE);
                card_commentary_title.setVisibility(View.VISIBLE);
                card_commentary_body.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
                commentary_title.setVisibility(View.GONE);
                card_commentary_title.setVisibility(View.GONE);
                card_commentary_body.setVisibility(View.GONE);
            }
            //  MEMORY VERSE CAPTIONS HERE

            if (!devotionals.getMemory_passage().trim().isEmpty()) {
                // Depends on memory_passage, so the memory verse label and text are hidden when
                // the passage is empty, even if memory_text has a value.
                memory_passage.setVisibility(View.VISIBLE);
                memory_text.setVisibility(View.VISIBLE);
                card_memory_passage.setVisibility(View.VISIBLE);
                card_memory_text.setVisibility(View.VISIBLE);
            } else {
                memory_passage.setVisibility(View.GONE);
                memory_text.setVisibility(View.GONE);
                card_memory_text.setVisibility(View.GONE);
                card_memory_passage.setVisibility(View.GONE);
            }
            // THOUGHT CAPTIONS HERE

            if (!devotionals.getThought().trim().isEmpty()) {
                thought.setVisibility(View.VISIBLE);
                thought_title.setVisibility(View.VISIBLE);
                card_thought_Caption.setVisibility(View.VISIBLE);
                card_thought_content.setVisibility(View.VISIBLE);
            } else {
                thought.setVisibility(View.GONE);
                thought_title.setVisibility(View.GONE);
                card_thought_Caption.setVisibility(View.GONE);
                card_thought_content.setVisibility(View.GONE);
            }
            // ASSIGNMENT CAPTIONS HERE

            if (!devotionals.getAssignment().trim().isEmpty()) {
                assignment.setVisibility(View.VISIBLE);
                card_Assignment_Captions.setVisibility(View.VISIBLE);
                assignment_Caption.setVisibility(View.VISIBLE);
                card_Assignment_Body_Content.setVisibility(View.VISIBLE);
            } else {
                assignment.setVisibility(View.GONE);
                card_Assignment_Captions.setVisibility(View.GONE);
                assignment_Caption.setVisibility(View.GONE);
                card_Assignment_Body_Content.setVisibility(View.GONE);
            }
            // ACTION CAPTIONS HERE

            if (!devotionals.getAction().trim().isEmpty()) {
                action.setVisibility(View.VISIBLE);
                card_action_Body.setVisibility(View.VISIBLE);
                action_Caption.setVisibility(View.VISIBLE);
                card_Action_Captions.setVisibility(View.VISIBLE);
            } else {
                action.setVisibility(View.GONE);
                card_action_Body.setVisibility(View.GONE);
                action_Caption.setVisibility(View.GONE);
                card_Action_Captions.setVisibility(View.GONE);
            }
            // AND SO WHAT CAPTIONS HERE

            if (!devotionals.getAnd_so_what().trim().isEmpty()) {
                and_so_what.setVisibility(View.VISIBLE);
                and_so_what_Caption.setVisibility(View.VISIBLE);
                card_And_So_What_Title.setVisibility(View.VISIBLE);
                and_So_What_Content.setVisibility(View.VISIBLE);
            } else {
                and_so_what.setVisibility(View.GONE);
                and_so_what_Caption.setVisibility(View.GONE);
                card_And_So_What_Title.setVisibility(View.GONE);
                and_So_What_Content.setVisibility(View.GONE);
            }
            // DISPLAY SONG CAPTIONS HERE

            if (!devotionals.getSong().trim().isEmpty()) {
                // The play-tune card follows the song text, while sony_tune was already hidden
                // above regardless.
                song.setVisibility(View.VISIBLE);
                song_title.setVisibility(View.VISIBLE);
                card_song_title.setVisibility(View.VISIBLE);
                card_song_body.setVisibility(View.VISIBLE);
                play_Tune_Button_Caption.setVisibility(View.VISIBLE);
            } else {
                song.setVisibility(View.GONE);
                song_title.setVisibility(View.GONE);
                card_song_title.setVisibility(View.GONE);
                card_song_body.setVisibility(View.GONE);
                play_Tune_Button_Caption.setVisibility(View.GONE);
            }

            // WEEKLY QUESTIONS TITLES CAPTION HERE

            if (!devotionals.getWeekly_questions().trim().isEmpty()) {
                weekly_questions.setVisibility(View.VISIBLE);
                weekly_Question_Title.setVisibility(View.VISIBLE);
                card_weekly_Questions_Title.setVisibility(View.VISIBLE);
                card_weekly_question_body.setVisibility(View.VISIBLE);
            } else {
                weekly_questions.setVisibility(View.GONE);
                weekly_Question_Title.setVisibility(View.GONE);
                card_weekly_Questions_Title.setVisibility(View.GONE);
                card_weekly_question_body.setVisibility(View.GONE);
            }

            // CLOSING PRAYER CAPTIONS HERE

            if (!devotionals.getClosing_prayer().trim().isEmpty()) {
                closing_prayer.setVisibility(View.VISIBLE);
                closingPrayerTitle.setVisibility(View.VISIBLE);
                card_closing_prayer_body.setVisibility(View.VISIBLE);
                card_closing_prayer_title.setVisibility(View.VISIBLE);
            } else {
                closing_prayer.setVisibility(View.GONE);
                closingPrayerTitle.setVisibility(View.GONE);
                card_closing_prayer_body.setVisibility(View.GONE);
                card_closing_prayer_title.setVisibility(View.GONE);
            }

        }catch (JSONException e) {
            // Printing the trace is the only handling; the fragment stays on screen with whatever
            // was written so far.
            e.printStackTrace();
        }
    }

    /**
     * Binds every view that loadDevotionalByDayOfYear writes to, builds the expanding item and
     * registers the click listener. It must run after inflation and while the fragment is
     * attached, since requireActivity throws IllegalStateException otherwise.
     */
    void init(View v){
        calculateScreenHeight();
        // FLAG_SECURE on the activity window blocks screenshots and screen recording and blanks
        // the window in the recent-apps view; it covers the whole activity, not only this
        // fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        date = v.findViewById(R.id.date);
        opening_prayer = v.findViewById(R.id.opening_prayer);
        in_history = v.findViewById(R.id.in_history);
        history_account = v.findViewById(R.id.history_account);
        book_title = v.findViewById(R.id.book_title);
        book_introduction = v.findViewById(R.id.book_introduction);
        bible_text = v.findViewById(R.id.bible_text);
        bible_reading = v.findViewById(R.id.bible_reading);
        sony_tune = v.findViewById(R.id.sony_tune);
        reflection = v.findViewById(R.id.reflection);
        commentary_title = v.findViewById(R.id.commentary_title);
        content = v.findViewById(R.id.content);
        memory_text = v.findViewById(R.id.memory_text);
        memory_passage = v.findViewById(R.id.memory_passage);
        and_so_what = v.findViewById(R.id.and_so_what);
        assignment = v.findViewById(R.id.assignment);
        thought = v.findViewById(R.id.thought);
        action = v.findViewById(R.id.action);
        song_title = v.findViewById(R.id.song_title);
        song = v.findViewById(R.id.song);
        weekly_questions = v.findViewById(R.id.weekly_questions);
        closing_prayer = v.findViewById(R.id.closing_prayer);

        reflection_title = v.findViewById(R.id.reflection_title);
        thought_title = v.findViewById(R.id.thought_title);
        assignment_Caption = v.findViewById(R.id.assignment_Caption);
        action_Caption = v.findViewById(R.id.action_Caption);
        closingPrayerTitle = v.findViewById(R.id.closingPrayerTitle);
        and_so_what_Caption = v.findViewById(R.id.and_so_what_Caption);
        weekly_Question_Title = v.findViewById(R.id.weekly_Question_Title);

        card_history_title = v.findViewById(R.id.card_history_title);
        card_history_body = v.findViewById(R.id.card_history_body);
        card_book_intro_title = v.findViewById(R.id.card_book_intro_title);
        card_book_intro_body = v.findViewById(R.id.card_book_intro_body);
        card_Reflection_Title = v.findViewById(R.id.card_Reflection_Title);
        card_Reflection_Body = v.findViewById(R.id.card_Reflection_Body);
        card_commentary_title = v.findViewById(R.id.card_commentary_title);
        card_commentary_body = v.findViewById(R.id.card_commentary_body);
        card_memory_text = v.findViewById(R.id.card_memory_text);
        card_memory_passage = v.findViewById(R.id.card_memory_passage);
        card_thought_Caption = v.findViewById(R.id.card_thought_Caption);
        card_thought_content = v.findViewById(R.id.card_thought_content);
        card_Assignment_Captions = v.findViewById(R.id.card_Assignment_Captions);
        card_Assignment_Body_Content = v.findViewById(R.id.card_Assignment_Body_Content);
        card_Action_Captions = v.findViewById(R.id.card_Action_Captions);
        card_action_Body = v.findViewById(R.id.card_action_Body);
        card_And_So_What_Title = v.findViewById(R.id.card_And_So_What_Title);
        and_So_What_Content = v.findViewById(R.id.and_So_What_Content);
        card_song_title = v.findViewById(R.id.card_song_title);
        card_song_body = v.findViewById(R.id.card_song_body);

        play_Tune_Button_Caption = v.findViewById(R.id.play_Tune_Button_Caption);

        card_weekly_Questions_Title = v.findViewById(R.id.card_weekly_Questions_Title);
        card_weekly_question_body = v.findViewById(R.id.card_weekly_question_body);
        card_closing_prayer_title = v.findViewById(R.id.card_closing_prayer_title);
        card_closing_prayer_body = v.findViewById(R.id.card_closing_prayer_body);


        // createNewItem inflates expanding_layout as a new row of the list; the views looked up on
        // item below live in that row, not in the fragment layout.
        ExpandingList expandingList_main_list = v.findViewById(R.id.expanding_list_main);
        ExpandingItem item = expandingList_main_list.createNewItem(R.layout.expanding_layout);

        img_slider = item.findViewById(R.id.img_slider);

        // Replaces the references found in the fragment layout above with the matching views
        // inside the expanding item, so the reading text is written into the collapsible section;
        // dropping these lines would send it to the outer views.
        bible_text = item.findViewById(R.id.bible_text);
        bible_reading = item.findViewById(R.id.bible_reading);

        rel_quantity = item.findViewById(R.id.rel_quantity);

        // Both branches call rotate with the current counter and then increment it, so each toggle
        // adds half a turn: the first expand goes from 0 to 180 degrees, and the collapse after it
        // from 180 to 360.
        item.setStateChangedListener(new ExpandingItem.OnItemStateChanged() {
            @Override
            public void itemCollapseStateChanged(boolean isExpanded) {
                if (isExpanded) {
                    rel_quantity.setVisibility(View.VISIBLE);
                    rotate(counter);
                    counter++;
                } else {
                    rel_quantity.setVisibility(View.GONE);
                    rotate(counter);
                    counter++;
                }
            }
        });

        //Create sub items for item
        item.createSubItems(1);
        // createSubItems(1) creates exactly one sub item, so 0 is the only valid index here.
        item.getSubItemView(0);

        // The fragment itself handles this click; onClick dispatches on the view's id.
        v.findViewById(R.id.national_prayer_bulletin).setOnClickListener(this);

    }

    /**
     * Builds a half-turn rotation around the image's centre, from counter times 180 degrees to the
     * next multiple of 180, lasting 350 ms. For example, counter 3 turns from 540 to 720 degrees,
     * which looks the same as 180 to 360.
     */
    private void rotate(int counter) {
        final RotateAnimation rotateAnimation = new RotateAnimation(counter * 180,
                (counter + 1) * 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(350);
        // Fill-enabled with fill-after keeps the image at the end angle once the animation stops;
        // without them it would snap back to the start angle, and the arrow would not stay
        // flipped.
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);

        img_slider.startAnimation(rotateAnimation);
    }

    /**
     * Reads the default display's metrics through the activity's window manager and returns the
     * height in pixels; requireActivity throws if the fragment is detached.
     */
    private int calculateScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onClick(View view) {
        // Only the prayer bulletin view is handled; clicks from any other view registered with
        // this listener do nothing.
        if (view.getId() == R.id.national_prayer_bulletin){
            // getActivity supplies the context for the Intent, and the new activity starts on top
            // of the current one.
            startActivity(new Intent(this.getActivity(), PrayerFragActivity2023.class));
        }
    }
}
