/*
 * Shows the user's wallet: four balance labels, an add-cash form with quick-add buttons and a fee
 * breakdown, and a horizontal strip of offers. onCreateView binds views, fills the balances from
 * the session and wires the listeners. onResume then refreshes the balances from the server with a
 * Volley GET (myBalance) and reloads offers through Retrofit (fetchOffers). Add Cash posts the
 * amount to the server (getOrderId), stores the returned order id and opens RequestAmoutActivity
 * with the amount. Both Volley calls share one request queue and one progress dialog, which are
 * created in onCreateView and released in onDestroyView, and on HTTP 401 both log out and send the
 * user to login.
 */
package com.dt.mychoice11.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.RequestAmoutActivity;
import com.dt.mychoice11.Activity.TransactionHistoryActivity;
import com.dt.mychoice11.Activity.WithdrawActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements Razorpay's result listener, so checkout outcomes arrive at onPaymentSuccess and
 * onPaymentError; startPayment opens that checkout.
 */
public class WalletFragment extends Fragment implements PaymentResultWithDataListener {
    private TextView withdrawTV,BounsTV,totalBalanceTV, WinningTV, DepositTV;

    private LinearLayout TransactionLL;

    private WebView webView;
    private ProgressDialog progressDialog;
    private static final int RAZORPAY_REQUEST_CODE = 12345;
    private TextView title, WithdrawBtn, tvDepositAmt, tvAddToCurrentBalance, tvTotalAmt, tvCurrentAmt, tvDiscountPoint, tvGST;
    private ImageView ic_down, ic_up;
    private String TAG = "WalletFragment";
    /**
     * Created for each view in onCreateView and stopped in onDestroyView; getOrderId and myBalance
     * add their requests here.
     */
    private RequestQueue referenceQueue;
    private EditText amount;
    private TextView add10, add20, add50, add100, btnAddCash;
    /**
     * Sent as the offerid form field with each add-cash request; starts as an empty string.
     */
    private String offerId = "";
    /**
     * Set from the Order_id field of a successful add-cash response.
     */
    private String orderID;
    String appliedCouponId;
    private ConstraintLayout totalLL, currentBalanceLL, addToBalanceLay, depositLL, gstLL;
    /**
     * Two instances of the same session class: session serves auth headers, stored balances and
     * logout, while sessionManager only fills the first balance labels.
     */
    private UserSessionManager session, sessionManager;
    private ConnectionDetector cd;
    private RecyclerView rvCoupons;
    private RvCouponsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallet, container, false);


        webView = v.findViewById(R.id.webview);
        title = v.findViewById(R.id.title);
        WithdrawBtn = v.findViewById(R.id.WithdrawBtn);

        TransactionLL= v.findViewById(R.id.TransactionLL);

        totalBalanceTV = v.findViewById(R.id.totalBalanceTV);
        withdrawTV = v.findViewById(R.id.withdrawTV);

        WinningTV = v.findViewById(R.id.WinningTV);
        DepositTV = v.findViewById(R.id.DepositTV);
        BounsTV = v.findViewById(R.id.BounsTV);

        tvAddToCurrentBalance = v.findViewById(R.id.tvAddToCurrentBalance);
        tvDepositAmt = v.findViewById(R.id.tvDepositAmt);
        tvGST = v.findViewById(R.id.tvGst);
        tvTotalAmt = v.findViewById(R.id.tvTotal);
        tvCurrentAmt = v.findViewById(R.id.tvCurrentBalance);
        tvDiscountPoint = v.findViewById(R.id.tvDiscount);

        depositLL = v.findViewById(R.id.deposit_lay);
        gstLL = v.findViewById(R.id.gst_lay);
        totalLL = v.findViewById(R.id.total_lay);
        currentBalanceLL = v.findViewById(R.id.currentBalance_lay);
        addToBalanceLay = v.findViewById(R.id.addToBalance_lay);
        ic_down = v.findViewById(R.id.ic_down);
        ic_up = v.findViewById(R.id.ic_up);
        rvCoupons=v.findViewById(R.id.rv_offers);
        // Initialize Session and Volley queue
        session = new UserSessionManager(getContext());
        // A new queue for every created view, because onDestroyView stops the previous one.
        referenceQueue = Volley.newRequestQueue(getContext());
        new AppUtils();
        // One dialog shared by getOrderId and myBalance; each shows it before sending and
        // dismisses it in both callbacks.
        progressDialog = AppUtils.getProgressDialog(getContext());
        cd = new ConnectionDetector(getContext());
        sessionManager = new UserSessionManager(getContext());

        // These labels use the balances stored in the session. myBalance later refreshes them from
        // the server.
        WinningTV.setText("₹ " + sessionManager.getWinningBalance());
        DepositTV.setText("₹ " + sessionManager.getDepositBalance());
        BounsTV.setText("₹ " + sessionManager.getBonusBalance());

        // Expands the fee breakdown by swapping the arrow icons and showing the deposit, GST,
        // total and current-balance rows; addToBalanceLay is not touched by either toggle.
        ic_down.setOnClickListener(v1 -> {
            ic_down.setVisibility(View.GONE);
            ic_up.setVisibility(View.VISIBLE);

            depositLL.setVisibility(View.VISIBLE);
            gstLL.setVisibility(View.VISIBLE);
            totalLL.setVisibility(View.VISIBLE);
            currentBalanceLL.setVisibility(View.VISIBLE);
        });

        // Collapses the same four rows that the down arrow shows.
        ic_up.setOnClickListener(v1 -> {
            ic_down.setVisibility(View.VISIBLE);
            ic_up.setVisibility(View.GONE);

            depositLL.setVisibility(View.GONE);
            gstLL.setVisibility(View.GONE);
            totalLL.setVisibility(View.GONE);
            currentBalanceLL.setVisibility(View.GONE);
        });

        // Back button logic
        v.findViewById(R.id.back).setOnClickListener(v1 -> {
            // Starts FragmentManagerActivity as a new activity rather than popping this fragment.
            Intent intent = new Intent(v1.getContext(), FragmentManagerActivity.class);
            v1.getContext().startActivity(intent);
        });

        title.setText("Wallet");

        WithdrawBtn.setOnClickListener(v1 -> startActivity(new Intent(getContext(), WithdrawActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)));

        TransactionLL.setOnClickListener(v1 -> startActivity(new Intent(getContext(), TransactionHistoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)));
        // Initialize input and buttons
        amount = v.findViewById(R.id.amount);
        btnAddCash = v.findViewById(R.id.btnAddCash);
        add10 = v.findViewById(R.id.add10);
        add20 = v.findViewById(R.id.add20);
        add50 = v.findViewById(R.id.add50);
        add100 = v.findViewById(R.id.add100);

        // Recomputes the breakdown on every text change, including the changes made by the
        // quick-add buttons and by clearing the field after a payment.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    try {
                        // The entered figure is treated as a total that already includes GST:
                        // deposit is amount / 1.28 and GST is the remainder. For 128 this gives
                        // deposit 100.00 and GST 28.00, while total, add-to-balance and current
                        // balance all show 128.00.
                        double enteredAmount = Double.parseDouble(s.toString());
                        double depositAmount = enteredAmount / 1.28;
                        double gstAmount = enteredAmount - depositAmount;
                        double currentBalance = enteredAmount;

                        tvDepositAmt.setText(String.format("₹%.2f", depositAmount));
                        tvAddToCurrentBalance.setText(String.format("₹%.2f", enteredAmount));
                        tvTotalAmt.setText(String.format("₹%.2f", enteredAmount));
                        tvCurrentAmt.setText(String.format("₹%.2f", currentBalance));
                        // The discount row repeats the GST figure.
                        tvDiscountPoint.setText(String.format("₹%.2f", gstAmount));
                        tvGST.setText(String.format("₹%.2f", gstAmount));
                    } catch (NumberFormatException e) {
                        tvDepositAmt.setText("₹0.00");
                        tvAddToCurrentBalance.setText("₹0.00");
                        tvTotalAmt.setText("₹0.00");
                        tvCurrentAmt.setText("₹0.00");
                        tvDiscountPoint.setText("₹0.00");
                        tvGST.setText("₹0.00");
                    }
                } else {
                    tvDepositAmt.setText("₹0.00");
                    tvAddToCurrentBalance.setText("₹0.00");
                    tvTotalAmt.setText("₹0.00");
                    tvCurrentAmt.setText("₹0.00");
                    tvDiscountPoint.setText("₹0.00");
                    tvGST.setText("₹0.00");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Add functionality to quick amount buttons
        setupAmountIncrements();

        // Add cash button logic
        btnAddCash.setOnClickListener(v1 -> {
            // Blank or spaces-only input is rejected; any other input is sent untrimmed with the
            // payment method "razorpay".
            if (amount.getText().toString().trim().equals("")) {
                AppUtils.showError(getContext(), "Please enter amount first");
            } else {
                getOrderId(amount.getText().toString(), "razorpay");
            }
        });
        fetchOffers();
        // The list gets an empty adapter so it has one before the offers arrive; setAdapter later
        // replaces it with a new adapter.
        List<Offer> offersList = new ArrayList<>();
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RvCouponsAdapter(offersList);
        rvCoupons.setAdapter(adapter);
        // LinearSnapHelper settles each fling so that one coupon card rests in place.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvCoupons);

        // Add scroll listener to track snapping position
        rvCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the first visible position is only logged, and nothing
                // else reads it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();

                    Log.d("SnapHelper", "Snapped to position: " + position);
                }
            }
        });

        return v;
    }
    /**
     * Runs after onCreateView and again whenever the fragment resumes, so balances and offers
     * reload each time it comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        myBalance();      // Refresh balance
        fetchOffers();    // Refresh coupons
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view.
        progressDialog.dismiss();
        // Stops the queue's dispatchers, so requests still waiting are no longer processed.
        referenceQueue.stop();
    }

    private void setupAmountIncrements() {
        add10.setOnClickListener(v -> incrementAmount(10));
        add20.setOnClickListener(v -> incrementAmount(20));
        add50.setOnClickListener(v -> incrementAmount(50));
        add100.setOnClickListener(v -> incrementAmount(100));
    }

    /**
     * Adds the step to the current field text; setting the text fires the watcher, which updates
     * the breakdown as well.
     */
    private void incrementAmount(int incrementValue) {
        if (amount.getText().toString().trim().equals("")) {
            amount.setText(String.valueOf(incrementValue));
        } else {
            // This parses the trimmed text as a decimal number. An empty field starts from the
            // step itself, so empty plus 50 gives "50" and "70" plus 20 gives "90".
            BigDecimal currentAmount = new BigDecimal(amount.getText().toString().trim());
            // toPlainString keeps decimals and avoids exponent notation: "70.5" plus 20 becomes
            // "90.5".
            amount.setText(currentAmount.add(BigDecimal.valueOf(incrementValue)).toPlainString());
        }
    }


    /**
     * Posts the amount, payment method and offerId with the session token. On success it stores
     * data.Order_id in orderID and opens RequestAmoutActivity with the amount as the requestAmount
     * extra. Offline, a Flashbar action calls this again with the same arguments.
     */
    void getOrderId(final String amt, final String paymentby) {
        if (cd.isConnectingToInternet()) {
            progressDialog.show();
            String reqUrl = Constant.base_url + Constant.requestAddCash;
            AppUtils.showLog(TAG, "Request URL: " + reqUrl);

            StringRequest request = new StringRequest(Request.Method.POST, reqUrl,
                    response -> {
                        // Volley still delivers the response if the fragment has been detached;
                        // returning when getActivity is null skips UI calls that need an attached
                        // context.
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        try {
                            AppUtils.showLog(TAG, "Response: " + response);
                            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                            // getString throws if data or Order_id is missing, which lands in the
                            // catch below and offers a retry.
                            orderID = jsonObject.getString("Order_id");
                            startActivity(new Intent(getContext(), RequestAmoutActivity.class).putExtra("requestAmount", amt));
                                     } catch (JSONException e) {
                            AppUtils.showLog(TAG, "JSON Parsing Error: " + e.getMessage());
                            AppUtils.showRetryOption(getContext(), (dialog, which) -> getOrderId(amt, paymentby));
                        }
                    },
                    error -> {
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        AppUtils.showLog(TAG, "Volley Error: " + error.getMessage());
                        // Only a 401 status ends the session: it logs out, starts login and calls
                        // finishAffinity, which closes this activity and those beneath it in the
                        // task so back cannot return here.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                           session.LogOut();
                            AppUtils.customToast(getContext(), "Session Timeout!!");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            requireActivity().finishAffinity();

                        } else {
                            // Any other error, including a timeout with no network response,
                            // offers a retry with the same amount and method.
                            AppUtils.showRetryOption(getContext(), (dialog, which) -> getOrderId(amt, paymentby));
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", session.getUserAuth());
                    // Logs only the header names, never the token value.
                    AppUtils.showLog("Headers", "Authorization Header: " + headers.keySet());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley sends these as a form-encoded POST body.
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", amt);
                    params.put("paymentby", paymentby);
                    params.put("offerid", offerId);
                    Log.d("idO", "getParams: " + offerId);
                    return params;
                }
            };
            // Caching is disabled so each tap reaches the server.
            request.setShouldCache(false);

            // Uses Volley's default timeout, retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            referenceQueue.add(request);
        } else {
            AppUtils.showError_withAction(getContext(), "No Internet", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    getOrderId(amt, paymentby);
                }
            });
        }
    }

    public void startPayment(String amount, String orderId) {
        // Preloading warms up checkout resources before open is called.
        Checkout.preload(getContext());

        Checkout razorpay = new Checkout();
        razorpay.setKeyID("YOUR_RAZORPAY_KEY_ID");
        razorpay.setImage(R.drawable.logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "SampleApp");
            options.put("description", "Wallet Balance");
            options.put("image", "http://example.com/image/rzp.jpg");
            options.put("order_id", orderId);
            options.put("theme.color", "#3399cc");
            // The amount goes to checkout in the smallest currency unit: "150.5" becomes 15050,
            // and the int cast drops any fraction left after multiplying.
            options.put("amount", (int) (Double.parseDouble(amount) * 100));
            options.put("prefill.email", session.getEmailAddress());
            options.put("prefill.contact", session.getMobileNumber());

            // The retry object lets checkout offer the user up to four further attempts.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);

            razorpay.open(getActivity(), options);

        } catch (Exception e) {
            Log.e("Razorpay Error", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Log.d("Payment Success", "Payment successful: " + razorpayPaymentId);
        // Clearing the field fires the watcher, which resets the breakdown to zeros.
        amount.setText("");
        String message = "Payment successful. Transaction ID: " + razorpayPaymentId;
        AppUtils.showSuccess(getContext(), message);
        // Refreshes the balances from the server after the payment.
        myBalance();
    }

    @Override
    public void onPaymentError(int i, String errorMessage, PaymentData paymentData) {
        Log.d("Payment Error", "Payment failed: " + errorMessage);
        // Shows the user only the numeric code; the message text goes to the log.
        AppUtils.showError(getContext(), "Payment failed. Error code: " + i);
    }

    /**
     * GETs the wallet with the session token and writes the four balances both to the labels and
     * to the session, so the next onCreateView starts from these values.
     */
    public void myBalance() {
        if (cd.isConnectingToInternet()) {
            // Shows the dialog only while the host activity is not finishing.
            if (!getActivity().isFinishing()) {
                progressDialog.show();
            }
            String url = Constant.base_url + Constant.getBalanceWallet;
            AppUtils.showLog(TAG, url + "");

            StringRequest req = new StringRequest(Request.Method.GET, url,
                    response -> {
                        if (getActivity() == null) return;
                        if (!getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            // Expects data.totalamount, winning, balance and bonus; if any one is
                            // missing, a JSONException is thrown and a retry is offered.
                            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                            String data = jsonObject.getString("totalamount");

                            // The server response is the source of all four balances. They are
                            // shown and stored in the session.
                            totalBalanceTV.setText("₹ " + data);
                            WinningTV.setText("₹ " + jsonObject.getString("winning"));
                            DepositTV.setText("₹ " + jsonObject.getString("balance"));
                            BounsTV.setText("₹ " + jsonObject.getString("bonus"));
                            session.setTotalBalance(data);
                            session.setBonusBalance(jsonObject.getString("bonus"));
                            session.setWinningBalance(jsonObject.getString("winning"));
                            session.setDepositBalance(jsonObject.getString("balance"));
                            // The withdraw label shows the same value as the winning balance.
                            withdrawTV.setText("₹ " + jsonObject.getString("winning"));
                        } catch (JSONException e) {
                            AppUtils.showLog(TAG, e.getMessage());
                            AppUtils.showRetryOption(getContext(), (dialogInterface, i) -> myBalance());
                        }
                    },
                    error -> {
                        if (getActivity() == null) return;
                        if (!getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                        AppUtils.showLog(TAG, error.getMessage());
                        // A 401 here follows the same logout path as in getOrderId, and any other
                        // failure offers a retry.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            session.LogOut();
                            AppUtils.customToast(getContext(), "Session Timeout!!");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            requireActivity().finishAffinity();
                        } else {
                            AppUtils.showRetryOption(getContext(), (dialogInterface, i) -> myBalance());
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", session.getUserAuth());
                    AppUtils.showLog(TAG, "Header : " + headers.keySet());
                    return headers;
                }
            };
            req.setShouldCache(false);
            referenceQueue.add(req);
        } else {
            AppUtils.showError_withAction(getContext(), "No Internet", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    myBalance();
                }
            });
        }
    }
    /**
     * Builds the Retrofit service on each call and passes the session token to getOffers; the
     * callbacks run on the main thread.
     */
    private void fetchOffers() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetOffers> call = apiService.getOffers(session.getUserAuth());

        call.enqueue(new Callback<GetOffers>() {
            @Override
            public void onResponse(Call<GetOffers> call, retrofit2.Response<GetOffers> response) {
                // Returning when detached keeps Toast and setAdapter away from a missing context.
                if (getActivity() == null) return;
                // A non-2xx status or an empty body shows a toast and leaves the current offers
                // list in place.
                if (response.isSuccessful() && response.body() != null) {
                    List<Offer> offers = response.body().getData();
                    setAdapter(offers);
                } else {
                    Toast.makeText(getContext(), "Failed to load offers", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetOffers> call, Throwable t) {
                // A network failure is logged and toasted, and the list is left unchanged.
                if (getActivity() == null) return;
                Log.e("CouponActivity", "Error: " + t.getMessage());
                Toast.makeText(getContext(), "Error fetching offers", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapter(List<Offer> offers) {
        // Sets a fresh layout manager and a new adapter on each load instead of updating the
        // existing one, so the strip starts again from its first card.
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RvCouponsAdapter(offers);
        rvCoupons.setAdapter(adapter);
    }
}
