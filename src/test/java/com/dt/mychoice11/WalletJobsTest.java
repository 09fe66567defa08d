package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.KYCActivity;
import com.dt.mychoice11.Activity.RequestAmoutActivity;
import com.dt.mychoice11.Activity.TransactionHistoryActivity;
import com.dt.mychoice11.Activity.WithdrawActivity;
import com.dt.mychoice11.Fragment.BankDetailsFragment;
import com.dt.mychoice11.Fragment.IDProofFragment;
import com.dt.mychoice11.Utils.Constant;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.Store;

@Config(qualifiers = "h2000dp")
public class WalletJobsTest extends AppTestBase {
    @Test
    public void walletTabShowsTheServersBalancesAndOffers() {
        Store.User u = loggedIn("9999999999");
        synchronized (server.store) {
            u.winning = 75;
        }
        View w = root(walletTab());
        RecyclerView offers = w.findViewById(R.id.rv_offers);
        waitFor("balances and offers", () -> shows(w, "₹ 625") && offers.getAdapter().getItemCount() == 2);
        assertTrue(shows(w.findViewById(R.id.withdrawTV), "₹ 75"));
        assertEquals(Arrays.asList("₹ 75", "₹ 500", "₹ 50"), Arrays.asList(text(w, R.id.WinningTV), text(w, R.id.DepositTV), text(w, R.id.BounsTV)));
        assertTrue(shows(offers, "10% extra on your first deposit"));
    }

    @Test
    public void addCashSendsADepositRequestThatTheTransactionsListAsPending() throws Exception {
        Store.User u = loggedIn("9999999999");
        FragmentManagerActivity home = walletTab();
        View w = root(home);
        waitFor("balance", () -> shows(w, "₹ 670"));
        w.findViewById(R.id.btnAddCash).performClick();
        assertTrue(shows(w, "Please enter amount first"));
        ((EditText) w.findViewById(R.id.amount)).setText("100");
        w.findViewById(R.id.btnAddCash).performClick();
        waitFor("deposit screen", () -> shadowOf(home).peekNextStartedActivity() != null);

        RequestAmoutActivity r = follow(home, RequestAmoutActivity.class).get();
        View d = root(r);
        waitFor("payment details", () -> shows(d, "fantasy@upi") && shows(d, "Fantasy Sports Pvt Ltd"));
        assertTrue(shows(d.findViewById(R.id.requestAmount), "100"));
        r.findViewById(R.id.btnAddCash).performClick();
        assertTrue(shows(d, "Please enter transaction id"));
        ((EditText) r.findViewById(R.id.txt)).setText("UTR20240001");
        r.findViewById(R.id.btnAddCash).performClick();
        assertTrue(shows(d, "Please upload screenshot"));
        byte[] png = pickImage(r, r.findViewById(R.id.txtImageLL));
        r.findViewById(R.id.btnAddCash).performClick();
        waitFor("deposit request", () -> shows(d, "has been submitted"));
        synchronized (server.store) {
            Store.Txn t = server.store.txns.get(server.store.txns.size() - 1);
            assertTrue(t.userId.equals(u.id) && t.kind.equals("deposit") && t.amount == 100 && t.paymentStatus == 0);
            assertEquals(500, u.deposit, 0);
            assertTrue(server.store.files.values().stream().anyMatch(b -> Arrays.equals(b, png)));
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TransactionHistoryActivity h = follow(r, TransactionHistoryActivity.class).get();
        View list = h.findViewById(R.id.transactionRV);
        waitFor("pending deposit", () -> shows(list, "Deposit") && shows(list, "₹ 100") && shows(list, "Pending"));
        h.findViewById(R.id.leagueTV).performClick();
        waitFor("league transactions", () -> !shows(list, "Deposit"));
    }

    @Test
    public void completingAMatchCreditsItsWinnersWalletAndTransactions() {
        Store.User u = loggedIn("9876500009");
        synchronized (server.store) {
            // Before any ball every team has the same points, so each entry ranks first.
            server.store.addEntry(server.store.contests.get("M1-h2h"), addTeam(u, "M1", 1, ContestJobsTest.PLAYERS, "P202", "P106"));
            server.store.complete(server.store.matches.get("M1"));
        }
        FragmentManagerActivity home = walletTab();
        View w = root(home);
        waitFor("the winnings", () -> text(w, R.id.WinningTV).equals("₹ 45") && text(w, R.id.withdrawTV).equals("₹ 45"));
        w.findViewById(R.id.TransactionLL).performClick();
        TransactionHistoryActivity h = follow(home, TransactionHistoryActivity.class).get();
        h.findViewById(R.id.winningTV).performClick();
        View list = h.findViewById(R.id.transactionRV);
        waitFor("the prize", () -> shows(list, "Contest Won") && shows(list, "₹ 45"));
    }

    @Test
    public void withdrawalWithinTheWinningBalanceIsRecordedAndOneBeyondItRefused() {
        Store.User u = loggedIn("9999999999");
        synchronized (server.store) {
            u.winning = 30;
        }
        FragmentManagerActivity home = walletTab();
        View w = root(home);
        waitFor("balance", () -> shows(w, "₹ 580"));
        w.findViewById(R.id.WithdrawBtn).performClick();
        WithdrawActivity a = follow(home, WithdrawActivity.class).get();
        waitFor("bank details", () -> shows(a.findViewById(R.id.accountNumber), "Account added once"));

        a.findViewById(R.id.bankTransaferLL).performClick();
        assertEquals(KYCActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        EditText amount = a.findViewById(R.id.amount);
        amount.setText("40");
        a.findViewById(R.id.phonePeLL).performClick();
        assertEquals("Insufficient balance to withdraw", toast());
        amount.setText("20");
        a.findViewById(R.id.gPayLL).performClick();
        waitFor("withdrawal", a::isFinishing);
        assertEquals("Your withdrawal request of ₹20 has been submitted.", toast());
        synchronized (server.store) {
            assertEquals(10, u.winning, 0);
            Store.Txn t = server.store.txns.get(server.store.txns.size() - 1);
            assertTrue(t.userId.equals(u.id) && t.kind.equals("withdraw") && t.amount == 20);
        }
    }

    @Test
    public void retryAfterAFailedBankDetailsLoadReloadsThem() {
        loggedIn("9999999999");
        Constant.base_url = server.baseUrl() + "down/";
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor("retry", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        Constant.base_url = server.baseUrl();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("bank details", () -> shows(a.findViewById(R.id.accountNumber), "Account added once"));
    }

    @Test
    public void panDetailsAreUploadedWithTheirImageAndReadBackAsPending() throws Exception {
        Store.User u = loggedIn("9999999999");
        KYCActivity k = Robolectric.buildActivity(KYCActivity.class).setup().get();
        View p = page(k, IDProofFragment.class);
        ((EditText) p.findViewById(R.id.name)).setText("Demo User");
        ((EditText) p.findViewById(R.id.panNumber)).setText("ABCDE1234F");
        p.findViewById(R.id.dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1995, 0, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        byte[] png = pickImage(k, p.findViewById(R.id.frontImageLL));
        p.findViewById(R.id.btnSubmit).performClick();
        waitFor("pending PAN", () -> shows(p, "Your details sent for verification."));
        assertEquals("1995-01-15", ((TextView) p.findViewById(R.id.dob)).getText().toString());
        assertFalse(p.findViewById(R.id.panNumber).isEnabled());
        synchronized (server.store) {
            assertEquals(0, u.panVerified);
            assertTrue(server.store.files.values().stream().anyMatch(b -> Arrays.equals(b, png)));
        }
    }

    @Test
    public void bankDetailsAreUploadedWithTheirImageAndReadBackAsPending() throws Exception {
        Store.User u = loggedIn("9999999999");
        KYCActivity k = Robolectric.buildActivity(KYCActivity.class).setup().get();
        View b = page(k, BankDetailsFragment.class);
        ((EditText) b.findViewById(R.id.name)).setText("Demo User");
        ((EditText) b.findViewById(R.id.accountNumber)).setText("123456789");
        ((EditText) b.findViewById(R.id.confirmAccountNumber)).setText("123456789");
        ((EditText) b.findViewById(R.id.ifsc)).setText("SBIN0001234");
        b.findViewById(R.id.currentAccount).performClick();
        byte[] png = pickImage(k, b.findViewById(R.id.bFrontImageLL));
        b.findViewById(R.id.btnSubmit).performClick();
        waitFor("pending bank", () -> shows(b, "Your details sent for verification."));
        assertFalse(b.findViewById(R.id.name).isEnabled());
        synchronized (server.store) {
            assertEquals(0, u.bankVerified);
            assertTrue(server.store.files.values().stream().anyMatch(x -> Arrays.equals(x, png)));
        }
    }

    private static FragmentManagerActivity walletTab() {
        FragmentManagerActivity a = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_navigation2)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
