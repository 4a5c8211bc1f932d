/*
 * Shows one day's entry from a prayer bulletin bundled as a JSON asset. onCreateView works out
 * today's date parts and takes the day index from the arguments, or from today's date unless the
 * caller marked it as user-defined. It then binds the views with init, parses the asset and hands
 * the index to loadPrayerbyDayofYear, which picks that array element and fills the text views.
 * init has to run before the loader, because the loader writes into the view fields that init
 * sets. Any section whose text is blank is hidden.
 */
package com.weltarex.prayerbulletin;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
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

import timber.log.Timber;

public class PrayerFragment2024 extends Fragment {
    TextView date,topic,bibleText,thanks,prayFor,prayAgainst,fast;
    JSONObject prayerJson;
    JSONArray prayerArray;
    NationalPrayer nationalPrayer;
    TextView  captionFasting,captionfocus;
    int dayOfYear;
    boolean userDefined = false;
    int currentYear,nameOfMonth,dayOfWeek,dayOfMonth;
    String getTheDate;
    String[] monthsInYear = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    LinearLayoutCompat layoutFast,layoutPrayAgainst,layoutPrayFor,layoutThanks;
    /**
     * Keeps the values both in fields and in the arguments bundle; onCreateView reads them back
     * from the arguments, so a recreated instance gets the same values.
     */
    public PrayerFragment2024(int dayOfYear, boolean userDefined) {
        this.dayOfYear = dayOfYear;
        this.userDefined = userDefined;
        Bundle args = new Bundle();
        args.putInt("dayOfYear", dayOfYear);
        args.putBoolean("userDefined", userDefined);
        setArguments(args);
    }

    /**
     * The framework recreates fragments through this constructor and then restores the arguments
     * that the other constructor set, so a picked day is kept; without them today's entry is shown.
     */
    public PrayerFragment2024() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_prayer2024, container, false);
        try{
            Calendar reqDay = Calendar.getInstance();
            dayOfWeek = reqDay.get(Calendar.DAY_OF_WEEK);
            dayOfMonth = reqDay.get(Calendar.DAY_OF_MONTH);
            nameOfMonth = reqDay.get(Calendar.MONTH);
            currentYear = reqDay.get(Calendar.YEAR);
            Timber.tag("<<<<<<<<>>>>>>>>>").e(dayOfMonth+"");
            // Arguments override the fields, so a fragment built with the no-argument constructor
            // has no arguments and falls through to today's date.
            if (getArguments() != null) {
                dayOfYear = getArguments().getInt("dayOfYear");
                userDefined = getArguments().getBoolean("userDefined");
            }
            // Calendar.DAY_OF_YEAR starts at 1 while the JSON array starts at 0, so 1 February
            // (day 32) becomes index 31.
            if(!userDefined){
               dayOfYear = reqDay.get(Calendar.DAY_OF_YEAR)-1;
            }



            String day;
            // Pads single-digit days, so the 5th becomes "05" and the 12th stays "12".
            if (dayOfMonth > 9) {
                day = String.valueOf(dayOfMonth);
            } else {
                day = "0" + dayOfMonth;
            }
            // Keeps the first four characters of the year's decimal form.
            String year = String.valueOf(currentYear).substring(0, 4);

            // Calendar.MONTH is zero-based, so it indexes monthsInYear directly; 5 February gives
            // "05-Feb-" followed by the year.
            getTheDate = day + "-" + monthsInYear[nameOfMonth] + "-" + year;



            init(rootView);


            // A JSONException from parsing or from a missing "pray" key is caught below, and the
            // inflated view is returned without an entry loaded.
            prayerJson = new JSONObject(loadJSONFromAsset());
            prayerArray = prayerJson.getJSONArray("pray");
            loadPrayerbyDayofYear(dayOfYear);


        }catch (JSONException e){
            e.printStackTrace();
        }



        return rootView;
    }

    /**
     * Sizes the buffer with available(), fills it in a single read and decodes the bytes as UTF-8.
     * On an IOException it logs the error and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = requireContext().getAssets().open("prayerbulletin24.json");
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

    void loadPrayerbyDayofYear(int dayOfYear)
    {
        try {

            // An index past the end of the array throws here; the catch below logs it, and the
            // views keep the text from the layout.
            JSONObject jsonObject = prayerArray.getJSONObject(dayOfYear);
            nationalPrayer = new NationalPrayer();
            nationalPrayer.setS_no(jsonObject.getInt("s_no"));
            nationalPrayer.setDate(jsonObject.getString("date"));
            nationalPrayer.setTopic(jsonObject.getString("topic"));
            nationalPrayer.setBibleText(jsonObject.getString("bibleText"));
            nationalPrayer.setThanks(jsonObject.getString("thanks"));
            nationalPrayer.setPrayFor(jsonObject.getString("prayFor"));
            nationalPrayer.setPrayAgainst(jsonObject.getString("prayAgainst"));
            nationalPrayer.setFast(jsonObject.getString("fast"));
            date.setText(Html.fromHtml(nationalPrayer.getDate().trim()));
            topic.setText(Html.fromHtml(nationalPrayer.getTopic().trim()));
            bibleText.setText(Html.fromHtml(nationalPrayer.getBibleText().trim()));
            thanks.setText(Html.fromHtml(nationalPrayer.getThanks().trim()));
            prayFor.setText(Html.fromHtml(nationalPrayer.getPrayFor().trim()));
            prayAgainst.setText(Html.fromHtml(nationalPrayer.getPrayAgainst().trim()));
            fast.setText(Html.fromHtml(nationalPrayer.getFast()));
            // Blank checks come after setText, so a blank section is filled with empty text and
            // its container is then hidden.
            if(nationalPrayer.getTopic()==null || nationalPrayer.getTopic().trim().isEmpty())
            {
                date.setVisibility(View.GONE);
                captionfocus.setVisibility(View.GONE);
            }
            if(nationalPrayer.getFast()==null || nationalPrayer.getFast().trim().isEmpty()){
                layoutFast.setVisibility(View.GONE);
            }
            if(nationalPrayer.getPrayAgainst() == null || nationalPrayer.getPrayAgainst().trim().isEmpty()){
                layoutPrayAgainst.setVisibility(View.GONE);
            }
            if(nationalPrayer.getPrayFor() == null || nationalPrayer.getPrayFor().trim().isEmpty()){
                layoutPrayFor.setVisibility(View.GONE);
            }
            if(nationalPrayer.getThanks() == null || nationalPrayer.getThanks().trim().isEmpty()){
                layoutThanks.setVisibility(View.GONE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Looks up every view field that loadPrayerbyDayofYear writes to, so it must run first, or
     * that method fails on null views and only logs the error.
     */
    void init(View rootView) {
        date = rootView.findViewById(R.id.date);
        topic = rootView.findViewById(R.id.topic);
        bibleText = rootView.findViewById(R.id.bibleText);
        thanks = rootView.findViewById(R.id.thanks);
        prayFor = rootView.findViewById(R.id.prayFor);
        prayAgainst = rootView.findViewById(R.id.prayAgainst);
        fast = rootView.findViewById(R.id.fast);

        layoutThanks = rootView.findViewById(R.id.layoutThanks);
        layoutPrayFor = rootView.findViewById(R.id.layoutPrayFor);
        layoutPrayAgainst = rootView.findViewById(R.id.layoutPrayAgainst);
        layoutFast = rootView.findViewById(R.id.layoutFast);

        captionFasting = rootView.findViewById(R.id.captionFasting);
        captionfocus = rootView.findViewById(R.id.captionfocus);

        // Inter-word justification exists only from API 26 (Android O); on older devices these
        // four views keep their default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prayAgainst.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            fast.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            prayFor.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            thanks.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

}
