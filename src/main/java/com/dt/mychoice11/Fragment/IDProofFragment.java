/*
 * Shows an identity-proof form (name, PAN number, birth date, front and back photos), submits it
 * as a multipart POST and shows the status of earlier submissions. When the view is created it
 * fetches the stored details with getIDDetails; that reply and the PAN state in UserSessionManager
 * decide whether the form is locked and which status line shows. Photo taps set fileType, ask for
 * permissions, then open a cropper; onActivityResult puts the cropped file into the front or back
 * slot by that fileType. The submit button checks valid(), connectivity and the front image before
 * submitDetails, which then refreshes through getIDDetails. Fields filled at click time (name,
 * panNumber) and by the date picker (dob1) are read later, when Volley builds the request
 * parameters.
 */
package com.dt.mychoice11.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the PAN tab is ever selected in the shown code; the Aadhaar and voter ID views get no click
 * listener and are only restyled by reset().
 */
public class IDProofFragment extends Fragment {
    String TAG = "IDProofFragment";
    ImageView frontImage, backImage;
    LinearLayout frontImageLL, backImageLL;
    /**
     * Set only by the CropImage branch of onActivityResult; submitDetails uploads frontImageFile
     * only, and the submit path requires it to exist.
     */
    File frontImageFile, backImageFile;
    /**
     * 0 before any photo tap, 1 for the front slot and 2 for the back slot; onActivityResult reads
     * it to choose where the cropped image goes.
     */
    int fileType = 0;
    Context context;
    UserSessionManager session;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    ProgressDialog progressDialog;
    TextView panCard, aadharCard, voterID, btnSubmit,dob;
    /**
     * Sent as the "type" request parameter; every assignment in the shown code sets it to "PAN".
     */
    String documentType;
    TextView rejectedDetails;
    EditText etName,etPanNumber;
    /**
     * name and panNumber stay null until the first submit click reads the edit texts, and dob1
     * stays empty until a date is picked, so those are the values getParams would send before
     * then.
     */
    String name,panNumber,dob1="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_i_d_proof, container, false);

        // The activity serves as the Context for the session, connectivity check, request queue
        // and dialogs, so these calls need the fragment to be attached.
        context=getActivity();
        session=new UserSessionManager(context);
        cd=new ConnectionDetector(context);
        requestQueue = Volley.newRequestQueue(context);
        // One dialog object is shared by both network calls; each call shows it and its callbacks
        // dismiss it.
        progressDialog = AppUtils.getProgressDialog(context);

        panCard=v.findViewById(R.id.panCard);
        aadharCard=v.findViewById(R.id.aadharCard);
        voterID=v.findViewById(R.id.voterID);
        rejectedDetails=v.findViewById(R.id.rejectedDetails);

        // Starts with the PAN tab highlighted and selected, matching what the PAN click listener
        // does after reset().
        panCard.setTextColor(context.getColor(R.color.black));
        panCard.setBackground(context.getDrawable(R.drawable.gradient_button));
        documentType="PAN";
        panCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reset() clears the highlight on all three tabs before PAN is highlighted again.
                reset();
                panCard.setTextColor(context.getColor(R.color.black));
                panCard.setBackground(context.getDrawable(R.drawable.gradient_button));
                documentType="PAN";
            }
        });

        dob=v.findViewById(R.id.dob);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen date shows as yyyy-MM-dd text, and dob1 keeps the unpadded form that
                // is sent.
                PickDate(dob);
            }
        });

        etName=v.findViewById(R.id.name);
        etPanNumber=v.findViewById(R.id.panNumber);
        Log.d("TAG", "onCreateView: "+name);
        Log.d("TAG", "onCreateView: "+panNumber);

        Log.d("TAG", "onCreateView: "+dob);

        frontImage=v.findViewById(R.id.frontImage);
        backImage=v.findViewById(R.id.backImage);
        frontImageLL=v.findViewById(R.id.frontImageLL);
        backImageLL=v.findViewById(R.id.backImageLL);

        frontImageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot is recorded before the permission request, because the crop result
                // comes back later through onActivityResult and only fileType says which image it
                // belongs to.
                fileType = 1;
                checkPermission();
            }
        });

        backImageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileType = 2;
                checkPermission();
            }
        });

        btnSubmit=v.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field values are copied into the members here because getParams reads name
                // and panNumber later, when the request is built on the queue.
                panNumber=etPanNumber.getText().toString().trim();
               name =etName.getText().toString().trim();
                panNumber=etPanNumber.getText().toString().trim();
                Log.d("PName", "onCreateView: "+name);
                Log.d("PNumber", "onCreateView: "+panNumber);
                Log.d("PDOB", "onCreateView: "+dob);
                // Order of checks: form fields first, then connectivity, then that the cropped
                // front image file exists on disk; only then does submitDetails run.
                if(valid()){
                    if(cd.isConnectingToInternet()){
                    if(frontImageFile!=null && frontImageFile.exists()){
                            submitDetails();
                        }
                        else{
                            AppUtils.customToast(context,"Please select image first...");
                        }
                    }
                    else{
                        // The Flashbar action does not run valid() again, but it checks the image
                        // before it calls submitDetails.
                        AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(@NonNull Flashbar flashbar) {
                                if(frontImageFile!=null && frontImageFile.exists()){
                                    submitDetails();
                                }
                                else{
                                    AppUtils.customToast(context,"Please select image first...");
                                }
                            }
                        });
                    }
                }

            }
        });
        // The stored details are fetched at once. When offline, the Flashbar action calls
        // getIDDetails directly, without checking connectivity again.
        if(cd.isConnectingToInternet()){
            getIDDetails();
        }
        else{
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    getIDDetails();
                }
            });
        }

        return  v;
    }

    /**
     * Asks for storage, camera and network permissions in one dialog; the answer arrives in the
     * mMultipleResults callback, which decides whether the cropper opens.
     */
    public void checkPermission() {
        String permission[]={ Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE};
        mMultipleResults.launch(permission);
    }


    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, before it starts, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<String[]> mMultipleResults = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // The cropper opens whenever the map has any entry, whatever each Boolean says; only
            // an empty result map leads to the toast.
            if (!result.isEmpty()) {
                selectImage();
            } else {
                Toast.makeText(context, "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Opens the crop screen with a fixed 16:9 frame. Passing this fragment to start sends the
     * result to this fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    void selectImage() {
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(16, 9)
                .setCropMenuCropButtonTitle("Next")
                .start(getContext(), this);
    }

    /**
     * Checks all three fields even after one fails, so every bad field gets its error mark at
     * once. Any failure makes the result false.
     */
    boolean valid()
    {
        boolean valid=true;
        // Uses the untrimmed text, so a value like "ab " with a trailing space passes the
        // three-character minimum.
        if(etName.getText().toString().length()<3){
            etName.setError("Please enter valid name");
            valid=false;
        }
        else{
            etName.setError(null);
            // Safe to set true here because the name is the first check; later checks can only
            // turn it false.
            valid=true;
        }
        if(!AppUtils.isValidPAN(etPanNumber.getText().toString()))
        {
            etPanNumber.setError("Please enter a valid PAN number");
            valid=false;
        }
        else{
            etPanNumber.setError(null);
        }
        // A date picked in the picker shows as yyyy-MM-dd, ten characters, so this passes once any
        // date has been chosen; the empty field fails.
        if(dob.getText().toString().length()<6)
        {
            dob.setError("Please enter date of birth");
            valid=false;
        }
        else{
            dob.setError(null);
        }

        return valid;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Any exception in this block, including a missing or cancelled crop result, is only
            // logged and leaves both image slots unchanged.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                String filePath = result.getUriFilePath(context, true);
                File file = new File(filePath);
                // The file must exist before it is stored, because the submit path checks
                // frontImageFile.exists() before uploading.
                if(file.exists()){
                    // Any fileType other than 1 fills the back slot, including the initial 0.
                    if (fileType == 1) {
                        frontImageFile = file;
                        Bitmap bitmap = BitmapFactory.decodeFile(frontImageFile.getAbsolutePath());
                        frontImage.setImageBitmap(bitmap);
                    }
                    else {
                        backImageFile = file;
                        Bitmap bitmap = BitmapFactory.decodeFile(backImageFile.getAbsolutePath());
                        backImage.setImageBitmap(bitmap);
                    }
                }
                else{
                    AppUtils.customToast(context,"Please select image again...");
                }
            } catch (Exception e) {
                AppUtils.showLog(TAG,e.getMessage());
            }
        }

        // Croperino request codes: 1 camera, 2 gallery, 3 crop result
        switch (requestCode) {
            // The Croperino crop result only updates the ImageView from the temp file; it does not
            // set frontImageFile or backImageFile, so it alone does not satisfy the submit check.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = Uri.fromFile(CroperinoFileUtil.getTempFile());
                    if(fileType==1){
                        frontImage.setImageURI(resultUri);
                    }
                    else{
                        backImage.setImageURI(resultUri);
                    }
                }
                break;

            // The gallery pick is copied into Croperino's temp file and then cropped; that crop
            // returns under request code 3.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    CroperinoFileUtil.newGalleryFile(data, (Activity) context);
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), (Activity) context, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes straight into the temp file, so the crop can start on it
                    // without copying first.
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), (Activity) context, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;
        }
    }

    /**
     * Puts all three document tabs in the unselected look; callers then highlight the chosen tab.
     */
    void reset(){
        panCard.setTextColor(context.getColor(R.color.blue_text_color));
        aadharCard.setTextColor(context.getColor(R.color.blue_text_color));
        voterID.setTextColor(context.getColor(R.color.blue_text_color));
        panCard.setBackground(context.getDrawable(R.drawable.edit_bg));
        aadharCard.setBackground(context.getDrawable(R.drawable.edit_bg));
        voterID.setBackground(context.getDrawable(R.drawable.edit_bg));
    }

    /**
     * Sends the form as multipart POST with the session's Authorization header. On success it
     * refreshes through getIDDetails, which locks the form when the session state is 0 or 1.
     */
    void submitDetails(){
        progressDialog.show();
        String url= Constant.base_url + Constant.uploadIdProof;
        AppUtils.showLog(TAG,url);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
            url,
            new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    // Once the fragment is detached the callback returns at once and leaves the
                    // dialog showing, since the context and views may be gone.
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    String result = null;
                    try {
                        // Decodes the body with the charset from the response headers.
                        result = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }

                    AppUtils.showLog(TAG, result);
                    try {
                        JSONObject resp = new JSONObject(result);

                        if (resp.getBoolean("status")) {
                            AppUtils.showSuccess(context, resp.getString("message"));
                            // The pending state 0 is recorded only when the message matches this
                            // exact text; any other success message leaves the session state
                            // unchanged before the refresh.
                            if(resp.getString("message").equals("Your pan card request has been successfully submitted.")){
                                session.setPANVerified(0);
                            }
                            getIDDetails();

                        } else {
                            AppUtils.showError(context, resp.getString("message"));
                        }
                    } catch (JSONException e) {
                        AppUtils.showLog(TAG,e.getMessage());
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitDetails();
                            }
                        });
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG,error.getMessage());
                    AppUtils.showLog(TAG,error.toString());
                    if (error.networkResponse != null) {
                        // 401 means the auth token was refused: the session is cleared, login
                        // opens, and finishAffinity closes this task's activities so back
                        // navigation cannot return here.
                        if (error.networkResponse.statusCode == 401) {
                            AppUtils.customToast(context, "Session timeout...");
                            session.LogOut();
                            startActivity(new Intent(context, LoginActivity.class));
                            ((Activity)context).finishAffinity();
                        }
                        else
                        {
                            // Other HTTP errors and failures without a response (no connection,
                            // timeout) both offer a retry that calls submitDetails again.
                            AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    submitDetails();
                                }
                            });
                        }
                    }
                    else
                    {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", session.getUserAuth());
                AppUtils.showLog("header",headers.keySet().toString());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("typename", "pancard");
                map.put("type", documentType);
                map.put("comment", "this");
                map.put("pannumber",panNumber);
                map.put("dob",dob1);
                map.put("panname",name);
                AppUtils.showLog("params", map.toString());
                Log.d("TAG", "onCreateView: "+name);
                Log.d("TAG", "onCreateView: "+panNumber);
                Log.d("TAG", "onCreateView: "+dob);
                return map;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Only the front image is attached, as part "image"; its bytes are read from disk
                // at this point through convertToByte.
                params.put("image", new DataPart("front_image.png", convertToByte(frontImageFile.getAbsolutePath()), "image/jpg"));
                return params;
            }
        };

        // Caching is off so a retry always reaches the server.
        volleyMultipartRequest.setShouldCache(false);
        // Volley's default timeout, with one retry and a backoff multiplier of 1.0.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f);
        volleyMultipartRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * Reads a whole file into memory with one read call and returns a buffer sized to the file's
     * length.
     */
    public byte[] convertToByte(String imagePath) {
        File imagefile = new File(imagePath);
        FileInputStream fis = null;
        // File.length() is 0 for a missing file, so a bad path yields an empty array. The int cast
        // limits the buffer to files under 2 GB.
        byte[] b = new byte[(int) imagefile.length()];
        try {
            fis = new FileInputStream(imagefile);
            // Read failures are only printed; the buffer is still returned, filled with zeros
            // where nothing was read.
            fis.read(b);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * Fetches the stored details with a GET request and the same Authorization header, then
     * updates the form. The session's PAN state decides what is shown; the reply only supplies the
     * values.
     */
    void getIDDetails(){
        progressDialog.show();
        String url=Constant.base_url+Constant.getIdProofDetails;
        AppUtils.showLog("Url",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                   AppUtils.showLog(TAG,response);
                    try {
                        JSONObject resp = new JSONObject(response);

                        // When status is false nothing changes apart from dismissing the dialog,
                        // and the form stays editable.
                        if (resp.getBoolean("status")) {
                            // A reply whose status is true but has no "data" object throws
                            // JSONException here and ends in the retry dialog.
                            JSONObject data = resp.getJSONObject("data");

                            // PAN is re-highlighted on every successful reply, whatever the state.
                            reset();
                            panCard.setTextColor(context.getColor(R.color.black));
                            panCard.setBackground(context.getDrawable(R.drawable.gradient_button));
                            // States 0 and 1 both lock the form: tab, image picker and all fields
                            // are disabled, filled from the reply, and the submit button is
                            // hidden. State 2 leaves everything editable so the user can resubmit.
                            if (session.getPANVerified()==1 || session.getPANVerified()==0) {
                                    panCard.setEnabled(false);
                                    frontImageLL.setEnabled(false);
                                    Picasso.get().load(data.getString("image")).into(frontImage);
                                    etName.setText(data.getString("panname"));
                                    etName.setEnabled(false);
                                    etPanNumber.setText(data.getString("pannumber"));
                                    etPanNumber.setEnabled(false);
                                    dob.setText(data.getString("pandob"));
                                    dob.setEnabled(false);
                                    btnSubmit.setVisibility(View.GONE);
                            }
                            // State 0 is the pending state that submitDetails sets after a
                            // successful submission.
                            if (session.getPANVerified()==0) {
                                rejectedDetails.setVisibility(View.VISIBLE);
                                rejectedDetails.setText("Your details sent for verification.");
                                rejectedDetails.setTextColor(context.getColor(R.color.green));
                            }

                            // A rejected submission shows the message but does not fill the fields
                            // from the reply.
                            if (session.getPANVerified()==2) {
                                rejectedDetails.setVisibility(View.VISIBLE);
                                rejectedDetails.setText("Your details are rejected please fill again.");
                                rejectedDetails.setTextColor(context.getColor(R.color.unannounced));
                            }
                            if (session.getPANVerified()==1) {
                                rejectedDetails.setVisibility(View.VISIBLE);
                                rejectedDetails.setText("Your details are approved.");
                                rejectedDetails.setTextColor(context.getColor(R.color.green));
                            }
                        }
                    } catch (JSONException e) {
                        AppUtils.showLog(TAG,e.getMessage());
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getIDDetails();
                            }
                        });
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG,error.getMessage());
                    AppUtils.showLog(TAG,error.toString());
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401) {
                            AppUtils.customToast(context, "Session timeout...");
                            session.LogOut();
                            startActivity(new Intent(context, LoginActivity.class));
                            ((Activity)context).finishAffinity();
                        }
                        else
                        {
                            AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getIDDetails();
                                }
                            });
                        }
                    }
                    else
                    {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getIDDetails();
                            }
                        });
                    }
                }
            }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", session.getUserAuth());
                AppUtils.showLog("header",headers.keySet().toString());
                return headers;
            }
        };

        // Caching is off so each visit shows the current server state, not a stored reply.
        stringRequest.setShouldCache(false);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }
    /**
     * Opens a date picker set to today and shows the chosen date in the given TextView, also
     * keeping the unpadded string in dob1 for the upload.
     */
    public void PickDate(TextView dob)
    {
        final Calendar cldr =  Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);

        DatePickerDialog picker = new DatePickerDialog(context, R.style.datePickerTheme,
        new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1. For example, month index 0 and day
                // 5 give a dob1 ending in "-1-5".
                dob1 = year + "-" + (month + 1) + "-" + dayOfMonth;
                String newDate = null;
                try {
                    // Parsing and formatting again pads the parts, so that example shows in the
                    // field as ending in "-01-05" while dob1 keeps "-1-5". On a parse failure the
                    // field is set to null text.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dob1);
                    newDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dob.setText(newDate);
            }
        }, year, month, day);
        // latest selectable date is about 18 years ago
        picker.getDatePicker().setMaxDate((long) (System.currentTimeMillis() - 5.681E11));
        picker.setTitle("Select Birth Date");
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // choose a date or use the dialog's own buttons.
        picker.setCancelable(false);
        // The cancel listener is empty, so cancelling leaves the field and dob1 as they were.
        picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        picker.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        picker.show();
    }

    /**
     * Stopping the queue ends dispatching when the view goes away. onCreateView builds a fresh
     * queue the next time the view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
