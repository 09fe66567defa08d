/*
 * Opens the login screen and checks that it runs under the app theme and shows the mobile field
 * and a "Next" button.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dt.mychoice11.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginScreenTest extends AppTestBase {
    @Test
    public void loginOpensUnderTheAppThemeWithMobileFieldAndNext() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The theme is read from the application info, which is where the manifest sets it.
        assertEquals(R.style.Theme_mychoice11, a.getApplicationInfo().theme);
        EditText mobile = a.findViewById(R.id.mobileNumber);
        TextView next = a.findViewById(R.id.btnNext);
        assertTrue(mobile.isShown());
        // isShown also needs every ancestor to be visible, so hidden containers would fail this.
        assertTrue(next.isShown());
        assertEquals("Next", next.getText().toString());
    }
}
