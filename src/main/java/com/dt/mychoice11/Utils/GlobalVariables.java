/*
 * Holds the current match selection and a few UI flags in plain fields of the Application object,
 * so screens can share them through getters and setters, and starts the Crisp chat client at
 * launch. Nothing here is written to storage. After a process restart every field is back to its
 * initializer: null for most strings, "" for startrefer, true for showPopup and 0 for the ints.
 * setMatchData fills seven match fields in one call. Colours, full names, status, challenge, over
 * key and amount are each set on their own.
 */
package com.dt.mychoice11.Utils;

import android.app.Application;

import im.crisp.client.Crisp;

public class GlobalVariables extends Application {

    /**
     * API root returned by getBaseURL. It ends with a slash, so a relative path appended to it
     * needs no leading separator.
     */
    String base_url = "https://api.fantasy-app.example/api/";

    /**
     * Starts true, so the popup flag reads as on until setShowPopup(false) is called, and it reads
     * as on again in each new process.
     */
    boolean showPopup = true;

    String match_key;
    /**
     * Defaults to "" rather than null, so getStartrefer gives an empty string until a caller
     * stores something else.
     */
    String startrefer = "";
    String series_id;
    String team1_name;
    String team2_name;
    String team1_logo;
    String team2_logo;
    String match_time;
    String challenge_id;
    String team1Color;
    String team2Color;
    String seriesName;
    String team1FullName;
    String team2FullName;
    String matchStatus;
    String addamount;
    String over_key;

    /**
     * 0 is the first tab. Both team counts also start at 0 for each new process.
     */
    int currentTabPositionHome=0;
    int team1count=0;
    int team2count=0;

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity is created, so the chat client is
        // configured before a screen can use it.
        super.onCreate();
        // The application context is passed rather than an activity context, so the client is not
        // tied to any single screen's lifetime.
        Crisp.configure(getApplicationContext(), "YOUR_CRISP_WEBSITE_ID");

    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    /**
     * Parameter order differs from the field order. Callers pass key, the two names, the two
     * logos, series id, then time, e.g. setMatchData(key, "A", "B", logoA, logoB, series, time).
     * Colours, full names, status and counts are untouched, so values from an earlier match stay
     * until set separately.
     */
    public void setMatchData(String match_key, String team1_name, String team2_name, String team1_logo, String team2_logo, String series_id, String match_time){
      this.match_key=match_key;
      this.series_id=series_id;
      this.team1_logo=team1_logo;
      this.team2_logo=team2_logo;
      this.team1_name=team1_name;
      this.team2_name=team2_name;
      this.match_time=match_time;
    }

    public String getMatch_key() {
        return match_key;
    }

    public void setMatch_key(String match_key) {
        this.match_key = match_key;
    }

    public String getStartrefer() {
        return startrefer;
    }

    public void setStartrefer(String startrefer) {
        this.startrefer = startrefer;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }

    public String getTeam1_logo() {
        return team1_logo;
    }

    public void setTeam1_logo(String team1_logo) {
        this.team1_logo = team1_logo;
    }

    public String getTeam2_logo() {
        return team2_logo;
    }

    public void setTeam2_logo(String team2_logo) {
        this.team2_logo = team2_logo;
    }

    public int getTeam1Count() {
        return team1count;
    }

    /**
     * Any int is stored as given, with no range check. setTeam2Count behaves the same.
     */
    public void setTeam1Count(int count) {
        this.team1count = count;
    }

    public int getTeam2Count() {
        return team2count;
    }

    public void setTeam2Count(int count) {
        this.team2count = count;
    }


    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(String challenge_id) {
        this.challenge_id = challenge_id;
    }

    public String getTeam1Color() {
        return team1Color;
    }

    public void setTeam1Color(String team1Color) {
        this.team1Color = team1Color;
    }

    public String getTeam2Color() {
        return team2Color;
    }

    public void setTeam2Color(String team2Color) {
        this.team2Color = team2Color;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTeam1FullName() {
        return team1FullName;
    }

    public void setTeam1FullName(String team1FullName) {
        this.team1FullName = team1FullName;
    }

    public String getTeam2FullName() {
        return team2FullName;
    }

    public void setTeam2FullName(String team2FullName) {
        this.team2FullName = team2FullName;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * The amount is kept as the String it was set with. Callers parse it themselves and get null
     * if it was never set.
     */
    public String getAddAmount() {
        return addamount;
    }

    public void setAddAmount(String addamount) {
        this.addamount = addamount;
    }

    public String getOver_key() {
        return over_key;
    }

    public void setOver_key(String over_key) {
        this.over_key = over_key;
    }

    public int getCurrentTabPositionHome() {
        return currentTabPositionHome;
    }

    public void setCurrentTabPositionHome(int currentTabPositionHome) {
        this.currentTabPositionHome = currentTabPositionHome;
    }

    /**
     * There is no setter, so the base URL is fixed for the life of the process.
     */
    public String getBaseURL(){
        return base_url;
    }


}
