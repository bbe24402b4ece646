/*
 * Shows the about screen and connects its three buttons to outside apps. One opens the studio's
 * Facebook page, using the Facebook app when it is installed and a browser otherwise. One opens
 * the website in a browser, and one starts an email draft to the studio through a chooser.
 * Pressing back plays a custom exit animation.
 */
package com.ixronex.blogvideos.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ixronex.blogvideos.R;

public class AboutUsAct extends Activity {

    /**
     * Both the in-app deep link and the browser fallback use this URL, so changing it changes both
     * paths.
     */
    String facebookUrl = "https://www.facebook.com/ExampleStudio/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        Button email = findViewById(R.id.email);
        Button facebook = findViewById(R.id.facebook);
        Button website = findViewById(R.id.website);

        facebook.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    // getPackageInfo throws NameNotFoundException when the Facebook app is not
                    // installed, which sends control to the catch block and the plain web URL.
                    int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) { //newer versions of fb app
                        // Newer app versions open the page through the facewebmodal deep link,
                        // which carries the web URL in its href parameter.
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else { //older versions of fb app
                        Log.i("-----", "----------fbbutton clicked in else from aboutus---------------");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))); //normal web url
                }
            }
        });

        website.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent iWebCall = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplestudio.example"));
                startActivity(iWebCall);
            }
        });

        email.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                TelephonyManager tmr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

                Intent i = new Intent(Intent.ACTION_SEND);
                // The rfc822 type narrows the chooser to apps that handle email. EXTRA_EMAIL must
                // be a String array, even for a single recipient.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL , new String[]{"info@examplestudio.example"});
                i.putExtra(Intent.EXTRA_TEXT, "Dear Example Studio Team");

                Intent iSendmail = Intent.createChooser(i, null);
                startActivity(iSendmail);
            }
        });

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // super.onBackPressed() has already finished the activity, so this animation pair replaces
        // the default exit transition, but only above API 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            overridePendingTransition(R.anim.one, R.anim.two);
        }
    }

}
