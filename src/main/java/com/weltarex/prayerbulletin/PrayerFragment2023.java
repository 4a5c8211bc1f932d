/*
 * Shows one day's entry of the 2023 prayer bulletin. onCreateView picks a zero-based day index,
 * from the arguments when the day was chosen by the user or from today otherwise, finds the views
 * through init, parses the bundled asset file into the "pray" array and passes the index to
 * loadPrayerbyDayofYear. That method copies the chosen JSON entry into a NationalPrayer, sets each
 * text view from it as HTML, and hides the sections whose text is empty. A JSON failure is printed
 * and leaves the inflated view partly or wholly blank.
 */
package com.weltarex.prayerbulletin;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.weltarex.dailypower23.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrayerFragment2023 extends Fragment {


    /**
     * Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    String[] monthsInYear = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    int dayOfWeek, dayOfMonth, nameOfMonth, currentYear, dayOfYear;
    String getTheDate;

    JSONObject object;
    JSONArray prayerArray;
    TextView date, topic,  bibleText,captionfocus, fast, prayAgainst, prayFor, thanks, captionFasting;
    LinearLayoutCompat layoutThanks, layoutPrayFor, layoutPrayAgainst, layoutFast;

    /**
     * Stays false for the no-argument constructor, so that fragment always shows today's entry.
     */
    boolean userDefined = false;
    NationalPrayer nationalPrayer;

    /**
     * Used for today's entry, and by the system when it recreates the fragment. A day picked
     * through the other constructor is kept in the arguments, which the system restores.
     */
    public PrayerFragment2023() {
    }

    /**
     * dayOfYear is a zero-based index into the "pray" array. When userDefined is true,
     * onCreateView uses that index instead of today's.
     */
    public PrayerFragment2023(int dayOfYear, boolean userDefined) {
        this.dayOfYear = dayOfYear;
        this.userDefined = userDefined;
        Bundle args = new Bundle();
        // The values are stored both in fields and in the arguments; onCreateView reads the
        // arguments, which override the fields.
        args.putInt("dayOfYear", dayOfYear);
        args.putBoolean("userDefined", userDefined);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_prayer, container, false);

        try {

            Calendar cal = Calendar.getInstance();

            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            dayOfMonth = cal.get(Calendar.DATE);
            nameOfMonth = cal.get(Calendar.MONTH);
            currentYear = cal.get(Calendar.YEAR);
            Log.e("<<<<<<<<>>>>>>>>>", dayOfMonth + "");

            // No arguments means the no-argument constructor was used, so the field defaults stand
            // and userDefined stays false.
            if (getArguments() != null) {
                dayOfYear = getArguments().getInt("dayOfYear");
                userDefined = getArguments().getBoolean("userDefined");
            }
            // Example: with no arguments on 3 January, DAY_OF_YEAR is 3 and the index is 2.
            if (!userDefined) {
                dayOfYear = cal.get(Calendar.DAY_OF_YEAR) - 1;
            }

            String day = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;

            String year = String.valueOf(currentYear).substring(0, 4);

            getTheDate = day + "-" + monthsInYear[nameOfMonth] + "-" + year;

            // Must run before loading, since loadPrayerbyDayofYear writes into the views that init
            // looks up.
            init(v);

            object = new JSONObject(loadJSONFromAsset());
            // getJSONArray throws JSONException when "pray" is absent or not an array; the catch
            // below then returns the view with nothing filled in.
            prayerArray = object.getJSONArray("pray");

            loadPrayerbyDayofYear(dayOfYear);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Reads the whole bundled asset into a buffer sized by available() with a single read call,
     * decodes it as UTF-8, and returns null on any IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = requireContext().getAssets().open("prayerbulletin23.json");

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


    void loadPrayerbyDayofYear(int dayOfYear) {

        try {

            // An index past the array's end throws JSONException, caught below, so a missing day
            // shows no entry rather than crashing.
            JSONObject bulletinObject = prayerArray.getJSONObject(dayOfYear);

            nationalPrayer = new NationalPrayer();

            // Each get call throws when its key is missing, which ends the copy at that key before
            // any view is set.
            nationalPrayer.setS_no(bulletinObject.getInt("s_no"));
            nationalPrayer.setDate(bulletinObject.getString("date"));
            nationalPrayer.setTopic(bulletinObject.getString("topic"));
            nationalPrayer.setBibleText(bulletinObject.getString("bibleText"));
            nationalPrayer.setThanks(bulletinObject.getString("thanks"));
            nationalPrayer.setPrayFor(bulletinObject.getString("prayFor"));
            nationalPrayer.setPrayAgainst(bulletinObject.getString("prayAgainst"));
            nationalPrayer.setFast(bulletinObject.getString("fast"));

            // Text is trimmed before Html.fromHtml so leading and trailing whitespace in the data
            // is dropped.
            date.setText(Html.fromHtml(nationalPrayer.getDate().trim()));
            topic.setText(Html.fromHtml(nationalPrayer.getTopic().trim()));
            bibleText.setText(Html.fromHtml(nationalPrayer.getBibleText().trim()));
            thanks.setText(Html.fromHtml(nationalPrayer.getThanks().trim()));
            prayFor.setText(Html.fromHtml(nationalPrayer.getPrayFor().trim()));
            prayAgainst.setText(Html.fromHtml(nationalPrayer.getPrayAgainst().trim()));
            fast.setText(Html.fromHtml(nationalPrayer.getFast()));

            // An empty topic hides the date and its caption, while the topic view itself stays
            // visible.
            if ((nationalPrayer.getTopic() == null || nationalPrayer.getTopic().trim().isEmpty())){
                date.setVisibility(View.GONE);
                captionfocus.setVisibility(View.GONE);
            }

            if ((nationalPrayer.getBibleText() == null || nationalPrayer.getBibleText().trim().isEmpty())) {
                bibleText.setVisibility(View.GONE);
            }
            // Empty sections hide their whole container layout rather than only the text view.
            if ((nationalPrayer.getFast() == null || nationalPrayer.getFast().trim().isEmpty())) {
                layoutFast.setVisibility(View.GONE);
            }
            if ((nationalPrayer.getPrayAgainst() == null || nationalPrayer.getPrayAgainst().trim().isEmpty())) {
                layoutPrayAgainst.setVisibility(View.GONE);
            }
            if ((nationalPrayer.getPrayFor() == null || nationalPrayer.getPrayFor().trim().isEmpty())) {
                layoutPrayFor.setVisibility(View.GONE);
            }
            if ((nationalPrayer.getThanks() == null || nationalPrayer.getThanks().trim().isEmpty())) {
                layoutThanks.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void init(View v) {
        date = v.findViewById(R.id.date);
        topic = v.findViewById(R.id.topic);
        captionfocus = v.findViewById(R.id.captionfocus);
        bibleText = v.findViewById(R.id.bibleText);
        thanks = v.findViewById(R.id.thanks);
        prayFor = v.findViewById(R.id.prayFor);
        prayAgainst = v.findViewById(R.id.prayAgainst);
        fast = v.findViewById(R.id.fast);


        layoutThanks = v.findViewById(R.id.layoutThanks);
        layoutPrayFor = v.findViewById(R.id.layoutPrayFor);
        layoutPrayAgainst = v.findViewById(R.id.layoutPrayAgainst);
        layoutFast = v.findViewById(R.id.layoutFast);
        captionFasting = v.findViewById(R.id.captionFasting);

        // Inter-word justification exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prayAgainst.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            fast.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            prayFor.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            thanks.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

}
