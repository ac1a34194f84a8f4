/*
 * Chooses locale-specific ad images and book links from a language code passed in by the caller.
 * Codes other than ca or es get the default _en image and the default links.
 */
package es.selnenix.sppee.ui;

import android.content.res.Resources;

import es.selnenix.sppee.R;

public class AdHelper {
	
	public static int getAdImage(String currentLang) {
		int imageId = R.drawable.anunci_en;
		if (currentLang.equals("ca"))
			imageId = R.drawable.anunci_ca;
		else if (currentLang.equals("es"))
			imageId = R.drawable.anunci_es;
		return imageId;
	}
	
	/**
	 * The Resources argument is not read; the result is always a single space.
	 */
	public static String getAdSpacer(Resources res) {
		return " ";
	}

	/**
	 * ca and es share the _es image here, unlike getAdImage.
	 */
	public static int getTppAdImage(String currentLang) {
		int imageId = R.drawable.anunci_tpp_en;
		if (currentLang.equals("ca") || currentLang.equals("es"))
			imageId = R.drawable.anunci_tpp_es;
		return imageId;
	}
	
	public static String getBooksUrl(String currentLang) {
		// Point to the books' information page
		String url = "http://www.publisher.example/books";
		if (currentLang.equals("ca"))
			url = "http://www.publisher.example/ca/llibres";
		else if (currentLang.equals("es"))
			url = "http://www.publisher-es.example/libros";
		return url;
	}

	/**
	 * ca and es share one link; any other code gets the default one.
	 */
	public static String getAmazonUrl(String currentLang) {
		// Point to the books' information page
		String url = "http://www.amazon.com/gp/aw/d/849338478X";
		if (currentLang.equals("ca") || currentLang.equals("es"))
			url = "http://www.amazon.es/gp/aw/d/B0079QH4BQ";
		return url;
	}
	
}
