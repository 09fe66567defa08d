/*
 * Runs a deposit-request screen: it shows the amount passed in by the caller, loads the payee's
 * UPI name, UPI id and QR code from the server on every resume, and lets the user attach a cropped
 * screenshot and a transaction id. The click handler on the add-cash button decides what happens
 * from `fileType`, which is shared state: 0 means no screenshot yet, 1 means one was cropped into
 * `ImageFile` by `onActivityResult`, and 2 means `submitDetails` already succeeded. Picking an
 * image goes permission launcher → `selectImage` → crop screen → `onActivityResult`. Two Volley
 * queues carry the details fetch and the multipart upload, and both are stopped in `onDestroy`.
 */
package com.dt.mychoice11.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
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
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestAmoutActivity extends AppCompatActivity {

    TextView requestAmount,title;
    LinearLayout txtImageLL;
    ImageView txtImage,qrImage;
    EditText txt;
    TextView upiname,upiid;
    Button btnAddCash;
    /**
     * Submission state read by the add-cash click handler: 0 blocks submit with an error, 1 allows
     * it, and 2 makes further taps do nothing.
     */
    int fileType=0;
    /**
     * `amtadd` is assigned only from the "requestAmount" intent extra and is sent unchanged as the
     * "amount" form field.
     */
    String TAG=getClass().getSimpleName(),amtadd;
    UserSessionManager session;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    /**
     * Set only when the cropped file exists on disk; `getByteData` reads it when the upload body
     * is built.
     */
    File ImageFile;

    /**
     * `referenceQueue` carries the GET for payment details and `requestQueue` carries the
     * multipart upload.
     */
    RequestQueue referenceQueue,requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_amout);
        title=findViewById(R.id.title);
        requestAmount=findViewById(R.id.requestAmount);
        txtImageLL=findViewById(R.id.txtImageLL);
        txtImage=findViewById(R.id.txtImage);
        qrImage=findViewById(R.id.qrImage);
        txt=findViewById(R.id.txt);
        upiname=findViewById(R.id.upiname);
        upiid=findViewById(R.id.upiid);
         session=new UserSessionManager(this);

        referenceQueue = Volley.newRequestQueue(this);
        requestQueue = Volley.newRequestQueue(this);
        progressDialog=new AppUtils().getProgressDialog(this);
        cd = new ConnectionDetector(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.setText("Request Amount");

        Intent intent=getIntent();
        // The amount is shown with a rupee-sign prefix, so an extra of "500" displays as "₹ 500".
        if(intent.hasExtra("requestAmount")){
            String intentData=intent.getStringExtra("requestAmount");
            AppUtils.showLog(TAG,intentData);
            requestAmount.setText("\u20B9 "+ intentData);
            amtadd=intentData;
        }

        txtImageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });

        btnAddCash=findViewById(R.id.btnAddCash);
        btnAddCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Checks run in order: connectivity, then a non-blank trimmed transaction id, then a
              // screenshot. A `fileType` of 2 swallows the tap, so a request that already
              // succeeded is not sent again.
              if (cd.isConnectingToInternet()){
                  if (txt.getText().toString().trim().equals("")){
                      AppUtils.showError(RequestAmoutActivity.this,"Please enter transaction id");

                  } else if (fileType==0) {
                      AppUtils.showError(RequestAmoutActivity.this,"Please upload screenshot");
                  }
                  else if (fileType==2) {
                      // Request already submitted; nothing to do
                  }else {
                      submitDetails();
                  }
              }
              else {
                  AppUtils.showError_withAction(RequestAmoutActivity.this,"No Internet Available!!", new Flashbar.OnActionTapListener() {
                      @Override
                      public void onActionTapped(Flashbar bar) {
                          // Retrying replays the whole click, so connectivity and both fields are
                          // checked again.
                          btnAddCash.performClick();
                      }
                  });
              }
            }
        });

    }

    /**
     * Asks for all listed permissions at once; the answer arrives in `mMultipleResults`.
     */
    public void checkPermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE
        };

        mMultipleResults.launch(permissions);
    }



    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private ActivityResultLauncher<String[]> mMultipleResults = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    if (!result.isEmpty()) {
                        // Any answer to the permission request opens the image picker
                        selectImage();
                    } else {
                        // Empty result: the permission request was cancelled
                        Toast.makeText(RequestAmoutActivity.this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
                    }
                }
            });



    /**
     * Opens the cropper with a fixed 16:9 frame. The cropped image comes back to
     * `onActivityResult` under `CROP_IMAGE_ACTIVITY_REQUEST_CODE`.
     */
    void selectImage(){
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(16, 9)
                .setCropMenuCropButtonTitle("Next")
                .start(RequestAmoutActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);

        // A crop result is accepted only if its file path exists. It then becomes `ImageFile`, is
        // previewed in `txtImage`, and marks `fileType` as 1. If any step throws, for example on a
        // cancelled crop, the exception is only logged and `fileType` keeps its earlier value.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                String filePath = result.getUriFilePath(this, true);
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    ImageFile = imgFile;
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    txtImage.setImageBitmap(bitmap);
                    fileType = 1;
                } else {
                    AppUtils.customToast(this, "Please select image again...");
                }

            } catch (Exception ex) {
                AppUtils.showLog(TAG, ex.getMessage());
            }
        }


        // These request codes belong to the Croperino flow. Case 3 only updates the preview; it
        // sets neither `ImageFile` nor `fileType`.
        switch (requestCode) {
            case 1: // photo taken
                if (resultCode == RESULT_OK) {
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), this, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;
            case 2: // file picked from gallery
                if (resultCode == RESULT_OK) {
                    // Must initialize this to get the recently saved file
                    CroperinoFileUtil.newGalleryFile(data, this);
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), this, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;
            case 3: // photo cropped
                if (resultCode == RESULT_OK) {
                    Uri i = Uri.fromFile(CroperinoFileUtil.getTempFile());
                    txtImage.setImageURI(i);
                }
                break;
        }
    }

    /**
     * Payment details are reloaded on every resume, including the return from the crop screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetails();
    }

    /**
     * Sends a GET with the session's Authorization header and a progress dialog, at most one
     * retry, and caching off. On success, `data.paymentDetails` fills the UPI name, id, QR image
     * and copy-to-clipboard action.
     */
    public void getDetails(){
        if (cd.isConnectingToInternet()){
            progressDialog.show();
            String api=Constant.base_url+Constant.getVersion;
            AppUtils.showLog(TAG,api+"");

            StringRequest stringRequest=new StringRequest(Request.Method.GET, api, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject dataObject = object.getJSONObject("data");
                        // Reading the field as a string and re-parsing it works whether the server
                        // sends the array inline or as JSON text, because `getString` on an array
                        // value returns its JSON form.
                        String paymentDetails = dataObject.getString("paymentDetails");

                        JSONArray jsonArray = new JSONArray(paymentDetails);

                        // Each entry overwrites the same views, so only the last one stays
                        // visible. With two entries, the second entry's name, UPI id and QR are
                        // shown; an empty array leaves the views untouched.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String qrcode = jsonObject.getString("qrcode");
                            String upi = jsonObject.getString("upi");
                            String name = jsonObject.getString("name");
                            upiname.setText(name);
                            upiid.setText(upi);
                            Picasso.get().load(qrcode).into(qrImage);

                            // The listener captures this iteration's `upi`, so the copied value
                            // always matches the id currently displayed.
                            upiid.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(upi);
                                    AppUtils.customToast(RequestAmoutActivity.this,"Copied to clipboard");
                                }
                            });
                        }

                        Log.d("API_Response", String.valueOf(jsonArray));
                    } catch (JSONException e) {
                        // malformed response is logged and reported
                        AppUtils.showLog(TAG,e.getMessage());
                        AppUtils.showError(RequestAmoutActivity.this,"Something went wrong");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG,error.getMessage());
                    // A 401 ends the session, opens login and clears the task with
                    // `finishAffinity`. Every other failure only dismisses the dialog and logs.
                    if(error.networkResponse != null && error.networkResponse.statusCode==401){
                        session.LogOut();
                        AppUtils.customToast(RequestAmoutActivity.this,"Session Timeout!!");
                        startActivity(new Intent(RequestAmoutActivity.this,LoginActivity.class));
                        finishAffinity();
                    }
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", session.getUserAuth());
                    AppUtils.showLog(TAG,params.keySet()+"");
                    return params;
                }
            };
            stringRequest.setShouldCache(false);
            // Volley's default timeout and backoff multiplier, with one retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            referenceQueue.add(stringRequest);
        }
        else {
            AppUtils.showError_withAction(this, "No Internet connection", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar bar) {
                    getDetails();
                }
            });
        }
    }




    /**
     * Posts the deposit as multipart form data with the auth header. It expects `ImageFile` to be
     * set, which the click handler ensures by requiring `fileType` 1.
     */
    void submitDetails() {
        progressDialog.show();
        String submit = Constant.base_url + Constant.pastAddCash;
        AppUtils.showLog(TAG,submit);
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, submit, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                progressDialog.dismiss();
                String response1=null;
                try {
                    // The body is decoded with the charset from the response's Content-Type.
                    // Volley's parser falls back to ISO-8859-1 when none is given.
                    response1 = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                AppUtils.showLog(TAG, response1);

                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    boolean status = jsonObject.getBoolean("status");
                    // `fileType` becomes 2 right away, so taps during the 2-second delay before
                    // the history screen opens do not send a duplicate request.
                    if (status) {
                        AppUtils.showSuccess(RequestAmoutActivity.this, jsonObject.getString("message"));
                        fileType=2;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent(RequestAmoutActivity.this,TransactionHistoryActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 2000);

                    } else {
                        AppUtils.showError(RequestAmoutActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // malformed response is logged and reported
                    AppUtils.showLog(TAG,e.getMessage());
                    AppUtils.showError(RequestAmoutActivity.this,"Something went wrong");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG,error.getMessage());
                AppUtils.showLog(TAG,error.toString());
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(RequestAmoutActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(RequestAmoutActivity.this, LoginActivity.class));
                    finishAffinity();
                }else {
                    // Any non-401 failure offers a retry dialog. A retry rebuilds the request and
                    // reads the transaction id and image again.
                    AppUtils.showRetryOption(RequestAmoutActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitDetails();
                        }
                    });
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", session.getUserAuth());
                AppUtils.showLog("header", headers.keySet().toString());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                    // `typename` is always "deposit". The transaction id is sent as typed, without
                    // the trim that the emptiness check applies.
                    params.put("typename","deposit");
                    params.put("amount", amtadd);
                    params.put("userTransactionId",txt.getText().toString());
                AppUtils.showLog("params",params.toString());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> param = new HashMap<>();
                // The file's bytes are read at the moment Volley builds the request body, not when
                // the image was picked.
                param.put("image", new DataPart("image.png", convertToByte(ImageFile.getAbsolutePath()), "image/jpg"));
                return param;
            }
        };
        multipartRequest.setShouldCache(false);
        // Volley's default initial timeout, one retry and a backoff multiplier of 1.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,1,1));
        requestQueue.add(multipartRequest);

    }







    /**
     * Allocates an array of the file's length and fills it with one read, so a 120000-byte file
     * gives a 120000-byte array. Open or read errors are only printed, and the caller still gets
     * the array, whose unread bytes stay zero.
     */
    public byte[] convertToByte(String filePath) {
        byte[] data = null;
        File file = new File(filePath);
        data = new byte[(int) file.length()];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Stops both queues created in `onCreate` so their dispatchers do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (referenceQueue != null) {
            referenceQueue.stop();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
