/*
 * Shows the signed-in user's transaction history for one of five categories, picked from a row of
 * tabs, with the winning, deposit and bonus balances stored in the session shown above it.
 * onCreate wires the views and tab clicks, then selects the "all" tab and loads it. Each tab click
 * calls ResetAll to clear every tab's highlight, highlights the tapped tab and calls
 * getAllTransactions with a fixed type string. That method fetches the category over Retrofit and
 * replaces the list adapter. A 401 reply ends the session and returns to login, and any other
 * failure offers a retry with the same type.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.TransactionDateAdapter;
import com.dt.mychoice11.Pojo.TransactionGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryActivity extends AppCompatActivity {

    /**
     * The capitalised WinningTV, DepositTV and BounsTV show balances, while the lower-case allTV,
     * depositTV, winningTV, rewardTV and leagueTV are the filter tabs, so a similar name can point
     * at the wrong view.
     */
    TextView TitleTV,WinningTV,DepositTV,BounsTV,winningTV,allTV,rewardTV,leagueTV,depositTV;
    RecyclerView transactionRV;
    ImageView CloseIV;

    Dialog progressDialog;
    UserSessionManager session;
    /**
     * Holds the rows from the most recent successful fetch; each success replaces it rather than
     * appending.
     */
    ArrayList<TransactionGetSet> list;
    String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        CloseIV = findViewById(R.id.CloseIV);
        TitleTV = findViewById(R.id.title);
        transactionRV = findViewById(R.id.transactionRV);
        // The list needs a layout manager before an adapter can lay out rows; it is set once here,
        // and each fetch only swaps the adapter.
        transactionRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        session = new UserSessionManager(TransactionHistoryActivity.this);
        WinningTV = findViewById(R.id.WinningTV);
        DepositTV = findViewById(R.id.DepositTV);
        BounsTV = findViewById(R.id.BounsTV);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(TransactionHistoryActivity.this);

        TitleTV.setText("Transaction History");

        // Balances are read from the values cached in the session when the screen opens, and
        // loading transactions does not update them.
        WinningTV.setText("\u20B9" + " " + session.getWinningBalance());
        DepositTV.setText("\u20B9 " + session.getDepositBalance());
        BounsTV.setText("\u20B9 " + session.getBonusBalance());

        allTV = findViewById(R.id.allTV);
        depositTV = findViewById(R.id.depositTV);
        winningTV = findViewById(R.id.winningTV);
        rewardTV = findViewById(R.id.rewardTV);
        leagueTV = findViewById(R.id.leagueTV);

        allTV.setTextColor(getColor(R.color.white));
        depositTV.setTextColor(getColor(R.color.black));
        winningTV.setTextColor(getColor(R.color.black));
        rewardTV.setTextColor(getColor(R.color.black));
        leagueTV.setTextColor(getColor(R.color.black));

        // Every tab handler follows the same order: ResetAll, then highlight, then fetch.
        // Highlighting before ResetAll would be undone, since ResetAll restyles all five tabs.
        allTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetAll();
                allTV.setBackground(getDrawable(R.drawable.gradient_button));
                allTV.setTextColor(getColor(R.color.white));
                getAllTransactions("all");
            }
        });

        depositTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetAll();
                depositTV.setBackground(getDrawable(R.drawable.gradient_button));
                depositTV.setTextColor(getColor(R.color.white));
                getAllTransactions("deposit");

            }
        });

        winningTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetAll();
                winningTV.setBackground(getDrawable(R.drawable.gradient_button));
                winningTV.setTextColor(getColor(R.color.white));
                getAllTransactions("winning");

            }
        });

        rewardTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetAll();
                rewardTV.setBackground(getDrawable(R.drawable.gradient_button));
                rewardTV.setTextColor(getColor(R.color.white));
                getAllTransactions("reward");

            }
        });

        leagueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetAll();
                leagueTV.setBackground(getDrawable(R.drawable.gradient_button));
                leagueTV.setTextColor(getColor(R.color.white));
                getAllTransactions("league");

            }
        });

        // At startup the "all" tab is highlighted and its transactions are requested, the same
        // result as a tap on allTV.
        ResetAll();
        allTV.setTextColor(getColor(R.color.white));
        allTV.setBackground(getDrawable(R.drawable.gradient_button));
        getAllTransactions("all");


    }

    /**
     * Returns all five tabs to the unselected look, an edit_bg background with black text; callers
     * then style the chosen tab, so one tab appears selected after each click.
     */
    void ResetAll(){

        allTV.setBackground(getDrawable(R.drawable.edit_bg));
        depositTV.setBackground(getDrawable(R.drawable.edit_bg));
        winningTV.setBackground(getDrawable(R.drawable.edit_bg));
        rewardTV.setBackground(getDrawable(R.drawable.edit_bg));
        leagueTV.setBackground(getDrawable(R.drawable.edit_bg));

        allTV.setTextColor(getColor(R.color.black));
        depositTV.setTextColor(getColor(R.color.black));
        winningTV.setTextColor(getColor(R.color.black));
        rewardTV.setTextColor(getColor(R.color.black));
        leagueTV.setTextColor(getColor(R.color.black));

    }

    /**
     * Requests transactions of the given type ("all", "deposit", "winning", "reward" or "league"
     * from the tabs) asynchronously, using the session's auth value. The progress dialog shown
     * here is dismissed in every outcome branch below. Each call starts a separate request, so
     * quick tab changes can leave several in flight, and whichever response arrives last sets the
     * list.
     */
    public void getAllTransactions(String type) {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TransactionGetSet> call = apiInterface.getTransaction(session.getUserAuth(),type);
        call.enqueue(new Callback<TransactionGetSet>() {
            @Override
            public void onResponse(Call<TransactionGetSet> call, Response<TransactionGetSet> response) {
                try {
                    // Only status 200 counts as success; any other code that is not 401 goes to
                    // the retry branch.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        AppUtils.showLog(TAG, response.message());
                        // If the body is null, getData throws, and the catch below turns that into
                        // a retry prompt.
                        list = response.body().getData();
                        transactionRV.setAdapter(new TransactionDateAdapter(TransactionHistoryActivity.this,list));

                    } else if (response.code() == 401) {
                        progressDialog.dismiss();
                        AppUtils.customToast(TransactionHistoryActivity.this, "Session timeout...");
                        // finishAffinity closes this activity and those beneath it in the task, so
                        // pressing back on the login screen does not return to this history.
                        session.LogOut();
                        startActivity(new Intent(TransactionHistoryActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        progressDialog.dismiss();

                        AppUtils.showRetryOption(TransactionHistoryActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The retry repeats the request with the type the user had
                                // selected.
                                getAllTransactions(type);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while handling a response, such as a missing body, ends in the
                    // same retry prompt as a failed request.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, e.getMessage());

                    AppUtils.showRetryOption(TransactionHistoryActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getAllTransactions(type);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<TransactionGetSet> call, Throwable t) {
                // onFailure covers calls that produced no usable response, such as network errors
                // or a body that could not be converted; both messages are logged before the retry
                // prompt.
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());

                AppUtils.showRetryOption(TransactionHistoryActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getAllTransactions(type);
                    }
                });
            }
        });
    }
}
