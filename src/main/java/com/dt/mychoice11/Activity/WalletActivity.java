/*
 * Shows the user's wallet balances, lets them choose an amount to add, and splits that amount into
 * a deposit part and a GST part at a 28% rate. myBalance fetches balances with a Volley GET and
 * caches them in the session, so the next launch shows the last known values before the fresh ones
 * arrive. fetchOffers loads coupons through Retrofit into a horizontal list, and the coupon the
 * user applies is kept as appliedCouponId. getOrderId posts the amount, payment method and that
 * coupon ID, then hands the returned order ID to startPayment, which opens Razorpay Checkout;
 * onPaymentSuccess and onPaymentError then receive the result. When started with an entryFee
 * extra, the screen prefills a grossed-up amount and closes after a successful payment.
 */
package com.dt.mychoice11.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.RvCouponsAdapter;
import com.dt.mychoice11.Pojo.Offer;
import com.dt.mychoice11.Pojo.GetOffers;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.elvevik.flashbar.Flashbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implementing PaymentResultWithDataListener makes this activity the receiver of checkout results,
 * so checkout.open in startPayment reports back through onPaymentSuccess or onPaymentError.
 */
public class WalletActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * myBalance fills the balance labels and addGst fills the breakdown labels; tvDiscountPoint
     * and tvGST always receive the same GST figure.
     */
    TextView TitleTV,WithdrawBtn,totalBalanceTV,withdrawTV,WinningTV,DepositTV,BounsTV,tvAddToCurrentBalance, tvDepositAmt,tvGST
            ,tvTotalAmt,tvCurrentAmt,tvDiscountPoint;
    ImageView ic_down,ic_up;
    View view1,view2,view3;
    ConstraintLayout depositLL, currentBalanceLL,gstLL,totalLL ,addToBalanceLay;
    LinearLayout TransactionLL;
    private WebView webView;
    TextView title;
    /**
     * session and sessionManager are two managers built on the same context; sessionManager is
     * read only for the cached balances shown before myBalance returns.
     */
    UserSessionManager session;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    /**
     * Overwritten by each successful getOrderId response and passed straight to startPayment.
     */
    String orderID;
    /**
     * Every request sent here goes on referenceQueue; requestQueue is created and stopped, but
     * nothing is added to it.
     */
    RequestQueue requestQueue,referenceQueue;
    EditText amount;
    TextView btnAddCash,add10,add20,add50,add100;
    /** Log tag */
    String TAG = getClass().getSimpleName();
    private static final int RAZORPAY_REQUEST_CODE = 12345;
    UserSessionManager sessionManager;
    RecyclerView rvCoupons;
    private RvCouponsAdapter adapter;
    /**
     * getOrderId sends this as offerid, so it holds whatever setAdapter's listener last stored, or
     * the initial empty string if no coupon was applied.
     */
    public String appliedCouponId = ""; // To store the applied coupon ID
    String entryFee = "";
    /**
     * Set only when the intent carries an entryFee extra; onPaymentSuccess then closes the screen.
     */
    boolean fromContest = false;
    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout
        setContentView(R.layout.fragment_wallet);

        webView = findViewById(R.id.webview);
         title = findViewById(R.id.title);
         WithdrawBtn = findViewById(R.id.WithdrawBtn);
         TransactionLL = findViewById(R.id.TransactionLL);
         totalBalanceTV = findViewById(R.id.totalBalanceTV);
         withdrawTV = findViewById(R.id.withdrawTV);
         WinningTV = findViewById(R.id.WinningTV);
         DepositTV = findViewById(R.id.DepositTV);
         BounsTV = findViewById(R.id.BounsTV);
        tvAddToCurrentBalance = findViewById(R.id.tvAddToCurrentBalance);
        tvDepositAmt = findViewById(R.id.tvDepositAmt);
        tvGST = findViewById(R.id.tvGst);
        tvTotalAmt = findViewById(R.id.tvTotal);
        tvCurrentAmt = findViewById(R.id.tvCurrentBalance);
        tvDiscountPoint = findViewById(R.id.tvDiscount);
        depositLL = findViewById(R.id.deposit_lay);
        gstLL = findViewById(R.id.gst_lay);
        totalLL = findViewById(R.id.total_lay);
        currentBalanceLL = findViewById(R.id.currentBalance_lay);
        addToBalanceLay = findViewById(R.id.addToBalance_lay);
        ic_down = findViewById(R.id.ic_down);
        ic_up = findViewById(R.id.ic_up);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        rvCoupons = findViewById(R.id.rv_offers);

        session = new UserSessionManager(this);
        // All network calls in this activity go through this queue, and onDestroy stops it.
        referenceQueue = Volley.newRequestQueue(this);
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);
        cd = new ConnectionDetector(this);
         requestQueue = Volley.newRequestQueue(this);
        sessionManager = new UserSessionManager(this);

        // Shows balances that the last myBalance saved in the session, so the labels are not
        // blank; onResume replaces them with server values.
        WinningTV.setText("₹ " + sessionManager.getWinningBalance());
        DepositTV.setText("₹ " + sessionManager.getDepositBalance());
        BounsTV.setText("₹ " +sessionManager.getBonusBalance());

        // Expands the breakdown by swapping the arrow icons and showing the four rows and three
        // dividers; ic_up hides exactly these views again.
        ic_down.setOnClickListener(v -> {
            ic_down.setVisibility(View.GONE);
            ic_up.setVisibility(View.VISIBLE);
            depositLL.setVisibility(View.VISIBLE);
            gstLL.setVisibility(View.VISIBLE);
            totalLL.setVisibility(View.VISIBLE);
            currentBalanceLL.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        });

        ic_up.setOnClickListener(v -> {
            ic_down.setVisibility(View.VISIBLE);
            ic_up.setVisibility(View.GONE);
            depositLL.setVisibility(View.GONE);
            gstLL.setVisibility(View.GONE);
            totalLL.setVisibility(View.GONE);
            currentBalanceLL.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        });

        // Setup back button
        View back = findViewById(R.id.back);
        back.setOnClickListener(v -> {
            finish();  // Close the screen
        });

        // Set the title
        title.setText("Wallet");

        WithdrawBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, WithdrawActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });

        TransactionLL.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransactionHistoryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });

        amount = findViewById(R.id.amount);
        btnAddCash = findViewById(R.id.btnAddCash);
        add10 = findViewById(R.id.add10);
        add20 = findViewById(R.id.add20);
        add50 = findViewById(R.id.add50);
        add100 = findViewById(R.id.add100);

        // Turns a contest entry fee into a deposit that still covers the fee after GST. The sign
        // is stripped, the fee is rounded up to a whole rupee, then grossed up by 28% and rounded
        // up again. Example: extra "-10" becomes 10, 10 + 2.8 = 12.8, and ceil gives 13, so the
        // field shows 13.
        if (getIntent().hasExtra("entryFee")) {
            fromContest = true;
            entryFee = getIntent().getExtras().getString("entryFee");
            entryFee = entryFee.replace("-", "");
            double number = Double.parseDouble(entryFee);
            // Rounds a fractional fee up to the next whole number, so 10.2 becomes 11 while 10
            // stays 10.
            number = (int)number != number ? (int)number + 1 : (int)number;
            entryFee = String.valueOf((int)Math.ceil(0.28 * number + number));
            // The value is already a whole number here, so the round trip through double leaves it
            // unchanged.
            entryFee = String.valueOf(Math.round(Double.parseDouble(entryFee)));
            AppUtils.customToast(this, entryFee);
            amount.setText(String.valueOf(entryFee));
            // The field was filled before the TextWatcher below is attached, so addGst must be
            // called directly to fill the breakdown.
            addGst(entryFee);
        }

        // Add TextWatcher to EditText
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the breakdown on every edit. An empty field, or text that
                // Double.parseDouble rejects such as a lone ".", resets only the deposit, discount
                // and GST labels to zero. The total and balance labels keep their last values.
                if(!s.toString().isEmpty())
                {
                    try {
                        addGst(s.toString());
                    }catch (NumberFormatException e){
                        tvDepositAmt.setText("₹0.00");
                        tvDiscountPoint.setText("₹0.00");
                        tvGST.setText("₹0.00");
                    }
                }
                else {
                    tvDepositAmt.setText("₹0.00");
                    tvDiscountPoint.setText("₹0.00");
                    tvGST.setText("₹0.00");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The increment buttons change the field through setText, which fires the watcher above,
        // so the breakdown updates after each tap.
        setupAmountIncrements();

        // Passes the typed text on to RequestAmoutActivity and does not call getOrderId here. Only
        // an empty or whitespace-only field is rejected; the text is not checked to be a number.
        btnAddCash.setOnClickListener(v -> {
            // Check if the amount is empty
            if (amount.getText().toString().trim().equals("")) {
                // Show error message requesting the user to enter an amount
                AppUtils.showError(this, "Please enter amount first");
            } else {
                // Proceed with the request if the amount is not empty
                startActivity(new Intent(this, RequestAmoutActivity.class).putExtra("requestAmount",amount.getText().toString()));
            }
        });

        // The result arrives asynchronously and replaces the empty adapter set up below; onResume
        // also fetches again, right after this first launch.
        fetchOffers();

        // Starts with an empty list so the RecyclerView has an adapter until setAdapter swaps in
        // the fetched offers.
        ArrayList<Offer> offers = new ArrayList<>();

        rvCoupons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new RvCouponsAdapter(offers);
        rvCoupons.setAdapter(adapter);

        // Snap the coupons into place, similar to a gallery
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvCoupons);

        rvCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only logs the snapped position. The applied coupon comes from the adapter's
                // listener, not from snapping.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scroll is idle, check which coupon it snapped to
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The cast holds because both this method and setAdapter install a
                    // LinearLayoutManager.
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // Log the snapped item
                    Log.d("SnapHelper", "Snapped to position: " + firstVisiblePosition);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example after WithdrawActivity
        // or RequestAmoutActivity finishes, so balances and offers reflect what happened there.
        myBalance();
        fetchOffers();
    }

    @SuppressLint("DefaultLocale")
    private void addGst(String amount) {
        // Treats the entered amount as including GST: the deposit is amount / 1.28 and GST is the
        // remainder. Example: 128 gives deposit 100.00 and GST 28.00; 13 gives 10.16 and 2.84.
        // Non-numeric text throws NumberFormatException, which the watcher catches.
        double totalAmount = Double.parseDouble(amount);

        // Calculate deposit and GST amounts
        double depositAmount = totalAmount / 1.28;
        double gstAmount = totalAmount - depositAmount;

        // Set the updated amounts with rupee symbol
        tvDepositAmt.setText(String.format("₹%.2f", depositAmount));
        // The total, add-to-balance and current-balance labels all show the full entered amount,
        // not the deposit part.
        tvAddToCurrentBalance.setText(String.format("₹%.2f", totalAmount));
        tvTotalAmt.setText(String.format("₹%.2f", totalAmount));
        tvCurrentAmt.setText(String.format("₹%.2f", totalAmount));
        tvDiscountPoint.setText(String.format("₹%.2f", gstAmount));
        tvGST.setText(String.format("₹%.2f", gstAmount));
    }

    private void setupAmountIncrements() {
        add10.setOnClickListener(v -> incrementAmount(10));
        add20.setOnClickListener(v -> incrementAmount(20));
        add50.setOnClickListener(v -> incrementAmount(50));
        add100.setOnClickListener(v -> incrementAmount(100));

    }

    private void incrementAmount(int increment) {

        // An empty or blank field starts from the tapped increment, so tapping +50 gives 50.
        // Otherwise the increment is added to the number in the field, decimals included; text
        // that does not parse as a number is replaced by the tapped increment.
        if(amount.getText().toString().trim().equals(""))
        {
            amount.setText(String.valueOf(increment));

        }else {
            try {
                // BigDecimal keeps the decimal digits exact, so 12.5 plus 10 gives 22.5 with no
                // binary rounding; toPlainString writes the sum without exponent notation.
                BigDecimal currentAmount = new BigDecimal(amount.getText().toString().trim());
                amount.setText(currentAmount.add(BigDecimal.valueOf(increment)).toPlainString());
            } catch (NumberFormatException e) {
                amount.setText(String.valueOf(increment));
            }
        }
    }



    //----------- Get Order id ---------------

    void getOrderId(String amt, String paymentby) {

        // Check internet connection
        if (cd.isConnectingToInternet()) {

            // Posts amount, paymentby and the applied coupon ID with the session token. The
            // response's data.Order_id then goes to startPayment together with the amount in
            // paise. The progress dialog stays up until one of the two listeners dismisses it.
            progressDialog.show();

            // API URL

            String url = Constant.base_url + Constant.requestAddCash;
            AppUtils.showLog(TAG, "Request URL: " + url);

            // Create a string request to make the network request
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();

                            try {
                                // Parse the response
                                AppUtils.showLog(TAG, "Response: " + response);
                                JSONObject resp = new JSONObject(response);
                                JSONObject object = resp.getJSONObject("data");
                                orderID = object.getString("Order_id");

                                // Convert the amount to paise
                                double amountValue = Double.parseDouble(amt);
                                // Converts rupees to paise and truncates with the int cast:
                                // "100.5" gives 10050, and any fraction of a paisa is dropped.
                                String amountInPaise = String.valueOf((int) (amountValue * 100));

                                // Start payment with the order ID and amount
                                startPayment(amountInPaise, orderID);

                            } catch (JSONException e) {
                                // Log the JSON error and show retry option
                                AppUtils.showLog(TAG, "JSON Parsing Error: " + e.getMessage());
                                // A retry calls getOrderId again with the same arguments, which
                                // sends a new add-cash request.
                                AppUtils.showRetryOption(WalletActivity.this, (dialog, which) -> getOrderId(amt, paymentby));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, "Volley Error: " + error.getMessage());

                    // A 401 means the server rejected the session token. The session is cleared,
                    // and finishAffinity closes this activity and those beneath it in the task,
                    // leaving the newly started LoginActivity.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {

                        session.LogOut();
                        AppUtils.customToast(WalletActivity.this, "Session Timeout!!");
                        WalletActivity.this.startActivity(new Intent(WalletActivity.this, LoginActivity.class));
                        WalletActivity.this.finishAffinity();
                    } else {
                        AppUtils.showRetryOption(WalletActivity.this, (dialog, which) -> getOrderId(amt, paymentby));
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Create a HashMap to hold headers
                    HashMap<String, String> headers = new HashMap<>();

                    // Retrieve Authorization from session or other source
                    headers.put("Authorization", session.getUserAuth());

                    // Log header names only, the token stays out of the log
                    AppUtils.showLog("Headers", "Authorization Header: " + headers.keySet());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Create a HashMap to hold parameters for the POST request
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", amt);
                    params.put("paymentby", paymentby);
                    // The server sees whichever coupon was applied in the list before this request
                    // was built.
                    params.put("offerid",appliedCouponId);

                    // Log params for debugging
                    AppUtils.showLog("getParams","Authorization Header: " + params);
                    return params;
                }
            };

            // Disable caching for the request
            postRequest.setShouldCache(false);
            // Set the retry policy for the request
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is off, so each call reaches the server. The retry policy allows one retry
            // after the default timeout before the error listener runs.
            referenceQueue.add(postRequest);

        } else {
            // While offline nothing is sent; the Flashbar action repeats the whole call, including
            // the connectivity check.
            AppUtils.showError_withAction(this, "No Internet", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    getOrderId(amt, paymentby);
                }
            });
        }
    }

    public void startPayment(String amount, String orderId) {
        /**
         * Instantiate Checkout
         */
        Checkout.preload(WalletActivity.this);
        // A new Checkout is preloaded and created on every call. Its options tie the payment to
        // the server order through order_id and carry the amount in paise.
        Checkout checkout = new Checkout();

        /**
         * Set the key and logo
         */

        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.drawable.logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Merchant");
            options.put("description", "Wallet Balance");
            options.put("image", "http://example.com/image/rzp.jpg");
            options.put("order_id", orderId);  // Use the provided order ID
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            // amount arrives already in paise as a string; parsing then casting turns "10050" into
            // the int 10050.
            options.put("amount", (int) Double.parseDouble(amount));
            options.put("prefill.email", session.getEmailAddress());
            options.put("prefill.contact", session.getMobileNumber());
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            // Turns on checkout's own retry, limited to four attempts.
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            checkout.open(WalletActivity.this, options);

        } catch (Exception e) {
            // Any failure while building the options or opening checkout is only logged; no
            // payment starts and the user sees no message.
            Log.e("Razorpay Error", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Handle payment success
        Log.d("Payment Success", "Payment successful: " + razorpayPaymentID);

        // Clear the EditText
        amount.setText("");

        // Show a success message
        AppUtils.showSuccess(this, "Payment successful. Transaction ID: " + razorpayPaymentID);
        // Clearing the field above fires the watcher's empty branch, which zeroes the deposit and
        // GST labels. myBalance then fetches the credited balance from the server.
        myBalance();
        // Return to the contest screen when opened from it
        if(fromContest){
            finish();
        }
    }

    /**
     * Only reports the error code. The entered amount and appliedCouponId stay as they were, so
     * the user can try again.
     */
    @Override
    public void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
        // Handle payment error
        Log.d("Payment Error", "Payment failed: " + errorDescription);
        // Show an error message
        AppUtils.showError(this, "Payment failed. Error code: " + errorCode);
    }

    @SuppressLint("CommitPrefEdits")
    public void myBalance() {

        // Check internet connection
        if (cd.isConnectingToInternet()) {

            // Because a response can arrive after finish(), the isFinishing checks keep the dialog
            // from being shown or dismissed on a window that is going away.
            if (!isFinishing()) {
                progressDialog.show();
            }

            String url = Constant.base_url + Constant.getBalanceWallet;
            AppUtils.showLog(TAG, url + "");

            // Create the string request to send the request
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    response -> {
                        // Dismiss progress dialog
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }

                        try {
                            // Parse response
                            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                            // Update UI with data from response
                            String totalAmount = jsonObject.getString("totalamount");
                            totalBalanceTV.setText("₹ " + totalAmount);
                            WinningTV.setText("₹ " + jsonObject.getString("winning"));
                            DepositTV.setText("₹ " + jsonObject.getString("balance"));
                            BounsTV.setText("₹ " + jsonObject.getString("bonus"));
                            // These session values are what onCreate shows the next time before
                            // this request returns.
                            session.setTotalBalance(totalAmount);
                            session.setBonusBalance(jsonObject.getString("bonus"));
                            session.setWinningBalance(jsonObject.getString("winning"));
                            session.setDepositBalance(jsonObject.getString("balance"));
                            // The withdrawable amount shown is the winning balance.
                            withdrawTV.setText("₹ " + jsonObject.getString("winning"));

                        } catch (JSONException e) {
                            // Log and show retry option in case of JSON parsing error
                            AppUtils.showLog(TAG, e.getMessage());
                            AppUtils.showRetryOption(this, (dialog, which) -> myBalance());
                        }
                    },
                    error -> {
                        // Dismiss progress dialog
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }

                        // Log the error and show retry option
                        AppUtils.showLog(TAG, error.getMessage());
                        // Handled the same way as in getOrderId: a 401 logs out and resets the
                        // task to LoginActivity; any other failure offers a retry.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {

                            session.LogOut();
                            AppUtils.customToast(this, "Session Timeout!!");
                            startActivity(new Intent(this, LoginActivity.class));
                            finishAffinity();
                        } else {
                            AppUtils.showRetryOption(this, (dialog, which) -> myBalance());
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("Authorization", session.getUserAuth());
                    AppUtils.showLog(TAG, "Header : " + map.keySet()); // Log header names only, the token stays out of the log
                    return map;
                }
            };

            // Disable caching for the request
            stringRequest.setShouldCache(false);

            // Add the request to the Volley request queue
            referenceQueue.add(stringRequest);

        } else {
            // Show no internet error with retry action
            AppUtils.showError_withAction(this, "No Internet", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    myBalance();  // Retry fetching the balance
                }
            });
        }
    }

    private void fetchOffers() {
        // Uses Retrofit instead of Volley. On Android its callbacks run on the main thread, so
        // setAdapter can touch views directly.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        String authToken = session.getUserAuth();  // Retrieve token from session
        Call<GetOffers> call = apiService.getOffers(authToken);

        call.enqueue(new Callback<GetOffers>() {
            @Override
            public void onResponse(Call<GetOffers> call, retrofit2.Response<GetOffers> response) {
                // A non-2xx status or an empty body only shows a toast, and the list keeps the
                // adapter it already had.
                if (response.isSuccessful() && response.body() != null) {
                    List<Offer> offers = response.body().getData();
                    setAdapter(offers);
                } else {
                    Toast.makeText(WalletActivity.this, "Failed to load offers", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetOffers> call, Throwable t) {
                Log.e("CouponActivity", "Error: " + t.getMessage());
                Toast.makeText(WalletActivity.this, "Error fetching offers", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapter(List<Offer> offers) {
        rvCoupons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each fetch builds a new adapter, so any selection held inside the old adapter is lost.
        // appliedCouponId in this activity is not cleared.
        adapter = new RvCouponsAdapter(offers);

        // Set the callback for when a coupon is applied
        adapter.setOnAppliedCouponChangeListener(new RvCouponsAdapter.OnAppliedCouponChangeListener() {
            @Override
            public void onCouponApplied(String appliedId) {
                // Remember the applied coupon ID for the add-cash request

                Log.d("appliedId", "onCouponApplied: "+appliedId);
                // Stored for getOrderId, which sends it as the offerid parameter.
                appliedCouponId = appliedId;

                Log.d("appliedId", "onCouponApplied: "+appliedId);
                Toast.makeText(WalletActivity.this, "Coupon Applied with ID: " + appliedId, Toast.LENGTH_SHORT).show();
            }
        });

        rvCoupons.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Stops both queues so they process no further requests once the activity is gone.
        if (referenceQueue != null) {
            referenceQueue.stop();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
