/*
 * Shows the user's referral code and lets them copy it or share an invitation. The code comes from
 * the session. Tapping it copies the bare code to the clipboard. The share icon and the refer
 * button both call ReferFriend, which puts the code into the invitation template and opens the
 * system share chooser.
 */
package com.dt.mychoice11.Fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;

public class HowToReferFragment extends Fragment {

    Context context;
    TextView referCode;

    UserSessionManager session;

    public HowToReferFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_how_to_refer, container, false);
        context = getActivity();

        session = new UserSessionManager(context);
        referCode = view.findViewById(R.id.referCode);
        // Shows whatever code was last saved in the session, such as by the profile refresh on the
        // home screen.
        referCode.setText(session.getReferCode());
        referCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // Copies only the bare code, not the invitation message.
                manager.setText(session.getReferCode());
                AppUtils.customToast(context,"Copied to clipboard");
            }
        });
        view.findViewById(R.id.shareCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferFriend();
            }
        });
        view.findViewById(R.id.btnReferNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferFriend();
            }
        });

        return view;
    }

    void ReferFriend(){
        // Every %REFERCODE% in the template is replaced with the code; a template without that
        // marker is sent unchanged, and a null code makes replace throw.
        String msg = Constant.AppReferText.replace("%REFERCODE%",session.getReferCode());
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // The chooser is shown every time, even when the user has a default app for sharing text.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
