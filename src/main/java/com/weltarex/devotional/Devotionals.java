/*
 * Holds one devotional entry as plain fields: a long id and a run of text sections such as
 * readings, prayers, a song and weekly questions. Every field has its own getter and setter pair,
 * with no checks, conversions or links between fields, so an instance is built empty and then
 * filled one setter at a time.
 */
package com.weltarex.devotional;

/**
 * Mutable and unsynchronized: any holder may change any field at any time through its public
 * setter, so sharing one instance means sharing its later changes.
 */
public class Devotionals {

    /**
     * Primitive long, so an unset id reads as 0 rather than null; a caller cannot tell an unset id
     * from a real id of 0.
     */
    private long id;

    private String thumbnail;
    /**
     * The date is kept as free text; nothing here parses or validates it, so its format is
     * whatever the setter was given.
     */
    private String date;


    /**
     * Like every String field below, stays null until its setter is called, so readers must allow
     * for null.
     */
    private String in_history;
    private String history_account;

    private String book_title;
    private String book_introduction;

    private String bible_text;
    private String bible_reading;
    private String reflection;

    private String opening_prayer;

    private String commentary_title;
    private String content;

    private String memory_text;
    private String memory_passage;
    private String and_so_what;

    private String assignment;

    private String thought;
    private String action;

    private String song_title;
    private String song;
    private String tune;
    private String weekly_questions;

    private String closing_prayer;

    /**
     * The only constructor leaves every text field null and id at 0, so fields can only be filled
     * through the setters.
     */
    public Devotionals() {
    }

    public long getId() {
        return id;
    }

    /**
     * Stores the value as given; there is no range check, so negative ids are accepted.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDate() {
        return date;
    }

    /**
     * Accepts null and empty text alike; getDate then returns exactly what was stored.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getIn_history() {
        return in_history;
    }

    public void setIn_history(String in_history) {
        this.in_history = in_history;
    }

    public String getHistory_account() {
        return history_account;
    }

    public void setHistory_account(String history_account) {
        this.history_account = history_account;
    }

    public String getBook_title() {
        return book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public String getBook_introduction() {
        return book_introduction;
    }

    public void setBook_introduction(String book_introduction) {
        this.book_introduction = book_introduction;
    }

    public String getBible_text() {
        return bible_text;
    }

    public void setBible_text(String bible_text) {
        this.bible_text = bible_text;
    }

    public String getBible_reading() {
        return bible_reading;
    }

    public void setBible_reading(String bible_reading) {
        this.bible_reading = bible_reading;
    }

    public String getReflection() {
        return reflection;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }

    public String getOpening_prayer() {
        return opening_prayer;
    }

    public void setOpening_prayer(String opening_prayer) {
        this.opening_prayer = opening_prayer;
    }

    public String getCommentary_title() {
        return commentary_title;
    }

    public void setCommentary_title(String commentary_title) {
        this.commentary_title = commentary_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMemory_text() {
        return memory_text;
    }

    public void setMemory_text(String memory_text) {
        this.memory_text = memory_text;
    }

    public String getMemory_passage() {
        return memory_passage;
    }

    public void setMemory_passage(String memory_passage) {
        this.memory_passage = memory_passage;
    }

    public String getAnd_so_what() {
        return and_so_what;
    }

    public void setAnd_so_what(String and_so_what) {
        this.and_so_what = and_so_what;
    }

    public String getAssignment() {
        return assignment;
    }

    public void setAssignment(String assignment) {
        this.assignment = assignment;
    }

    public String getThought() {
        return thought;
    }

    public void setThought(String thought) {
        this.thought = thought;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSong_title() {
        return song_title;
    }

    public void setSong_title(String song_title) {
        this.song_title = song_title;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getTune() {
        return tune;
    }

    public void setTune(String tune) {
        this.tune = tune;
    }

    public String getWeekly_questions() {
        return weekly_questions;
    }

    public void setWeekly_questions(String weekly_questions) {
        this.weekly_questions = weekly_questions;
    }

    public String getClosing_prayer() {
        return closing_prayer;
    }

    /**
     * Like the other setters, replaces the previous value outright and returns nothing, so the
     * setters can be called in any order.
     */
    public void setClosing_prayer(String closing_prayer) {
        this.closing_prayer = closing_prayer;
    }
}
