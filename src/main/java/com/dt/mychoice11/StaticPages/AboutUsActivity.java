/*
 * Shows the about page from its view binding. Tapping the link view starts an ACTION_VIEW intent
 * for the web address, so whichever app handles that link opens it.
 */
package com.dt.mychoice11.StaticPages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.mychoice11.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.link1.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-app.example/"))));
    }
}
