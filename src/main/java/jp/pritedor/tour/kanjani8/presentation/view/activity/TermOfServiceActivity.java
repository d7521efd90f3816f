/*
 * Fills the terms screen with three bundled text assets, the terms of service, license.txt and the
 * specified commercial transactions text, each read line by line into its own bound text view
 * during onCreate. Injected view models drive the bound layout: the flags model backs the terms
 * state and the navigation model backs the toolbar, whose Navigation events go to
 * TermOfServiceCloseHandler. On checkout the screen hands control back to TopActivity with an
 * extra telling it to leave QR mode.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityTermOfServiceBinding;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public class TermOfServiceActivity extends BaseActivity2 {
	@Inject
	FlagsViewModel termsViewModel;
	@Inject
	NavigationViewModel toolbarViewModel;
	private ActivityTermOfServiceBinding termOfServiceBinding;
	
	/**
	 * Reads license.txt from the app assets and puts it into agreeHint. Each line is appended with
	 * a trailing newline, so a file with lines a and b becomes the text a, newline, b, newline.
	 * Any failure while opening or reading is caught and dropped, so the view gets whatever was
	 * read before it, or an empty string if the asset could not be opened. It writes through
	 * termOfServiceBinding, so it must run after setContentView in onCreate.
	 */
	private void loadLicense() {
        InputStream file_is = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        String text = "";
        try {
        	AssetManager assetManager = getAssets();
            file_is = assetManager.open("license.txt");
            inputStreamReader = new InputStreamReader(file_is);
            reader = new BufferedReader(inputStreamReader);
            String str = "";
            while((str = reader.readLine()) != null){
                text += str + "\n";
            }
        } catch (Exception e) {
        } finally {
            // The stream and the reader are closed only if they were created, and errors on close
            // are ignored so they cannot replace the text already read.
            try {
                if(file_is != null){
                    file_is.close();
                }
                if(reader != null){
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        
        termOfServiceBinding.agreeHint.setText(text);
	}
	
	/**
	 * Same read-and-join steps as loadLicense, applied to SpecifiedCommercialTransactions.txt,
	 * with the result shown in declineHint.
	 */
	private void loadCommercialTransactions() {
        InputStream file_is = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        String text = "";
        try {
        	AssetManager assetManager = getAssets();
            file_is = assetManager.open("SpecifiedCommercialTransactions.txt");
            inputStreamReader = new InputStreamReader(file_is);
            reader = new BufferedReader(inputStreamReader);
            String str = "";
            while((str = reader.readLine()) != null){
                text += str + "\n";
            }
        } catch (Exception e) {
        } finally {
            try {
                if(file_is != null){
                    file_is.close();
                }
                if(reader != null){
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        
        termOfServiceBinding.declineHint.setText(text);
	}
	
	@Override
	protected void onCheckOut() {
		super.onCheckOut();
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing TopActivity in the
		// task, and check_out_key is the extra TopActivity.onNewIntent reads to switch from QR
		// back to check-in mode.
		Intent intent = new Intent(TermOfServiceActivity.this, TopActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("check_out_key", true);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		termOfServiceBinding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_service);
		// The injected view models are null until this call, so it must come before every use of
		// them below.
		GoodsApplication.getInstance().component.inject(this);
		
		subscriptions.add(termsViewModel);
		termOfServiceBinding.setTermsState(termsViewModel);
		termOfServiceBinding.setViewModel(toolbarViewModel);
		toolbarViewModel.refresh();
		toolbarViewModel.setTitle(getActivityLabel());
		
        InputStream file_is = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        String text = "";
        try {
        	AssetManager assetManager = getAssets();
            // Same read as loadLicense, for TermOfService.txt into termText; all three texts are
            // loaded before navigation events are subscribed.
            file_is = assetManager.open("TermOfService.txt");
            inputStreamReader = new InputStreamReader(file_is);
            reader = new BufferedReader(inputStreamReader);
            String str = "";
            while((str = reader.readLine()) != null){
                text += str + "\n";
            }
        } catch (Exception e) {
        } finally {
            try {
                if(file_is != null){
                    file_is.close();
                }
                if(reader != null){
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        
        termOfServiceBinding.termText.setText(text);
		loadLicense();
		loadCommercialTransactions();
	
		subscriptions.add(toolbarViewModel.events
				.observe(Navigation.class)
				.subscribe(new TermOfServiceCloseHandler(this)));
	}
}
