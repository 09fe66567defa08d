/*
 * Routes at start: a logged-in user goes to FragmentManagerActivity and anyone else goes to
 * LoginActivity, decided by UserSessionManager.checkUserLogin.
 */
package com.dt.mychoice11.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.UserSessionManager;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (new UserSessionManager(this).checkUserLogin()) {
            startActivity(new Intent(this, FragmentManagerActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
