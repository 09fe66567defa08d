/*
 * Endpoint paths and share-message templates for the backend: each request URL is base_url
 * followed by one of these relative paths, and the over-fantasy variants sit under an overfantasy/
 * prefix. The fields are static and non-final, so assigning one changes it for every later reader
 * in the process.
 */
package com.dt.mychoice11.Utils;

public class Constant {
    /**
     * Ends in a slash because paths are appended without a separator, e.g. base_url + joinContest.
     */
    public static String base_url = "https://api.fantasyapp.example/api/";
    public static String login_register = "add-tempUser";
    public static String login_register_OTP = "login-otp";
    public static String userAllReferList = "userAllReferList";
    public static String userFullDetails = "userFullDetails";
    public static String imageUploadUser = "imageUploadUser";
    public static String editprofile = "editprofile";
    public static String getBalanceWallet = "getbalance";
    public static String getTransaction = "mytransactions";

    public static String requestAddCash = "requestaddcash";
    public static String pastAddCash = "depositRequest";
    public static String withdraw = "requestwithdraw";
    public static String getBalance = "getUsableBalance";
    public static String getBalance_overs = "overfantasy/getUsableBalance";
    public static String getPlayerInfo = "getPlayerInfo";
    public static String uploadIdProof = "panrequest";
    public static String getIdProofDetails = "getpandetails";
    public static String BankRequest = "bankrequest";
    public static String getVersion = "getVersion";
    public static String createTeam = "createmyteam";
    public static String CreateTeamOvers = "overfantasy/createTeam";
    public static String joinContest = "joinContest";
    public static String joinContest_overs = "overfantasy/joinContest";
    public static String viewteam = "viewteam";
    public static String viewteam_overs = "overfantasy/viewteam";
    public static String scoreCard = "getlivescores";
    public static String scoreCard_overs = "overfantasy/getlivescores";
    public static String switchTeam = "switchteams";
    public static String deactivateAccount = "deactivateAccount";
    public static String GetBankDetails = "getbankdetails";
    public static String getRequestAddCash = "getDeposit";
    public static String APK_url = "https://api.fantasyapp.example/apk/app.apk";
    public static String Update_version = "updateCheck";
    /**
     * The %Name% placeholders are left for the sharing code to fill in. APK_url must stay declared
     * above this line: static fields initialize in text order, and a later declaration would still
     * be null here.
     */
    public static String contestShareMessage = "%TeamName% challenged you for a fantasy contest in %Team1% vs %Team2% match on %AppName%. Visit\nfor android : \n" + APK_url + "\nto accept the challenge.\n\nAlternatively you can also copy code %inviteCode% to join the contest";
    /**
     * %REFERCODE% appears twice, so whatever fills it in must replace every occurrence. The link
     * is built from base_url when the class loads, so later assignments to base_url don't change
     * this text.
     */
    public static String AppReferText = "Think you can challenge me on Cricket Exchange? Tap \n" + base_url + "download-app?refercode=%REFERCODE%\nto download the app & use my Invite Code %REFERCODE% to get a Cash Bonus of ₹50! Let the games begin.";

}
