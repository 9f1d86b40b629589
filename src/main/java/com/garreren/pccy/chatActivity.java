/*
 * Shows a text-entry screen whose "text" and "type" extras may prefill the box, then sends the
 * typed text with the type appended to the Unity object "MainRoot" on send; cancel or an outside
 * touch just closes it.
 */
package com.garreren.pccy;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

public class chatActivity extends Activity{
	Button sendButton;
	Button cancelButton;
	EditText text;
	String textFromUnity;
	String textType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);
		
		sendButton = findViewById(R.id.send);
		cancelButton = findViewById(R.id.cancel);
		text = findViewById(R.id.editText1);
		
		Bundle bundle = getIntent().getExtras();
		textFromUnity = bundle.getString("text");
		// The intent must carry a "type" extra, because textType is dereferenced right below.
		textType = bundle.getString("type");
		
		// Only type "1" prefills; other types start empty.
		if(textType.equals("1")){
			//saved text
			text.setText(textFromUnity);
		}
		
		text.setFocusable(true); 
        // Puts the cursor after the last character of any prefilled text.
        text.setSelection(text.getText().toString().length());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Text "hi" with type "1" sends "hi1", so the type is the message's tail.
				UnityPlayer.UnitySendMessage("MainRoot", "GetTextFromEditText", text.getText().toString() + textType);
				finish();
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	 // Close the input screen when touched while a view has focus
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
	  if (getCurrentFocus() != null) {       
	   finish();
	  }
	  return super.onTouchEvent(event);
	 }
	
}
