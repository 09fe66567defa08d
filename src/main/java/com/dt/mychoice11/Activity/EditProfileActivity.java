/*
 * Lets the signed-in user edit profile fields and replace the avatar, keeping a local session copy
 * in step with the server. onCreate fills the form from UserSessionManager; Submit runs valid()
 * and then submitDetails(), which posts the fields and, on success, writes them back to the
 * session and locks the team name. The edit icon requests permissions and opens an oval 1:1
 * cropper; onActivityResult stores the crop in ImageFile before UploadImage() sends it as
 * multipart and saves the returned URL. Both requests share one Volley queue and progress dialog,
 * send the session value as Authorization, and on HTTP 401 log out and restart at the login
 * screen.
 */
package com.dt.mychoice11.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {
    EditText teamName, name, mobileNumber, emailAddress, pincode;
    TextView btnSubmit;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    ConnectionDetector cd;
    UserSessionManager session;
    CircleImageView userImage;
    ImageView editImage;
    /**
     * Holds the latest cropped image file. onActivityResult sets it before calling UploadImage,
     * getByteData reads it when the body is built, and any retry of the upload reuses it
     * unchanged.
     */
    File ImageFile;
    /**
     * The tag comes from the runtime class name, so for this class it reads EditProfileActivity.
     */
    String TAG = getClass().getSimpleName();
    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. checkPermission() calls launch() on it later.
     */
    private ActivityResultLauncher<String[]> mMultipleResults = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String,Boolean>>() {
                @Override
                public void onActivityResult(Map<String,Boolean> result){
                    // A non-empty result map leads straight to the cropper; an empty one shows a
                    // toast instead.
                    if(!result.isEmpty()){
                        selectImage();
                    }
                    else{
                        Toast.makeText(EditProfileActivity.this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.title);
        title.setText("Edit Profile");

        session = new UserSessionManager(EditProfileActivity.this);
        cd = new ConnectionDetector(EditProfileActivity.this);
        // Each activity instance gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(EditProfileActivity.this);
        progressDialog = AppUtils.getProgressDialog(EditProfileActivity.this);


        teamName = findViewById(R.id.teamName);
        name = findViewById(R.id.name);
        mobileNumber = findViewById(R.id.mobileNumber);
        emailAddress = findViewById(R.id.emailAddress);
        pincode = findViewById(R.id.pincode);
        btnSubmit = findViewById(R.id.btnSubmit);
        userImage = findViewById(R.id.userImage);
        editImage = findViewById(R.id.editImage);


        // The team name can be changed only once. After a successful submit sets the session flag,
        // the field stays disabled on every later visit, and valid() and getParams() both skip it.
        teamName.setEnabled(!session.isTeamNameEdited());

        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valid()) {
                    // When offline, the Flashbar action calls submitDetails() directly, so that
                    // retry neither re-runs valid() nor re-checks connectivity.
                    if (cd.isConnectingToInternet()) {
                        submitDetails();
                    } else {
                        AppUtils.showError_withAction(EditProfileActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(Flashbar bar) {
                                submitDetails();
                            }
                        });
                    }
                }
            }
        });

        // The form is filled from the session rather than fetched from the server, so it shows
        // whatever the session currently holds.
        teamName.setText(session.getTeamName());
        name.setText(session.getUserName());
        emailAddress.setText(session.getEmailAddress());
        mobileNumber.setText(session.getMobileNumber());
        pincode.setText(session.getPinCode());

        // Picasso loads only when a stored image URL exists; otherwise the layout's default image
        // stays.
        if(!session.getUserImage().equals("")){
            Picasso.get().load(session.getUserImage()).into(userImage);
        }


    }

    public void checkPermission() {
        // All five permissions are requested in one batch through the launcher registered above,
        // and its callback decides whether the cropper opens.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE
        };
        mMultipleResults.launch(permissions);
    }

    void selectImage() {
        // Opens the cropper with a fixed 1:1 aspect and an oval overlay. Because start(this)
        // launches it for a result, the crop comes back to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setCropMenuCropButtonTitle("Next")
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Any exception in this block, including one from a null result, is caught below and
            // only logged, so the screen stays unchanged.
            try {
                String image_path = result.getUriFilePath(EditProfileActivity.this, true);
                File croppedImage = new File(image_path);
                // The file is checked before use. A missing file asks the user to pick again, and
                // nothing is uploaded.
                if (croppedImage.exists()) {
                    ImageFile = croppedImage;
                    Bitmap myBitmap = BitmapFactory.decodeFile(croppedImage.getAbsolutePath());
                    userImage.setImageBitmap(myBitmap);
                    // The preview is set from the local decode before the upload starts, so it
                    // stays visible even if the upload fails. A successful upload later replaces
                    // it with the server's copy via Picasso.
                    UploadImage();
                } else {
                    AppUtils.customToast(EditProfileActivity.this, "Please select image again...");
                }

            } catch (Exception e) {
                AppUtils.showLog(TAG, e.getMessage());
            }
        }
        // This switch follows the if above rather than sitting in an else, so every request code
        // also passes through it. Codes 1 to 3 drive the Croperino crop flow.
        switch (requestCode) {
            // Codes 1 and 2 both end by cropping Croperino's temp file. Code 2 first copies the
            // returned gallery data into that temp file with newGalleryFile.
            case 1:
                if (resultCode == RESULT_OK) {
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), EditProfileActivity.this, false, 0, 0, R.color.font_color, R.color.white);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    CroperinoFileUtil.newGalleryFile(data, EditProfileActivity.this);
                    Croperino.runCropImage(CroperinoFileUtil.getTempFile(), EditProfileActivity.this, false, 0, 0, R.color.font_color, R.color.white);

                }
                break;
            // Code 3 shows the cropped temp file in the avatar only. It does not set ImageFile or
            // start an upload.
            case 3:
                if (resultCode == RESULT_OK) {
                    Uri outputUri = Uri.fromFile(CroperinoFileUtil.getTempFile());
                    userImage.setImageURI(outputUri);
                }
                break;
        }
    }

    /**
     * Checks every field and marks each bad one with setError instead of stopping at the first, so
     * one tap reports every problem. For example, a bad name and a bad email give two errors and a
     * false result. Fields that pass get setError(null), which clears a message left by an earlier
     * attempt.
     */
    boolean valid() {
        boolean valid = true;

        // A locked team name is neither validated nor sent, so its stored value cannot block a
        // submit.
        if(!session.isTeamNameEdited()){
            if(!AppUtils.isValidTeamName(teamName.getText().toString())){
                valid = false;
                teamName.setError("Please enter valid team name");
            }else {
                teamName.setError(null);
            }
        }


        if (!AppUtils.isValidName(name.getText().toString())) {
            valid = false;
            name.setError("Please enter valid name");
        } else {
            name.setError(null);
        }

        if (!AppUtils.isValidPincode(pincode.getText().toString())) {
            valid = false;
            pincode.setError("Please enter valid pincode");
        } else {
            pincode.setError(null);
        }

        if (!AppUtils.isValidEmail(emailAddress.getText().toString())) {
            valid = false;
            emailAddress.setError("Please enter valid email address");
        } else {
            emailAddress.setError(null);
        }

        if (!AppUtils.isValidNumber(mobileNumber.getText().toString())) {
            valid = false;
            mobileNumber.setError("Please enter valid mobile number");
        } else
        {
            mobileNumber.setError(null);
        }

        return valid;
    }

    /**
     * Posts the form fields. The dialog shown here is dismissed in both listeners. Each retry path
     * calls this method again, which builds a fresh request and reads the fields anew.
     */
    void submitDetails(){
        progressDialog.show();
        String url = Constant.base_url+Constant.editprofile;
        AppUtils.showLog("Url",url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG,response);
                try{
                    JSONObject object = new JSONObject(response);
                    // On success the session is updated from the field text at response time, not
                    // from the server reply. The team-name lock is set even when no team key was
                    // sent.
                    if (object.getBoolean("success")){
                        session.setTeamName_edited(true);
                        teamName.setEnabled(false);
                        AppUtils.showSuccess(EditProfileActivity.this,object.getString("message"));
                        session.setUserName(name.getText().toString());
                        session.setTeamName(teamName.getText().toString());
                        session.setMobileNumber(mobileNumber.getText().toString());
                        session.setEmailAddress(emailAddress.getText().toString());
                        session.setPinCode(pincode.getText().toString());

                    }
                    else {
                        AppUtils.showError(EditProfileActivity.this,object.getString("message"));
                    }
                }
                catch (JSONException e){
                    AppUtils.showLog(TAG,e.getMessage());
                    AppUtils.showRetryOption(EditProfileActivity.this, new DialogInterface.OnClickListener() {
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
                progressDialog.dismiss();
                AppUtils.showLog(TAG,error.getMessage());
                AppUtils.showLog(TAG,error.toString());
                // A 401 is treated as an expired session. The session is cleared, login opens, and
                // finishAffinity() closes this activity and those below it in the task, so Back
                // cannot return here.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(EditProfileActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(EditProfileActivity.this, LoginActivity.class));
                    finishAffinity();
                } else {
                    AppUtils.showRetryOption(EditProfileActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitDetails();
                        }
                    });
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                // The header carries the session's stored value as is; no scheme prefix is added
                // here.
                headers.put("Authorization",session.getUserAuth());
                AppUtils.showLog("header",headers.toString());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // This mirrors valid(): the team key is sent only while the team name is still
                // editable.
                if(!session.isTeamNameEdited()){
                    params.put("team",teamName.getText().toString());
                }
                params.put("username",name.getText().toString());
                params.put("email",emailAddress.getText().toString());
                params.put("mobile",mobileNumber.getText().toString());
                params.put("pincode",pincode.getText().toString());

                AppUtils.showLog("params",params.toString());
                return params;
            }
        };

        // Responses to this POST are not cached. Volley's default timeout bounds each attempt; the
        // policy also allows one retry with a backoff multiplier of 1.0.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,1,1.0f));
        requestQueue.add(request);
    }

    /**
     * Checks connectivity, then uploads ImageFile as multipart. When offline, the Flashbar action
     * calls this method again, which re-checks before sending.
     */
    void UploadImage() {
        if (cd.isConnectingToInternet()) {
            progressDialog.show();
            String url = Constant.base_url + Constant.imageUploadUser;
            AppUtils.showLog("Url", url);
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    progressDialog.dismiss();
                    String resultResponse = null;
                    try {
                        // The body is decoded with the charset named in the response headers.
                        // HttpHeaderParser falls back to ISO-8859-1 when no charset is given.
                        resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        JSONObject object = new JSONObject(resultResponse);
                        // This endpoint reports its outcome under status, not success, and gives
                        // the new URL at data.image_url. The URL is saved in the session before
                        // Picasso reloads the avatar from it.
                        if (object.getBoolean("status")) {
                            JSONObject dataObject = object.getJSONObject("data");
                            session.setUserImage(dataObject.getString("image_url"));
                            Picasso.get().load(session.getUserImage()).into(userImage);
                            AppUtils.showSuccess(EditProfileActivity.this, object.getString("message"));
                        } else {
                            AppUtils.showError(EditProfileActivity.this, object.getString("message"));
                        }
                    } catch (UnsupportedEncodingException | JSONException e) {
                        AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showLog(TAG, e.toString());
                        AppUtils.showRetryOption(EditProfileActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadImage();
                            }
                        });
                    }
                    // This log runs after the try, so it prints null if decoding threw before
                    // assignment.
                    AppUtils.showLog(TAG, resultResponse);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.getMessage());
                    AppUtils.showLog(TAG, error.toString());
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        AppUtils.customToast(EditProfileActivity.this, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(EditProfileActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(EditProfileActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadImage();
                            }
                        });
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", session.getUserAuth());
                    AppUtils.showLog("header", headers.toString());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // typename travels as a plain text part beside the file part.
                    params.put("typename", "uploads");
                    AppUtils.showLog("params", params.toString());
                    return params;
                }

                @Override
                protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                    Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                    // Reads the whole cropped file into memory when the body is built. The part is
                    // sent under the key image, with the filename and content type given here.
                    params.put("image", new VolleyMultipartRequest.DataPart("front_image.png", convertToByte(ImageFile.getAbsolutePath()), "image/jpg"));
                    return params;
                }
            };
            multipartRequest.setShouldCache(false);
            // Uses the same policy as the profile submit: one retry at Volley's default timeout.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
            requestQueue.add(multipartRequest);
        }
        else{
            AppUtils.showError_withAction(this, "No Internet Connection!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar bar) {
                    UploadImage();
                }
            });
        }
    }
    /**
     * Reads a file into a buffer sized from File.length(). A missing file has length 0, so an
     * empty array comes back. If opening or reading throws, the trace is printed and the buffer is
     * returned as allocated.
     */
    public byte[] convertToByte(String path) {
        byte[] data = null;
        File file = new File(path);
        data = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            inputStream.read(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no further queued requests run after the
        // activity is gone. The null check covers an activity torn down before the queue was
        // created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
