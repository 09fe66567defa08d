/*
 * Persists the user's session and profile in a private SharedPreferences file. Each key has a
 * setter that writes and commits at once, and a getter that falls back to a default.
 * createUserLoginSession sets the login flag and stores the id with a "Bearer "-prefixed token,
 * and checkUserLogin reads that flag. LogOut wipes every key in the file, including the coupon id
 * and notification sound setting. Every instance opens the same file by name, so a value committed
 * through one is read by any other, whichever context created it.
 */
package com.dt.mychoice11.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSessionManager {

        // Shared Preferences
        public SharedPreferences pref;

        // Editor for Shared preferences
        public SharedPreferences.Editor editor;

        // Context
        Context _context;

        /**
         * Kept in the same preferences file as the session keys, so LogOut removes the applied
         * coupon as well.
         */
        private static final String APPLIED_COUPON_ID = "appliedCouponId";
        // Sharedpref file name
        private static final String PREFER_NAME = "AndroidExamplePref";


        // All Shared Preferences Keys
        private static final String IS_LOGIN = "IsLoggedIn";


        /**
         * These strings are the keys on disk. Renaming one leaves previously saved values stored
         * under the old key, and its getter then returns the default.
         */
        private static final String UserName = "userName";

        private static final String EmailAddress = "email";

        private static final String MobileNumber = "mobile";

        private static final String PANNumber = "panNumber";

        private static final String BankAccountNumber = "accountNumber";

        private static final String UserAuth = "userAuth";

        private static final String UserID = "userId";

        private static final String TeamName = "teamName";

        private static final String State = "stateName";

        private static final String EmailVerified = "emailVerified";

        private static final String MobileVerified = "mobileVerified";

        private static final String PANVerified = "panVerified";

        private static final String BankVerified = "bankVerified";

        private static final String AccountVerified = "accountVerified";

        private static final String UserDOB = "userDob";

        private static final String NotificationToken = "notificationToken";

        private static final String UserImage = "userImage";

        private static final String ReferCode = "referCode";

        private static final String TeamName_edited = "teamName_edited";

        private static final String TotalBalance = "totalBalance";

        private static final String DepositBalance = "depositBalance";

        private static final String WinningBalance = "winningBalance";

        private static final String BonusBalance = "bonusBalance";

        private static final String PinCode = "pincode";

        private static final String NotificationSound = "notificationSound";

        // Constructor
        public UserSessionManager(Context context) {
            this._context = context;
            // MODE_PRIVATE limits the file to this app. The name constant decides which file every
            // instance shares.
            pref = _context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
            // One editor serves all setters. Because commit writes every pending put, a value put
            // without a commit would be saved by whichever setter commits next.
            editor = pref.edit();
        }

    public void setAppliedCouponId(String couponId) {
        editor.putString(APPLIED_COUPON_ID, couponId);
        // commit writes synchronously, so this and every other setter blocks the calling thread
        // until the file is written.
        editor.commit();
    }
    public String getAppliedCouponId() {
        // Unlike the other string getters, this one returns null when nothing is stored, including
        // after LogOut, so callers must check for null.
        return pref.getString(APPLIED_COUPON_ID, null);
    }

        /*Create Login session*/
        public void createUserLoginSession(String userAuth, String userID) {
            // Storing login value as TRUE
            editor.putBoolean(IS_LOGIN, true);

            // Storing user id and bearer token in pref
            editor.putString(UserID, userID);
            // The prefix is added here but not in setUserAuth, so getUserAuth returns whichever
            // form was stored last. For example, createUserLoginSession("abc", "7") stores "Bearer
            // abc", while setUserAuth("abc") stores "abc".
            editor.putString(UserAuth, "Bearer "+userAuth);

            // commit changes
            editor.commit();
        }

        /*Clear session details*/
        public void LogOut(){
            // Clearing all user details from Shared Preferences
            editor.clear();
            // clear removes every key, IS_LOGIN included. Afterwards checkUserLogin returns false
            // and each getter falls back to its default.
            editor.commit();

        }

        /*Store User Details*/

    public void setUserID(String id) {
        // Only the id is written; the login flag is left as it is, so this alone does not make
        // checkUserLogin return true.
        editor.putString(UserID, id);
        editor.commit();
    }
    public void setUserAuth(String auth) {
        editor.putString(UserAuth, auth);
        editor.commit();
    }
    public void setUserName(String userName) {
        editor.putString(UserName, userName);
        editor.commit();
    }

    public void setUserImage(String userImage) {
        editor.putString(UserImage, userImage);
        editor.commit();
    }
    public void setUserDOB(String userDob) {
        editor.putString(UserDOB, userDob);
        editor.commit();
    }
    public void setEmailAddress(String email) {
        editor.putString(EmailAddress, email);
        editor.commit();
    }
    public void setMobileNumber(String mobile) {
        editor.putString(MobileNumber, mobile);
        editor.commit();
    }

    public void setPANNumber(String PAN) {
        editor.putString(PANNumber, PAN);
        editor.commit();
    }
    public void setBankAccountNumber(String bankAccountNumber) {
        editor.putString(BankAccountNumber, bankAccountNumber);
        editor.commit();
    }
    public void setTeamName(String teamName) {
        editor.putString(TeamName, teamName);
        editor.commit();
    }
    public void setState(String state) {
        editor.putString(State, state);
        editor.commit();
    }
    public void setEmailVerified(boolean emailVerified) {
        editor.putBoolean(EmailVerified, emailVerified);
        editor.commit();
    }

    public void setMobileVerified(boolean mobileVerified) {
        editor.putBoolean(MobileVerified, mobileVerified);
        editor.commit();
    }
    public void setPinCode(String pincode) {
        editor.putString(PinCode, pincode);
        editor.commit();
    }

    /**
     * PAN and bank status are ints, while email and mobile status are booleans. An unset PAN or
     * bank status reads back as -1.
     */
    public void setPANVerified(int panVerified) {
        editor.putInt(PANVerified, panVerified);
        editor.commit();
    }
    public void setBankVerified(int bankVerified) {
        editor.putInt(BankVerified, bankVerified);
        editor.commit();
    }
    /**
     * Account status is a String, and an unset value reads back as "0".
     */
    public void setAccountVerified(String accountVerified) {
        editor.putString(AccountVerified, accountVerified);
        editor.commit();
    }
    public void setNotificationToken(String token) {
        editor.putString(NotificationToken, token);
        editor.commit();
    }
    public void setReferCode(String referCode) {
        editor.putString(ReferCode, referCode);
        editor.commit();
    }
    public void setTeamName_edited(boolean teamName_edited) {
        editor.putBoolean(TeamName_edited, teamName_edited);
        editor.commit();
    }
    /**
     * Balances are stored as the strings given, with no parsing. Each balance getter returns ""
     * when nothing was stored.
     */
    public void setTotalBalance(String totalBalance) {
        editor.putString(TotalBalance, totalBalance);
        editor.commit();
    }
    public void setDepositBalance(String depositBalance) {
        editor.putString(DepositBalance, depositBalance);
        editor.commit();
    }
    public void setWinningBalance(String winningBalance) {
        editor.putString(WinningBalance, winningBalance);
        editor.commit();
    }
    public void setBonusBalance(String bonusBalance) {
        editor.putString(BonusBalance, bonusBalance);
        editor.commit();
    }

    /**
     * Stays false until set true, because isNotificationSound defaults to false.
     */
    public void setNotificationSound(boolean notificationSound) {
        editor.putBoolean(NotificationSound, notificationSound);
        editor.commit();
    }

        /*Get User Details*/

    public boolean checkUserLogin() {
        // Check login status
        return pref.getBoolean(IS_LOGIN, false);
    }
    public String getUserAuth() {

        // Returns "" before login and after LogOut, because the key is absent then.
        return pref.getString(UserAuth, "");
    }
    public String getUserID() {

        return pref.getString(UserID, "");
    }
    public String getEmailAddress() {

        return pref.getString(EmailAddress, "");
    }
    public String getMobileNumber() {

        return pref.getString(MobileNumber, "");
    }
    public String getPANNumber() {

        return pref.getString(PANNumber, "");
    }
    public String getBankAccountNumber() {

        return pref.getString(BankAccountNumber, "");
    }
    public String getTeamName() {

        return pref.getString(TeamName, "");
    }
    public String getState() {

        return pref.getString(State, "");
    }

    public boolean getEmailVerified() {

        return pref.getBoolean(EmailVerified, false);
    }
    public boolean getMobileVerified() {

        return pref.getBoolean(MobileVerified, false);
    }

    public int getPANVerified() {

        // A default of -1 separates a status that was never stored from any value saved by
        // setPANVerified. getBankVerified uses the same rule.
        return pref.getInt(PANVerified, -1);
    }
    public int getBankVerified() {

        return pref.getInt(BankVerified, -1);
    }
    public String getAccountVerified() {

        // Falls back to the string "0", not "", so an unset account status reads like a stored
        // "0".
        return pref.getString(AccountVerified, "0");
    }
    public String getUserName() {

        return pref.getString(UserName, "");
    }

    public String getDOB() {

        // Reads the key that setUserDOB writes, although the getter is named getDOB.
        return pref.getString(UserDOB, "");
    }
    public String getUserImage() {

        return pref.getString(UserImage, "");
    }
    public String getReferCode() {

        return pref.getString(ReferCode, "");
    }
    public String getTotalBalance() {

        return pref.getString(TotalBalance, "");
    }
    public String getDepositBalance() {

        return pref.getString(DepositBalance, "");
    }
    public String getWinningBalance() {

        return pref.getString(WinningBalance, "");
    }
    public String getBonusBalance() {

        return pref.getString(BonusBalance, "");
    }
    public String getPinCode() {

        return pref.getString(PinCode, "");
    }
    public String getNotificationToken() {

        return pref.getString(NotificationToken, "");
    }

    public boolean isNotificationSound() {

        return pref.getBoolean(NotificationSound, false);
    }


    public boolean isTeamNameEdited() {

        // Reads the flag written by setTeamName_edited, and reads false until it is set or after
        // LogOut.
        return pref.getBoolean(TeamName_edited, false);
    }



}
