/*
 * Shows a bank-account form, loads any saved bank details from the server and submits new details
 * with a cropped image as a multipart POST. onCreateView wires the views, selects Saving by
 * default and fetches the saved details at once. Submitting needs valid() to pass, a network
 * connection and an existing image file. Tapping the image area asks for permissions, and the
 * permission callback starts the cropper, whose result in onActivityResult sets frontImageFile and
 * shows the preview. Both requests share the fragment's RequestQueue and progress dialog and send
 * the session's Authorization header; on HTTP 401 they log the user out to LoginActivity. The
 * session's bank-verified value decides whether loaded details lock the form and which status text
 * appears.
 */
package com.dt.mychoice11.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.Utils.VolleyMultipartRequest;
import com.mikelau.croperino.Croperino;
import com.mikelau.croperino.CroperinoFileUtil;
import com.squareup.picasso.Picasso;
import com.elvevik.flashbar.Flashbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsFragment extends Fragment {

    Context context;
    UserSessionManager session;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    ProgressDialog progressDialog;

    ImageView frontImage;
    TextView savingAccount, currentAccount, btnSubmit, rejectedDetails;
    LinearLayout frontImageLL;
    /**
     * Set only from the CanHub crop result in onActivityResult; the submit button needs it
     * non-null and existing on disk before calling submitDetails.
     */
    File frontImageFile;
    /**
     * Stays 0 until the image area is tapped, which sets it to 1; onActivityResult only acts on
     * crop results when it is 1.
     */
    int fileType = 0;
    String TAG = "BankDetailsFragment";
    /**
     * Sent as the "type" form field and holds either "Saving" or "Current", matching whichever
     * button is highlighted.
     */
    String accountType = "";

    EditText name, accountNumber, confirmAccountNumber, ifsc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_details, container, false);
        context = getActivity();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // A new queue is made each time the view is created and is stopped again in onDestroyView.
        requestQueue = Volley.newRequestQueue(context);
        progressDialog = AppUtils.getProgressDialog(context);

        savingAccount = view.findViewById(R.id.savingAccount);
        currentAccount = view.findViewById(R.id.currentAccount);
        rejectedDetails = view.findViewById(R.id.rejectedDetails);
        frontImage = view.findViewById(R.id.bFrontImage);
        frontImageLL = view.findViewById(R.id.bFrontImageLL);

        frontImageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming crop result as the front image before the permission request
                // starts.
                fileType = 1;
                checkPermission();
            }
        });

        savingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset() returns both buttons to the unselected look first, so only the tapped
                // one ends up highlighted.
                reset();
                savingAccount.setTextColor(context.getColor(R.color.white));
                savingAccount.setBackground(context.getDrawable(R.drawable.gradient_button));
                accountType = "Saving";
            }
        });

        currentAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                currentAccount.setTextColor(context.getColor(R.color.white));
                currentAccount.setBackground(context.getDrawable(R.drawable.gradient_button));
                accountType = "Current";
            }
        });

        // Saving is the default before any server data arrives; getbankdetails may switch it to
        // the saved type.
        savingAccount.setTextColor(context.getColor(R.color.white));
        savingAccount.setBackground(context.getDrawable(R.drawable.gradient_button));
        accountType = "Saving";

        name = view.findViewById(R.id.name);
        accountNumber = view.findViewById(R.id.accountNumber);
        confirmAccountNumber = view.findViewById(R.id.confirmAccountNumber);
        ifsc = view.findViewById(R.id.ifsc);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // Checks run in order: field validation first, so errors show even when offline, then
        // connectivity, then whether an image has been chosen.
        btnSubmit.setOnClickListener(v -> {
            if (valid()) {
                if (cd.isConnectingToInternet()) {
                    if (frontImageFile != null && frontImageFile.exists()) {
                        submitDetails();
                    } else {
                        AppUtils.customToast(context, "Please select image first...");
                    }
                } else {
                    // When offline, the Flashbar action repeats the image check and then submits.
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            if (frontImageFile != null && frontImageFile.exists()) {
                                submitDetails();
                            } else {
                                AppUtils.customToast(context, "Please select image first...");
                            }
                        }
                    });
                }
            }
        });

        // Saved details are fetched on every view creation so the form reflects the current
        // verification state.
        if (cd.isConnectingToInternet()) {
            getbankdetails();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getbankdetails();
                }
            });
        }
        return view;
    }

    public void checkPermission() {
        // All of these are asked for in one request, and the callback below gets one map entry per
        // permission.
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE};
        mMultipleResults.launch(PERMISSIONS);
    }

    /**
     * Registered in a field initializer, so the launcher exists during construction, as the
     * ActivityResult API requires before the fragment is created. An empty result map shows a
     * toast instead of opening the picker.
     */
    private ActivityResultLauncher<String[]> mMultipleResults = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            if (!result.isEmpty()) {
                selectImage();
            } else {
                Toast.makeText(context, "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    });

    void selectImage() {
        // Opens the CanHub crop screen with a fixed 16:9 frame; its result comes back to
        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(16, 9)
                .setCropMenuCropButtonTitle("Next")
                .start(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Any exception while turning the result into a file is only logged, and the earlier
            // image, if any, stays selected.
            try {
                String path = result.getUriFilePath(context, true);
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    if (fileType == 1) {
                        frontImageFile = imageFile;
                        // The whole cropped file is decoded just for the preview; the upload reads
                        // the file again in convertToByte.
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        frontImage.setImageBitmap(bitmap);
                    }
                } else {
                    AppUtils.customToast(context, "Please select image again...");
                }
            } catch (Exception e) {
                AppUtils.showLog(TAG, e.getMessage());
            }
        }

        // Croperino request codes: 1 = camera, 2 = gallery, 3 = crop
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A camera capture has been written to Croperino's temp file, and that file is
                    // passed straight on to Croperino's crop screen.
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), (Activity) context, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick is first copied into Croperino's temp file so that the same
                    // crop call as the camera case can run on it.
                    CroperinoFileUtil.newGalleryFile(data, (Activity) context);
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), (Activity) context, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;

            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the preview is updated here from the temp file; frontImageFile is not
                    // changed in this branch.
                    Uri resultUri = Uri.fromFile(CroperinoFileUtil.getTempFile());
                    if (fileType == 1) {
                        frontImage.setImageURI(resultUri);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Puts both account-type buttons back to the unselected colours; each caller then highlights
     * one of them.
     */
    void reset() {
        savingAccount.setTextColor(context.getColor(R.color.blue_text_color));
        currentAccount.setTextColor(context.getColor(R.color.blue_text_color));
        savingAccount.setBackground(context.getDrawable(R.drawable.edit_bg));
        currentAccount.setBackground(context.getDrawable(R.drawable.edit_bg));
    }

    boolean valid() {
        // The flag collects every failure instead of returning early, so each bad field shows its
        // own error in one pass; for example, name "Al" (2 chars) and account "12345" (5 chars)
        // are both flagged together.
        boolean valid = true;
        if (name.getText().toString().length() < 3) {
            name.setError("Please enter valid name");
            valid = false;
        } else {
            name.setError(null);
        }

        if (accountNumber.getText().toString().length() < 6) {
            accountNumber.setError("Please enter valid account number");
            valid = false;
        } else {
            accountNumber.setError(null);
        }

        // An exact string compare, so "123456" against "123456 " fails; two empty fields pass here
        // but the account number still fails the length check above.
        if (!accountNumber.getText().toString().equals(confirmAccountNumber.getText().toString())) {
            confirmAccountNumber.setError("Account number & confirm account number doesn't matched");
            valid = false;
        } else {
            confirmAccountNumber.setError(null);
        }

        // The IFSC format rule lives in AppUtils.isValidIFSC; only its boolean result is used
        // here.
        if (!AppUtils.isValidIFSC(ifsc.getText().toString())) {
            ifsc.setError("Please enter valid IFSC Code");
            valid = false;
        } else {
            ifsc.setError(null);
        }
        return valid;
    }

    void submitDetails() {
        // The dialog is dismissed in both the success and error listeners.
        progressDialog.show();
        String url = Constant.base_url + Constant.BankRequest;
        AppUtils.showLog("Url", url);

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // Skips all UI work once the fragment is no longer attached to an
                        // activity.
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        try {
                            // The POST reply signals its result with "success", while the GET in
                            // getbankdetails uses "status".
                            String resultResponse = new String(response.data);
                            JSONObject result = new JSONObject(resultResponse);
                            if (result.getBoolean("success")) {
                                AppUtils.showSuccess(context, result.getString("message"));
                                // Only this exact server message marks the details as pending (0)
                                // and reloads them, and that reload locks the form and shows the
                                // pending text.
                                if (result.getString("message").equals("Your bank account request has been submitted successfully.")) {
                                    session.setBankVerified(0);
                                    getbankdetails();
                                }
                            } else {
                                AppUtils.showError(context, result.getString("message"));
                            }
                        } catch (JSONException e) {
                            AppUtils.showLog(TAG, e.getMessage());
                            // A reply that is not valid JSON offers a retry that runs the whole
                            // submit again, including rereading the image.
                            AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitDetails();
                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                if (error.networkResponse != null) {
                    // A 401 is treated as an expired session: the session is cleared, login opens,
                    // and finishAffinity closes this task's activities; the return skips the retry
                    // dialog.
                    if (error.networkResponse.statusCode == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                        return;
                    }
                }
                // Every other failure, including one with no network response, offers a retry of
                // the full submit.
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitDetails();
                    }
                });
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Field values are read when Volley builds the request body, and "typename" is
                // always "bank".
                params.put("typename","bank");
                params.put("type",accountType);
                params.put("accountholder",name.getText().toString());
                params.put("accno",accountNumber.getText().toString());
                params.put("confirm_accno",confirmAccountNumber.getText().toString());
                params.put("ifsc",ifsc.getText().toString());
                AppUtils.showLog("params", params.toString());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The image bytes are read from disk when the body is built, under the fixed part
                // name "image" with a fixed file name and MIME type.
                params.put("image", new DataPart("front_image.png", convertToByte(frontImageFile.getAbsolutePath()), "image/jpg"));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The auth token comes from the session on each request, so a token replaced after
                // login is picked up.
                headers.put("Authorization", session.getUserAuth());
                return headers;
            }
        };

        // Caching is off so each submit really reaches the server.
        volleyMultipartRequest.setShouldCache(false);
        // Volley's default initial timeout, at most one retry and the default backoff multiplier.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        volleyMultipartRequest.setRetryPolicy(policy);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * Reads the whole file into an array sized to its length; a missing file has length 0, so an
     * empty array comes back, and read errors are only printed.
     */
    public byte[] convertToByte(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            fileInputStream.read(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    void getbankdetails() {
        progressDialog.show();
        // A GET carrying the same Authorization header as the submit request.
        String url = Constant.base_url + Constant.GetBankDetails;
        AppUtils.showLog("Url", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, response);
                try {
                    JSONObject result = new JSONObject(response);
                    // When "status" is false nothing on screen changes and no message is shown.
                    if (result.getBoolean("status")) {
                        JSONObject jsonObject = result.getJSONObject("data");
                        // Any type other than "Saving" highlights Current. The highlight and
                        // accountType both follow the saved type.
                        if (jsonObject.getString("type").equals("Saving")) {
                            reset();
                            savingAccount.setTextColor(context.getColor(R.color.white));
                            savingAccount.setBackground(context.getDrawable(R.drawable.gradient_button));
                            accountType = "Saving";
                        } else {
                            reset();
                            currentAccount.setTextColor(context.getColor(R.color.white));
                            currentAccount.setBackground(context.getDrawable(R.drawable.gradient_button));
                            accountType = "Current";
                        }

                        // Bank-verified 0 (pending) or 1 (approved) fills every field from the
                        // server, disables all inputs and the image picker, and hides submit. Any
                        // other value, such as 2 (rejected), leaves the form empty and editable so
                        // the user can send again.
                        if (Objects.equals(session.getBankVerified(), 1) || Objects.equals(session.getBankVerified(), 0)) {
                            frontImageLL.setEnabled(false);
                            // Picasso loads the saved image URL in the background into the
                            // preview.
                            Picasso.get().load(jsonObject.getString("image")).into(frontImage);
                            name.setText(jsonObject.getString("accountholdername"));
                            accountNumber.setText(jsonObject.getString("accno"));
                            confirmAccountNumber.setText(jsonObject.getString("confirm_accno"));
                            ifsc.setText(jsonObject.getString("ifsc"));
                            currentAccount.setEnabled(false);
                            savingAccount.setEnabled(false);
                            name.setEnabled(false);
                            accountNumber.setEnabled(false);
                            confirmAccountNumber.setEnabled(false);
                            ifsc.setEnabled(false);
                            btnSubmit.setVisibility(View.GONE);
                        }

                        // Three separate checks: 0, 2 and 1 each set their own text and colour,
                        // and any other value leaves the status line as it was.
                        if (session.getBankVerified() == 0) {
                            rejectedDetails.setVisibility(View.VISIBLE);
                            rejectedDetails.setText("Your details sent for verification.");
                            rejectedDetails.setTextColor(context.getColor(R.color.green));
                        }

                        if (session.getBankVerified() == 2) {
                            rejectedDetails.setVisibility(View.VISIBLE);
                            rejectedDetails.setText("Your details are rejected please fill again.");
                            rejectedDetails.setTextColor(context.getColor(R.color.unannounced));
                        }

                        if (session.getBankVerified() == 1) {
                            rejectedDetails.setVisibility(View.VISIBLE);
                            rejectedDetails.setText("Your details are approved.");
                            rejectedDetails.setTextColor(context.getColor(R.color.green));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getbankdetails();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detached-fragment guard as the success path.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                if (error.networkResponse != null) {
                    // Same 401 handling as in submitDetails: log out, open login, close the task.
                    if (error.networkResponse.statusCode == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                        return;
                    }
                }
                // Other failures offer to fetch the details again.
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getbankdetails();
                    }
                });
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", session.getUserAuth());
                return headers;
            }
        };

        // No caching, so a reload after submitting sees the new verification state rather than an
        // earlier reply.
        stringRequest.setShouldCache(false);
        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue made in onCreateView; a new queue is created if the view is built again.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
