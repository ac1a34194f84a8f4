/*
 * Displays one article row read from the content URI in the launching intent, filling the id,
 * title and HTML body views and showing a start-test button only for rows flagged es_test. It
 * picks at random between two ads or none. The options menu changes the body text size and stores
 * it in the static PosyPsychoApplication.textSize, so later article screens open at that size. The
 * menu also opens the about and bookmark screens and marks the shown article as bookmarked through
 * the provider's bookmark update URI.
 */
package es.selnenix.sppee.controllers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import es.selnenix.sppee.PosyPsychoApplication;
import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;

import java.util.Random;

/**
 * ArticleActivity shows a single article.
 * 
 * 
 */
public class ArticleActivity extends Activity 
{
	TextView articleIdView;
	TextView titleView;
	TextView contentView;
	TextView emptyView;
	ImageView adImageView;
		
	private void showAd (int imageResource, String adUrl) {
		adImageView.setImageResource(imageResource);
		adImageView.setOnClickListener(new AdClickListener(ArticleActivity.this, adUrl));
	}
	
	public void onBackButtonClick(View v) {
	    finish();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		Uri uri = getIntent().getData();
		// Deprecated managedQuery ties the cursor's lifecycle to this activity; a null result
		// selects the restricted branch below.
		Cursor cursor = managedQuery(uri, null, null, null, null);
		setTitle(getTitle()
				+ AdHelper.getAdSpacer(ArticleActivity.this.getResources()));
		articleIdView = (TextView) findViewById(R.id.articleId);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		adImageView = (ImageView) this.findViewById(R.id.anunciImage);
		emptyView = (TextView) findViewById(R.id.empty);
		Button btnTest = (Button) findViewById(R.id.startTestButton);
		
		
		// No results
		if (cursor == null) {
			articleIdView.setVisibility(View.INVISIBLE);
			contentView.setVisibility(View.INVISIBLE);
			adImageView.setVisibility(View.INVISIBLE);
			btnTest.setVisibility(View.GONE);
			// In this case only the title and the still visible empty view remain, and the test
			// button is removed from the layout rather than merely hidden.
			titleView.setText(this.getResources().getString(R.string.restricted_test_title));
			
		} else {
			emptyView.setVisibility(View.GONE);
			
			// Randomly pick which ad to show; tests never show one
			Random random = new Random();
			int theChosenOne = random.nextInt(100);
			// Every read below uses the first row, so the URI is expected to match a row.
			cursor.moveToFirst();
			int esTest = cursor.getColumnIndexOrThrow("es_test");
			
			// nextInt(100) yields 0 to 99. Values 0 to 10 (11 of 100) show the first ad, 11 to 70
			// (60 of 100) show the second, and 71 to 99 leave the ad view gone. For example, 42
			// picks the second ad when es_test is 0.
			if( theChosenOne <= 10 && cursor.getInt(esTest)==0) {
				showAd(AdHelper.getAdImage(java.util.Locale.getDefault()
						.getLanguage()), AdHelper
						.getBooksUrl(java.util.Locale.getDefault()
								.getLanguage()));

			} else if (theChosenOne > 10 && theChosenOne <= 70 && cursor.getInt(esTest)==0){
				// Both the image and the link come from AdHelper, keyed by the device language
				// code such as "es" or "en".
				showAd(AdHelper.getTppAdImage(java.util.Locale.getDefault()
						.getLanguage()), AdHelper
						.getAmazonUrl(java.util.Locale.getDefault()
								.getLanguage()));	
			} else {
				adImageView.setVisibility(View.GONE);
			}
			
			int idOrdinal = cursor.getColumnIndexOrThrow("_id");
		    int titolOrdinal = cursor.getColumnIndexOrThrow("titol");
		    int textOrdinal = cursor.getColumnIndexOrThrow("text");
		    
		    String theId = cursor.getString(idOrdinal); 
		    String theTitle = cursor.getString(titolOrdinal);

		    articleIdView.setText(theId);		
		    titleView.setText(theTitle);
		    // Plain URLs in the body become links, and LinkMovementMethod is what lets them, and
		    // any HTML anchors, respond to taps.
		    contentView.setAutoLinkMask(Linkify.WEB_URLS);
			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		    contentView.setText(Html.fromHtml(cursor.getString(textOrdinal)));
		    // Applies the size last chosen on any article screen; it is in pixels because the menu
		    // below stores converted pixel values.
		    contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PosyPsychoApplication.textSize);
		    
		    if (cursor.getInt(esTest) == 0) {
		    	btnTest.setVisibility(View.GONE);
		    } else {	
		    	btnTest.setOnClickListener(new ArticleTestListener(ArticleActivity.this, theId, theTitle));
		    }
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_article, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed=false;
		switch (item.getItemId()) {
		case R.id.menu_article:
			// About normal
			Intent intentAbout = new Intent(this, AboutActivity.class);
			startActivity(intentAbout);
			consumed = true;
			break;
		case R.id.menu_font_small:
			// small text
			float smallSize = 7f;
			// applyDimension scales sp by the display's scaledDensity, so with a scaledDensity of
			// 2.0 the 7sp size becomes 14 pixels. The same conversion applies to 9, 11 and 14sp
			// below.
			smallSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					smallSize, getResources().getDisplayMetrics());
            // This is a static field, so the choice outlives this activity and is reused in
            // onCreate of the next article.
            PosyPsychoApplication.textSize = smallSize;
			this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
			consumed = true;
			break;
		case R.id.menu_font_normal:
			// normal text
			float normalSize = 9f;
			normalSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					normalSize, getResources().getDisplayMetrics());
            PosyPsychoApplication.textSize = normalSize;
            this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
			consumed = true;
			break;
		case R.id.menu_font_large:
			// large text
			float largeSize = 11f;
			largeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					largeSize, getResources().getDisplayMetrics());
			PosyPsychoApplication.textSize = largeSize;
			this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize);
			consumed = true;
			break;
		case R.id.menu_font_very_large:
			// very large text
			float veryLargeSize = 14f;
			veryLargeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
					veryLargeSize, getResources().getDisplayMetrics());
			PosyPsychoApplication.textSize = veryLargeSize;
			this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, veryLargeSize);
			consumed = true;
			break;
		case R.id.menu_saved_pages:
				//show the list of bookmarked articles
				Intent bookmarkIntent = new Intent(getApplicationContext(), ListBookmarkActivity.class);
				bookmarkIntent.setData(DataBaseProvider.bookmarksUri);
				startActivity(bookmarkIntent);
				consumed = true;
				break;
		case R.id.menu_save_page:
			//add the article to the bookmarks
			TextView theIdIdView = (TextView) findViewById(R.id.articleId);
			ContentValues cv = new ContentValues();
	        // The id view must hold a decimal integer, as set from the _id column in onCreate, or
	        // parseInt throws NumberFormatException.
	        cv.put("_id", Integer.parseInt(theIdIdView.getText().toString()));
	        cv.put("es_bookmark", 1);
	        
	        // Sets es_bookmark to 1 for the row with this _id; the toast is shown however many
	        // rows the update reports.
	        getContentResolver().update(DataBaseProvider.bookmarksUpdateUri, cv, null, null);

			String respostaDelServidor = getResources().getString(R.string.message_save_page);
			Toast toastSaveArticle = Toast.makeText(getApplicationContext(), respostaDelServidor, Toast.LENGTH_LONG);
			toastSaveArticle.show();
			
			consumed = true;
			break;
		default:
			break;
		}
		// Returns false for unknown items so the framework can offer them to other handlers.
		return consumed;
	}

}
