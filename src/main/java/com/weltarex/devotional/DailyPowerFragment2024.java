/*
 * Shows one day's devotional reading inside a fragment, drawn from a bundled JSON asset.
 * onCreateView reads today's calendar values and picks the entry index: the day passed in when
 * userDefined is set, otherwise today's day of year minus one. It then finds the views through
 * init, parses the asset and calls loadDevotionalByDayOfYear. That method copies one JSON entry
 * into a Devotionals object, writes its text into the views as HTML and hides each section whose
 * body is blank. An expanding item holds the Bible text and reading, and a button opens the prayer
 * bulletin activity.
 */
package com.weltarex.devotional;

import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.weltarex.prayerbulletin.PrayerFragActivity2024;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment that is also the click listener for the prayer bulletin button registered in init;
 * onClick chooses what to do by the clicked view's id.
 */
public class DailyPowerFragment2024 extends Fragment implements View.OnClickListener {
    /**
     * Arrow image inside the expanding item; rotate turns it on every expand or collapse.
     */
    private ImageView img_slider;
    /**
     * Layout inside the expanding item, shown while the item is expanded and hidden when it is
     * collapsed.
     */
    private RelativeLayout rel_quantity;
    /**
     * Whole parsed asset. loadDevotionalByDayOfYear declares a local of the same name for the
     * single day's entry, which hides this field inside that method.
     */
    JSONObject jsonObject;
    /**
     * The daily_power_2024 array, one entry per day, indexed from zero. onCreateView sets it, and
     * it must be set before loadDevotionalByDayOfYear runs.
     */
    JSONArray jsonArray;
    /**
     * Section text views, all found in init. bible_text and bible_reading are looked up twice, and
     * the second lookup, inside the expanding item, is the one that is kept.
     */
    private TextView date,opening_prayer,in_history,history_account,book_title,book_introduction
            ,bible_reading,reflection,commentary_title,
            content,memory_text,memory_passage,and_so_what,bible_text,
            assignment,thought,action,song_title,song,weekly_questions,
            closing_prayer,closingPrayerTitle;
    /**
     * Tune button; loadDevotionalByDayOfYear hides it for every entry.
     */
    private AppCompatImageButton sony_tune;
    private TextView reflection_title, thought_title,assignment_Caption;
    private TextView action_Caption,and_so_what_Caption,weekly_Question_Title;
    /**
     * Cards that frame each section's caption and body. A section's cards are shown or hidden
     * together with its text views, depending on whether that section's body text is blank after
     * trimming.
     */
    private CardView card_history_title,card_history_body,card_book_intro_title,card_book_intro_body
            ,card_Reflection_Title,card_Reflection_Body,card_commentary_title,card_commentary_body,
            card_memory_passage,card_memory_text,card_thought_Caption,card_thought_content,
            card_Assignment_Captions,card_Assignment_Body_Content,card_Action_Captions,
            card_action_Body,card_And_So_What_Title,and_So_What_Content,card_song_title,card_song_body
            ,card_weekly_Questions_Title,card_weekly_question_body,card_closing_prayer_title,
            card_closing_prayer_body,play_Tune_Button_Caption;
    int count =0;
    /**
     * Count of expand and collapse changes of the expanding item so far. rotate uses it to pick
     * the start angle, so the arrow keeps turning forward in half turns instead of resetting.
     */
    private int counter =0;
    /**
     * Entry for the day on screen; each loadDevotionalByDayOfYear call replaces it with a new
     * object.
     */
    Devotionals devotionals;
    /**
     * Today's date as day-month-year, built in onCreateView, for example 05-Mar-2024.
     */
    String getTheDate;
    /**
     * Stays empty, so the date view is cleared first and later overwritten with the entry's own
     * date.
     */
    private String formatted_date="";
    /**
     * Indexed by Calendar.MONTH, which counts from zero, so January maps to Jan and December to
     * Dec.
     */
    String[] monthsInYear = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * dayOfYear is a zero-based index into jsonArray, not a calendar day; the other four hold raw
     * Calendar fields for the current moment.
     */
    int dayOfYear,dayOfWeek,dayOfMonth,nameOfMonth,currentYear;
    /**
     * When false, onCreateView ignores any day passed in and shows today's entry.
     */
    boolean userDefined=false;

    public DailyPowerFragment2024() {}
    /**
     * When the system recreates a fragment, it calls the no-argument constructor and then restores
     * the arguments set here, so the chosen day and the userDefined flag are kept.
     */
    public DailyPowerFragment2024(int dayOfYear,boolean userDefined) {
        super();
        this.dayOfYear=dayOfYear;
        this.userDefined=userDefined;
        Bundle args = new Bundle();
        args.putInt("dayOfYear", dayOfYear);
        args.putBoolean("userDefined", userDefined);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

                            // Inflate the layout for this fragment
        View v =inflater.inflate(R.layout.fragment_daily_power2024, container, false);
        // Only JSONException is caught here, from parsing the asset or reading the array. On that
        // failure the inflated layout is still returned, with its views found by init but not
        // filled.
        try{
            //We obtain the date details below
            Calendar calendar = Calendar.getInstance();
            // All the date fields come from one Calendar snapshot, so day, month and year agree
            // with each other.
            dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
            dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
            nameOfMonth=calendar.get(Calendar.MONTH);
            currentYear=calendar.get(Calendar.YEAR);
            Timber.tag("<<<<<<<<>>>>>>>>>").e("%s", dayOfMonth);

            // Arguments take priority over the constructor fields, because after recreation those
            // fields are back at their defaults and only the Bundle still holds the chosen day.
            // Without arguments, dayOfYear stays 0 and userDefined stays false, so today's entry
            // is shown.
            if (getArguments() != null) {
                dayOfYear = getArguments().getInt("dayOfYear");
                userDefined = getArguments().getBoolean("userDefined");
            }
            if(!userDefined) {
                // DAY_OF_YEAR starts at 1 while the array starts at 0. So 1 January gives index 0,
                // and 31 December of 2024, a leap year, gives 366 minus 1, which is 365. This
                // replaces any dayOfYear that was passed in.
                dayOfYear = calendar.get(Calendar.DAY_OF_YEAR) - 1;

            }


            String day;
            String year;

            // Pads single-digit days to two characters: day 5 becomes 05, while day 12 stays 12.
            if(dayOfMonth > 9){
                day=String.valueOf(dayOfMonth);
            }else{
                day="0"+ dayOfMonth;
            }
            // Keeps the first four characters of the year; for a four-digit year such as 2024 that
            // is the whole string.
            year=String.valueOf(currentYear).substring(0,4);

            // Example: 5 March 2024 gives nameOfMonth 2, which maps to Mar, so the result is
            // 05-Mar-2024.
            getTheDate=day+"-"+monthsInYear[nameOfMonth]+"-"+year;

            //we initialize the views below
            init(v);
             // The whole asset is read and parsed again each time the view is created.
             jsonObject=new JSONObject(loadJSONFromAsset());
             jsonArray=jsonObject.getJSONArray("daily_power_2024");
             // Fills the views from the selected entry; jsonArray has to be set on the line above
             // first.
             loadDevotionalByDayOfYear(dayOfYear);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }
    /**
     * Reads the whole dailypower2024.json asset into one string decoded as UTF-8, with the buffer
     * sized by available(). If opening or reading throws IOException, it prints the stack trace
     * and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = requireContext().getAssets().open("dailypower2024.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Builds a Devotionals object from entry dayOfYear of jsonArray and writes its text into the
     * views found by init. A JSONException, from an index outside the array or from a missing key,
     * is caught and printed. Every field is read before any view is written, except the date view,
     * which is cleared first. So a missing key leaves the other views showing what they held
     * before.
     */
    void loadDevotionalByDayOfYear(int dayOfYear){
        try {
            // Local entry for this day; it hides the jsonObject field that holds the whole file.
            JSONObject jsonObject=jsonArray.getJSONObject(dayOfYear);
            devotionals=new Devotionals();
            // Clears the date view to the empty formatted_date; the entry's own date replaces it
            // further down.
            date.setText(formatted_date);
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
            // The tune is kept on the object but is not written to any view.
            devotionals.setTune(jsonObject.getString("tune"));
            devotionals.setWeekly_questions(jsonObject.getString("weekly_questions"));
            devotionals.setClosing_prayer(jsonObject.getString("closing_prayer"));
            // Inter-word justification is set on the four long-text views only on Android 8.0 (API
            // 26) and later, where TextView.setJustificationMode exists; older devices keep the
            // default alignment.
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {

                content.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                bible_reading.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                book_introduction.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                history_account.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
            }
            // Each field is trimmed and then parsed as HTML, so tags in the JSON text are shown as
            // styled text rather than printed as written.
            date.setText(Html.fromHtml(devotionals.getDate().trim()));
            opening_prayer.setText(Html.fromHtml(devotionals.getOpening_prayer().trim()));
            in_history.setText(Html.fromHtml(devotionals.getIn_history().trim()));
            history_account.setText(Html.fromHtml(devotionals.getHistory_account().trim()));
            book_title.setText(Html.fromHtml(devotionals.getBook_title().trim()));
            book_introduction.setText(Html.fromHtml(devotionals.getBook_introduction().trim()));
            bible_text.setText(Html.fromHtml(devotionals.getBible_text().trim()));
            bible_reading.setText(Html.fromHtml(devotionals.getBible_reading().trim()));
            reflection.setText(Html.fromHtml(devotionals.getReflection().trim()));
            commentary_title.setText(Html.fromHtml(devotionals.getCommentary_title().trim()));
            content.setText(Html.fromHtml(devotionals.getContent().trim()));
            // The Memory Verse label is added before the HTML parsing, so it becomes part of the
            // same styled text as the entry's memory_text.
            memory_text.setText(Html.fromHtml("Memory Verse: "+devotionals.getMemory_text().trim()));
            memory_passage.setText(Html.fromHtml(devotionals.getMemory_passage().trim()));
            and_so_what.setText(Html.fromHtml(devotionals.getAnd_so_what().trim()));
            assignment.setText(Html.fromHtml(devotionals.getAssignment().trim()));
            thought.setText(Html.fromHtml(devotionals.getThought().trim()));
            action.setText(Html.fromHtml(devotionals.getAction().trim()));
            song.setText(Html.fromHtml(devotionals.getSong().trim()));
            weekly_questions.setText(Html.fromHtml(devotionals.getWeekly_questions().trim()));
            closing_prayer.setText(Html.fromHtml(devotionals.getClosing_prayer().trim()));
            // The tune button is hidden for every entry. The date, opening prayer, Bible text and
            // reading have no blank check below, so they stay visible even when they are empty.
            sony_tune.setVisibility(View.GONE);

            //below we check if the history account is empty or not
            if(!devotionals.getHistory_account().trim().isEmpty()){

                history_account.setVisibility(View.VISIBLE);
                in_history.setVisibility(View.VISIBLE);
                card_history_title.setVisibility(View.VISIBLE);
                card_history_body.setVisibility(View.VISIBLE);
            }else{
                history_account.setVisibility(View.GONE);
                in_history.setVisibility(View.GONE);
                card_history_title.setVisibility(View.GONE);
                card_history_body.setVisibility(View.GONE);
            }
            //below we check if the book introduction is empty or not
            if(!devotionals.getBook_introduction().trim().isEmpty()){
                book_introduction.setVisibility(View.VISIBLE);
                book_title.setVisibility(View.VISIBLE);
                card_book_intro_body.setVisibility(View.VISIBLE);
                card_book_intro_title.setVisibility(View.VISIBLE);
            }else{
                book_introduction.setVisibility(View.GONE);
                book_title.setVisibility(View.GONE);
                card_book_intro_body.setVisibility(View.GONE);
                card_book_intro_title.setVisibility(View.GONE);
            }
     //Below we check if the Reflection is empty or not
            if(!devotionals.getReflection().trim().isEmpty()){
                reflection.setVisibility(View.VISIBLE);
                reflection_title.setVisibility(View.VISIBLE);
                card_Reflection_Title.setVisibility(View.VISIBLE);
                card_Reflection_Body.setVisibility(View.VISIBLE);
            }else{
                reflection.setVisibility(View.GONE);
                reflection_title.setVisibility(View.GONE);
                card_Reflection_Title.setVisibility(View.GONE);
                card_Reflection_Body.setVisibility(View.GONE);
            }
            //We now check the commentary content if it is empty or not
            if(!devotionals.getContent().trim().isEmpty()){
                content.setVisibility(View.VISIBLE);
                commentary_title.setVisibility(View.VISIBLE);
                card_commentary_title.setVisibility(View.VISIBLE);
                card_commentary_body.setVisibility(View.VISIBLE);
            }else{
                content.setVisibility(View.GONE);
                commentary_title.setVisibility(View.GONE);
                card_commentary_title.setVisibility(View.GONE);
                card_commentary_body.setVisibility(View.GONE);
            }
            //Now were going to check the memory passage if it is empty or not
            if(!devotionals.getMemory_passage().trim().isEmpty()){
                memory_passage.setVisibility(View.VISIBLE);
                memory_text.setVisibility(View.VISIBLE);
                card_memory_passage.setVisibility(View.VISIBLE);
                card_memory_text.setVisibility(View.VISIBLE);
            }else{
                memory_passage.setVisibility(View.GONE);
                memory_text.setVisibility(View.GONE);
                card_memory_text.setVisibility(View.GONE);
                card_memory_passage.setVisibility(View.GONE);
            }
        //Now were going to check the thought section if it is empty or not
            if(!devotionals.getThought().trim().isEmpty()){
                thought.setVisibility(View.VISIBLE);
                thought_title.setVisibility(View.VISIBLE);
                card_thought_Caption.setVisibility(View.VISIBLE);
                card_thought_content.setVisibility(View.VISIBLE);
            }else{
                thought.setVisibility(View.GONE);
                thought_title.setVisibility(View.GONE);
                card_thought_Caption.setVisibility(View.GONE);
                card_thought_content.setVisibility(View.GONE);
            }
        //Now were going to check the assignment section if it is empty or not
            if(!devotionals.getAssignment().trim().isEmpty()){
                assignment.setVisibility(View.VISIBLE);
                card_Assignment_Captions.setVisibility(View.VISIBLE);
                assignment_Caption.setVisibility(View.VISIBLE);
                card_Assignment_Body_Content.setVisibility(View.VISIBLE);
            }else{
                assignment.setVisibility(View.GONE);
                card_Assignment_Captions.setVisibility(View.GONE);
                assignment_Caption.setVisibility(View.GONE);
                card_Assignment_Body_Content.setVisibility(View.GONE);
            }
        //Now were going to check the action section if it is empty or not
            if(!devotionals.getAction().trim().isEmpty()){
                action.setVisibility(View.VISIBLE);
                card_action_Body.setVisibility(View.VISIBLE);
                action_Caption.setVisibility(View.VISIBLE);
                card_Action_Captions.setVisibility(View.VISIBLE);
            }else{
                action.setVisibility(View.GONE);
                card_action_Body.setVisibility(View.GONE);
                action_Caption.setVisibility(View.GONE);
                card_Action_Captions.setVisibility(View.GONE);
            }
        //Now were going to check the and_so_what section if it is empty or not
            if(!devotionals.getAnd_so_what().trim().isEmpty()){
                and_so_what.setVisibility(View.VISIBLE);
                and_so_what_Caption.setVisibility(View.VISIBLE);
                card_And_So_What_Title.setVisibility(View.VISIBLE);
                and_So_What_Content.setVisibility(View.VISIBLE);
            }else{
                and_so_what.setVisibility(View.GONE);
                and_so_what_Caption.setVisibility(View.GONE);
                card_And_So_What_Title.setVisibility(View.GONE);
                and_So_What_Content.setVisibility(View.GONE);
            }
         //Now were going to check the song section if it is empty or not
            if(!devotionals.getSong().trim().isEmpty()){
                song.setVisibility(View.VISIBLE);
                song_title.setVisibility(View.VISIBLE);
                card_song_title.setVisibility(View.VISIBLE);
                card_song_body.setVisibility(View.VISIBLE);
                play_Tune_Button_Caption.setVisibility(View.VISIBLE);
            }else{
                song.setVisibility(View.GONE);
                song_title.setVisibility(View.GONE);
                card_song_title.setVisibility(View.GONE);
                card_song_body.setVisibility(View.GONE);
                play_Tune_Button_Caption.setVisibility(View.GONE);
            }
            //Now were going to check the weekly_questions section if it is empty or not
            if(!devotionals.getWeekly_questions().trim().isEmpty()){
                weekly_questions.setVisibility(View.VISIBLE);
                weekly_Question_Title.setVisibility(View.VISIBLE);
                card_weekly_Questions_Title.setVisibility(View.VISIBLE);
                card_weekly_question_body.setVisibility(View.VISIBLE);
            }else{
                weekly_questions.setVisibility(View.GONE);
                weekly_Question_Title.setVisibility(View.GONE);
                card_weekly_Questions_Title.setVisibility(View.GONE);
                card_weekly_question_body.setVisibility(View.GONE);
            }
     //Now were going to check the closing_prayer section if it is empty or not
            if(!devotionals.getClosing_prayer().trim().isEmpty()){
                closing_prayer.setVisibility(View.VISIBLE);
                closingPrayerTitle.setVisibility(View.VISIBLE);
                card_closing_prayer_body.setVisibility(View.VISIBLE);
                card_closing_prayer_title.setVisibility(View.VISIBLE);
            }else{
                closing_prayer.setVisibility(View.GONE);
                closingPrayerTitle.setVisibility(View.GONE);
                card_closing_prayer_body.setVisibility(View.GONE);
                card_closing_prayer_title.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Below we initialize the textviews
    void init(View v){

        calculateScreenHeight();

        // FLAG_SECURE is set on the host activity's window. That blocks screenshots and screen
        // recording and hides the content in the recent apps view, for the whole activity and not
        // only this fragment.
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
        card_memory_text  = v.findViewById(R.id.card_memory_text);
        card_memory_passage  = v.findViewById(R.id.card_memory_passage);
        card_thought_Caption  = v.findViewById(R.id.card_thought_Caption);
        card_thought_content  = v.findViewById(R.id.card_thought_content);
        card_Assignment_Captions  = v.findViewById(R.id.card_Assignment_Captions);
        card_Assignment_Body_Content  = v.findViewById(R.id.card_Assignment_Body_Content);
        card_Action_Captions  = v.findViewById(R.id.card_Action_Captions);
        card_action_Body  = v.findViewById(R.id.card_action_Body);
        card_And_So_What_Title  = v.findViewById(R.id.card_And_So_What_Title);
        and_So_What_Content  = v.findViewById(R.id.and_So_What_Content);
        card_song_title  = v.findViewById(R.id.card_song_title);
        card_song_body  = v.findViewById(R.id.card_song_body);
        play_Tune_Button_Caption  = v.findViewById(R.id.play_Tune_Button_Caption);
        card_weekly_Questions_Title  = v.findViewById(R.id.card_weekly_Questions_Title);
        card_weekly_question_body  = v.findViewById(R.id.card_weekly_question_body);
        card_closing_prayer_title  = v.findViewById(R.id.card_closing_prayer_title);
        card_closing_prayer_body  = v.findViewById(R.id.card_closing_prayer_body);

        // The expanding list comes from the fragment layout; its single item is inflated from
        // expanding_layout.
        final ExpandingList expandingList=v.findViewById(R.id.expanding_list_main);
        // The expandable item holds the bible text and reading
        final ExpandingItem item = expandingList.createNewItem(R.layout.expanding_layout);
        img_slider=item.findViewById(R.id.img_slider);
        // These lookups replace the bible_text and bible_reading views found earlier in the
        // fragment layout. From here on, the reading text goes into the views inside the expanding
        // item. They must stay after the earlier lookups, and init must run before
        // loadDevotionalByDayOfYear.
        bible_text=item.findViewById(R.id.bible_text);
        bible_reading=item.findViewById(R.id.bible_reading);
        rel_quantity=item.findViewById(R.id.rel_quantity);
        // Each expand or collapse toggles rel_quantity and turns the arrow a further half turn.
        // counter rises after every change, so the first expand turns from 0 to 180 degrees, the
        // next collapse from 180 to 360, and the next expand from 360 to 540.
        item.setStateChangedListener(new ExpandingItem.OnItemStateChanged() {
            @Override
            public void itemCollapseStateChanged(boolean expanded) {
                if(expanded){
                    rel_quantity.setVisibility(View.VISIBLE);
                    rotate(counter);
                    counter++;
                }else{
                    rel_quantity.setVisibility(View.GONE);
                    rotate(counter);
                    counter++;
                }
            }
        });
        // Gives the expanding item a single sub-item.
        item.createSubItems(1);
        item.getSubItemView(0);

        // The fragment itself handles this click in onClick.
        v.findViewById(R.id.national_prayer_bulletin).setOnClickListener(this);
    }
    /**
     * Turns img_slider by half a turn about its centre, starting at counter*180. Fill-after keeps
     * the final angle once the 350 ms animation ends, so the arrow does not jump back.
     */
    private void rotate(int counter) {
        // The angles keep growing with counter. For example, counter 3 animates from 540 to 720
        // degrees, which looks the same on screen as 180 to 360.
        RotateAnimation rotateAnimation = new RotateAnimation(
                counter*180,counter*180+180,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);

        rotateAnimation.setDuration(350);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);

        img_slider.startAnimation(rotateAnimation);
    }

    /**
     * Returns the default display's height in pixels, read through the activity's window manager
     * into a new DisplayMetrics.
     */
    private int calculateScreenHeight(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return  displayMetrics.heightPixels;
    }

    @Override
    public void onClick(View view) {
        // In init, only the prayer bulletin button is registered with this listener; a click with
        // any other id does nothing.
        if (view.getId() == R.id.national_prayer_bulletin) {
            // Opens the prayer bulletin screen as a new activity above the current one, with no
            // extras.
            Intent intent = new Intent(getActivity(), PrayerFragActivity2024.class);
            startActivity(intent);
        }
    }
}
