/*
 * Carries one day's prayer bulletin entry: a serial number, the date and topic text, a Bible text
 * and four prayer sections. PrayerFragment2023 creates an empty instance, fills each field from
 * one JSON entry through the setters, and then reads them back through the getters to set its text
 * views.
 */
package com.weltarex.prayerbulletin;

import org.json.JSONObject;

/**
 * One day's entry of the national prayer bulletin.
 */
public class NationalPrayer {

    /**
     * Fields are package-private, so classes in this package can also read or write them directly
     * without the setters.
     */
    int s_no;
    String date;
    String topic;
    String bibleText;
    String thanks;
    String prayFor;
    String prayAgainst;
    String fast;

    /**
     * Leaves s_no at 0 and every text field null until set.
     */
    public NationalPrayer() {
    }


    /**
     * Getter and Setter methods
     *
     */
    public int getS_no() {
        return s_no;
    }

    public void setS_no(int s_no) {
        this.s_no = s_no;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getBibleText() {
        return bibleText;
    }

    public void setBibleText(String bibleText) {
        this.bibleText = bibleText;
    }

    public String getThanks() {
        return thanks;
    }

    public void setThanks(String thanks) {
        this.thanks = thanks;
    }

    public String getPrayFor() {
        return prayFor;
    }

    public void setPrayFor(String prayFor) {
        this.prayFor = prayFor;
    }

    public String getPrayAgainst() {
        return prayAgainst;
    }

    public void setPrayAgainst(String prayAgainst) {
        this.prayAgainst = prayAgainst;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public JSONObject getJSONObject(int day) {
        return null;
    }
}
