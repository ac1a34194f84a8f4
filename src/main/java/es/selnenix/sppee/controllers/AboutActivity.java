/*
 * Shows the about screen: it inflates the about layout, appends AdHelper's ad spacer to the window
 * title, and hands clicks on its only button to an AboutBackListener built with this activity.
 */
package es.selnenix.sppee.controllers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import es.selnenix.sppee.R;
import es.selnenix.sppee.ui.AdHelper;

/**
 * AboutActivity shows the about page.
 * 
 */
public class AboutActivity extends Activity {

	private Button aboutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitle(getTitle()
				+ AdHelper.getAdSpacer(AboutActivity.this.getResources()));
				
		aboutButton = (Button) findViewById(R.id.aboutButton);
		aboutButton.setOnClickListener(new AboutBackListener(AboutActivity.this));
	}

}
