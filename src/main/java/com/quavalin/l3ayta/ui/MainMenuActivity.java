/*
 * Shows the main menu and starts one of two game activities: the l3ayta button opens
 * L3aytaMainActivity and the kharba9 button opens Kharba9Activity.
 */
package com.quavalin.l3ayta.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainMenuActivity extends Activity {

	private Button khrb9Btn;
	private Button l3aytaBtn;
	private Context context;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        context = this;
        
        // The asset font is applied only to the l3ayta button.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/Plok.ttf");
        
        khrb9Btn = findViewById(R.id.kharba9Btn);
        l3aytaBtn = findViewById(R.id.l3aytaBtn);
        
        l3aytaBtn.setTypeface(typeFace);
        khrb9Btn.setOnClickListener(new BtnListener());
        l3aytaBtn.setOnClickListener(new BtnListener());
    }
	
	/**
	 * One listener class serves both buttons and dispatches on the clicked view's id; any other id
	 * does nothing.
	 */
	private class BtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.l3aytaBtn) {
				Intent intent = new Intent(context, L3aytaMainActivity.class);
				startActivity(intent);
			}
			if(v.getId() == R.id.kharba9Btn) {
				Intent intent = new Intent(context, Kharba9Activity.class);
				startActivity(intent);
			}
		}
		
	}

}
