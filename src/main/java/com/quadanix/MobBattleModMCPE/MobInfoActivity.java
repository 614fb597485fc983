/*
 * Displays one mob from three string extras on the launching intent: a name, a description and an
 * image suffix. The suffix is spliced into a drawable name that is looked up at runtime, and the
 * description fills a text view. The detail button passes all three values unchanged to
 * PackLoadingActivity. The options menu opens a store link or the consent privacy form, and it
 * hides the privacy item when the preference saved by SplashConsentActivity says so.
 */
package com.quadanix.MobBattleModMCPE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Shows one mob's image and description and forwards the same extras to PackLoadingActivity.
 */
public class MobInfoActivity extends AppCompatActivity {

    /**
     * mobName is never shown on this screen; it is only carried forward to the next activity.
     */
    String mobName;
    String description;
    String imageSuffix;
    /**
     * These two keys must match the ones in SplashConsentActivity, which writes the flag that
     * onPrepareOptionsMenu reads here.
     */
    public static final String PREFS_NAME = "Ivimwmd9i";
    private static final String DISABLED_KEY = "disabled_Ivimwmd9i";
    private Button detailButton;

    private void showPrivacyOptions() {
        // The callback ignores formError, so a failure to show the form gives the user no
        // feedback.
        UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> {
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.za4xtco, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        @SuppressLint("NonConstantResourceId") int id = item.getItemId();
        Uri storeUri;
        switch (id) {
            case R.id.Excfn7g8bh5vdqwbc:
                storeUri = Uri.parse(getString(R.string.Vlssimfqf5in34hoy));
                // If no app can handle the URI, startActivity throws and the catch drops it,
                // leaving the user on this screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                } catch (Exception ignored) {
                }
                break;
            case R.id.Hby99siq3:
                try {
                    showPrivacyOptions();
                } catch (Exception ignored) {
                }
        }
        // Every item reports as handled, including ids matched by neither case.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem privacyItem = menu.findItem(R.id.Hby99siq3);
        // The default of false keeps the privacy item visible until the splash screen has saved a
        // value.
        boolean disabled = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(DISABLED_KEY, false);
        if(disabled) { privacyItem.setVisible(false); }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y1jw7yqxhftzi7);

        //get data from intent
        mobName = getIntent().getStringExtra("Jbfr9nsprj");
        description = getIntent().getStringExtra("Lnbxsduvmfu");
        imageSuffix = getIntent().getStringExtra("czysm2ek");

        //get button object
        detailButton = findViewById(R.id.q5ofcvwgkytirmt);

        ImageView mobImage = findViewById(R.id.qslkhk1mt546cx7);
        // For example, a suffix of "x" gives "b9shkxz6bsuzxone"; a missing extra gives null, which
        // is concatenated as the text "null".
        String imageString = "b9shkxz6bsuz" + imageSuffix + "one";
        // getIdentifier returns 0 when no drawable has that name.
        int resId = getResources().getIdentifier(imageString, "drawable", getPackageName());
        mobImage.setImageResource(resId);

        //set description
        TextView mobDescription = findViewById(R.id.gmwubsgog84ieybw);
        mobDescription.setText(description);

        // The listener reads the fields when clicked, so it forwards the values stored in
        // onCreate.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to next activity
                Intent intent = new Intent(MobInfoActivity.this, PackLoadingActivity.class);

                // The same three extra keys as received, so PackLoadingActivity gets identical data.
                intent.putExtra("Jbfr9nsprj", mobName);
                intent.putExtra("Lnbxsduvmfu", description);
                intent.putExtra("czysm2ek", imageSuffix);
                startActivity(intent);
            }
        });
    }
}
